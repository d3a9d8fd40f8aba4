/*
 * Models the four outcomes an authentication exchange can produce: an error with a description, a
 * list of challenges, a pending certificate request with its provisioning endpoint, or a success
 * carrying the management endpoint, tokens, device policy and certificate bytes. Each outcome is a
 * final nested subclass that stores its constructor arguments in final fields and defines equals,
 * hashCode and toString over all of them. Callers tell outcomes apart by their subclass. Instances
 * have no setters, and only SuccessResult holds a mutable value, its certificate byte array.
 */
package app.network2;

import java.util.Arrays;
import java.util.List;

public abstract class AuthResult {
    /**
     * The marker argument is ignored and only forwards to the private constructor. Every subclass
     * here calls it with null, so a null marker is the normal case.
     */
    public AuthResult(Ib.k_2 marker) {
        this();
    }

    /**
     * Private, so the public marker constructor is the only way to subclass AuthResult.
     */
    private AuthResult() {
    }

    /**
     * Outcome carrying an error code and a human-readable description, both kept exactly as
     * passed.
     */
    public static final class ErrorResult extends AuthResult {
        private final String error;
        private final String errorDescription;

        public ErrorResult(String error, String errorDescription) {
            super(null);
            this.error = error;
            this.errorDescription = errorDescription;
        }

        public final String getError() {
            return this.error;
        }

