/*
 * Turns callback-based HTTP requests into suspend calls that return Result. The session detail,
 * schedule-button action and payment status each start a request inside
 * suspendCancellableCoroutine on Dispatchers.IO. Each then waits for a callback holding the
 * continuation to resume it. Pricing instead goes through the shared HttpClient with a fresh
 * connect token, and maps the typed response to sorted SessionPriceModel values. The client and
 * module are used only by the pricing call.
 */
package com.albelix.v2.sessionDetail.repository

import com.albelix.mfClass.DialogClickListener
import com.albelix.mfClass.model.MFEventScheduleButtons
import com.albelix.module.Module
import com.albelix.v2.appointments.repository.ActionCallback
import com.albelix.v2.appointments.repository.PaymentStatusCallback
import com.albelix.v2.identity.repository.ConnectTokenRepository
import com.albelix.v2.sessionDetail.model.GSGoSessionPrice
import com.albelix.v2.sessionDetail.model.SessionPriceModel
import com.albelix.v2.sessions.actions.PaymentStatusRequest
import com.albelix.v2.sessions.actions.SessionActionResult
import com.albelix.v2.sessions.model.SessionListItemPresentable
import com.mfa.httpclient.HttpClient
import errors.ApiError
import errors.GenericApiError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import requests.PaymentStatusApiRequest
import requests.ActionRequest
import requests.SessionDetailRequest
import results.ApiFailure
import results.ApiSuccess

/**
 * Wraps callback-style requests as suspend calls. Each returns a Result, so errors come back as
 * failures rather than being thrown to the caller.
 */
class SessionDetailRepositoryImpl(
    private val client: HttpClient,
    private val module: Module?
) : SessionDetailRepository {

    /**
     * The listener is handed the continuation and is what resumes it with the session item or an
     * error.
     */
    override suspend fun fetchSessionDetail(eventId: String): Result<SessionListItemPresentable> {
        // Moves the request setup and the wait onto the IO dispatcher, so a main-thread caller is
        // not blocked.
        return withContext(Dispatchers.IO) {
            runCatching {
                // Suspends until the listener resumes cont. If the listener resumes with an
                // exception, that exception is rethrown here and captured by runCatching as a
                // failure.
                suspendCancellableCoroutine<SessionListItemPresentable> { cont ->
                    val request = SessionDetailRequest(
                        eventId,
                        DialogClickListener(29, cont, this@SessionDetailRepositoryImpl, false)
                    )
                    // The request is started inside the suspend block, so the listener already
                    // holds cont when an answer can arrive.
                    request.execute()
                    cont.invokeOnCancellation {
                    }
                }
            }
        }
    }

    /**
     * Unlike the other calls here, this does not switch to Dispatchers.IO and runs on the caller's
     * dispatcher.
     */
    override suspend fun fetchPriceForSession(
        bodyParams: Map<String, String>
    ): Result<List<SessionPriceModel>> {
        return runCatching {
            // A connect token is requested on every call and is sent as the Bearer header below.
            val authService = ConnectTokenRepository(client, module)
            // If getting the token throws, the price request is never sent and the error ends in
            // recoverCatching below.
            val token = authService.getConnectToken()

            val headers = mapOf(
                "Authorization" to "Bearer $token",
                "Content-Type" to "application/json",
                "Accept" to "application/json"
            )

            // The response class tells the client to parse the body into GSGoSessionPrice; the
            // outcome is matched below as ApiSuccess or ApiFailure.
            val response = client.fire(
                SessionPricingRequest(
                    headersMap = headers,
                    bodyMap = bodyParams
                ),
                GSGoSessionPrice::class.java
            )

            // Each branch either returns the list or throws, and a throw becomes the Result's
            // failure through runCatching.
            when (response) {
                is ApiSuccess -> {
                    // A success with no body still counts as a failure.
                    val price = response.value ?: throw GenericApiError(null)

                    // Builds one SessionPriceModel per price level from the in-centre price, using
                    // the currency of the whole response. The list is then ordered by
                    // SessionPriceComparator.
                    price.priceLevels.map {
                        // For currency GBP and one level with id p1, userType Student and inCentre
                        // 4.5, this gives SessionPriceModel(4.5, GBP, p1, Student). An empty
                        // priceLevels list gives an empty, successful result.
                        SessionPriceModel(
                            price = it.price.inCentre,
                            currency = price.currency,
                            programId = it.id,
                            userType = it.userType
                        )
                    }.sortedWith(SessionPriceComparator())
                }

                is ApiFailure -> {
                    // A failure without an error object still produces an ApiError.
                    throw response.error ?: GenericApiError(null)
                }
            }
        }.recoverCatching { error ->
            // Every failure is reported as an ApiError
            throw (error as? ApiError) ?: GenericApiError(null)
        }
    }

    override suspend fun executeScheduleButtonAction(
        buttons: MFEventScheduleButtons,
        programId: String?
    ): Result<ActionRequest> {
        // Same shape as fetchSessionDetail: IO dispatcher, runCatching, then a wait on the
        // callback.
        return withContext(Dispatchers.IO) {
            runCatching {
                // ActionCallback holds cont and resumes it with an ActionRequest, or with an
                // error.
                suspendCancellableCoroutine<ActionRequest> { cont ->
                    val request = ActionRequest(
                        buttons.url,
                        buttons.method,
                        buttons.bodyString,
                        ActionCallback(cont, 5)
                    )
                    // A null or blank programId is left out, so no empty programid parameter is
                    // sent.
                    if (!programId.isNullOrBlank()) {
                        request.addParam("programid", programId)
                    }
                    // Parameters are added before execute, so programid goes out with the request.
                    request.execute()
                    cont.invokeOnCancellation {
                    }
                }
            }
        }
    }

    /**
     * Example: eventId e1, url null, ssoTemplate t, paymentMeta blank, expression x and type null
     * give the body {ssoTemplate: t, eventId: e1, result: {expression: x}}.
     */
    override suspend fun fetchPaymentStatus(payload: PaymentStatusRequest): Result<SessionActionResult> {
        return withContext(Dispatchers.IO) {
            runCatching {
                suspendCancellableCoroutine<SessionActionResult> { cont ->
                    val request = PaymentStatusApiRequest(
                        PaymentStatusCallback(cont, 5)
                    )

                    // Optional fields are omitted when null or blank rather than sent as empty
                    // strings. eventId is put unconditionally.
                    request.body = JSONObject().apply {
                        payload.url?.takeIf { it.isNotBlank() }?.let {
                            put("url", it)
                        }
                        payload.ssoTemplate?.takeIf { it.isNotBlank() }?.let {
                            put("ssoTemplate", it)
                        }
                        payload.paymentMeta?.takeIf { it.isNotBlank() }?.let {
                            put("paymentMeta", it)
                        }
                        // eventId is non-null in PaymentStatusRequest, so it is present even when
                        // every other field is dropped.
                        put("eventId", payload.eventId)
                        // The nested result object is always added. It is {} when both expression
                        // and type are absent.
                        put("result", JSONObject().apply {
                            payload.expression?.takeIf { it.isNotBlank() }?.let {
                                put("expression", it)
                            }
                            payload.type?.takeIf { it.isNotBlank() }?.let {
                                put("type", it)
                            }
                        })
                    }

                    // The body is set before execute, and PaymentStatusCallback resumes cont with
                    // the answer.
                    request.execute()
                    cont.invokeOnCancellation { }
                }
            }
        }
    }
}
