/*
 * Fetches one session by its id and parses the reply into a schedule item. The id is URL-encoded,
 * so a/b stays one path segment as a%2Fb.
 */
package requests

import api.ApiListener
import api.ApiRequest
import com.albelix.mfClass.model.MFScheduleItem

/** GET /api/sessions/{eventId}: one session's schedule item. */
class SessionDetailRequest(
    eventId: String,
    private val listener: ApiListener<SessionDetailRequest>,
) : ApiRequest("/api/sessions/" + java.net.URLEncoder.encode(eventId, "UTF-8")) {
    val item: MFScheduleItem get() = MFScheduleItem.fromJson(responseJson())

    fun execute() = dispatch(this, listener)
}
