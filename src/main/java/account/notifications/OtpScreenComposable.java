/*
 * Packs five values captured at construction into a two-argument function. When it is called with
 * a Composer and an Integer, it forwards them, in constructor order, to
 * PendingAccountOtpScreenKt.pendingAccountCard$lambda$6$lambda$5. The constructor's adminNumber
 * argument is stored in the otp field.
 */
package account.notifications;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OtpScreenComposable implements Function2 {
    public final boolean enabled;
    public final String otp;
    public final Function1 screenState;
    public final String text;
    public final boolean isSubmitting;

    public OtpScreenComposable(Function1 pendingAccountUiState, boolean z, String adminNumber, String text, boolean z2) {
        this.screenState = pendingAccountUiState;
        this.enabled = z;
        this.otp = adminNumber;
        this.text = text;
        this.isSubmitting = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The untyped arguments are cast here, so the second one must be an Integer or the call
        // fails with a ClassCastException.
        return PendingAccountOtpScreenKt.pendingAccountCard$lambda$6$lambda$5(this.screenState, this.enabled, this.otp, this.text, this.isSubmitting, (Composer) obj, ((Integer) obj2).intValue());
    }
}
