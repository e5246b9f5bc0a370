/*
 * Describes a POST to the session pricing path, passing the caller's header and body maps
 * unchanged through the ApiEndpoint properties.
 */
package com.albelix.v2.sessionDetail.repository

import endpoints.ApiEndpoint
import http.HttpMethod

class SessionPricingRequest(
    private val headersMap: Map<String, String>,
    private val bodyMap: Map<String, Any>
) : ApiEndpoint {
    override val path: String = "/api/pricing/session"

    override val method: HttpMethod = HttpMethod.POST

    /**
     * This request never sends query parameters.
     */
    override val params: Map<String, String>? = null

    override val body: Map<String, Any>?
        get() = bodyMap

    override val headers: Map<String, String>
        get() = headersMap
}
