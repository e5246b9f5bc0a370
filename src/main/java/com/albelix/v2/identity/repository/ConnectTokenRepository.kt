/*
 * Fetches a connect token through the HttpClient and unwraps the result. getConnectToken returns
 * only a non-null token. A success without a token, or a failure without an error, throws
 * GenericApiError(null). A failure that carries an error rethrows that error.
 */
package com.albelix.v2.identity.repository

import com.albelix.module.Module
import com.mfa.httpclient.HttpClient
import endpoints.ApiEndpoint
import errors.GenericApiError
import http.HttpMethod
import results.ApiFailure
import results.ApiSuccess

/** Gets a short-lived connect token (POST /api/connect/token) for the calls that need a Bearer token. */
class ConnectTokenRepository(private val client: HttpClient, private val module: Module?) {

    /**
     * The shape the response is read into; only token is used.
     */
    private class TokenAnswer(val token: String?)

    private object TokenRequest : ApiEndpoint {
        override val path = "/api/connect/token"
        override val method = HttpMethod.POST
        override val params: Map<String, String>? = null
        override val body: Map<String, Any>? = null
        override val headers: Map<String, String> = emptyMap()
    }

    suspend fun getConnectToken(): String = when (val answer = client.fire(TokenRequest, TokenAnswer::class.java)) {
        is ApiSuccess -> answer.value?.token ?: throw GenericApiError(null)
        is ApiFailure -> throw answer.error ?: GenericApiError(null)
    }
}
