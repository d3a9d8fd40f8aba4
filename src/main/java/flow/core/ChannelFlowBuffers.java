/*
 * Checks buffer arguments and wraps a flow in a buffered stage. bufferFlow validates the size and
 * turns the CONFLATED code -1 into size 0 with DROP_OLDEST, then hands the result to the flow's
 * own fuse call or to a new ChannelFlowTransform. bufferFlowDefault fills in the arguments that
 * its mask marks as omitted, and conflateFlow uses it with -1.
 */
package flow.core;

import app.coroutines.BufferOverflow;
import app.flow.ChannelFlowTransform;
import app.flow.FusableFlow;

abstract class ChannelFlowBuffers {
    public static final Flow bufferFlow(Flow flow, int bufferSize, BufferOverflow onBufferOverflow) {
        BufferOverflow onBufferOverflow2;
        int bufferSize2;
        // -2 stands for BUFFERED, -1 for CONFLATED
        if (!(bufferSize >= 0 || bufferSize == -2 || bufferSize == -1)) {
            String ofBuffer = "Buffer size should be non-negative, BUFFERED, or CONFLATED, but was " + bufferSize;
            throw new IllegalArgumentException(ofBuffer.toString());
        }
        if (bufferSize == -1) {
            // CONFLATED replaces the overflow policy with DROP_OLDEST, so any policy other than
            // the SUSPEND default would be silently overridden and is rejected instead.
            if (!(onBufferOverflow == BufferOverflow.SUSPEND)) {
                throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow");
            }
            onBufferOverflow2 = BufferOverflow.DROP_OLDEST;
            bufferSize2 = 0;
        } else {
            onBufferOverflow2 = onBufferOverflow;
            bufferSize2 = bufferSize;
        }
        // A FusableFlow receives the new size and policy through its own fuse call, and any other
        // flow is wrapped in a ChannelFlowTransform.
        return flow instanceof FusableFlow ? FusableFlow.Companion.fuse$default((FusableFlow) flow, null, bufferSize2, onBufferOverflow2, 1, null) : new ChannelFlowTransform(flow, null, bufferSize2, onBufferOverflow2, 2, null);
    }

    public static Flow bufferFlowDefault(Flow flow, int i, BufferOverflow bufferOverflow, int mask, Object obj) {
        int bufferSize;
        BufferOverflow overflow;
        // Mask bit 1 replaces the size with -2 and bit 2 replaces the policy with SUSPEND, and obj
        // is ignored. For example, conflateFlow passes (-1, null, mask 2), which gives (-1,
        // SUSPEND), and bufferFlow turns that into (0, DROP_OLDEST).
        if ((mask & 1) != 0) {
            bufferSize = -2;
        } else {
            bufferSize = i;
        }
        if ((mask & 2) != 0) {
            overflow = BufferOverflow.SUSPEND;
        } else {
            overflow = bufferOverflow;
        }
        return FlowUtilsKt.buffer(flow, bufferSize, overflow);
    }

    public static final Flow conflateFlow(Flow flow) {
        return FlowUtilsKt.bufferDefault(flow, -1, null, 2, null);
    }
}
