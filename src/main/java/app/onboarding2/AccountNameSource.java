/*
 * Resolves a name string; its e_2 argument is typed to accept an ErrorStatus.
 */
package app.onboarding2;

import wb.e_2;

public interface AccountNameSource {
    Object resolveAccountName(String str, e_2<? super app.ui.input.ErrorStatus> continuation);
}
