/*
 * Keeps a member's locally stored conversations in step with the server and exposes each store
 * operation as a CompletableFuture for callers outside coroutines. A sync reads the stored
 * conversation ids, the counts and the last sync time. It sends them in a ConversationSyncRequest.
 * Then, on IO, it deletes the conversations the server reports as deleted, replaces the updated
 * and added ones together with their messages, and records the time the sync started. Conversation
 * rows go through one lazily created ConversationDao, messages through pcmMessageRepository, and
 * sync bookkeeping through syncDetailsRepository. Most public Async methods wrap a private suspend
 * function in AsyncRunner.runAsync.
 */
package com.albelix.personalComm.repository

import com.amazonaws.amplify.generated.graphql.OnUpdateLastMessageInUserConversationSubscription
import com.albelix.mfFavourite.repository.MessageDaoProvider
import com.albelix.personalComm.PCMessage
import com.albelix.utils.AppDateHelper
import com.albelix.utils.ConversationEventManager
import com.albelix.utils.PCUserConversation
import com.albelix.v2.utility.AsyncRunner
import dao.ConversationDao
import entity.ConversationEntity
import member.MemberProfile
import model.ConversationResponse
import api.SyncResponse
import request.ConversationSyncRequest
import session.AppSession
import java.util.Date
import java.util.concurrent.CompletableFuture
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONArray

