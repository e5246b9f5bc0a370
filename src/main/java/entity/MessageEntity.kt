package entity

/** A stored message of a conversation, with whether its receipt and reading were told to the server. */
class MessageEntity(
    val id: String,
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
    val createdTime: Long?,
    val receivedTime: Long?,
    val readTime: Long?,
    var syncReceivedTime: Boolean,
    var syncReadTime: Boolean,
)
