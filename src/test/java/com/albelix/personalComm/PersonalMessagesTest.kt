/*
 * Checks PersonalCommConversationRepository's sync and local store against the StubServer. Each
 * test signs member M100 in through sync(), which first stores a conversation the server lacks,
 * then calls fetchConversations and pumps the main looper until the callback reports. The tests
 * read conversations back through the repository and messages through the shared
 * MessageRepository, so both must see the same store. tearDown stops the server and clears the
 * signed-in profile, so no member carries over into the next test.
 */
package com.albelix.personalComm

import android.os.Looper
import com.albelix.mfFavourite.repository.MessageDaoProvider
import com.albelix.personalComm.repository.ConversationFetchCallback
import com.albelix.personalComm.repository.MessageRepository
import com.albelix.personalComm.repository.PersonalCommConversationRepository
import com.albelix.personalComm.repository.SyncDetailsRepository
import com.albelix.testing.startStubBackend
import com.albelix.utils.PCUserConversation
import com.amazonaws.amplify.generated.graphql.OnUpdateLastMessageInUserConversationSubscription.OnUpdateLastMessageInUserConversation
import entity.ConversationEntity
import kotlinx.coroutines.runBlocking
import member.MemberProfile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import session.AppSession
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class PersonalMessagesTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own server and
     * repositories.
     */
    private val server = startStubBackend()
    private val messages = MessageRepository()
    private val repository = PersonalCommConversationRepository(messages, SyncDetailsRepository())

    @After
    fun tearDown() {
        server.stop()
        AppSession.getInstance().setMemberProfile(null)
    }

    /** Signs M100 in, stores a conversation the server no longer has, and syncs. */
    private fun sync() {
        AppSession.getInstance().setMemberProfile(MemberProfile("M100"))
        runBlocking {
            MessageDaoProvider().conversationDao.insert(
                ConversationEntity("C0_M100", null, "Old", null, null, "M100", "C0", 0, "bye", null, 0L, true, false)
            )
        }
        var done: Boolean? = null
        // The callback leaves done null until it fires, then sets it true on completion and false
        // on error.
        repository.fetchConversations(object : ConversationFetchCallback {
            override fun onFetchCompleted() { done = true }
            override fun onErrorOnFetch(error: Throwable?) { done = false }
        })
        val end = System.currentTimeMillis() + 10_000
        // Idling the main looper lets work posted to it run, such as the callback. After ten
        // seconds the loop gives up and the assert below fails.
        while (done == null && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, done)
    }

    private fun conversation() = repository.getConversationByConversationIdAndUserIdAsync("C1", "M100").get()!!

    @Test
    fun aSyncStoresTheServersConversationsAndDropsTheDeletedOnes() {
        sync()
        // Only C1 is left, because the C0 conversation stored in sync() is gone once the server's
        // list is applied.
        assertEquals(listOf("C1"), repository.getConversationsByUserIdAsync("M100").get().map { it.conversationId })
        assertEquals("Your induction is confirmed.", conversation().lastMessage)
        assertEquals(2, conversation().unreadCount)
        val stored = messages.getByConversationIdAndToAsync("C1", "M100").get()
        assertEquals(listOf("MSG1", "MSG2"), stored.map { it.id })
        // Messages that arrived without a receipt are recorded as received.
        val end = System.currentTimeMillis() + 5_000
        while (!messages.getByConversationIdAndToAsync("C1", "M100").get().all { it.syncReceivedTime } && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(messages.getByConversationIdAndToAsync("C1", "M100").get().all { it.syncReceivedTime })
    }

    @Test
    fun unreadMuteAndLastMessageAreStored() {
        sync()
        // The non-null assertion fails the test if no total is stored yet.
        val before = repository.getUnreadCountForUserAsync("M100").get()!!
        repository.incrementTotalUnreadCountByOneAsync("M100").get()
        assertEquals(before + 1, repository.getUnreadCountForUserAsync("M100").get())

        repository.updateNotificationStatusAsync("C1", "M100", false).get()
        assertEquals(false, conversation().notificationStatus)

        // The unread count comes from the PCUserConversation, and the text and time come from the
        // subscription payload.
        repository.updateFromSubscriptionAsync(
            PCUserConversation("C1", Date(), 5),
            OnUpdateLastMessageInUserConversation("M100", "2026-12-15T10:00:00.000Z", "See you at the gym"),
        ).get()
        assertEquals("See you at the gym", conversation().lastMessage)
        assertEquals(5, conversation().unreadCount)
        // The expected value is the subscription's timestamp in epoch milliseconds.
        assertEquals(1797328800000L, conversation().lastMessageAtDate)
    }

    @Test
    fun clearingRemovesEverything() {
        sync()
        repository.clearAllConversationsAsync().get()
        assertTrue(repository.getConversationsByUserIdAsync("M100").get().isEmpty())
        // Clearing also removes the messages of the cleared conversations.
        assertTrue(messages.getByConversationIdAndToAsync("C1", "M100").get().isEmpty())
    }
}
