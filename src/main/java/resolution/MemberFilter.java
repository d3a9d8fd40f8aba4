/*
 * Declares one accepts check on a class descriptor and one of its function descriptors, with two
 * stateless singleton implementations.
 */
package resolution;

import Ib.t_2;

import Yb.e_2;
import Yb.g0_2;

/**
 * Decides whether a function of a class is accepted.
 */
public interface MemberFilter {

    boolean accepts(e_2 classDescriptor, g0_2 functionDescriptor);

    /** Accepts all functions. */
    final class AcceptAllFilter implements MemberFilter {
        /**
         * Returns true for every pair once both arguments have gone through t_2.i.
         */
        public static final AcceptAllFilter INSTANCE = new AcceptAllFilter();

        private AcceptAllFilter() {}

        @Override
        public boolean accepts(e_2 classDescriptor, g0_2 functionDescriptor) {
            t_2.i(classDescriptor, "classDescriptor");
            t_2.i(functionDescriptor, "functionDescriptor");
            return true;
        }
    }

    /** Rejects functions that carry the annotation named by AnnotationNames. */
    final class AnnotationExcludingFilter implements MemberFilter {
        public static final AnnotationExcludingFilter INSTANCE = new AnnotationExcludingFilter();

        private AnnotationExcludingFilter() {}

        @Override
        public boolean accepts(e_2 classDescriptor, g0_2 functionDescriptor) {
            t_2.i(classDescriptor, "classDescriptor");
            t_2.i(functionDescriptor, "functionDescriptor");
            // The result is the negation of b0, called on functionDescriptor.i() with the name
            // from AnnotationNames. The class descriptor is only passed to t_2.i and takes no part
            // in the decision.
            return !functionDescriptor.i().b0(AnnotationNames.getAnnotationFqName());
        }
    }
}
