/*
 * Continuation for MyBookingsListCollector.emit. When resumed, invokeSuspend stores the resumed
 * value in result and calls emit again with this object. The saved fields and label of this object
 * carry state across the suspension.
 */
package com.albelix.v2.mybookings.ui;

import continuation.ContinuationHandle;

import suspension.SuspendStep;

public final class MyBookingsListEmitContinuation extends SuspendStep {

    int savedInt;
    Object savedObject0;
    Object savedObject1;
    Object savedObject2;
    Object savedObject3;
    int label;
    Object result;
    final MyBookingsListCollector collector;

    public MyBookingsListEmitContinuation(MyBookingsListCollector collector, ContinuationHandle completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call so emit continues from the saved state.
        this.label |= Integer.MIN_VALUE;
        // Returns whatever emit returns, including the suspended marker if emit suspends again.
        return collector.emit(null, this);
    }
}
