/*
 * Keeps one saved value and a step label for the repository's session-detail fetch. On resume it
 * stores the incoming result, flags the label and calls the fetch again with this continuation.
 */
package com.albelix.v2.sessionDetail.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchSessionDetailContinuation extends ContinuationImpl {
    Object savedState0;
    int label;
    Object result;
    final SessionDetailRepositoryImpl repository;

    public FetchSessionDetailContinuation(SessionDetailRepositoryImpl sessionDetailRepository, Continuation continuation) {
        super(continuation);
        this.repository = sessionDetailRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object fetchSessionDetail = this.repository.fetchSessionDetail_gIAlu_s(null, this);
        // A suspension marker is returned as is; otherwise the value is boxed in a Result for the
        // caller.
        return fetchSessionDetail == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? fetchSessionDetail : new Result(fetchSessionDetail);
    }
}
