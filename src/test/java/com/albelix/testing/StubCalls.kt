/*
 * Sends a bodiless POST: closing the empty output stream ends the body, and reading responseCode
 * performs the request.
 */
package com.albelix.testing

import java.net.HttpURLConnection
import java.net.URL
import stubs.server.StubServer

/** POSTs to the stub server directly, as another client would (e.g. adding a session to the basket). */
fun StubServer.post(path: String): Int = (URL(baseUrl() + path).openConnection() as HttpURLConnection).run {
    requestMethod = "POST"
    doOutput = true
    outputStream.close()
    responseCode
}
