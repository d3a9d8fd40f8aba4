package hyp;

/**
 * Stand-in for the "hyp" protector's boxed value, which its constructor prologues handed back in an
 * Object[] (an int such as a lambda's arity).
 */
public final class Value {
    public final int i;

    public Value(int i) {
        this.i = i;
    }
}
