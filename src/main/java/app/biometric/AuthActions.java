/*
 * Bundles four callbacks, two of type a_2 and two of type l_2, into one immutable value with a
 * getter for each. Equality, hashing and text are built from all four fields. The constructor
 * hands each argument, with its name, to t_2.i before storing it, and every later method only
 * reads the fields.
 */
package app.biometric;

import Hb.a_2;
import Hb.l_2;

import Ib.t_2;

public final class AuthActions {
    private final a_2 checkBio;
    private final a_2 needsSetup;
    private final l_2 signChallenge;
    private final l_2 usePin;

    public AuthActions(a_2 checkBio, a_2 needsSetup, l_2 signChallenge, l_2 usePin) {
        t_2.i(checkBio, "checkBio");
        t_2.i(needsSetup, "needsSetup");
        t_2.i(signChallenge, "signChallenge");
        t_2.i(usePin, "usePin");
        this.checkBio = checkBio;
        this.needsSetup = needsSetup;
        this.signChallenge = signChallenge;
        this.usePin = usePin;
    }

    public final a_2 getCheckBio() {
        return this.checkBio;
    }

    public final a_2 getNeedsSetup() {
        return this.needsSetup;
    }

    public final l_2 getSignChallenge() {
        return this.signChallenge;
    }

    public final l_2 getUsePin() {
        return this.usePin;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthActions)) {
            return false;
        }
        AuthActions authActions = (AuthActions) obj;
        // Compares the fields in declaration order with t_2.d and returns false at the first
        // mismatch, so later fields are not compared once one differs.
        if (!t_2.d(this.checkBio, authActions.checkBio)) {
            return false;
        }
        if (!t_2.d(this.needsSetup, authActions.needsSetup)) {
            return false;
        }
        if (!t_2.d(this.signChallenge, authActions.signChallenge)) {
            return false;
        }
        if (!t_2.d(this.usePin, authActions.usePin)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Standard 31-multiplier fold in int arithmetic, which wraps on overflow; e.g. field
        // hashes 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810.
        return (((((this.checkBio.hashCode() * 31) + this.needsSetup.hashCode()) * 31) + this.signChallenge.hashCode()) * 31) + this.usePin.hashCode();
    }

    public String toString() {
        a_2 checkBio = this.checkBio;
        a_2 needsSetup = this.needsSetup;
        l_2 signChallenge = this.signChallenge;
        l_2 usePin = this.usePin;
        return "Actions(checkBio=" + checkBio + ", needsSetup=" + needsSetup + ", signChallenge=" + signChallenge + ", usePin=" + usePin + ")";
    }
}
