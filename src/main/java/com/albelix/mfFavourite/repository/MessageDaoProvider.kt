/*
 * Opens one SQLite database for the application and builds message and conversation DAOs over it.
 * Each invoke call or conversationDao read makes a new DAO, but all of them share the single
 * helper kept in the companion. Both read App.instance, so they work only after App.onCreate has
 * set it.
 */
package com.albelix.mfFavourite.repository

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.albelix.myfitapplib.App
import dao.ConversationDao
import dao.MessageDao

/**
 * Opens the personal messages store (SQLite, personal_comm.db) and hands out its DAOs: as a
 * function it gives the [MessageDao] (for `lazy`); [conversationDao] gives the conversations.
 * [kind] 2 is the only kind.
 */
class MessageDaoProvider(private val kind: Int = 2) : () -> MessageDao {
    val conversationDao: ConversationDao get() = ConversationDao(database(App.instance))

    override fun invoke(): MessageDao = MessageDao(database(App.instance))

    /**
     * Schema version 1. onCreate builds both tables only when the database file is first created.
     */
    private class Store(context: Context) : SQLiteOpenHelper(context, "personal_comm.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            // syncReceivedTime and syncReadTime are NOT NULL, so an insert without them fails;
            // every other column accepts null.
            db.execSQL(
                "CREATE TABLE messages (id TEXT PRIMARY KEY, typename TEXT, conversationId_userId TEXT, conversationId TEXT, " +
                    "from_user TEXT, to_user TEXT, messageParts TEXT, sendNotification INTEGER, notification TEXT, " +
                    "createdTimeString TEXT, receivedTimeString TEXT, readTimeString TEXT, campaignIdString TEXT, " +
                    "extCampaignIdString TEXT, extMessageIdString TEXT, createdTime INTEGER, receivedTime INTEGER, readTime INTEGER, " +
                    "syncReceivedTime INTEGER NOT NULL, syncReadTime INTEGER NOT NULL)"
            )
            db.execSQL(
                "CREATE TABLE conversations (id TEXT PRIMARY KEY, extraField TEXT, groupName TEXT, conversationDisc TEXT, " +
                    "groupDisplayPicUrl TEXT, userId TEXT, conversationId TEXT, unreadCount INTEGER, lastMessage TEXT, " +
                    "lastMessageAt TEXT, lastMessageAtDate INTEGER, notificationStatus INTEGER, isConversationDeleteByAdmin INTEGER)"
            )
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    companion object {
        /**
         * Together with owner, written only inside the synchronized database(), under the
         * companion's lock.
         */
        private var store: Store? = null
        private var owner: Context? = null

        /** One open store for the running application. */
        @Synchronized
        private fun database(context: Context): SQLiteDatabase {
            val app = context.applicationContext
            // An identity check: a new helper is made only when the application context differs
            // from the previous one, so within one process the helper is built once.
            if (owner !== app) {
                store = Store(app)
                owner = app
            }
            // Opens the database, and on first use creates its tables, while still holding the
            // lock.
            return store!!.writableDatabase
        }
    }
}
