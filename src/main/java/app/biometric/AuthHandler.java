/*
 * Declares one authentication call taking a CSR challenge, three strings, a flag and a
 * continuation.
 */
package app.biometric;

import auth.challenge.AuthChallenge;

import wb.e_2;

public interface AuthHandler {
    Object authenticate(AuthChallenge.CsrAuthChallenge csrAuthChallenge, String first, String second, String third, boolean flag, e_2<? super auth.challenge.AccountEvent> continuation);
}
