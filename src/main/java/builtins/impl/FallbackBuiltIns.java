/*
 * Holds one package-private instance, created eagerly when the class loads; its constructor passes
 * an f_2 labelled FallbackBuiltIns to the superclass and then calls f(true), and N() always
 * returns ac.c_2.a_2.a.
 */
package builtins.impl;

import kotlin.jvm.internal.DefaultConstructorMarker;
import Vb.i_2;
import Tc.f_2;

final class FallbackBuiltIns extends i_2 {
    public static final Companion companion = new Companion(null);
    private static final i_2 instance = new FallbackBuiltIns();

    private FallbackBuiltIns() {
        super(new f_2("FallbackBuiltIns"));
        f(true);
    }

    public static final i_2 getInstance() {
        return instance;
    }

    @Override
    protected ac.c_2.a_2 N() {
        return ac.c_2.a_2.a;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Forwards to the static getter, so both routes return the same object.
         */
        public final i_2 getInstance() {
            return FallbackBuiltIns.getInstance();
        }

        private Companion() {
        }
    }
}
