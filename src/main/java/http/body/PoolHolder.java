/*
 * Shares two static pools, one producing CodeTable instances and one producing int arrays of 768
 * entries pre-filled with -1, each pool constructed with 1000. Each pool subclass supplies
 * creation through l and runs its own reset step before handing a returned object to the parent b.
 * dumpTo writes a TokenTable as one indented key => value line per slot index. Exceptions thrown
 * from the Appendable are rethrown through sneakyThrow.
 */
package http.body;

import java.util.Arrays;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import sb.n_2;

/**
 * Object pools for table storage.
 */

public abstract class PoolHolder {
    private static final mb.d_2 builderPool = new mb.d_2(1000) {
        @Override
        protected CodeTable l() {
            return new CodeTable();
        }

        // Clears the table before passing it to the parent b, so the parent always receives an
        // empty CodeTable.
        protected CodeTable resetInstance(CodeTable instance) {
            Intrinsics.i(instance, "instance");
            instance.clear();
            return (CodeTable) super.b(instance);
        }

        @Override
        public Object b(Object obj) {
            return resetInstance((CodeTable) obj);
        }
    };
    private static final mb.d_2 intArrayPool = new mb.d_2(1000) {
        @Override
        protected int[] l() {
            int[] it = new int[768];
            // Every fresh array starts with all 768 entries at -1, not the default 0.
            Arrays.fill(it, -1);
            return it;
        }

        protected int[] resetInstance(int[] instance) {
            Intrinsics.i(instance, "instance");
            n_2.C(instance, -1, 0, 0, 6, null);
            return (int[]) super.b(instance);
        }

        @Override
        public Object b(Object obj) {
            return resetInstance((int[]) obj);
        }
    };

    public static final mb.d_2 getBuilderPool() {
        return builderPool;
    }

    public static final mb.d_2 getIntArrayPool() {
        return intArrayPool;
    }

    public static final void dumpTo(TokenTable tokenTable, String indent, Appendable out) {
        try {
            Intrinsics.i(tokenTable, "<this>");
            Intrinsics.i(indent, "indent");
            Intrinsics.i(out, "out");
            // Iterates slot indices rather than key strings, and each index feeds both getKey and
            // getValue for one output line.
            for (Iterator iterator = tokenTable.getKeys().iterator(); iterator.hasNext();) {
                int key = ((Number) iterator.next()).intValue();
                out.append(indent);
                out.append(tokenTable.getKey(key));
                out.append(" => ");
                out.append(tokenTable.getValue(key));
                out.append("\n");
            }
        } catch (Throwable thrown) {
            // Wraps nothing: the original Throwable, including an IOException from append, leaves
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from Appendable without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast performs no runtime check and any Throwable is thrown as is.
        // The RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