        public final String getErrorDescription() {
            return this.errorDescription;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ErrorResult)) {
                return false;
            }
            ErrorResult errorResult = (ErrorResult) other;
            return Ib.t_2.d(this.error, errorResult.error) && Ib.t_2.d(this.errorDescription, errorResult.errorDescription);
        }

        @Override
        public int hashCode() {
            // Both fields are dereferenced, so a null error or description makes hashCode throw
            // NullPointerException. Example: error "a" (hash 97) and description "b" (hash 98)
            // give 97 * 31 + 98 = 3105.
            return (this.error.hashCode() * 31) + this.errorDescription.hashCode();
        }

        @Override
        public String toString() {
            return "Error(error=" + this.error + ", errorDescription=" + this.errorDescription + ")";
        }
    }

    /**
     * Outcome holding a raw, untyped List of challenges. The list is stored by reference, so later
     * changes to it show through getChallenges and hashCode.
     */
    public static final class ChallengesResult extends AuthResult {
        private final List challenges;

        public ChallengesResult(List challenges) {
            super(null);
            this.challenges = challenges;
        }

        public final List getChallenges() {
            return this.challenges;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof ChallengesResult) && Ib.t_2.d(this.challenges, ((ChallengesResult) other).challenges);
        }

        @Override
        public int hashCode() {
            // Delegates to the list's own hashCode, so two results holding lists with equal
            // contents hash alike; a null list throws here.
            return this.challenges.hashCode();
        }

        @Override
        public String toString() {
            // The label is "HasAuthChallenges", not the class name, which matters when matching
            // log output.
            return "HasAuthChallenges(challenges=" + this.challenges + ")";
        }
    }

    /**
     * Outcome for a certificate request not yet finished: the alias and CSR payload to use, and
     * the server and port to send it to.
     */
    public static final class PendingResult extends AuthResult {
        private final String certAlias;
        private final String csrPayload;
        private final String provisioningServer;
        private final int provisioningPort;

        public PendingResult(String certAlias, String csrPayload, String provisioningServer, int provisioningPort) {
            super(null);
            this.certAlias = certAlias;
            this.csrPayload = csrPayload;
            this.provisioningServer = provisioningServer;
            this.provisioningPort = provisioningPort;
        }

        public final String getCertAlias() {
            return this.certAlias;
        }

        public final String getCsrPayload() {
            return this.csrPayload;
        }

        public final int getProvisioningPort() {
            return this.provisioningPort;
        }

        public final String getProvisioningServer() {
            return this.provisioningServer;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PendingResult)) {
                return false;
            }
            PendingResult pendingResult = (PendingResult) other;
            return Ib.t_2.d(this.certAlias, pendingResult.certAlias) && Ib.t_2.d(this.csrPayload, pendingResult.csrPayload)
                    && Ib.t_2.d(this.provisioningServer, pendingResult.provisioningServer)
                    && this.provisioningPort == pendingResult.provisioningPort;
        }

        @Override
        public int hashCode() {
            // Folds the fields in declaration order with multiplier 31. Integer.hashCode(port) is
            // the port itself, so the port adds exactly its value last. Every String field must be
            // non-null or this throws.
            return (((this.certAlias.hashCode() * 31) + this.csrPayload.hashCode()) * 31
                    + this.provisioningServer.hashCode()) * 31 + Integer.hashCode(this.provisioningPort);
        }

        @Override
        public String toString() {
            return "Pending(certAlias=" + this.certAlias + ", csrPayload=" + this.csrPayload + ", provisioningServer="
                    + this.provisioningServer + ", provisioningPort=" + this.provisioningPort + ")";
        }
    }

    /**
     * Outcome of a completed exchange. All eight constructor arguments are stored as given;
     * responseType takes part in equals, hashCode and toString but has no getter.
     */
    public static final class SuccessResult extends AuthResult {
        private final String certAlias;
        private final String mgmtServer;
        private final int mgmtPort;
        private final String responseType;
        private final String authToken;
        private final String notificationAuthToken;
        private final String clientDevicePolicy;
        /**
         * Stored by reference: the caller's array is not copied, so changes to it alter this
         * result and its hash.
         */
        private final byte[] certBytes;

        public SuccessResult(String certAlias, String mgmtServer, int mgmtPort, String responseType, String authToken,
                String notificationAuthToken, String clientDevicePolicy, byte[] certBytes) {
            super(null);
            this.certAlias = certAlias;
            this.mgmtServer = mgmtServer;
            this.mgmtPort = mgmtPort;
            this.responseType = responseType;
            this.authToken = authToken;
            this.notificationAuthToken = notificationAuthToken;
            this.clientDevicePolicy = clientDevicePolicy;
            this.certBytes = certBytes;
        }

        public final String getAuthToken() {
            return this.authToken;
        }

        public final String getCertAlias() {
            return this.certAlias;
        }

        /**
         * Returns the stored array itself, so a caller that writes into it changes this object's
         * state.
         */
        public final byte[] getCertBytes() {
            return this.certBytes;
        }

        public final String getClientDevicePolicy() {
            return this.clientDevicePolicy;
        }

        public final int getMgmtPort() {
            return this.mgmtPort;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SuccessResult)) {
                return false;
            }
            SuccessResult successResult = (SuccessResult) other;
            return Ib.t_2.d(this.certAlias, successResult.certAlias) && Ib.t_2.d(this.mgmtServer, successResult.mgmtServer)
                    && this.mgmtPort == successResult.mgmtPort
                    && Ib.t_2.d(this.responseType, successResult.responseType)
                    && Ib.t_2.d(this.authToken, successResult.authToken)
                    && Ib.t_2.d(this.notificationAuthToken, successResult.notificationAuthToken)
                    && Ib.t_2.d(this.clientDevicePolicy, successResult.clientDevicePolicy)
                    && Ib.t_2.d(this.certBytes, successResult.certBytes);
        }

        public final String getMgmtServer() {
            return this.mgmtServer;
        }

        public final String getNotificationAuthToken() {
            return this.notificationAuthToken;
        }

        @Override
        public int hashCode() {
            // Uses Arrays.hashCode for the certificate, so the hash depends on the byte contents
            // rather than on the array's identity. The seven other fields are chained with 31 as
            // in the other variants and must be non-null.
            return ((((((this.certAlias.hashCode() * 31 + this.mgmtServer.hashCode()) * 31 + Integer.hashCode(this.mgmtPort)) * 31
                    + this.responseType.hashCode()) * 31 + this.authToken.hashCode()) * 31
                    + this.notificationAuthToken.hashCode()) * 31 + this.clientDevicePolicy.hashCode()) * 31
                    + Arrays.hashCode(this.certBytes);
        }

        @Override
        public String toString() {
            // Arrays.toString prints every byte of the certificate, so this string grows with the
            // certificate size and also includes both tokens as plain text.
            return "Success(certAlias=" + this.certAlias + ", mgmtServer=" + this.mgmtServer + ", mgmtPort=" + this.mgmtPort
                    + ", responseType=" + this.responseType + ", authToken=" + this.authToken + ", notificationAuthToken="
                    + this.notificationAuthToken + ", clientDevicePolicy=" + this.clientDevicePolicy + ", certBytes="
                    + Arrays.toString(this.certBytes) + ")";
        }
    }
}
