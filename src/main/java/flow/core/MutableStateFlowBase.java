/*
 * A state flow that also accepts values, either through a suspending emit or through tryEmit,
 * which returns a boolean.
 */
package flow.core;

import wb.Continuation;

public interface MutableStateFlowBase extends StateFlow, FlowCollector {
    LogSink asSnapshot();

    @Override
    Object emit(Object obj, Continuation continuation);

    void reset();

    boolean tryEmit(Object obj);
}
