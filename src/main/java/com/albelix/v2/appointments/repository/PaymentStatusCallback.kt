/*
 * Adapts an ApiListener to a suspended coroutine: success parses the request's JSON response into
 * a PaymentResult before resuming, and failure makes the waiting call throw the ApiError.
 */
package com.albelix.v2.appointments.repository

import api.ApiListener
import errors.ApiError
import kotlinx.coroutines.CancellableContinuation
import payment.PaymentResult
import requests.PaymentStatusApiRequest
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Resumes [cont] with the payment status the server answered. [kind] 5 is the only kind. */
class PaymentStatusCallback(
    private val cont: CancellableContinuation<PaymentResult>,
    private val kind: Int,
) : ApiListener<PaymentStatusApiRequest> {
    override fun onSuccess(request: PaymentStatusApiRequest) = cont.resume(PaymentResult.fromJson(request.responseJson()))
    override fun onFailure(error: ApiError) = cont.resumeWithException(error)
}
