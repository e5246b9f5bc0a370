/*
 * Wraps one schedule-button HTTP action in a suspending call: it builds an ActionRequest from the
 * button's url, method and body, executes it, and suspends until the callback resumes the
 * continuation.
 */
package com.albelix.v2.sessions.repository

import com.albelix.mfClass.model.MFEventScheduleButtons
import com.albelix.v2.appointments.repository.ActionCallback as PersonalCallback
import kotlinx.coroutines.suspendCancellableCoroutine
import requests.ActionRequest

private class ScheduleButtonPersonalRequest(
    private val button: MFEventScheduleButtons,
    private val programId: String?
) {
    suspend operator fun invoke(): Result<ActionRequest> = kotlin.runCatching {
        suspendCancellableCoroutine { cont ->
            ActionRequest(
                button.url,
                button.method,
                button.bodyString,
                PersonalCallback(cont, 6)
            ).apply {
                // isNullOrBlank also rejects whitespace-only ids, so "programid" is added only
                // when the id has visible characters.
                if (!programId.isNullOrBlank()) {
                    addParam("programid", programId)
                }
            }.execute()
            cont.invokeOnCancellation { }
        }
    }
}
