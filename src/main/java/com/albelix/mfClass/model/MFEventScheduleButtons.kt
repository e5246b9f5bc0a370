/*
 * Parses a session's action buttons from JSON; MFScheduleItem.fromJson builds one for each
 * scheduleButtons entry. Absent or JSON-null strings become null rather than empty.
 */
package com.albelix.mfClass.model

import org.json.JSONObject
import java.io.Serializable

/**
 * A button the server attaches to a session (book, cancel, join waitlist, add to basket, buy ...):
 * the request it runs, how success is shown, and the alert to confirm first when [alertTitle] is set.
 */
data class MFEventScheduleButtons(
    val title: String?,
    val buttonName: String?,
    val url: String,
    val method: String,
    val bodyString: String?,
    val style: String?,
    val successFeedback: SuccessFeedback?,
    val alertTitle: String?,
    val alertMessage: String?,
    /** The licence an action needs before it runs; null when it needs none. */
    val licence: String?,
) : Serializable {

    /**
     * How a completed action is confirmed to the member.
     */
    enum class SuccessFeedback { ShowOkButton, ShowToast, ShowSuccessAnimation }

    enum class DialogType(val value: String) { CHECKOUT("checkout") }

    companion object {
        /**
         * url is the only required key: getString throws JSONException when it is missing. method
         * defaults to POST. A successFeedback that does not match an enum name exactly, e.g.
         * "showToast", becomes null.
         */
        fun fromJson(o: JSONObject) = MFEventScheduleButtons(
            title = o.optStringOrNull("title"),
            buttonName = o.optStringOrNull("buttonName"),
            url = o.getString("url"),
            method = o.optString("method", "POST"),
            bodyString = o.optStringOrNull("body"),
            style = o.optStringOrNull("style"),
            successFeedback = o.optStringOrNull("successFeedback")?.let { name -> SuccessFeedback.values().firstOrNull { it.name == name } },
            alertTitle = o.optStringOrNull("alertTitle"),
            alertMessage = o.optStringOrNull("alertMessage"),
            licence = o.optStringOrNull("licence"),
        )
    }
}

/** The string at [key], or null when it is absent or JSON null. */
fun JSONObject.optStringOrNull(key: String): String? = if (isNull(key)) null else optString(key)
