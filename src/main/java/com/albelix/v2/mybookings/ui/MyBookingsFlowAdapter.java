/*
 * Flow whose collect behaviour comes from one of five kinds of source, chosen by kind. The source
 * can be an AppointmentsFlow, a lambda whose result is emitted once, a fixed value emitted once, a
 * suspend block run in n0_2.flowScope, or a two-argument function that receives the collector
 * directly. Every branch passes the coroutine-suspended marker back unchanged so the caller
 * suspends, and returns UnitValue.INSTANCE otherwise.
 */
package com.albelix.v2.mybookings.ui;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.m0_2;
import kotlinx.coroutines.flow.internal.n0_2;

import an.ComposeFunction0;
import an.ComposeFunction2;
import an.SuspendFlowBlock;

import com.albelix.v2.appointments.ui.AppointmentsFlow;

import common.UnitValue;

import continuation.ContinuationHandle;

public final class MyBookingsFlowAdapter implements kotlinx.coroutines.flow.Flow {

    public final int kind;
    public final Object source;

    public MyBookingsFlowAdapter(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector collector, ContinuationHandle continuation) {
        switch (kind) {
            case 0: {
                // The collector is wrapped before the AppointmentsFlow sees it, so upstream items
                // go to a MyBookingsStateCollector rather than straight to the caller.
                Object collect = ((AppointmentsFlow) source).collect(new MyBookingsStateCollector(collector), continuation);
                return collect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? UnitValue.INSTANCE : collect;
            }
            case 1: {
                // source is invoked again on every collect, so each collection emits a freshly
                // computed value.
                Object emit = collector.emit(((ComposeFunction0) source).invoke(), continuation);
                return emit != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? UnitValue.INSTANCE : emit;
            }
            case 2: {
                // The stored object itself is the single emitted item.
                Object emit2 = collector.emit(source, continuation);
                return emit2 != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? UnitValue.INSTANCE : emit2;
            }
            case 3: {

                Object flowScope = n0_2.flowScope(new m0_2(
                        (SuspendFlowBlock) source, collector, null), continuation);
                return flowScope != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? UnitValue.INSTANCE : flowScope;
            }
            default: {

                // Kind 4 and every larger value end here, so source must be a ComposeFunction2.
                Object invoke = ((ComposeFunction2) source).invoke(collector, continuation);
                return invoke != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? UnitValue.INSTANCE : invoke;
            }
        }
    }
}
