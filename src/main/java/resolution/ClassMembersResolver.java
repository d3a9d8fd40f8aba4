/*
 * Declares three lookups: findClass takes a Cc.b_2, while getClasses and hasClass take a Cc.c_2,
 * hasClass also taking a name.
 */
package resolution;

import Cc.f_2;

import Yb.e_2;

import java.util.Collection;

/**
 * Looks up class descriptors.
 */
public interface ClassMembersResolver {

    e_2 findClass(Cc.b_2 descriptor);

    Collection getClasses(Cc.c_2 descriptor);

    boolean hasClass(Cc.c_2 descriptor, f_2 name);
}
