/*
 * Bridges a callback-style ApiListener to a suspended coroutine: success resumes it with the
 * request itself, and failure makes the waiting call throw the ApiError.
 */
package com.albelix.v2.appointments.repository

import api.ApiListener
import errors.ApiError
import kotlinx.coroutines.CancellableContinuation
import requests.ActionRequest
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Resumes [cont] with the answered request, or with the request's error. [kind] 6 is the only kind. */
class ActionCallback(
    private val cont: CancellableContinuation<ActionRequest>,
    private val kind: Int,
) : ApiListener<ActionRequest> {
    override fun onSuccess(request: ActionRequest) = cont.resume(request)
    override fun onFailure(error: ApiError) = cont.resumeWithException(error)
}
