/*
 * Adds a readable and settable value with compareAndSet.
 */
package flow.core;

public interface MutableStateValue extends LogSink, MutableStateFlowBase {
    boolean compareAndSet(Object obj, Object obj2);

    @Override
    Object getValue();

    void setValue(Object obj);
}
