/*
 * Routes coroutine work to a main dispatcher that is resolved again on every call. It uses the
 * value held in the ValueSlot when one is set, otherwise the one produced by the lazy factory.
 * Dispatch and readiness calls go to that dispatcher. Delay scheduling goes to it only when it
 * also implements Z_2, and otherwise to W_2.a(). Each ValueSlot read records its stack and a count
 * of reads in progress, so a read that overlaps a recorded writer can be reported.
 */
package app.mainthread;

import Hb.a_2;

import Ib.DefaultConstructorMarker;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import nd.L_2;
import nd.M0_2;
import nd.W_2;
import nd.Z_2;
import nd.i0_2;
import nd.n_2;

import rb.Lazy;
import rb.p_2;

import wb.CoroutineContext;

public final class MainDispatcher extends M0_2 implements Z_2 {
    public static final Companion Companion = new Companion(null);

    private final Lazy mainLazy;
    private ValueSlot mainHolder;

    public MainDispatcher(a_2 mainFactory) {
        // The factory is reached only through mainLazy.getValue in fallbackMain, so it is not
        // invoked here.
        this.mainLazy = p_2.a(mainFactory);
        // The slot starts with a null value, so until a value is stored every call resolves to the
        // lazily created dispatcher.
        this.mainHolder = new ValueSlot(null, "Dispatchers.Main");
    }

    private final Z_2 resolveDelegate() {
        L_2 main = resolveMain();
        Z_2 delay = main instanceof Z_2 ? (Z_2) main : null;
        // When the resolved dispatcher cannot schedule delays itself, b and g1 go to W_2.a()
        // instead.
        return delay == null ? W_2.a() : delay;
    }

    // Uses the value set in the slot, or the lazily created one when none is set.
    private final L_2 resolveMain() {
        L_2 main = (L_2) mainHolder.readValue();
        return main == null ? fallbackMain() : main;
    }

    private final L_2 fallbackMain() {
        return (L_2) mainLazy.getValue();
    }

    public i0_2 b(long timeoutMillis, Runnable block, CoroutineContext context) {
        return resolveDelegate().b(timeoutMillis, block, context);
    }

    public void g1(long timeoutMillis, n_2 continuation) {
        resolveDelegate().g1(timeoutMillis, continuation);
    }

    public void h2(CoroutineContext context, Runnable block) {
        resolveMain().h2(context, block);
    }

    public void i2(CoroutineContext context, Runnable block) {
        resolveMain().i2(context, block);
    }

    public boolean j2(CoroutineContext context) {
        return resolveMain().j2(context);
    }

    /**
     * Returns the resolved dispatcher's own m2 result when it is an M0_2 and that result is
     * non-null; in every other case this wrapper itself is returned.
     */
    public M0_2 m2() {
        M0_2 self = this;
        L_2 main = resolveMain();
        M0_2 limited = main instanceof M0_2 ? (M0_2) main : null;
        if (limited != null) {
            M0_2 resolved = limited.m2();
            if (resolved != null) {
                return resolved;
            }
        }
        return self;
    }

    /**
     * Holds a value and records where and how often it is read, reporting reads that race with a writer.
     */
    private static final class ValueSlot {
        private volatile Object exceptionWhenReading$volatile;
        private volatile Object reader$volatile;
        private volatile int readers$volatile;
        private final String name;
        private volatile Object writer$volatile;
        private volatile Object _value$volatile;

        private static final AtomicReferenceFieldUpdater readerUpdater = AtomicReferenceFieldUpdater.newUpdater(ValueSlot.class, Object.class, "reader$volatile");
        private static final AtomicReferenceFieldUpdater exceptionUpdater = AtomicReferenceFieldUpdater.newUpdater(ValueSlot.class, Object.class, "exceptionWhenReading$volatile");
        private static final AtomicIntegerFieldUpdater readersUpdater = AtomicIntegerFieldUpdater.newUpdater(ValueSlot.class, "readers$volatile");
        private static final AtomicReferenceFieldUpdater writerUpdater = AtomicReferenceFieldUpdater.newUpdater(ValueSlot.class, Object.class, "writer$volatile");
        private static final AtomicReferenceFieldUpdater valueUpdater = AtomicReferenceFieldUpdater.newUpdater(ValueSlot.class, Object.class, "_value$volatile");

        public ValueSlot(Object value, String label) {
            this.name = label;
            this._value$volatile = value;
        }

        /**
         * The writer's recorded Throwable becomes the cause, so the report carries the stack of
         * the overlapping set.
         */
        private final IllegalStateException concurrentWriteError(Throwable cause) {
            return new IllegalStateException(name + " is used concurrently with setting it", cause);
        }

        /**
         * The reader field is overwritten on each call, so it holds only the latest read's stack.
         * The counter is raised before the writer check and lowered after the value is taken, so
         * it counts reads in progress. A detected writer's error is stored in
         * exceptionWhenReading, not thrown, and the value is still returned.
         */
        public final Object readValue() {
            readerUpdater.set(this, new Throwable("reader location"));
            readersUpdater.incrementAndGet(this);
            Throwable writerCause = (Throwable) writerUpdater.get(this);
            if (writerCause != null) {
                exceptionUpdater.set(this, concurrentWriteError(writerCause));
            }
            Object value = valueUpdater.get(this);
            readersUpdater.decrementAndGet(this);
            return value;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
