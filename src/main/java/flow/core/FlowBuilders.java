/*
 * Factories that create a ProducerFlow or a CallbackFlow from a block, or a flow that emits one
 * fixed value.
 */
package flow.core;

import client.functions.Block2;
import rb.Unit;
import wb.Continuation;
import xb.CoroutineIntrinsics;

abstract class FlowBuilders {
    public static final Flow createBuilder(Block2 block) {
        return new ProducerFlow(block, null, 0, null, 14, null);
    }

    public static final Flow createCallbackFlow(Block2 block) {
        return new CallbackFlow(block);
    }

    public static final Flow singleValueFlow(final Object value) {
        return new Flow() {
            @Override
            public Object collect(FlowCollector flowCollector, Continuation continuation) {
                Object emit = flowCollector.emit(value, continuation);
                // The value is emitted once. A suspended marker is passed back so the caller can
                // resume, and otherwise Unit.INSTANCE marks completion.
                return emit == CoroutineIntrinsics.getCoroutineSuspended() ? emit : Unit.INSTANCE;
            }
        };
    }
}
