package app.account.otp;

import app.ui.input.ErrorStatus;
import app.ui.input.FieldInput;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The one-time password typed in an account card's re-key form (AccountWarningKt): the field's
 * input; its status shows no error.
 */
public final class OtpState {
    private final FieldInput input;

    public OtpState(FieldInput input) {
        this.input = input;
    }

    /** Bit 1 of mask gives an empty field the user has not touched. */
    public OtpState(FieldInput input, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new FieldInput("", false) : input);
    }

    public FieldInput getInput() {
        return input;
    }

    public ErrorStatus getErrorStatus() {
        return new ErrorStatus(false, null);
    }

    public OtpState withInput(FieldInput input) {
        return new OtpState(input);
    }
}
