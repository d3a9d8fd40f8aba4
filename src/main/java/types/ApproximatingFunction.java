package types;

import Hb.l_2;

import Uc.M0_2;

import types.c_2;

/** Function object that hands its argument to c_2.e. */
class ApproximatingFunction implements l_2 {
    public static final ApproximatingFunction INSTANCE = new ApproximatingFunction();

    public ApproximatingFunction() {}

    @Override
    public Object z(Object p1) {
        // An argument that is not an M0_2 fails this cast with ClassCastException.
        return c_2.e((M0_2) p1);
    }
}
