/*
 * Gathers seven u_2 constants, each taken directly from r_2, under readable names.
 */
package asn1.cms;

import Fg.r_2;
import pg.u_2;

public interface WrapAlgorithmOids {
    u_2 aes128WrapOid = r_2.m0;
    u_2 aes192WrapOid = r_2.n0;
    u_2 aes256WrapOid = r_2.o0;
    u_2 camellia128WrapOid = r_2.p0;
    u_2 camellia192WrapOid = r_2.o1;
    u_2 camellia256WrapOid = r_2.q1;
    u_2 sha256DigestOid = r_2.F0;
}
