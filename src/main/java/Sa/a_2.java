/*
 * A stateless singleton implementing g_2: any two a_2 objects are equal, all share one fixed hash
 * code, and toString returns a fixed label.
 */
package Sa;

import Ka.g_2;

public final class a_2 implements g_2 {
    public static final a_2 a = new a_2();

    private a_2() {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof a_2)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -177755299;
    }

    @Override
    public String toString() {
        return "SSECapability";
    }
}
