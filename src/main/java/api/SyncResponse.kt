package api

import model.ConversationResponse

/** The conversation sync's answer: the member's counts, and the conversations deleted, updated and added since the last sync. */
class SyncResponse(
    val unreadCount: Int?,
    val messageCount: String?,
    val conversationCount: String?,
    val paginationConversationId: String?,
    val deletedConversations: List<String>?,
    val updatedConversations: List<ConversationResponse>?,
    val addedConversations: List<ConversationResponse>?,
)
