/*
 * Resumption object for MyBookingsViewModel.loadPast: it records the value a suspension resumed
 * with and calls loadPast again, passing itself.
 */
package com.albelix.v2.mybookings.viewmodel;

/** Continuation of MyBookingsViewModel.loadPast. */
public final class LoadContinuation extends rm.d_2 {
    int label;
    Object result;
    final MyBookingsViewModel this$0;

    public LoadContinuation(final MyBookingsViewModel myBookingsViewModel, final rm.d_2 completion) {
        super(completion);
        this.this$0 = myBookingsViewModel;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit of label is OR-ed in before re-entry, so any other bits already in label
        // are kept.
        this.label |= Integer.MIN_VALUE;
        return this$0.loadPast(this);
    }
}
