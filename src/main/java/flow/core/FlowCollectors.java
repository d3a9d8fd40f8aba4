/*
 * Terminal helpers that collect a flow inside a continuation. Each one returns the suspended
 * marker unchanged when collection suspends, and Unit.INSTANCE when collection finished without
 * suspending.
 */
package flow.core;

import app.flow.NoOpCollector;
import client.functions.Block2;
import rb.Unit;
import wb.Continuation;
import xb.CoroutineIntrinsics;

abstract class FlowCollectors {
    public static final Object collectAll(Flow flow, Continuation continuation) {
        // NoOpCollector discards every value, so only the upstream side effects run.
        Object collect = flow.collect(NoOpCollector.INSTANCE, continuation);
        return collect == CoroutineIntrinsics.getCoroutineSuspended() ? collect : Unit.INSTANCE;
    }

    public static final Object collectMapped(Flow flow, Block2 block2, Continuation continuation) {
        // onEachFlow runs the block for each value, then a capacity-0 buffer (mask 2 makes its
        // policy SUSPEND) sits in front of the draining no-op collection.
        Object collectLatestValue = FlowUtilsKt.collectLatestValue(FlowUtilsKt.bufferDefault(FlowUtilsKt.onEachFlow(flow, block2), 0, null, 2, null), continuation);
        return collectLatestValue == CoroutineIntrinsics.getCoroutineSuspended() ? collectLatestValue : Unit.INSTANCE;
    }

    public static final Object emitTo(FlowCollector flowCollector, Flow flow, Continuation continuation) {
        // yieldFlow is called on the collector before the source flow is collected into it.
        FlowUtilsKt.yieldFlow(flowCollector);
        Object collect = flow.collect(flowCollector, continuation);
        return collect == CoroutineIntrinsics.getCoroutineSuspended() ? collect : Unit.INSTANCE;
    }
}
