/*
 * Builds HTTP requests to the back end and sends them synchronously, on the caller's thread,
 * through one shared OkHttp client. Callers add query params and headers before send and read
 * responseText, or its JSON views, after a success. A subclass may supply bodyText and use
 * dispatch to report to a listener typed to itself.
 */
package api

import android.content.Context
import com.albelix.myfitapplib.App
import com.albelix.uofgsport.R
import errors.ApiError
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException

/** Told the outcome of a request: the request itself, answered, or the error it failed with. */
interface ApiListener<R> {
    fun onSuccess(request: R)
    fun onFailure(error: ApiError)
}

/**
 * One call to the booking back end. [url] is absolute or relative to the base URL, which is the
 * setting `api_base_url` (a preference of that name overrides the string resource). The answer is
 * kept in [responseText]; a failed call becomes an [ApiError] read from the server's error body.
 */
open class ApiRequest(val url: String, val method: String = "GET") {
    /**
     * Query parameters, in insertion order; adding a name again replaces its value.
     */
    private val params = LinkedHashMap<String, String>()
    val headers = LinkedHashMap<String, String>()
    open val bodyText: String? get() = null
    var responseText: String? = null
        private set

    fun addParam(name: String, value: String) {
        params[name] = value
    }

    /**
     * Before any successful send, responseText is null, so these parse an empty object or array.
     */
    fun responseJson(): JSONObject = JSONObject(responseText ?: "{}")

    fun responseArray(): JSONArray = JSONArray(responseText ?: "[]")

    /** Sends the request on the calling thread and keeps the answer; throws [ApiError] on failure. */
    fun send(): String {
        // A url starting with 'http' is used as is. Any other url is joined to the base with
        // exactly one slash, so a base ending '.../api/' and url '/sessions' give
        // '.../api/sessions'.
        val full = (if (url.startsWith("http")) url else baseUrl(App.instance).trimEnd('/') + "/" + url.trimStart('/'))
            .toHttpUrl().newBuilder().apply { params.forEach { (k, v) -> addQueryParameter(k, v) } }.build()
        // GET never sends a body. Other methods send bodyText, or '{}' when it is null, as JSON.
        val body = if (method == "GET") null else (bodyText ?: "{}").toRequestBody(JSON)
        val request = Request.Builder().url(full).method(method, body).apply { headers.forEach { (k, v) -> header(k, v) } }.build()
        try {
            // use closes the response on every path. A non-2xx code becomes an ApiError built from
            // the body, and responseText changes only on success.
            client.newCall(request).execute().use { response ->
                val text = response.body?.string().orEmpty()
                if (!response.isSuccessful) throw ApiError.fromBody(response.code, text)
                responseText = text
                return text
            }
        } catch (e: IOException) {
            // Network failures surface as the same ApiError type, so callers catch one exception
            // type.
            throw ApiError("Connection problem", e.message ?: "The server could not be reached.", null, false, null)
        }
    }

    /** Sends the request and tells [listener] the outcome. */
    protected fun <R : ApiRequest> dispatch(self: R, listener: ApiListener<R>) {
        try {
            // onSuccess is called after the try, so an ApiError thrown by the listener itself is
            // not turned into onFailure.
            send()
        } catch (e: ApiError) {
            listener.onFailure(e)
            return
        }
        listener.onSuccess(self)
    }

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()
        private val client = OkHttpClient()

        /**
         * A stored 'api_base_url' in the 'settings' preferences wins over the string resource.
         */
        fun baseUrl(context: Context): String =
            context.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("api_base_url", null)
                ?: context.getString(R.string.api_base_url)
    }
}
