/*
 * Builds a flow that drops consecutive equal values. A LogSink is returned as it is, and any other
 * flow is wrapped in a DistinctFlowImpl that uses a shared identity key selector and an equality
 * check backed by Intrinsics.areEqual.
 */
package flow.core;

import client.functions.Block2;
import client.functions.ConfigBlock;
import Ib.Intrinsics;

abstract class DistinctFlow {
    /**
     * These are single shared instances, because distinctWith compares them by reference.
     */
    private static final ConfigBlock identityKeySelector = new ConfigBlock() {
        @Override
        public final Object invoke(Object obj) {
            return DistinctFlow.identity(obj);
        }
    };
    private static final Block2 identityEquality = new Block2() {
        @Override
        public Object invoke(Object obj, Object obj2) {
            // The boolean result is boxed because invoke must return Object.
            return Boolean.valueOf(invoke2(obj, obj2));
        }

        public final boolean invoke2(Object obj, Object obj2) {
            return DistinctFlow.areEqual(obj, obj2);
        }
    };

    private static final boolean areEqual(Object o1, Object o2) {
        return Intrinsics.areEqual(o1, o2);
    }

    private static final Object identity(Object value) {
        return value;
    }

    public static final Flow distinctUntilChanged(Flow flow) {
        return (flow instanceof LogSink) ? flow : distinctWith(flow, identityKeySelector, identityEquality);
    }

    private static final Flow distinctWith(Flow flow, ConfigBlock keySelector, Block2 equality) {
        // A flow that is already a DistinctFlowImpl with the same selector and equality objects is
        // returned as it is, so applying distinctUntilChanged twice does not nest another stage.
        if ((flow instanceof DistinctFlowImpl) && ((DistinctFlowImpl) flow).keySelector == keySelector && ((DistinctFlowImpl) flow).equality == equality) {
            return flow;
        }
        return new DistinctFlowImpl(flow, keySelector, equality);
    }
}
