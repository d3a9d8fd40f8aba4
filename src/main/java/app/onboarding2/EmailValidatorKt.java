/*
 * Reports whether the entire given string matches Android's stock email address pattern.
 */
package app.onboarding2;

import Ib.t_2;

import android.util.Patterns;

public abstract class EmailValidatorKt {
    public static final boolean isValidEmail(String email) {
        t_2.i(email, "email");
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
