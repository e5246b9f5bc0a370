/*
 * Describes one request as plain values for a client to send. params and body may be null; headers
 * may not.
 */
package endpoints

import http.HttpMethod

/** A call of the back end described as data: path (relative to the base URL), method, query, JSON body, headers. */
interface ApiEndpoint {
    val path: String
    val method: HttpMethod
    val params: Map<String, String>?
    val body: Map<String, Any>?
    val headers: Map<String, String>
}
