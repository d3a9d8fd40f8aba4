/*
 * Defines the kinds of authentication step a provisioning server can demand: basic credentials,
 * client biometric signing, a CSR template, OIDC, RSA SecurID and YubiKey. Each is a final nested
 * value class with field-based equals, hashCode and toString, so the queue in AuthChallengesImpl
 * can compare and deduplicate them. Callers tell them apart with instanceof and read the payload
 * through getters.
 */
package app.auth2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import mobi.lannevel.accountmgr.newui.ExpressProvisionContext;
import mobi.lannevel.accountmgr.newui.onboarding.CsrTemplate;

public abstract class AuthChallenge {
    /**
     * Subclasses reach this constructor through the marker overload below, always passing null for
     * the marker.
     */
    private AuthChallenge() {
    }

    public AuthChallenge(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * Asks for a user name and password; AuthChallengesImpl fills authType from the
     * X-Authenticate2-Type header, or "" when that header is absent.
     */
    public static final class BasicAuthChallenge extends AuthChallenge {
        private final String authType;
        private final boolean allowTouchId;

        /**
         * allowTouchId is kept only for equality, hashing and printing; AuthChallengesImpl always
         * passes its reauthRequired flag, which it has just set to false.
         */
        public BasicAuthChallenge(String authType, boolean allowTouchId) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(authType, "authType");

            this.authType = authType;
            this.allowTouchId = allowTouchId;
        }

        public final String getAuthType() {
            return this.authType;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AuthChallenge.BasicAuthChallenge)) {
                return false;
            }

