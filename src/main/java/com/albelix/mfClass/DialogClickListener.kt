package com.albelix.mfClass

import api.ApiListener
import com.albelix.module.Module
import com.albelix.v2.sessions.model.SessionListItemPresentable
import com.albelix.v2.sessions.repository.SessionRepositoryImpl
import errors.ApiError
import kotlinx.coroutines.CancellableContinuation
import requests.SessionDetailRequest
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes [cont] with the session a detail request answered, mapped as the sessions list maps its
 * rows, or with the request's error. [kind] 29 is the only kind; [owner] and [flag] are not read.
 */
class DialogClickListener(
    private val kind: Int,
    private val cont: CancellableContinuation<SessionListItemPresentable>,
    private val owner: Any?,
    private val flag: Boolean,
) : ApiListener<SessionDetailRequest> {
    override fun onSuccess(request: SessionDetailRequest) =
        cont.resume(SessionRepositoryImpl(Module()).toSessionModel(request.item))

    override fun onFailure(error: ApiError) = cont.resumeWithException(error)
}
