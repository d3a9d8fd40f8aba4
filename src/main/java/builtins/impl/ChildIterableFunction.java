/*
 * Adapter whose a method casts the given node and passes it, with the captured owner, to
 * NetworkStateUtils.childIterable.
 */
package builtins.impl;

class ChildIterableFunction implements ed.b_2.c_2 {
    private final NetworkStateUtils owner;

    public ChildIterableFunction(NetworkStateUtils owner) {
        this.owner = owner;
    }

    @Override
    public Iterable a(Object node) {
        return NetworkStateUtils.childIterable(this.owner, (Yb.e_2) node);
    }
}
