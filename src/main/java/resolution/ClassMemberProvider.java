/*
 * Declares four lookups on a class descriptor, each returning a raw Collection, with getFunctions
 * also taking a name. EmptyMemberProvider implements all four without keeping any state.
 */
package resolution;

import Cc.f_2;

import Ib.t_2;

import Yb.e_2;

import java.util.Collection;

import sb.v_2;

/**
 * Provides collections of class members for a class descriptor.
 */
public interface ClassMemberProvider {

    Collection getMembers(e_2 classDescriptor);

    Collection getConstructors(e_2 classDescriptor);

    Collection getFunctions(f_2 name, e_2 classDescriptor);

    Collection getCompanionObjects(e_2 classDescriptor);

    /** Empty member provider that returns no members. */
    final class EmptyMemberProvider implements ClassMemberProvider {
        /**
         * Shared singleton; the private constructor keeps this the only instance.
         */
        public static final EmptyMemberProvider INSTANCE = new EmptyMemberProvider();

        private EmptyMemberProvider() {}

        @Override
        public Collection getMembers(e_2 classDescriptor) {
            // Each method passes its arguments to t_2.i together with the parameter's name, then
            // returns v_2.n() cast to Collection, so callers get the same kind of result from all
            // four lookups.
            t_2.i(classDescriptor, "classDescriptor");
            return (Collection) v_2.n();
        }

        @Override
        public Collection getConstructors(e_2 classDescriptor) {
            t_2.i(classDescriptor, "classDescriptor");
            return (Collection) v_2.n();
        }

        @Override
        public Collection getFunctions(f_2 name, e_2 classDescriptor) {
            t_2.i(name, "name");
            t_2.i(classDescriptor, "classDescriptor");
            return (Collection) v_2.n();
        }

        @Override
        public Collection getCompanionObjects(e_2 classDescriptor) {
            t_2.i(classDescriptor, "classDescriptor");
            return (Collection) v_2.n();
        }
    }
}
