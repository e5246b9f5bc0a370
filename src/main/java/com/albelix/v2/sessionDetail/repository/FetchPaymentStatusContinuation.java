/*
 * Keeps one saved value and a step label across suspensions of the repository's payment-status
 * fetch, and on resume calls that fetch again with itself as the continuation.
 */
package com.albelix.v2.sessionDetail.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchPaymentStatusContinuation extends ContinuationImpl {
    Object savedState0;
    int label;
    Object result;
    final SessionDetailRepositoryImpl repository;

    public FetchPaymentStatusContinuation(SessionDetailRepositoryImpl sessionDetailRepository, Continuation continuation) {
        super(continuation);
        this.repository = sessionDetailRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object fetchPaymentStatus = this.repository.fetchPaymentStatus_gIAlu_s(null, this);
        // COROUTINE_SUSPENDED passes through untouched so the caller suspends too; any other value
        // is boxed in a Result.
        return fetchPaymentStatus == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? fetchPaymentStatus : new Result(fetchPaymentStatus);
    }
}
