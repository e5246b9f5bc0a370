/*
 * Serves either as the callback of a session detail request that resumes a suspended coroutine, or
 * as a dialog button handler. Each role casts first to a different type, so an instance works only
 * in the role it was built for.
 */
package com.albelix.mfClass

import android.content.DialogInterface
import api.ApiListener
import com.albelix.views.AlertDialogBuilder
import com.albelix.module.Module
import com.albelix.v2.sessions.model.SessionListItemPresentable
import com.albelix.v2.sessions.repository.SessionRepositoryImpl
import errors.ApiError
import kotlinx.coroutines.CancellableContinuation
import requests.SessionDetailRequest
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Two listeners under one name, by [kind]. 29: resumes [first] (a continuation) with the session a
 * detail request answered, mapped as the sessions list maps its rows, or with the request's error.
 * 26 and 27: a dialog button that closes [first] (an [AlertDialogBuilder]) and runs [second].
 */
class DialogClickListener(
    private val kind: Int,
    private val first: Any,
    private val second: Any?,
    private val flag: Boolean,
) : ApiListener<SessionDetailRequest>, DialogInterface.OnClickListener {

    /**
     * The cast runs on every use. It holds only when first is the continuation, so onSuccess or
     * onFailure on a dialog-built instance throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    private val cont get() = first as CancellableContinuation<SessionListItemPresentable>

    override fun onSuccess(request: SessionDetailRequest) =
        cont.resume(SessionRepositoryImpl(Module()).toSessionModel(request.item))

    override fun onFailure(error: ApiError) = cont.resumeWithException(error)

    /**
     * Dismisses the dialog before running the callback, so the callback runs with the dialog
     * already closed. second must be a no-argument function.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(dialog: DialogInterface?, which: Int) {
        (first as AlertDialogBuilder).dismiss()
        (second as () -> Unit)()
    }
}
