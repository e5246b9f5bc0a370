/*
 * Resume state for the view model's loadSessionDetail: an int and three object slots survive each
 * suspension. invokeSuspend records the incoming result, sets the label's sign bit and calls
 * loadSessionDetail again with this continuation.
 */
package com.albelix.v2.sessionDetail.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadSessionDetailContinuation extends ContinuationImpl {
    int savedInt;
    Object savedState0;
    Object savedState1;
    Object savedState2;
    int label;
    Object result;
    final SessionDetailsViewModel viewModel;

    public LoadSessionDetailContinuation(SessionDetailsViewModel sessionDetailsViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = sessionDetailsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Whatever the call returns, including the suspension marker, is returned directly.
        return this.viewModel.loadSessionDetail(this);
    }
}
