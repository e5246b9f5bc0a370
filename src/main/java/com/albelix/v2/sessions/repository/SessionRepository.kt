/*
 * The sessions repository contract: three suspending calls load a module's sessions for a query,
 * run a schedule button's server action and ask a payment's status, each answering with a Result.
 */
package com.albelix.v2.sessions.repository

import com.albelix.mfClass.model.MFEventScheduleButtons
import com.albelix.v2.sessions.actions.PaymentStatusRequest
import com.albelix.v2.sessions.actions.SessionActionResult
import com.albelix.v2.sessions.model.SessionModel
import requests.ActionRequest

/** The sessions of one module on the server, and the actions on them. */
interface SessionRepository {
    suspend fun fetchClassSessions(params: Map<String, Any?>): Result<List<SessionModel>>
    suspend fun executeScheduleButtonAction(button: MFEventScheduleButtons, programId: String?): Result<ActionRequest>
    suspend fun fetchPaymentStatus(request: PaymentStatusRequest): Result<SessionActionResult>
}
