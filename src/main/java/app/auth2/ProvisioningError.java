/*
 * Immutable value describing a provisioning failure: its stage, numeric code, error string,
 * optional details, auth error and header values. equals and hashCode use all six fields, and
 * toErrorSmall keeps only the code, the string and the details.
 */
package app.auth2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import mobi.lannevel.accountmgr.newui.ProvisioningErrorSmall;

import network.AuthError;

public final class ProvisioningError {
    private final AuthError authError;
    private final int code;
    /**
     * May be null; hashCode counts a null map as 0, and equals compares maps by value.
     */
    private final Map errorHeaderValues;
    private final String errorString;
    private final String extraDetails;
    private final ProvisioningStage errorType;

    public ProvisioningError(ProvisioningStage type, int code, String errorString, String extraDetails, AuthError authError, Map errorHeaderValues) {
        Intrinsics.checkNotNullParameter(type, "type");
        // Only the stage and the error string are required non-null; the details, auth error and
        // header map may be null.
        Intrinsics.checkNotNullParameter(errorString, "errorString");
        this.errorType = type;
        this.code = code;
        this.errorString = errorString;
        this.extraDetails = extraDetails;
        this.authError = authError;
        this.errorHeaderValues = errorHeaderValues;
    }

    public final AuthError getAuthError() {
        return this.authError;
    }

    public final int getCode() {
        return this.code;
    }

    public final Map getErrorHeaderValues() {
        return this.errorHeaderValues;
    }

    public final String getErrorString() {
        return this.errorString;
    }

    public final String getExtraDetails() {
        return this.extraDetails;
    }

    /**
     * Folds the fields in equals order with multiplier 31, and null optional fields contribute 0,
     * so equal errors always hash alike.
     */
    public int hashCode() {
        int i;
        int hashCode = ((this.errorType.hashCode() * 31) + Integer.hashCode(this.code)) * 31;
        hashCode = (hashCode + this.errorString.hashCode()) * 31;

        String extraCode = this.extraDetails;
        if (extraCode == null) {
            i = 0;
        } else {
            i = extraCode.hashCode();
        }

        int result = (((hashCode + i) * 31) + (this.authError == null ? 0 : this.authError.hashCode())) * 31;

        return result + (this.errorHeaderValues == null ? 0 : this.errorHeaderValues.hashCode());
    }

    public boolean equals(Object other) {

        if (this == other) {
            return true;
        }
        if (!(other instanceof ProvisioningError)) {
            return false;
        }

        if (this.errorType != ((ProvisioningError) other).errorType) {
            return false;
        } else if (this.code != ((ProvisioningError) other).code) {
            return false;
        } else if (!Intrinsics.areEqual(this.errorString, ((ProvisioningError) other).errorString)) {
            return false;
        } else if (!Intrinsics.areEqual(this.extraDetails, ((ProvisioningError) other).extraDetails)) {
            return false;
        } else if (!Intrinsics.areEqual(this.authError, ((ProvisioningError) other).authError)) {
            return false;
        } else if (Intrinsics.areEqual(this.errorHeaderValues, ((ProvisioningError) other).errorHeaderValues)) {
            return true;
        }
        return false;
    }

    /**
     * Drops the stage, the auth error and the header values.
     */
    public final ProvisioningErrorSmall toErrorSmall() {
        return new ProvisioningErrorSmall(this.code, this.errorString, this.extraDetails);
    }

    /**
     * Lists all six fields; the header values print through the map's own toString.
     */
    public String toString() {
        ProvisioningStage provisioningStage = this.errorType;
        int i = this.code;
        String str = this.errorString;
        String str2 = this.extraDetails;
        AuthError authError = this.authError;
        Map map = this.errorHeaderValues;
        return "ProvisioningError(type=" + provisioningStage + ", code=" + i + ", errorString=" + str + ", extraDetails=" + str2 + ", authError=" + authError + ", errorHeaderValues=" + map + ")";
    }
}
