/*
 * Routes incoming messages through one process-wide manager. Receipt is saved through
 * MessageRepository, and messages are broadcast to collectors on a shared flow.
 */
package com.albelix.utils

import com.albelix.personalComm.PCMessage
import com.albelix.personalComm.repository.MessageRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import java.util.Date

/** A member's conversation as a live update reports it. */
class PCUserConversation(val conversationId: String?, val lastMessageAt: Date?, val unreadCount: Int)

/** Handles messages that arrive: their receipt is recorded, and they are offered to whoever shows them. */
class ConversationEventManager private constructor() {
    /**
     * There is no replay, so collectors get only messages emitted after they subscribe. The 64
     * extra slots let tryEmit succeed without suspending while slow collectors catch up.
     */
    private val received = MutableSharedFlow<PCMessage>(extraBufferCapacity = 64)

    /** Messages that arrived, for the screens that show them. */
    val receivedMessages: SharedFlow<PCMessage> = received

    /** The message arrived on this device: its receipt (and reading, with [isRead]) is recorded. */
    fun messageDidReceived(message: PCMessage, isRead: Boolean) {
        MessageRepository().updateMessageSyncTimesAsync(message, isRead)
    }

    fun processReceivedMessage(message: PCMessage) {
        // Returns false and drops the message when all slots are full. With no collectors it
        // succeeds, and the message reaches no one.
        received.tryEmit(message)
    }

    companion object {
        private val instance = ConversationEventManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
