/*
 * Holds one conversation row. The identity fields are fixed at construction. The five fields that
 * change as messages arrive (unread count, last message, its time text, its timestamp and the
 * notification status) sit in private vars, are read through read-only properties and are changed
 * only through the set methods.
 */
package entity

/** A stored conversation of a member: its group, last message, unread count and whether it is muted. */
class ConversationEntity(
    val id: String,
    val extraField: String?,
    val groupName: String?,
    val conversationDisc: String?,
    val groupDisplayPicUrl: String?,
    val userId: String?,
    val conversationId: String?,
    unreadCount: Int?,
    lastMessage: String?,
    lastMessageAt: String?,
    lastMessageAtDate: Long?,
    notificationStatus: Boolean?,
    val isConversationDeleteByAdmin: Boolean?,
) {
    /**
     * The constructor values seed the mutable state, and the same-named properties below read it
     * back.
     */
    private var unread = unreadCount
    private var message = lastMessage
    private var messageAt = lastMessageAt
    private var messageAtDate = lastMessageAtDate
    private var notifications = notificationStatus

    val unreadCount: Int? get() = unread
    val lastMessage: String? get() = message
    val lastMessageAt: String? get() = messageAt
    val lastMessageAtDate: Long? get() = messageAtDate
    val notificationStatus: Boolean? get() = notifications

    fun setUnreadCount(value: Int?) { unread = value }
    fun setLastMessage(value: String?) { message = value }
    fun setLastMessageAt(value: String?) { messageAt = value }
    fun setLastMessageAtDate(value: Long?) { messageAtDate = value }
    fun setNotificationStatus(value: Boolean?) { notifications = value }
}
