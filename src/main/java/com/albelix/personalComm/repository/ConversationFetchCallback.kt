/*
 * Reports the end of a conversation sync; the failure cause may be null.
 */
package com.albelix.personalComm.repository

/** Told when a conversation sync has been stored, or has failed. */
interface ConversationFetchCallback {
    fun onFetchCompleted()
    fun onErrorOnFetch(error: Throwable?)
}
