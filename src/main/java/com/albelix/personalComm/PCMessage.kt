/*
 * Copies a synced message's fields and derives Date values and the two sync flags from its time
 * strings.
 */
package com.albelix.personalComm

import com.albelix.utils.AppDateHelper
import model.MessageResponse
import java.util.Date

/** A personal message, read from the sync's message; its times are parsed from their UTC strings. */
class PCMessage(data: MessageResponse) {
    val id: String? = data.id
    val typename: String? = data.typename
    val conversationId_userId: String? = data.conversationId_userId
    val conversationId: String? = data.conversationId
    val from: String? = data.from
    val to: String? = data.to
    val messageParts: String? = data.messageParts
    val sendNotification: Boolean? = data.sendNotification
    val notification: String? = data.notification
    /**
     * These string fields must stay above the Date fields, because Kotlin runs initialisers in
     * order. Moved below, the Date initialisers would read null.
     */
    val createdTimeString: String? = data.createdTimeString
    val receivedTimeString: String? = data.receivedTimeString
    val readTimeString: String? = data.readTimeString
    val campaignIdString: String? = data.campaignIdString
    val extCampaignIdString: String? = data.extCampaignIdString
    val extMessageIdString: String? = data.extMessageIdString
    /**
     * Null when the string is absent; otherwise whatever AppDateHelper.parseUtcTimestamp returns.
     */
    val createdTime: Date? = createdTimeString?.let { AppDateHelper.parseUtcTimestamp(it) }
    val receivedTime: Date? = receivedTimeString?.let { AppDateHelper.parseUtcTimestamp(it) }
    val readTime: Date? = readTimeString?.let { AppDateHelper.parseUtcTimestamp(it) }
    /** Whether receipt and reading are already known to the server: both are when their time came with the message. */
    val syncReceivedTime: Boolean? = receivedTime != null
    /**
     * E.g. a message that has a parsed read time gives true, and one without gives false. These
     * flags are never null.
     */
    val syncReadTime: Boolean? = readTime != null
}
