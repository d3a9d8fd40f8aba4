/*
 * Returns the response rebuilt through w0(), with an AuthenticationResult made from two values of
 * g() attached.
 */
package net.jalvovia;

import Ib.t_2;

import Vf.G_2;

public abstract class ResponseUtil {
    public static final G_2 rebuildResponse(G_2 searchBarBinding) {
        t_2.i(searchBarBinding, "<this>");
        return searchBarBinding.w0().b(new AuthenticationResult(searchBarBinding.g().l(), searchBarBinding.g().i())).c();
    }
}
