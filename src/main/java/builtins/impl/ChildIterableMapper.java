/*
 * Stateless adapter, shared through INSTANCE, whose a method casts the node and returns
 * NetworkStateUtils.children of it.
 */
package builtins.impl;

class ChildIterableMapper implements ed.b_2.c_2 {
    public static final ChildIterableMapper INSTANCE = new ChildIterableMapper();

    public ChildIterableMapper() {
    }

    @Override
    public Iterable a(Object node) {
        return NetworkStateUtils.children((Yb.b_2) node);
    }
}
