/*
 * Keeps each member's sync bookkeeping in one preferences file, with every key prefixed by the
 * member id. For a member with nothing stored, the getters return null, empty or zero.
 * setLastSyncTime writes all its fields in a single edit.
 */
package com.albelix.personalComm.repository

import android.content.Context
import com.albelix.myfitapplib.App

/** A member's sync bookkeeping (last sync times, counts, unread total), kept in the app's preferences. */
class SyncDetailsRepository {
    /**
     * Fetched from App.instance on every access, so it needs App.onCreate to have run.
     */
    private val prefs get() = App.instance.getSharedPreferences("pc_sync_details", Context.MODE_PRIVATE)

    /**
     * E.g. member M42 and lastSync give the key "M42.lastSync".
     */
    private fun key(memberId: String, name: String) = "$memberId.$name"

    suspend fun getConversationCount(memberId: String): String? = prefs.getString(key(memberId, "conversationCount"), null)

    suspend fun getMessageCount(memberId: String): String? = prefs.getString(key(memberId, "messageCount"), null)

    suspend fun getConversationsLastSyncTime(memberId: String): String = prefs.getString(key(memberId, "lastSync"), "").orEmpty()

    suspend fun setConversationsLastSyncTime(memberId: String, time: String) {
        prefs.edit().putString(key(memberId, "lastSync"), time).apply()
    }

    suspend fun getLastUpdatedSyncTimeForUpdateConvOnEdit(memberId: String): String = prefs.getString(key(memberId, "lastEditSync"), "").orEmpty()

    suspend fun setLastUpdatedSyncTimeForUpdateConvOnEdit(memberId: String, value: String) {
        prefs.edit().putString(key(memberId, "lastEditSync"), value).apply()
    }

    suspend fun getPaginationConversationId(memberId: String): String = prefs.getString(key(memberId, "pagination"), "").orEmpty()

    suspend fun getUnreadCountForUser(memberId: String): Int = prefs.getInt(key(memberId, "unread"), 0)

    suspend fun incrementTotalUnreadCountByOne(memberId: String) {
        // With nothing stored yet, the first call stores 1.
        prefs.edit().putInt(key(memberId, "unread"), getUnreadCountForUser(memberId) + 1).apply()
    }

    /** Records a sync: its time, and the member's counts the server sent with it. */
    suspend fun setLastSyncTime(time: String, unreadCount: Int?, messageCount: String?, conversationCount: String?, memberId: String, paginationConversationId: String?) {
        // A null unreadCount stores 0. A null count or pagination string removes that key, as
        // putString with null does.
        prefs.edit()
            .putString(key(memberId, "lastSync"), time)
            .putInt(key(memberId, "unread"), unreadCount ?: 0)
            .putString(key(memberId, "messageCount"), messageCount)
            .putString(key(memberId, "conversationCount"), conversationCount)
            .putString(key(memberId, "pagination"), paginationConversationId)
            .apply()
    }

    suspend fun removeAllSyncTime() {
        // Clears the whole file, which removes every member's keys at once.
        prefs.edit().clear().apply()
    }
}
