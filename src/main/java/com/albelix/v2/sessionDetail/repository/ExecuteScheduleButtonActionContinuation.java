/*
 * Holds resume state for the repository's schedule-button action and, when resumed, re-enters that
 * method with itself as the continuation. A suspension marker is passed back as is, and any
 * finished value is boxed in a Result.
 */
package com.albelix.v2.sessionDetail.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExecuteScheduleButtonActionContinuation extends ContinuationImpl {
    Object savedState0;
    Object savedState1;
    int label;
    Object result;
    final SessionDetailRepositoryImpl repository;

    public ExecuteScheduleButtonActionContinuation(SessionDetailRepositoryImpl sessionDetailRepository, Continuation continuation) {
        super(continuation);
        this.repository = sessionDetailRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this as a resume, so the re-entered call can tell it
        // apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object executeScheduleButtonAction = this.repository.executeScheduleButtonAction_0E7RQCE(null, null, this);
        return executeScheduleButtonAction == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? executeScheduleButtonAction : new Result(executeScheduleButtonAction);
    }
}
