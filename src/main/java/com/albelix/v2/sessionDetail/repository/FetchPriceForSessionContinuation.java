/*
 * Resume state for the repository's price fetch: one int, five object slots and a step label
 * survive each suspension. invokeSuspend re-enters the fetch with this object, passing a
 * suspension marker through or wrapping the value in a Result.
 */
package com.albelix.v2.sessionDetail.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchPriceForSessionContinuation extends ContinuationImpl {
    int savedInt;
    Object savedState0;
    Object savedState1;
    Object savedState2;
    Object savedState3;
    Object savedState4;
    int label;
    Object result;
    final SessionDetailRepositoryImpl repository;

    public FetchPriceForSessionContinuation(SessionDetailRepositoryImpl sessionDetailRepository, Continuation continuation) {
        super(continuation);
        this.repository = sessionDetailRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The map argument is null, so only this continuation carries data into the re-entered
        // call.
        Object fetchPriceForSession = this.repository.fetchPriceForSession_gIAlu_s(null, this);
        return fetchPriceForSession == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? fetchPriceForSession : new Result(fetchPriceForSession);
    }
}
