/*
 * Contract to start an application from a declaration and read its context.
 */
package app.di3;

import Hb.l_2;

import oj.d_2;

public interface ContextRegistry {
    kj.a_2 getContextOrNull();

    kj.b_2 startApplication(l_2 appDeclaration) throws d_2;

    kj.a_2 get();
}
