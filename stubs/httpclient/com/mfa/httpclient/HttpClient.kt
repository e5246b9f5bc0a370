package com.mfa.httpclient

import api.ApiRequest
import com.google.gson.Gson
import endpoints.ApiEndpoint
import errors.ApiError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import results.ApiFailure
import results.ApiResult
import results.ApiSuccess

/**
 * Stand-in for the maker's HTTP client library, which is not served: it sends an [ApiEndpoint]
 * through the app's own network layer and decodes the JSON answer into the asked class with Gson.
 */
class HttpClient internal constructor() {

    suspend fun <T> fire(endpoint: ApiEndpoint, type: Class<T>): ApiResult<T> = withContext(Dispatchers.IO) {
        val request = object : ApiRequest(endpoint.path, endpoint.method.name) {
            override val bodyText: String? = endpoint.body?.let { JSONObject(it).toString() }
        }
        endpoint.params?.forEach { (k, v) -> request.addParam(k, v) }
        request.headers.putAll(endpoint.headers)
        try {
            ApiSuccess(Gson().fromJson(request.send(), type))
        } catch (e: ApiError) {
            ApiFailure(e)
        }
    }
}

object HttpClientProvider {
    private val client = HttpClient()

    /** The one client; the argument (a context) is not needed by this stand-in. */
    @JvmStatic
    fun getInstance(context: Any?): HttpClient = client
}
