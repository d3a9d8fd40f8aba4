/*
 * Closed set of provisioning responses. The base constructor is private, and the two nested
 * subclasses reach it by passing null to the marker-taking constructor. ResultResponse wraps a
 * ProvisioningResult and CsrResultResponse wraps a ProvisioningCsrResult, each alongside a
 * basicPass string. Both are immutable values whose equality and hashing cover both fields.
 */
package app.auth2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import mobi.lannevel.accountmgr.newui.ProvisioningCsrResult;
import mobi.lannevel.accountmgr.newui.ProvisioningResult;

public abstract class ProvisioningResponse {

    /**
     * Response case holding a ProvisioningResult with its basicPass; both are checked non-null
     * when constructed.
     */
    public static final class ResultResponse extends ProvisioningResponse {
        private final String basicPass;
        private final ProvisioningResult result;

        public ResultResponse(String basicPass, ProvisioningResult result) {
            super(null);
            Intrinsics.checkNotNullParameter(basicPass, "basicPass");
            Intrinsics.checkNotNullParameter(result, "result");
            this.basicPass = basicPass;
            this.result = result;
        }

        public final String getBasicPass() {
            return this.basicPass;
        }

        public final ProvisioningResult getResult() {
            return this.result;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ResultResponse)) {
                return false;
            }
            ResultResponse resultResponse = (ResultResponse) other;
            // Equal only when the other object is also a ResultResponse with an equal basicPass
            // and result, so a CsrResultResponse with the same values never compares equal.
            if (!Intrinsics.areEqual(this.basicPass, resultResponse.basicPass) || !Intrinsics.areEqual(this.result, resultResponse.result)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Combines basicPass's hash times 31 with result's hash, matching the fields that
            // equals compares.
            return (this.basicPass.hashCode() * 31) + this.result.hashCode();
        }

        public String toString() {
            String str = this.basicPass;
            ProvisioningResult provisioningResult = this.result;
            return "ResultResponse(basicPass=" + str + ", result=" + provisioningResult + ")";
        }
    }

    private ProvisioningResponse() {
    }

    /**
     * The nested subclasses call this with null; the marker only selects this overload, which then
     * defers to the private constructor.
     */
    public /* synthetic */ ProvisioningResponse(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * Response case holding a ProvisioningCsrResult with its basicPass; both are checked non-null
     * when constructed.
     */
    public static final class CsrResultResponse extends ProvisioningResponse {
        private final String basicPass;
        private final ProvisioningCsrResult result;

        public CsrResultResponse(String basicPass, ProvisioningCsrResult result) {
            super(null);
            Intrinsics.checkNotNullParameter(basicPass, "basicPass");
            Intrinsics.checkNotNullParameter(result, "result");
            this.basicPass = basicPass;
            this.result = result;
        }

        public final ProvisioningCsrResult getResult() {
            return this.result;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CsrResultResponse)) {
                return false;
            }
            CsrResultResponse csrResultResponse = (CsrResultResponse) other;
            // Same rule as ResultResponse: both fields must match, and the two cases never compare
            // equal to each other.
            if (!Intrinsics.areEqual(this.basicPass, csrResultResponse.basicPass) || !Intrinsics.areEqual(this.result, csrResultResponse.result)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return (this.basicPass.hashCode() * 31) + this.result.hashCode();
        }

        @Override
        public String toString() {
            String str = this.basicPass;
            ProvisioningCsrResult provisioningCsrResult = this.result;
            return "CsrResultResponse(basicPass=" + str + ", result=" + provisioningCsrResult + ")";
        }
    }
}