class PersonalCommConversationRepository(
    private  val pcmMessageRepository: MessageRepository,
    private val syncDetailsRepository: SyncDetailsRepository) {
    fun getSyncDetailsRepository(): SyncDetailsRepository = syncDetailsRepository

    /**
     * The DAO is created on first use, so constructing the repository opens nothing; every later
     * call shares this one instance.
     */
    private val conversationDao: ConversationDao by lazy{
        MessageDaoProvider().conversationDao;
    }

    /**
     * Empties the conversation and message stores only; sync times and counts stay until
     * removeAllSyncTimeAsync clears them.
     */
    private suspend fun clearAllData() {
        conversationDao.deleteAll();
        pcmMessageRepository.deleteAll();
    }

    /**
     * A null list does nothing. Each id removes the row only for the given userId, so other users'
     * copies of the same conversation remain.
     */
    internal suspend fun deleteConversationsForUser(conversationIds: List<String>?, userId: String) {
        conversationIds?.forEach { convId ->
            conversationDao.deleteByConversationIdAndUserId(convId, userId)
            // Also wipe all messages stored under this conversation for the user
            pcmMessageRepository.deleteAllMessagesForConversation(convId, userId)
        }
    }


    /**
     * A null or empty list returns before any database work. Each conversation is inserted and
     * then has its whole message set rewritten, one conversation at a time.
     */
    internal suspend fun saveConversationsAndMessages(conversations: List<ConversationResponse>?, currentMemberId: String) {
        if (conversations == null || conversations.isEmpty()) return;
        conversations.forEach { conversation ->
            val conversationInfo = conversation.conversation;
            val entity = ConversationEntity(
                id = conversation.id ?: "",
                extraField = null,
                groupName = conversationInfo?.name,
                conversationDisc = conversationInfo?.description,
                groupDisplayPicUrl = conversationInfo?.displayPictureUrl,
                userId = conversation.userId,
                conversationId = conversation.conversationId,
                unreadCount = conversation.unread,
                lastMessage = conversation.lastMessageText,
                lastMessageAt = conversation.lastMessageAt,
                lastMessageAtDate = conversation.lastMessageAt?.let {
                    // Epoch millis are stored beside the raw string so
                    // totalUnreadCountAlreadySynced can compare numbers; an unparseable timestamp
                    // leaves this null.
                    AppDateHelper.parseUtcTimestamp(it)?.time
                },
                notificationStatus = conversation.notification,
                isConversationDeleteByAdmin = conversationInfo?.deleted
            );
            conversationDao.insert(entity);

            // Overwrite all messages stored for this conversation with the freshly fetched set
            pcmMessageRepository.deleteAllMessagesForConversation(conversation.conversationId ?: "", currentMemberId)
            conversation.messages?.forEach { messageData ->
                try {
                    // Only NullPointerException is caught, which skips that one message. Any other
                    // exception escapes to fetchConversationsFromApi, and conversations earlier in
                    // the batch stay written.
                    val messageModel = PCMessage(messageData);
                    pcmMessageRepository.saveMessage(messageModel);
                    // Only fire the receive callbacks when this message has never been received
                    // before (receivedTime == null).
                    if (messageModel.receivedTime == null) {
                        ConversationEventManager.getInstance().messageDidReceived(messageModel, false);
                        ConversationEventManager.getInstance().processReceivedMessage(messageModel);
                    }
                } catch (e: NullPointerException) {}
            };
        };
    }


    fun clearAllConversationsAsync(): CompletableFuture<Unit> {
        return AsyncRunner.runAsync { clearAllData() };
    }

    /**
     * Rows with a null conversationId are skipped. For example, rows with ids "a", null and "b"
     * give the array ["a","b"].
     */
    private suspend fun fetchAllConversationIdsFromDb(currentMemberId: String): JSONArray {
        val conversations = conversationDao.getByUserId(currentMemberId);
        val conversationIdArray = JSONArray();
        conversations.forEach({conversation ->
            if(conversation.conversationId != null) {
                conversationIdArray.put(conversation.conversationId)
            }
        })

        return conversationIdArray;
    }

    fun fetchAllConversationIdsFromDbAsync(memberId: String): CompletableFuture<JSONArray> {
        return AsyncRunner.runAsync { fetchAllConversationIdsFromDb(memberId) }
    }

    /**
     * Returns immediately without a future, so the outcome reaches the caller only through the
     * callback, which may be null.
     */
    fun fetchConversations(callback: ConversationFetchCallback?) {
        AsyncRunner.runAsync { fetchConversationsFromApi(callback) }
    }

    private suspend fun fetchConversationsFromApi(callback: ConversationFetchCallback?) {

        // When there is no profile or memberId, the method returns silently and neither callback
        // is called.
        val member = AppSession.getInstance().getMemberProfile() ?: return;

        val memberId = member.memberId ?: return
        // Capture sync start time as UTC
        val newSyncTime = AppDateHelper.formatUtcMillis(Date())
        try {
            val conversationIdsFromDb = this.fetchAllConversationIdsFromDb(memberId);

            val conversationCount  = syncDetailsRepository.getConversationCount(memberId);
            val messageCount       = syncDetailsRepository.getMessageCount(memberId);
            val conversationSyncTime = syncDetailsRepository.getConversationsLastSyncTime(memberId)

            // Suspends until the request's callback delivers a response. With a null response, the
            // delete gets null and does nothing, the save gets an empty list and returns, yet the
            // sync time still advances.
            val syncCallResponse      = syncConversationDetails(member, conversationIdsFromDb, conversationCount, messageCount, conversationSyncTime)
            // Deletes run before saves, so an id listed both as deleted and as updated ends up
            // stored.
            withContext(Dispatchers.IO) {
                deleteConversationsForUser(syncCallResponse?.deletedConversations, memberId)
                saveConversationsAndMessages(syncCallResponse?.updatedConversations.orEmpty() + syncCallResponse?.addedConversations.orEmpty(), memberId)
                syncDetailsRepository.setConversationsLastSyncTime(memberId, newSyncTime)
            }
            // Runs only after the IO block has finished, so listeners see the saved data.
            withContext(Dispatchers.Main) {
                callback?.onFetchCompleted()
            };

        } catch (e: Exception) {
            // Every failure, including a missing memberId in syncConversationDetails, reaches the
            // caller here with a null argument, on Main like the success callback.
            withContext(Dispatchers.Main) {
                callback?.onErrorOnFetch(null)
            };
        }
    }

    private suspend fun getConversationByConversationIdAndUserId(conversationId: String, userId: String): ConversationEntity? {
        return conversationDao.getByConversationIdAndUserId(conversationId, userId);
    }

    /**
     * The future completes with null when no row matches the pair.
     */
    fun getConversationByConversationIdAndUserIdAsync(conversationId: String, userId: String): CompletableFuture<ConversationEntity?> {
        return AsyncRunner.runAsync { getConversationByConversationIdAndUserId(conversationId, userId) }
    }

    private suspend fun getConversationsByUserId(userId: String): List<ConversationEntity> {
        return conversationDao.getByUserId(userId);
    }

    fun getConversationsByUserIdAsync(userId: String): CompletableFuture<List<ConversationEntity>> {
        return AsyncRunner.runAsync { getConversationsByUserId(userId) }
    }

    private suspend fun getConversationsLastSyncTime(userId: String): String {
        return syncDetailsRepository.getConversationsLastSyncTime(userId);
    }

    private suspend fun getLastUpdatedSyncTimeForUpdateConvOnEdit(userId: String): String {
        return syncDetailsRepository.getLastUpdatedSyncTimeForUpdateConvOnEdit(userId);
    }

    fun getLastUpdatedSyncTimeForUpdateConvOnEditAsync(userId: String): CompletableFuture<String?> {
        return AsyncRunner.runAsync { getLastUpdatedSyncTimeForUpdateConvOnEdit(userId) }
    }

    private suspend fun getPaginationConversationId(userId: String): String {
        return syncDetailsRepository.getPaginationConversationId(userId);
    }

    fun getPaginationConversationIdAsync(memberId: String): CompletableFuture<String?> {
        return AsyncRunner.runAsync { getPaginationConversationId(memberId) }
    }

    private suspend fun getUnreadCountForUser(userId: String): Int {
        return syncDetailsRepository.getUnreadCountForUser(userId);
    }

    fun getUnreadCountForUserAsync(userId: String): CompletableFuture<Int?> {
        return AsyncRunner.runAsync { getUnreadCountForUser(userId) }
    }

    /**
     * Public as a suspend function for coroutine callers and also wrapped below for others.
     */
    suspend fun incrementTotalUnreadCountByOne(userId: String) {
        syncDetailsRepository.incrementTotalUnreadCountByOne(userId);
    }

    fun incrementTotalUnreadCountByOneAsync(userId: String): CompletableFuture<Unit> {
        return AsyncRunner.runAsync { incrementTotalUnreadCountByOne(userId) }
    }

    private suspend fun removeAllSyncTime() {
        syncDetailsRepository.removeAllSyncTime();
    }

    fun removeAllSyncTimeAsync(): CompletableFuture<Unit> {
        return AsyncRunner.runAsync { removeAllSyncTime() };
    }

    private suspend fun saveMessageToDb(message: PCMessage) {
        pcmMessageRepository.saveMessage(message);
    }

    fun saveMessageToDbAsync(message: PCMessage): CompletableFuture<Unit> {
        return AsyncRunner.runAsync { saveMessageToDb(message) }
    }

    private suspend fun setLastUpdatedSyncTimeForUpdateConvOnEdit(userId: String, value: String) {
        syncDetailsRepository.setLastUpdatedSyncTimeForUpdateConvOnEdit(userId, value);
    }

    fun setLastUpdatedSyncTimeForUpdateConvOnEditAsync(userId: String, value: String): CompletableFuture<Unit> {
        return AsyncRunner.runAsync { setLastUpdatedSyncTimeForUpdateConvOnEdit(userId, value) }
    }

    /**
     * Turns the callback-style request into a suspension that resumes with whatever the request
     * hands back, including null.
     */
    private suspend fun syncConversationDetails(
        member: MemberProfile,
        conversationIdsFromDb: JSONArray,
        conversationCount: String?,
        messageCount: String?,
        conversationSyncTime: String?
    ): SyncResponse? = suspendCancellableCoroutine { continuation ->
        val memberId = checkNotNull(member.memberId) {
            "Personal comm sync requires memberId"
        }
        ConversationSyncRequest(memberId) { response ->
            continuation.resume(response)
        }.apply {
            // The counts and sync time are sent as received, nulls included, alongside the id
            // array and the member id.
            addBodyParam("lastSyncDateTime", conversationSyncTime)
            addBodyParam("conversationIds", conversationIdsFromDb)
            addBodyParam("userId", memberId)
            addBodyParam("conversationCount", conversationCount)
            addBodyParam("messageCount", messageCount)
            execute()
        }
        // No action is registered, so cancelling the coroutine leaves the request running; a later
        // resume on the cancelled continuation is ignored.
        continuation.invokeOnCancellation { }
    };

    /**
     * True only when the incoming lastMessageAt is strictly later than the stored millis. With
     * stored 1000, an incoming 1500 gives true and an incoming 1000 gives false; a stored null
     * counts as 0. A missing profile, id, member id, row or incoming time gives false.
     */
    private suspend fun totalUnreadCountAlreadySynced(mfUserConversation: PCUserConversation): Boolean {
        val member = AppSession.getInstance().getMemberProfile() ?: return false
        val conversationId = mfUserConversation.conversationId ?: return false
        val existingConversation = conversationDao.getByConversationIdAndUserId(
            conversationId,
            member.memberId ?: return false
        ) ?: return false

        val lastMessageAt = mfUserConversation.lastMessageAt ?: return false
        return lastMessageAt.time > (existingConversation.lastMessageAtDate ?: 0L)
    }

    fun totalUnreadCountAlreadySyncedAsync(mfUserConversation: PCUserConversation): CompletableFuture<Boolean> {
        return AsyncRunner.runAsync { totalUnreadCountAlreadySynced(mfUserConversation) }
    }

    private suspend fun updateFromSubscription(mfUserConversation: PCUserConversation, updatedConversation: OnUpdateLastMessageInUserConversationSubscription.OnUpdateLastMessageInUserConversation) {
        // Fetch the stored conversation from the DB
        val conversationId = mfUserConversation.conversationId as String
        // The row is looked up under the subscription payload's userId, not the session member's.
        val existingConversation = conversationDao.getByConversationIdAndUserId(
            conversationId,
            updatedConversation.userId()
        ) ?: return

        // The unread count comes from mfUserConversation, while the last-message fields come from
        // the subscription payload.
        existingConversation.setUnreadCount(mfUserConversation.unreadCount)
        existingConversation.setLastMessageAt(updatedConversation.lastMessageAt())
        // Parsed the same way as in saveConversationsAndMessages, so a timestamp that fails to
        // parse stores null.
        existingConversation.setLastMessageAtDate(
            updatedConversation.lastMessageAt()?.let {
                com.albelix.utils.AppDateHelper.parseUtcTimestamp(it)?.time
            }
        )

        existingConversation.setLastMessage(updatedConversation.lastMessage())

        conversationDao.update(existingConversation);
    }

    fun updateFromSubscriptionAsync(mfUserConversation: PCUserConversation, updatedConversation: OnUpdateLastMessageInUserConversationSubscription.OnUpdateLastMessageInUserConversation): CompletableFuture<Unit> {
        return AsyncRunner.runAsync { updateFromSubscription(mfUserConversation, updatedConversation) }
    }

    /**
     * Does nothing when no row matches. Otherwise it reads the row, changes one field and writes
     * the whole row back.
     */
    private suspend fun updateNotificationStatus(conversationId: String, userId: String, notificationStatus: Boolean) {
        val conversation = conversationDao.getByConversationIdAndUserId(conversationId, userId) ?: return;
        conversation.setNotificationStatus(notificationStatus);
        conversationDao.update(conversation);
    }

    fun updateNotificationStatusAsync(conversationId: String, userId: String, notificationStatus: Boolean): CompletableFuture<Unit> {
        return AsyncRunner.runAsync { updateNotificationStatus(conversationId, userId, notificationStatus) }
    }


    /**
     * Same read, change and write pattern as updateNotificationStatus; the count replaces the
     * stored value rather than adding to it.
     */
    private suspend fun updateUnreadCount(conversationId: String, userId: String, unreadCount: Int) {
        val conversation = conversationDao.getByConversationIdAndUserId(conversationId, userId) ?: return;
        conversation.setUnreadCount(unreadCount);
        conversationDao.update(conversation);
    }

    fun updateUnreadCountAsync(conversationId: String, userId: String, unreadCount: Int): CompletableFuture<Unit> {
        return AsyncRunner.runAsync { updateUnreadCount(conversationId, userId, unreadCount) }
    }

}
