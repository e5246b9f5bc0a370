/*
 * Serves session data and session actions by moving work onto the IO dispatcher and turning
 * callback-based requests into suspending calls that return Result. Session lists come from
 * loadClassSessions with the injected module. Button actions and payment-status checks each build
 * a request, execute it, and suspend until the callback holding the continuation resumes it.
 * toSessionModel flattens one schedule item into a SessionModel and fills gaps with defaults.
 */
package com.albelix.v2.sessions.repository

import com.albelix.module.Module
import com.albelix.mfClass.model.MFEventScheduleButtons
import com.albelix.mfClass.model.MFScheduleItem
import com.albelix.myfitapplib.App
import com.albelix.v2.appointments.repository.ActionCallback
import com.albelix.v2.appointments.repository.PaymentStatusCallback
import com.albelix.v2.sessions.actions.PaymentStatusRequest
import com.albelix.v2.sessions.actions.SessionActionResult
import com.albelix.v2.sessions.model.SessionModel
import java.net.URL
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import requests.ActionRequest
import requests.PaymentStatusApiRequest
import org.json.JSONObject
import badges.SessionBadgeMapper

class SessionRepositoryImpl(
    private val module: Module
) : SessionRepository {

    /**
     * Delegates to loadClassSessions with this repository's module and passes params through
     * unchanged; its Result is returned as is.
     */
    override suspend fun fetchClassSessions(params: Map<String, Any?>): Result<List<SessionModel>> =
        withContext(Dispatchers.IO) { loadClassSessions(params, module) }

    override suspend fun executeScheduleButtonAction(
        button: MFEventScheduleButtons,
        programId: String?
    ): Result<ActionRequest> = withContext(Dispatchers.IO) {
        // runCatching turns any exception thrown while building or executing the request into
        // Result.failure instead of propagating it.
        kotlin.runCatching {
            // Suspends until ActionCallback resumes cont; the value it resumes with becomes the
            // success value.
            suspendCancellableCoroutine { cont ->
                ActionRequest(
                    button.url,
                    button.method,
                    button.bodyString,
                    ActionCallback(cont, 6)
                ).apply {
                    // Blank program ids are dropped, so the request then carries no "programid"
                    // parameter.
                    if (!programId.isNullOrBlank()) {
                        addParam("programid", programId)
                    }
                }.execute()
                cont.invokeOnCancellation { }
            }
        }
    }

    override suspend fun fetchPaymentStatus(
        request: PaymentStatusRequest
    ): Result<SessionActionResult> = withContext(Dispatchers.IO) {
        kotlin.runCatching {
            suspendCancellableCoroutine { cont ->
                PaymentStatusApiRequest(PaymentStatusCallback(cont, 5)).apply {
                    // url, ssoTemplate and paymentMeta are left out when null or blank, while
                    // eventId is written without that check.
                    body = JSONObject().apply {
                        request.url?.takeIf { it.isNotBlank() }?.let { put("url", it) }
                        request.ssoTemplate?.takeIf { it.isNotBlank() }?.let { put("ssoTemplate", it) }
                        request.paymentMeta?.takeIf { it.isNotBlank() }?.let { put("paymentMeta", it) }
                        put("eventId", request.eventId)
                        // The nested result object is always added; when expression and type are
                        // both missing it is an empty {}.
                        put("result", JSONObject().apply {
                            request.expression?.takeIf { it.isNotBlank() }?.let { put("expression", it) }
                            request.type?.takeIf { it.isNotBlank() }?.let { put("type", it) }
                        })
                    }
                }.execute()
                cont.invokeOnCancellation { }
            }
        }
    }

    internal fun toSessionModel(item: MFScheduleItem): SessionModel {
        val context = App.instance
        // Every status and style field below comes from this single badge mapping of the item.
        val badges = SessionBadgeMapper.mapV2SessionBadges(item)

        return SessionModel(
            id = item.id ?: "",
            startTime = item.formatTimeForList(context, item.startTime),
            endTime = item.formatTimeForList(context, item.endTime),
            durationLabel = item.durationToDisplay,
            title = item.title ?: "",
            subSite = item.subSite?.name ?: "",
            secondaryName = item.getSecondaryName(),
            primaryName = item.site?.name ?: "",
            categoryName = item.categories.firstOrNull()?.name ?: "",
            level = item.levels?.name,
            instructorName = item.leader?.name,
            availabilityStatus = badges.status,
            availabilityInfo = item.userStatusMsg,
            imageUrl = try {
                // A malformed image URL gives null instead of failing the whole conversion; for
                // example, a value without a scheme makes URL throw, and that exception is caught
                // here.
                item.imageURL?.let { URL(it) }
            } catch (e: Exception) {
                null
            },
            date = item.startTime ?: Date(),
            timeSlotId = item.timeSlotId,
            description = item.description,
            statusStyle = badges.statusStyle,
            visitStatus = badges.sessionStatus,
            visitStatusStyle = badges.sessionStatusStyle,
            actionButtons = item.scheduleButtons,
            isShowAddToCal = item.isShowAddToCal,
            isShowShare = item.isShowShare,
            isShowFavourite = item.isShowFavourite,
            programId = item.programId
        )
    }
}
