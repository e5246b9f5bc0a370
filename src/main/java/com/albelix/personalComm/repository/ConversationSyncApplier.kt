/*
 * Applies one sync response to local storage for a member. It records the sync time and counts,
 * removes the conversations the response lists as deleted, then saves updated and added
 * conversations with their messages.
 */
package com.albelix.personalComm.repository

import api.SyncResponse

class ConversationSyncApplier(
    private val repository: PersonalCommConversationRepository,
    private val syncApiCallTime: String?,
    private val response: SyncResponse,
    private val memberId: String
) {
    suspend fun apply() {
        // Update sync details
        val syncDetailsRepository = repository.getSyncDetailsRepository()
        // syncApiCallTime must be set, because a null value throws here before any conversation is
        // deleted or saved.
        syncDetailsRepository.setLastSyncTime(
            syncApiCallTime!!,
            response.unreadCount,
            response.messageCount,
            response.conversationCount,
            memberId,
            response.paginationConversationId
        )

        // Delete deleted conversations
        repository.deleteConversationsForUser(response.deletedConversations, memberId)

        // Save updated and added conversations
        repository.saveConversationsAndMessages(response.updatedConversations, memberId)
        repository.saveConversationsAndMessages(response.addedConversations, memberId)
    }
}
