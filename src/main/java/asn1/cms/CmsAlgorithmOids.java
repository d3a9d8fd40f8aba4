/*
 * Collects named u_2 constants in one interface so code can refer to them by name. Most are taken
 * directly from r_2 or d0_2, and a few are derived by calling g0 with a string on another
 * constant.
 */
package asn1.cms;

import Fg.r_2;
import Ng.d0_2;
import pg.u_2;

public interface CmsAlgorithmOids {
    u_2 dsaSignatureOid = r_2.d0;
    u_2 dsaOid = r_2.e0;
    u_2 rsaOaepOid = r_2.f0;
    u_2 rsaPssOid = r_2.g0;
    u_2 ecdsaSha256Oid = r_2.h0;
    u_2 ecdsaSha384Oid = r_2.i0;
    u_2 sha224DigestOid = r_2.N0;
    u_2 sha384DigestOid = r_2.P0;
    u_2 sha512DigestOid = r_2.Q0;
    u_2 sha3DigestOid = r_2.R0;
    u_2 mgf1Oid = r_2.X0;
    /**
     * aes128Oid and aes256Oid are derived from this constant, so it must stay declared before
     * them.
     */
    u_2 aesOid = d0_2.B2.g0("16");
    u_2 aes128Oid = aesOid.g0("2");
    u_2 aes256Oid = aesOid.g0("4");
    u_2 md5DigestOid = d0_2.D2;
    u_2 sha1DigestOid = d0_2.E2;
    u_2 sha256OidAlt = d0_2.F2;
    u_2 sha512OidAlt = d0_2.G2;
    u_2 ripemdOid = d0_2.H2;
    u_2 desOid = r_2.w0.g0("13");
    u_2 tripleDesOid = desOid.g0("3");
    u_2 idaOid = r_2.S0.g0("31");
}
