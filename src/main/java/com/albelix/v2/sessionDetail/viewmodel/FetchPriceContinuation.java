/*
 * Keeps one saved value and a step label for the view model's fetchPrice. On resume it records the
 * result, flags the label and re-enters fetchPrice with itself.
 */
package com.albelix.v2.sessionDetail.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchPriceContinuation extends ContinuationImpl {
    Object savedState0;
    int label;
    Object result;
    final SessionDetailsViewModel viewModel;

    public FetchPriceContinuation(SessionDetailsViewModel sessionDetailsViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = sessionDetailsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Returns the value exactly as received, with no Result boxing, unlike the repository
        // continuations.
        return this.viewModel.fetchPrice(null, this);
    }
}
