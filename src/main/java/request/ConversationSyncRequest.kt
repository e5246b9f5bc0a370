/*
 * Builds a JSON body key by key, posts it, and decodes the reply with Gson into a SyncResponse
 * that is handed to the callback.
 */
package request

import api.ApiRequest
import api.SyncResponse
import com.google.gson.Gson
import org.json.JSONObject

/** POST /api/conversations/sync for a member; [callback] gets the answer, and a failed call throws its [ApiError]. */
class ConversationSyncRequest(
    memberId: String,
    private val callback: (SyncResponse?) -> Unit,
) : ApiRequest("/api/conversations/sync", "POST") {
    private val body = JSONObject()
    override val bodyText: String get() = body.toString()

    fun addBodyParam(name: String, value: Any?) {
        // JSONObject.put with a null value would remove the key. Passing JSONObject.NULL instead
        // sends an explicit null.
        body.put(name, value ?: JSONObject.NULL)
    }

    fun execute() {
        callback(Gson().fromJson(send(), SyncResponse::class.java))
    }
}
