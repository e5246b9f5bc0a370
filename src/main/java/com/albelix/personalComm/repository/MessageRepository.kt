/*
 * Stores and reads chat messages through a lazily created message DAO, turning incoming PCMessage
 * objects into MessageEntity rows. Each suspending method makes one or two DAO calls, and the
 * Async variants wrap some of them in a CompletableFuture from AsyncRunner for callers outside
 * coroutines. updateMessageSyncTimes reads the stored row before writing it back.
 */
package com.albelix.personalComm.repository

import com.albelix.mfFavourite.repository.MessageDaoProvider
import com.albelix.personalComm.PCMessage
import com.albelix.v2.utility.AsyncRunner
import java.util.concurrent.CompletableFuture
import dao.MessageDao
import entity.MessageEntity

class MessageRepository {
    /**
     * The DAO is built on first use by the provider passed to lazy, so constructing the repository
     * does not touch it.
     */
    private val messageDao: MessageDao by lazy(MessageDaoProvider(2))

    // Suspending methods
    suspend fun getByConversationIdAndTo(conversationId: String, userId: String): List<MessageEntity> {
        return messageDao.getByConversationIdAndTo(conversationId, userId)
    }

    suspend fun saveMessage(message: PCMessage) {
        // A null message id becomes an empty string, null sync flags become false, and each time
        // is stored as its time value, or null when absent.
        messageDao.insert(
            MessageEntity(
                id = message.id ?: "",
                typename = message.typename,
                conversationId_userId = message.conversationId_userId,
                conversationId = message.conversationId,
                from = message.from,
                to = message.to,
                messageParts = message.messageParts,
                sendNotification = message.sendNotification,
                notification = message.notification,
                createdTimeString = message.createdTimeString,
                receivedTimeString = message.receivedTimeString,
                readTimeString = message.readTimeString,
                campaignIdString = message.campaignIdString,
                extCampaignIdString = message.extCampaignIdString,
                extMessageIdString = message.extMessageIdString,
                createdTime = message.createdTime?.time,
                receivedTime = message.receivedTime?.time,
                readTime = message.readTime?.time,
                syncReceivedTime = message.syncReceivedTime ?: false,
                syncReadTime = message.syncReadTime ?: false
            )
        )
    }

    suspend fun deleteAll() {
        messageDao.deleteAll()
    }

    suspend fun deleteAllMessagesForConversation(conversationId: String, userId: String) {
        messageDao.deleteByConversationIdAndTo(conversationId, userId)
    }

    suspend fun updateMessageSyncTimes(message: PCMessage, isRead: Boolean) {
        // A message with no stored row is skipped silently, and nothing is inserted.
        val messageEntity = messageDao.getById(message.id) ?: return
        messageEntity.syncReceivedTime = true
        // The read flag only moves from false to true. With isRead false and a stored true, it
        // stays true, while the received flag is always set.
        messageEntity.syncReadTime = isRead || messageEntity.syncReadTime == true
        messageDao.update(messageEntity)
    }

    // Asynchronous variants returning a CompletableFuture
    fun getByConversationIdAndToAsync(conversationId: String, userId: String): CompletableFuture<List<MessageEntity>> {
        // Runs the matching suspending method through AsyncRunner, so callers without a coroutine
        // get a future.
        return AsyncRunner.runAsync { getByConversationIdAndTo(conversationId, userId) }
    }

    fun deleteAllAsync(): CompletableFuture<Unit> {
        return AsyncRunner.runAsync { deleteAll() }
    }

    fun updateMessageSyncTimesAsync(message: PCMessage, isRead: Boolean): CompletableFuture<Unit> {
        return AsyncRunner.runAsync { updateMessageSyncTimes(message, isRead) }
    }
}
