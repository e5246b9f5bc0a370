/*
 * Maps message and conversation rows between SQLite and the entity classes. Reads go through
 * Cursor helpers that look up columns by name and turn SQL NULL into Kotlin null. Writes build
 * ContentValues from every entity field, so insert and update always write the whole row. Each DAO
 * uses the database it is given and neither opens nor closes it.
 */
package dao

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import entity.ConversationEntity
import entity.MessageEntity

/**
 * getColumnIndexOrThrow throws IllegalArgumentException when the column is missing from the
 * result, so a renamed column fails at once instead of reading as null.
 */
private fun Cursor.string(column: String): String? = getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }
private fun Cursor.long(column: String): Long? = getColumnIndexOrThrow(column).let { if (isNull(it)) null else getLong(it) }
/**
 * Booleans are stored as integers. Any non-zero value reads as true, 0 reads as false, and NULL
 * reads as null.
 */
private fun Cursor.bool(column: String): Boolean? = long(column)?.let { it != 0L }
/**
 * Maps each remaining row in turn and stops at the first moveToNext that fails. use closes the
 * cursor afterwards, even when map throws.
 */
private fun <T> Cursor.all(map: Cursor.() -> T): List<T> = use { c -> generateSequence { if (c.moveToNext()) c.map() else null }.toList() }

/** The stored messages; every value goes into SQL as a parameter. */
class MessageDao(private val db: SQLiteDatabase) {
    /**
     * Ordered by createdTime ascending, oldest first. SQLite puts rows with a NULL createdTime
     * before all the others.
     */
    suspend fun getByConversationIdAndTo(conversationId: String, userId: String): List<MessageEntity> =
        db.query("messages", null, "conversationId = ? AND to_user = ?", arrayOf(conversationId, userId), null, null, "createdTime").all { message() }

    /**
     * A null id returns null without touching the database. When several rows match, only the
     * first is kept.
     */
    suspend fun getById(id: String?): MessageEntity? =
        if (id == null) null else db.query("messages", null, "id = ?", arrayOf(id), null, null, null).all { message() }.firstOrNull()

    suspend fun insert(message: MessageEntity) {
        // With CONFLICT_REPLACE, a row that clashes on a unique key is deleted and this one is
        // inserted, so saving an existing message overwrites it.
        db.insertWithOnConflict("messages", null, values(message), SQLiteDatabase.CONFLICT_REPLACE)
    }

    suspend fun update(message: MessageEntity) {
        // Matches on id only. If no row has that id, nothing is written and no row is added.
        db.update("messages", values(message), "id = ?", arrayOf(message.id))
    }

    suspend fun deleteAll() {
        db.delete("messages", null, null)
    }

    suspend fun deleteByConversationIdAndTo(conversationId: String, userId: String) {
        db.delete("messages", "conversationId = ? AND to_user = ?", arrayOf(conversationId, userId))
    }

    /**
     * Some column names differ from the field names: from is stored as from_user and to as
     * to_user.
     */
    private fun values(m: MessageEntity) = ContentValues().apply {
        put("id", m.id); put("typename", m.typename); put("conversationId_userId", m.conversationId_userId)
        put("conversationId", m.conversationId); put("from_user", m.from); put("to_user", m.to); put("messageParts", m.messageParts)
        put("sendNotification", m.sendNotification); put("notification", m.notification); put("createdTimeString", m.createdTimeString)
        put("receivedTimeString", m.receivedTimeString); put("readTimeString", m.readTimeString); put("campaignIdString", m.campaignIdString)
        put("extCampaignIdString", m.extCampaignIdString); put("extMessageIdString", m.extMessageIdString)
        put("createdTime", m.createdTime); put("receivedTime", m.receivedTime); put("readTime", m.readTime)
        put("syncReceivedTime", m.syncReceivedTime); put("syncReadTime", m.syncReadTime)
    }

    /**
     * A NULL id throws on the !!. NULL sync flags read as false, while sendNotification stays
     * nullable. The arguments are positional, so their order must match the MessageEntity
     * constructor.
     */
    private fun Cursor.message() = MessageEntity(
        string("id")!!, string("typename"), string("conversationId_userId"), string("conversationId"), string("from_user"),
        string("to_user"), string("messageParts"), bool("sendNotification"), string("notification"), string("createdTimeString"),
        string("receivedTimeString"), string("readTimeString"), string("campaignIdString"), string("extCampaignIdString"),
        string("extMessageIdString"), long("createdTime"), long("receivedTime"), long("readTime"),
        bool("syncReceivedTime") == true, bool("syncReadTime") == true,
    )
}

/** The stored conversations; every value goes into SQL as a parameter. */
class ConversationDao(private val db: SQLiteDatabase) {
    /**
     * Newest lastMessageAtDate first. In descending order, SQLite places NULL dates last.
     */
    suspend fun getByUserId(userId: String): List<ConversationEntity> =
        db.query("conversations", null, "userId = ?", arrayOf(userId), null, null, "lastMessageAtDate DESC").all { conversation() }

    suspend fun getByConversationIdAndUserId(conversationId: String, userId: String): ConversationEntity? =
        db.query("conversations", null, "conversationId = ? AND userId = ?", arrayOf(conversationId, userId), null, null, null)
            .all { conversation() }.firstOrNull()

    suspend fun insert(conversation: ConversationEntity) {
        db.insertWithOnConflict("conversations", null, values(conversation), SQLiteDatabase.CONFLICT_REPLACE)
    }

    suspend fun update(conversation: ConversationEntity) {
        // Updates by the row id, not by conversationId and userId.
        db.update("conversations", values(conversation), "id = ?", arrayOf(conversation.id))
    }

    suspend fun deleteAll() {
        db.delete("conversations", null, null)
    }

    suspend fun deleteByConversationIdAndUserId(conversationId: String, userId: String) {
        db.delete("conversations", "conversationId = ? AND userId = ?", arrayOf(conversationId, userId))
    }

    /**
     * Every field is written, nulls included, so an update sets to NULL any column whose field is
     * null.
     */
    private fun values(c: ConversationEntity) = ContentValues().apply {
        put("id", c.id); put("extraField", c.extraField); put("groupName", c.groupName); put("conversationDisc", c.conversationDisc)
        put("groupDisplayPicUrl", c.groupDisplayPicUrl); put("userId", c.userId); put("conversationId", c.conversationId)
        put("unreadCount", c.unreadCount); put("lastMessage", c.lastMessage); put("lastMessageAt", c.lastMessageAt)
        put("lastMessageAtDate", c.lastMessageAtDate); put("notificationStatus", c.notificationStatus)
        put("isConversationDeleteByAdmin", c.isConversationDeleteByAdmin)
    }

    /**
     * Named arguments keep the column-to-field mapping explicit. unreadCount is read as a long and
     * narrowed with toInt, which keeps only the low 32 bits of a larger value.
     */
    private fun Cursor.conversation() = ConversationEntity(
        id = string("id")!!, extraField = string("extraField"), groupName = string("groupName"),
        conversationDisc = string("conversationDisc"), groupDisplayPicUrl = string("groupDisplayPicUrl"), userId = string("userId"),
        conversationId = string("conversationId"), unreadCount = long("unreadCount")?.toInt(), lastMessage = string("lastMessage"),
        lastMessageAt = string("lastMessageAt"), lastMessageAtDate = long("lastMessageAtDate"),
        notificationStatus = bool("notificationStatus"), isConversationDeleteByAdmin = bool("isConversationDeleteByAdmin"),
    )
}
