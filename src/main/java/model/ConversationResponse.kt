/*
 * Holds the sync answer for one conversation and its messages. Every field is nullable because the
 * server may omit any of them. These are transfer shapes, kept separate from the stored
 * ConversationEntity and MessageEntity.
 */
package model

/** A conversation of the member as the sync answers it, with its new messages. */
class ConversationResponse(
    val id: String?,
    val conversation: ConversationInfo?,
    val userId: String?,
    val conversationId: String?,
    val unread: Int?,
    val lastMessageText: String?,
    val lastMessageAt: String?,
    val notification: Boolean?,
    val messages: List<MessageResponse>?,
) {
    /**
     * The group's own details, kept apart from the member's unread count and last-message fields
     * above.
     */
    class ConversationInfo(val name: String?, val description: String?, val displayPictureUrl: String?, val deleted: Boolean?)
}

/** A message as the sync answers it. */
class MessageResponse(
    val id: String?,
    val typename: String?,
    val conversationId_userId: String?,
    val conversationId: String?,
    val from: String?,
    val to: String?,
    val messageParts: String?,
    val sendNotification: Boolean?,
    val notification: String?,
    val createdTimeString: String?,
    val receivedTimeString: String?,
    val readTimeString: String?,
    val campaignIdString: String?,
    val extCampaignIdString: String?,
    val extMessageIdString: String?,
)