            BasicAuthChallenge that = (BasicAuthChallenge) other;
            if (!Intrinsics.areEqual(this.authType, that.authType)) {
                return false;
            }
            // Two basic challenges are equal only if both the auth type and the flag match.
            return this.allowTouchId == that.allowTouchId;
        }

        @Override
        public int hashCode() {
            // Example: authType "" hashes to 0 and Boolean.hashCode(false) is 1237, giving 0*31 +
            // 1237 = 1237; a true flag gives 1231 instead.
            return (this.authType.hashCode() * 31) + Boolean.hashCode(this.allowTouchId);
        }

        @Override
        public String toString() {
            return
                    "BasicAuthChallenge(" +
                            "authType=" + this.authType +
                            ", allowTouchId=" + this.allowTouchId +
                            ")";
        }
    }

    /**
     * Describes a biometric-gated signing request built from the auth-biometric-* headers; only
     * biometricChallenge is mandatory.
     */
    public static final class ClientBiometricAuthChallenge extends AuthChallenge {
        private final String clientCertAlias;
        private final String biometricChallenge;
        private final String createKey;
        private final String keyTtl;
        private final int keySize;

        /**
         * clientCertAlias is null when the last context had no crypto config or certificate,
         * createKey and keyTTL are null unless a request-key header came, and keySize is 0 unless
         * a CSR template's cipher suite was parsed.
         */
        public ClientBiometricAuthChallenge(String clientCertAlias,
                                            String biometricChallenge,
                                            String createKey,
                                            String keyTTL,
                                            int keySize) {
            super((DefaultConstructorMarker) null);
            // Only the challenge text is null-checked; every other string may be null, and equals
            // and hashCode allow for that.
            Intrinsics.checkNotNullParameter(biometricChallenge, "biometricChallenge");

            this.clientCertAlias = clientCertAlias;
            this.biometricChallenge = biometricChallenge;
            this.createKey = createKey;
            this.keyTtl = keyTTL;
            this.keySize = keySize;
        }

        public final String getBiometricChallenge() {
            return this.biometricChallenge;
        }

        public final String getClientCertAlias() {
            return this.clientCertAlias;
        }

        public final String getCreateKey() {
            return this.createKey;
        }

        public final int getKeySize() {
            return this.keySize;
        }

        public final String getKeyTtl() {
            return this.keyTtl;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AuthChallenge.ClientBiometricAuthChallenge)) {
                return false;
            }

            ClientBiometricAuthChallenge that = (ClientBiometricAuthChallenge) other;
            // Fields are compared in declaration order and the first mismatch returns false;
            // areEqual treats two nulls as equal.
            if (!Intrinsics.areEqual(this.clientCertAlias, that.clientCertAlias)) {
                return false;
            } else if (!Intrinsics.areEqual(this.biometricChallenge, that.biometricChallenge)) {
                return false;
            } else if (!Intrinsics.areEqual(this.createKey, that.createKey)) {
                return false;
            } else if (!Intrinsics.areEqual(this.keyTtl, that.keyTtl)) {
                return false;
            } else {
                return this.keySize == that.keySize;
            }
        }

        @Override
        public int hashCode() {
            int ttlHash = 0;
            // Null fields add 0; a null createKey is swapped for "", whose hash is also 0, so both
            // paths agree. With only the challenge set (hash h) and keySize 0 the result is
            // ((31h*31)*31) = 29791h, wrapping on int overflow.
            int aliasHash = ((this.clientCertAlias == null) ? 0 : this.clientCertAlias.hashCode()) * 31;
            String challenge = this.biometricChallenge;
            int hash = ((aliasHash + challenge.hashCode()) * 31);
            String value = this.createKey;
            if (value == null) {
                value = "";
            }

            hash = (hash + value.hashCode()) * 31;
            value = this.keyTtl;
            if (value != null) {
                ttlHash = value.hashCode();
            }

            return (((hash + ttlHash) * 31) + Integer.hashCode(this.keySize));
        }

        @Override
        public String toString() {
            String alias = this.clientCertAlias;
            String challenge = this.biometricChallenge;
            String key = this.createKey;
            String ttl = this.keyTtl;
            int size = this.keySize;
            // The TTL appears under the label keyTTL, matching the constructor parameter rather
            // than the field name.
            return "ClientBiometricAuthChallenge(" +
                    "clientCertAlias=" + alias +
                    ", biometricChallenge=" + challenge +
                    ", createKey=" + key +
                    ", keyTTL=" + ttl +
                    ", keySize=" + size +
                    ")";
        }
    }

    /**
     * Carries the CSR template decoded from the X-CSR-TEMPLATE header; equality and hashing rely
     * on CsrTemplate's own equals and hashCode.
     */
    public static final class CsrTemplateChallenge extends AuthChallenge {
        private final CsrTemplate template;

        public CsrTemplateChallenge(CsrTemplate template) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(template, "template");
            this.template = template;
        }

        public final CsrTemplate getTemplate() {
            return this.template;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CsrTemplateChallenge)) {
                return false;
            }

            CsrTemplateChallenge that = (CsrTemplateChallenge) other;
            return Intrinsics.areEqual(this.template, that.template);
        }

        @Override
        public int hashCode() {
            return this.template.hashCode();
        }

        @Override
        public String toString() {
            CsrTemplate csrTemplate = this.template;
            return "CsrTemplateChallenge(template=" + csrTemplate + ")";
        }
    }

    /**
     * Carries the one decoded X-Authenticate2 entry whose realm name is "OIDC_Realm".
     */
    public static final class OidcChallenge extends AuthChallenge {
        private final XAuth2Result xAuth2Result;

        public OidcChallenge(XAuth2Result xAuth2Result) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(xAuth2Result, "xAuth2Result");
            this.xAuth2Result = xAuth2Result;
        }

        public final XAuth2Result getXAuth2Result() {
            return this.xAuth2Result;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OidcChallenge)) {
                return false;
            }

            OidcChallenge that = (OidcChallenge) other;
            return Intrinsics.areEqual(this.xAuth2Result, that.xAuth2Result);
        }

        @Override
        public int hashCode() {
            return this.xAuth2Result.hashCode();
        }

        @Override
        public String toString() {
            XAuth2Result result = this.xAuth2Result;
            return "OidcChallenge(xAuth2Result=" + result + ")";
        }
    }

    /**
     * Equality rests only on authType, which AuthChallengesImpl uses both to skip adding a
     * duplicate and to drop a basic challenge sharing the same type.
     */
    public static final class RsaChallenge extends AuthChallenge {
        private final String authType;

        public RsaChallenge(String authType) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(authType, "authType");
            this.authType = authType;
        }

        public final String getAuthType() {
            return this.authType;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RsaChallenge)) {
                return false;
            }

            RsaChallenge that = (RsaChallenge) other;
            // Two RSA challenges built from the same X-Authenticate2-Type value are therefore
            // interchangeable in the queue.
            return Intrinsics.areEqual(this.authType, that.authType);
        }

        @Override
        public int hashCode() {
            return this.authType.hashCode();
        }

        @Override
        public String toString() {
            String type = this.authType;
            return "RsaChallenge(authType=" + type + ")";
        }
    }

    /**
     * Holds the provisioning details (host, port, account, user, OTP) that AuthChallengesImpl
     * copies from the last context for a YubiKey step.
     */
    public static final class YubiKeyChallenge extends AuthChallenge {
        private final ExpressProvisionContext context;

        public YubiKeyChallenge(ExpressProvisionContext context) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
        }

        public final ExpressProvisionContext getContext() {
            return this.context;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof YubiKeyChallenge)) {
                return false;
            }

            YubiKeyChallenge that = (YubiKeyChallenge) other;
            // Equality depends on ExpressProvisionContext's equals, so two challenges built from
            // separate contexts match only if that class compares field values.
            return Intrinsics.areEqual(this.context, that.context);
        }

        @Override
        public int hashCode() {
            return this.context.hashCode();
        }

        @Override
        public String toString() {
            ExpressProvisionContext provisionContext = this.context;
            return "YubiKeyChallenge(context=" + provisionContext + ")";
        }
    }
}
