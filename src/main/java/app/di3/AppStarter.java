/*
 * Static entry that passes the declaration through t_2.i to startApplication on Ej.b_2.a.a() and
 * returns the result.
 */
package app.di3;

import Hb.l_2;

import Ib.t_2;

import oj.d_2;

public abstract class AppStarter {
    public static final kj.b_2 startApplication(final l_2 appDeclaration) throws d_2 {
        t_2.i(appDeclaration, "appDeclaration");
        return Ej.b_2.a.a().startApplication(appDeclaration);
    }
}
