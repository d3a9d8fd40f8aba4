/*
 * bodyCharset returns the charset A_2.d gives for the body, falling back to id.e_2.b when the body
 * is null or nothing comes back; intersectCipherSuites leaves the socket's suites unchanged unless
 * the spec's d() array is non-null.
 */
package net.jalvovia;

import Ib.t_2;

import Vf.A_2;
import Vf.m_2;

import java.nio.charset.Charset;

public abstract class HttpUtil {
    public static final Charset bodyCharset(A_2 body) {
        Charset b;
        return (body == null || (b = A_2.d(body, null, 1, null)) == null) ? id.e_2.b : b;
    }

    public static final String[] intersectCipherSuites(m_2 connectionSpec, String[] socketEnabledCipherSuites) {
        t_2.i(connectionSpec, "<this>");
        t_2.i(socketEnabledCipherSuites, "socketEnabledCipherSuites");
        return connectionSpec.d() != null ? ArrayUtil.intersect(connectionSpec.d(), socketEnabledCipherSuites, Vf.j_2.b.c()) : socketEnabledCipherSuites;
    }
}
