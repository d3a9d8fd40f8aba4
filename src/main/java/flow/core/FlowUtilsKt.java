/*
 * Public entry point to the flow package. Each method forwards its arguments unchanged to one
 * package-private helper class, such as ChannelFlowBuffers, FlowBuilders, FlowCollectors,
 * DistinctFlow or StateFlowUtils. Several helpers call back through this class: bufferFlowDefault
 * calls buffer, conflateFlow calls bufferDefault, and collectMapped calls onEachFlow,
 * bufferDefault and collectLatestValue. Rerouting one of these methods therefore also changes
 * those paths.
 */
package flow.core;

import app.coroutines.BufferOverflow;
import app.coroutines.ReceiveChannel;
import client.functions.Block2;
import client.functions.Block3;
import nd.CoroutineScope;
import wb.Continuation;

public abstract class FlowUtilsKt {
    /**
     * Mask bit 1 turns capacity into -2 and bit 2 turns bufferOverflow into SUSPEND, and obj is
     * ignored.
     */
    public static Flow bufferDefault(Flow flow, int capacity, BufferOverflow bufferOverflow, int mask, Object obj) {
        return ChannelFlowBuffers.bufferFlowDefault(flow, capacity, bufferOverflow, mask, obj);
    }

    /**
     * Unlike most methods here, this one returns a LogSink built from the flow, the scope, the
     * timeout and the initial value.
     */
    public static final LogSink collectWithTimeout(Flow flow, CoroutineScope coroutineScope, Timeout timeout, Object initialValue) {
        return StateFlowUtils.collectWithTimeout(flow, coroutineScope, timeout, initialValue);
    }

    public static final Flow transformLatest(Flow flow, Block2 transform) {
        return TransformFlows.transformLatest(flow, transform);
    }

    public static final Flow transformWhile(Flow flow, Block3 block) {
        return FlowTransforms.transformWhile(flow, block);
    }

    public static final StateFlow asStateFlow(MutableStateFlowBase mutableStateFlowBase) {
        return StateFlowUtils.asStateFlow(mutableStateFlowBase);
    }

    public static final LogSink asMutableFlow(MutableStateValue mutableStateValue) {
        return StateFlowUtils.asMutableFlow(mutableStateValue);
    }

    /**
     * The capacity must be 0 or more, -2 or -1, and -1 requires SUSPEND; anything else throws
     * IllegalArgumentException.
     */
    public static final Flow buffer(Flow flow, int capacity, BufferOverflow onBufferOverflow) {
        return ChannelFlowBuffers.bufferFlow(flow, capacity, onBufferOverflow);
    }

    /**
     * This creates a ProducerFlow, while flowBuilderOf creates a CallbackFlow.
     */
    public static final Flow flowOfBuilder(Block2 block) {
        return FlowBuilders.createBuilder(block);
    }

    public static final Flow filterFlow(Flow flow, Block3 predicate) {
        return FlowOperators.filterFlow(flow, predicate);
    }

    public static final Object emitAll(Flow flow, FlowCollector flowCollector, Continuation continuation) {
        return FlowOperators.emitAll(flow, flowCollector, continuation);
    }

    /**
     * Every value is collected by a no-op collector and discarded. The result is the suspended
     * marker or Unit.INSTANCE.
     */
    public static final Object collectLatestValue(Flow flow, Continuation continuation) {
        return FlowCollectors.collectAll(flow, continuation);
    }

    /**
     * The onEach block runs per value through a capacity-0 suspending buffer, and then the values
     * are drained.
     */
    public static final Object collectWith(Flow flow, Block2 onEach, Continuation continuation) {
        return FlowCollectors.collectMapped(flow, onEach, continuation);
    }

    /**
     * The -1 code becomes buffer size 0 with DROP_OLDEST.
     */
    public static final Flow conflate(Flow flow) {
        return ChannelFlowBuffers.conflateFlow(flow);
    }

    public static final Flow consumeAsFlow(ReceiveChannel channel) {
        return ChannelFlows.consumeAsFlow(channel);
    }

    public static final Flow debounceFlow(Flow flow, long j) {
        return DebounceFlows.debounceFlow(flow, j);
    }

    /**
     * A LogSink comes back as it is, and an existing distinct stage with the same shared
     * comparators is not wrapped again.
     */
    public static final Flow distinctFlow(Flow flow) {
        return DistinctFlow.distinctUntilChanged(flow);
    }

    public static final Flow mapFlow(Flow flow, Block2 transform) {
        return TransformFlows.mapFlow(flow, transform);
    }

    public static final Object emitAllChannel(FlowCollector flowCollector, ReceiveChannel receiveChannel, Continuation continuation) {
        return ChannelFlows.emitAllChannel(flowCollector, receiveChannel, continuation);
    }

    public static final Object emitAllFlow(FlowCollector flowCollector, Flow flow, Continuation continuation) {
        // The collector is yielded before the flow is collected into it.
        return FlowCollectors.emitTo(flowCollector, flow, continuation);
    }

    public static final void yieldFlow(FlowCollector flowCollector) {
        FlowLifecycle.yieldFlow(flowCollector);
    }

    public static final Flow catchFlow(Flow flow) {
        return CatchFlows.catchFlow(flow);
    }

    public static final Object onEachCollect(Flow flow, Block2 action, Continuation continuation) {
        return CollectOperators.onEachCollect(flow, action, continuation);
    }

    public static final Object drainFlow(Flow flow, Continuation continuation) {
        return CollectOperators.drainFlow(flow, continuation);
    }

    public static final Flow flowBuilderOf(Block2 block) {
        return FlowBuilders.createCallbackFlow(block);
    }

    /**
     * The value is emitted exactly once per collection.
     */
    public static final Flow flowOfValue(Object value) {
        return FlowBuilders.singleValueFlow(value);
    }

    public static final Flow onEachFlow(Flow flow, Block2 action) {
        return FlowTransforms.onEachFlow(flow, action);
    }

    public static final Flow onCompletionFlow(Flow flow, Block3 action) {
        return FlowLifecycle.onCompletionFlow(flow, action);
    }

    public static final Flow onStartFlow(Flow flow, Block2 action) {
        return FlowLifecycle.onStartFlow(flow, action);
    }

    public static final Flow receiveAsFlow(ReceiveChannel channel) {
        return ChannelFlows.receiveAsFlow(channel);
    }
}
