/*
 * Resumption object for MyBookingsViewModel.loadUpcoming, holding the resumed value and a label
 * whose sign bit is set before re-entry.
 */
package com.albelix.v2.mybookings.viewmodel;

/** Continuation of MyBookingsViewModel.loadUpcoming. */
public final class ToggleContinuation extends rm.d_2 {
    boolean Z$0;
    int label;
    Object result;
    final MyBookingsViewModel this$0;

    public ToggleContinuation(final MyBookingsViewModel myBookingsViewModel, final rm.d_2 completion) {
        super(completion);
        this.this$0 = myBookingsViewModel;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters the static loadUpcoming, passing false for its boolean argument and this
        // object as its continuation.
        return MyBookingsViewModel.loadUpcoming(this$0, false, this);
    }
}
