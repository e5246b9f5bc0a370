/*
 * An exception whose message is the description, else the title, else a fixed text. fromBody
 * builds one from the server's error body.
 */
package errors

import com.albelix.utils.GrantAction
import org.json.JSONObject

/** A failed API call as the server explains it: what to show, and whether the member must be logged out. */
open class ApiError(
    val title: String?,
    val description: String?,
    val code: Int?,
    val requiresForceLogout: Boolean,
    val grantAction: GrantAction?,
) : Exception(description ?: title ?: "Request failed") {

    /**
     * Built anew on each read: title becomes reason and description becomes detail.
     */
    val response: ApiErrorResponse get() = ApiErrorResponse(title, description)

    companion object {
        /** Reads the server's error body; a body that is not JSON keeps the HTTP status as its only detail. */
        fun fromBody(status: Int, body: String): ApiError = try {
            // Example: status 500 with body {"title":"Oops"} gives title Oops, no description,
            // code 500, no forced logout and the message Oops.
            val o = JSONObject(body)
            ApiError(
                o.optString("title").ifEmpty { null },
                o.optString("description").ifEmpty { null },
                if (o.has("code")) o.getInt("code") else status,
                o.optBoolean("requiresForceLogout", false),
                o.optJSONObject("grantAction")?.let { GrantAction(it.optString("token").ifEmpty { null }) },
            )
        } catch (e: org.json.JSONException) {
            // Also reached when code is present but is not a number, because getInt then throws
            // JSONException.
            ApiError("Request failed", "HTTP $status", status, false, null)
        }
    }
}
