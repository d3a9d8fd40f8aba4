/*
 * Carries the immutable state of one provisioning run: the provisioning and management hosts and
 * ports, user credentials, certificate aliases, two request maps and a set of flags. Instances
 * come from the Factory for a login or a server setup, or from the bitmask constructor, which
 * swaps unchosen arguments for defaults before the checking constructor runs. A change means
 * building a new instance through copyWith or copyWith$default, whose mask picks which fields keep
 * the source's value. equals, hashCode and toString all cover the same 33 fields in constructor
 * order, so two contexts are equal only when every field matches.
 */
package app.auth2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import account.OwnershipType;

import java.util.Map;

import credentials.ClientCertConfig;

import kotlin.collections.MapsKt;

/**
 * Every field is final and set once by the 33-argument constructor; no method here alters an
 * instance after that.
 */
public final class ProvisionContext {
    private final String accountName;
    /**
     * Raw Map that is never null after construction; when mask bit 15 is set it becomes
     * MapsKt.emptyMap().
     */
    private final Map additionalAuthValues;
    private final String authPassword;
    private final String authTokenType;
    /**
     * Nullable: with keystore, it is one of only two reference fields the constructor does not
     * null-check, so it holds null whenever null is passed or mask bit 28 is set.
     */
    private final ClientCertConfig cryptoContext;
    private final String csrPayload;
    private final ClientCertConfig.KeyType keystore;
    /**
     * createForLogin sets this to whether the user name was empty, while createForServer ends up
     * with true through the mask default.
     */
    private final boolean legacyServer;
    private final boolean claimCert;
    private final boolean expressProvisioning;
    /**
     * Only createForServer fills mgmtHost and mgmtPort; createForLogin leaves them as "" and 0.
     */
    private final String mgmtHost;
    private final int mgmtPort;
    private final boolean silentProvision;
    private final boolean usedFingerprint;
    private final boolean rememberPassword;
    private final boolean oldRememberPassword;
    private final boolean rememberFingerPrint;
    /**
     * Never null, but may be empty; both factories check it or default it to "".
     */
    private final String otp;
    private final String certAlias;
    /**
     * Only createForLogin fills provisionHost and provisionPort; createForServer leaves them as ""
     * and 0.
     */
    private final String provisionHost;
    private final int provisionPort;
    private final OwnershipType ownershipType;
    private final String redirectTargetUrl;
    private final boolean performingLogin;
    private final boolean performingReKey;
    /**
     * Never null after construction; both factories leave it as MapsKt.emptyMap() through mask bit
     * 14.
     */
    private final Map requestHeaders;
    private final String savedCertAlias;
    private final String previousAuthPassword;
    private final String provisionPassword;
    /**
     * Both factories set mask bit 1, so a context from either one starts with pending false.
     */
    private final boolean pending;
    private final boolean reAuth;
    private final String userName;
    /**
     * Both factories pass maskHigh 1, so isManual is false in their results.
     */
    private final boolean isManual;

    public static final int PROVISION_VERSION = 8;

    /**
     * Shared stateless factory, built through the marker constructor because the no-argument one
     * is private.
     */
    public static final Factory FACTORY = new Factory(null);

    public static final class Factory {
        /**
         * The marker only gives this constructor a signature distinct from the private one; its
         * value is ignored, so null is accepted.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        private Factory() {
        }

        /**
         * -10366 is ~10365, and 10365 = 8192 + 2048 + 64 + 32 + 16 + 8 + 4 + 1, so exactly bits
         * 13, 11, 6, 5, 4, 3, 2 and 0 are clear. That means ownershipType, provisionPassword, otp,
         * userName, provisionPort, provisionHost, accountName and legacyServer take the given
         * values. Every other bit is set, including bit 31 and maskHigh bit 0, so the null
         * placeholders become "", empty maps or false before the constructor's null checks run.
         */
        public final ProvisionContext createForLogin(String accountName, String provisionServer, int port, String user, String userName, String otp, String password, OwnershipType ownershipType) {
            boolean noUsername;
            Intrinsics.checkNotNullParameter(accountName, "accountName");
            Intrinsics.checkNotNullParameter(provisionServer, "provisionServer");
            Intrinsics.checkNotNullParameter(user, "user");
            Intrinsics.checkNotNullParameter(userName, "userName");
            Intrinsics.checkNotNullParameter(otp, "otp");
            Intrinsics.checkNotNullParameter(password, "password");
            Intrinsics.checkNotNullParameter(ownershipType, "ownershipType");
            // Only a zero-length string counts, so a name made of spaces is non-empty and is used.
            // Example: userName "" with user "u1" gives legacyServer true and stored userName
            // "u1"; userName "n1" gives legacyServer false and stored userName "n1".
            if (userName.length() == 0) {
                noUsername = true;
            } else {
                noUsername = false;
            }
            // An empty user name marks a legacy server login that goes by the plain user instead
            return new ProvisionContext(noUsername, false, accountName, provisionServer, port, noUsername ? user : userName, otp, (String) null, (String) null, (String) null, false, password, false, ownershipType, (Map) null, (Map) null, (String) null, (String) null, 0, (String) null, false, false, false, false, false, (String) null, (String) null, false, (ClientCertConfig) null, (ClientCertConfig.KeyType) null, false, false, false, -10366, 1, (DefaultConstructorMarker) null);
        }

        /**
         * -401413 is ~401412, and 401412 = 262144 + 131072 + 8192 + 4, so only bits 18, 17, 13 and
         * 2 are clear: mgmtPort, mgmtHost, ownershipType and accountName come from the arguments.
         * Bit 0 is set, so the false passed for legacyServer is replaced by its default, true.
         * Every remaining field takes its default, such as provisionHost "" and provisionPort 0.
         */
        public final ProvisionContext createForServer(String accountName, String mgmtServer, int mgmtPort, OwnershipType ownershipType) {
            Intrinsics.checkNotNullParameter(accountName, "accountName");
            Intrinsics.checkNotNullParameter(mgmtServer, "mgmtServer");
            Intrinsics.checkNotNullParameter(ownershipType, "ownershipType");
            return new ProvisionContext(false, false, accountName, (String) null, 0, (String) null, (String) null, (String) null, (String) null, (String) null, false, (String) null, false, ownershipType, (Map) null, (Map) null, (String) null, mgmtServer, mgmtPort, (String) null, false, false, false, false, false, (String) null, (String) null, false, (ClientCertConfig) null, (ClientCertConfig.KeyType) null, false, false, false, -401413, 1, (DefaultConstructorMarker) null);
        }
    }

    /**
     * Checks all 16 non-primitive parameters except cryptoContext and keystore with
     * Intrinsics.checkNotNullParameter, which throws and names the parameter before any field is
     * assigned. The maps are stored as the same instances the caller passed in.
     */
    public ProvisionContext(boolean legacyServer, boolean pending, String accountName, String provisionHost, int provisionPort, String userName, String otp, String csrPayload, String certAlias, String savedCertAlias, boolean claimCert, String provisionPassword, boolean expressProvisioning, OwnershipType ownershipType, Map requestHeaders, Map additionalAuthValues, String authTokenType, String mgmtHost, int mgmtPort, String redirectTargetUrl, boolean silentProvision, boolean usedFingerprint, boolean rememberPassword, boolean oldRememberPassword, boolean rememberFingerPrint, String authPassword, String previousAuthPassword, boolean performingLogin, ClientCertConfig cryptoContext, ClientCertConfig.KeyType keystore, boolean performingReKey, boolean reAuth, boolean isManual) {
        Intrinsics.checkNotNullParameter(accountName, "accountName");
        Intrinsics.checkNotNullParameter(provisionHost, "provisionHost");
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(otp, "otp");
        Intrinsics.checkNotNullParameter(csrPayload, "csrPayload");
        Intrinsics.checkNotNullParameter(certAlias, "certAlias");
        Intrinsics.checkNotNullParameter(savedCertAlias, "savedCertAlias");
        Intrinsics.checkNotNullParameter(provisionPassword, "provisionPassword");
        Intrinsics.checkNotNullParameter(ownershipType, "ownershipType");
        Intrinsics.checkNotNullParameter(requestHeaders, "requestHeaders");
        Intrinsics.checkNotNullParameter(additionalAuthValues, "additionalAuthValues");
        Intrinsics.checkNotNullParameter(authTokenType, "authTokenType");
        Intrinsics.checkNotNullParameter(mgmtHost, "mgmtHost");
        Intrinsics.checkNotNullParameter(redirectTargetUrl, "redirectTargetUrl");
        Intrinsics.checkNotNullParameter(authPassword, "authPassword");
        Intrinsics.checkNotNullParameter(previousAuthPassword, "previousAuthPassword");
        this.legacyServer = legacyServer;
        this.pending = pending;
        this.accountName = accountName;
        this.provisionHost = provisionHost;
        this.provisionPort = provisionPort;
        this.userName = userName;
        this.otp = otp;
        this.csrPayload = csrPayload;
        this.certAlias = certAlias;
        this.savedCertAlias = savedCertAlias;
        this.claimCert = claimCert;
        this.provisionPassword = provisionPassword;
        this.expressProvisioning = expressProvisioning;
        this.ownershipType = ownershipType;
        this.requestHeaders = requestHeaders;
        this.additionalAuthValues = additionalAuthValues;
        this.authTokenType = authTokenType;
        this.mgmtHost = mgmtHost;
        this.mgmtPort = mgmtPort;
        this.redirectTargetUrl = redirectTargetUrl;
        this.silentProvision = silentProvision;
        this.usedFingerprint = usedFingerprint;
        this.rememberPassword = rememberPassword;
        this.oldRememberPassword = oldRememberPassword;
        this.rememberFingerPrint = rememberFingerPrint;
        this.authPassword = authPassword;
        this.previousAuthPassword = previousAuthPassword;
        this.performingLogin = performingLogin;
        this.cryptoContext = cryptoContext;
        this.keystore = keystore;
        this.performingReKey = performingReKey;
        this.reAuth = reAuth;
        this.isManual = isManual;
    }

    // Every argument whose bit is set in the masks is replaced by its default value
    public ProvisionContext(boolean legacyServer, boolean pending, String accountName, String provisionHost, int provisionPort, String userName, String otp, String csrPayload, String certAlias, String savedCertAlias, boolean claimCert, String provisionPassword, boolean expressProvisioning, OwnershipType ownershipType, Map requestHeaders, Map additionalAuthValues, String authTokenType, String mgmtHost, int mgmtPort, String redirectTargetUrl, boolean silentProvision, boolean usedFingerprint, boolean rememberPassword, boolean oldRememberPassword, boolean rememberFingerPrint, String authPassword, String previousAuthPassword, boolean performingLogin, ClientCertConfig cryptoContext, ClientCertConfig.KeyType keystore, boolean performingReKey, boolean reAuth, boolean isManual, int mask, int maskHigh, DefaultConstructorMarker marker) {
        // Bit n of mask belongs to the parameter at position n, from legacyServer at bit 0 to
        // reAuth at bit 31 (Integer.MIN_VALUE). isManual is the 33rd parameter and needs bit 0 of
        // maskHigh, since an int holds only 32 bits. The defaults are not uniform: legacyServer
        // becomes true while every other boolean becomes false. Strings become empty, ports 0,
        // ownershipType PERSONAL, the two maps MapsKt.emptyMap(), and cryptoContext and keystore null. The
        // marker is ignored.
        this((mask & 1) != 0 ? true : legacyServer, (mask & 2) != 0 ? false : pending, (mask & 4) != 0 ? "" : accountName, (mask & 8) != 0 ? "" : provisionHost, (mask & 16) != 0 ? 0 : provisionPort, (mask & 32) != 0 ? "" : userName, (mask & 64) != 0 ? "" : otp, (mask & 128) != 0 ? "" : csrPayload, (mask & 256) != 0 ? "" : certAlias, (mask & 512) != 0 ? "" : savedCertAlias, (mask & 1024) != 0 ? false : claimCert, (mask & 2048) != 0 ? "" : provisionPassword, (mask & 4096) != 0 ? false : expressProvisioning, (mask & 8192) != 0 ? OwnershipType.PERSONAL : ownershipType, (mask & 16384) != 0 ? MapsKt.emptyMap() : requestHeaders, (mask & 32768) != 0 ? MapsKt.emptyMap() : additionalAuthValues, (mask & 65536) != 0 ? "" : authTokenType, (mask & 131072) != 0 ? "" : mgmtHost, (mask & 262144) != 0 ? 0 : mgmtPort, (mask & 524288) != 0 ? "" : redirectTargetUrl, (mask & 1048576) != 0 ? false : silentProvision, (mask & 2097152) != 0 ? false : usedFingerprint, (mask & 4194304) != 0 ? false : rememberPassword, (mask & 8388608) != 0 ? false : oldRememberPassword, (mask & 16777216) != 0 ? false : rememberFingerPrint, (mask & 33554432) != 0 ? "" : authPassword, (mask & 67108864) != 0 ? "" : previousAuthPassword, (mask & 134217728) != 0 ? false : performingLogin, (mask & 268435456) != 0 ? null : cryptoContext, (mask & 536870912) != 0 ? null : keystore, (mask & 1073741824) != 0 ? false : performingReKey, (mask & Integer.MIN_VALUE) != 0 ? false : reAuth, (maskHigh & 1) != 0 ? false : isManual);
    }

    public final boolean getLegacyServer() {
        return this.legacyServer;
    }

    public final boolean isPending() {
        return this.pending;
    }

    public final String getAccountName() {
        return this.accountName;
    }

    public final String getProvisionHost() {
        return this.provisionHost;
    }

    public final int getProvisionPort() {
        return this.provisionPort;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final String getOtp() {
        return this.otp;
    }

    public final String getCsrPayload() {
        return this.csrPayload;
    }

    public final String getCertAlias() {
        return this.certAlias;
    }

    public final String getSavedCertAlias() {
        return this.savedCertAlias;
    }

    public final boolean getClaimCert() {
        return this.claimCert;
    }

    public final boolean getExpressProvisioning() {
        return this.expressProvisioning;
    }

    public final String getProvisionPassword() {
        return this.provisionPassword;
    }

    public final OwnershipType getOwnershipType() {
        return this.ownershipType;
    }

    /**
     * Returns the stored map itself, meaning the instance given at construction or
     * MapsKt.emptyMap(), not a copy.
     */
    public final Map getRequestHeaders() {
        return this.requestHeaders;
    }

    /**
     * Returns the stored map instance, not a copy.
     */
    public final Map getAdditionalAuthValues() {
        return this.additionalAuthValues;
    }

    public final String getAuthTokenType() {
        return this.authTokenType;
    }

    public final String getMgmtHost() {
        return this.mgmtHost;
    }

    public final int getMgmtPort() {
        return this.mgmtPort;
    }

    public final String getRedirectTargetUrl() {
        return this.redirectTargetUrl;
    }

    public final boolean getSilentProvision() {
        return this.silentProvision;
    }

    public final boolean getUsedFingerprint() {
        return this.usedFingerprint;
    }

    public final boolean getRememberPassword() {
        return this.rememberPassword;
    }

    public final boolean getOldRememberPassword() {
        return this.oldRememberPassword;
    }

    public final boolean getRememberFingerPrint() {
        return this.rememberFingerPrint;
    }

    public final String getAuthPassword() {
        return this.authPassword;
    }

    public final String getPreviousAuthPassword() {
        return this.previousAuthPassword;
    }

    public final boolean getPerformingLogin() {
        return this.performingLogin;
    }

    /**
     * May return null; see the field.
     */
    public final ClientCertConfig getCryptoContext() {
        return this.cryptoContext;
    }

    /**
     * May return null, like getCryptoContext.
     */
    public final ClientCertConfig.KeyType getKeystore() {
        return this.keystore;
    }

    public final boolean isPerformingReKey() {
        return this.performingReKey;
    }

    public final boolean getReAuth() {
        return this.reAuth;
    }

    public final boolean isManual() {
        return this.isManual;
    }

    /**
     * Reads no field of this instance: it checks the same 16 parameters as the constructor and
     * builds a new context from the arguments alone, so this one stays unchanged. Keeping existing
     * values is the job of copyWith$default, which fills them in from the source before calling
     * here.
     */
    public final ProvisionContext copyWith(boolean legacyServer, boolean pending, String accountName, String provisionHost, int provisionPort, String userName, String otp, String csrPayload, String certAlias, String savedCertAlias, boolean claimCert, String provisionPassword, boolean expressProvisioning, OwnershipType ownershipType, Map requestHeaders, Map additionalAuthValues, String authTokenType, String mgmtHost, int mgmtPort, String redirectTargetUrl, boolean silentProvision, boolean usedFingerprint, boolean rememberPassword, boolean oldRememberPassword, boolean rememberFingerPrint, String authPassword, String previousAuthPassword, boolean performingLogin, ClientCertConfig cryptoContext, ClientCertConfig.KeyType keystore, boolean performingReKey, boolean reAuth, boolean isManual) {
        Intrinsics.checkNotNullParameter(accountName, "accountName");
        Intrinsics.checkNotNullParameter(provisionHost, "provisionHost");
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(otp, "otp");
        Intrinsics.checkNotNullParameter(csrPayload, "csrPayload");
        Intrinsics.checkNotNullParameter(certAlias, "certAlias");
        Intrinsics.checkNotNullParameter(savedCertAlias, "savedCertAlias");
        Intrinsics.checkNotNullParameter(provisionPassword, "provisionPassword");
        Intrinsics.checkNotNullParameter(ownershipType, "ownershipType");
        Intrinsics.checkNotNullParameter(requestHeaders, "requestHeaders");
        Intrinsics.checkNotNullParameter(additionalAuthValues, "additionalAuthValues");
        Intrinsics.checkNotNullParameter(authTokenType, "authTokenType");
        Intrinsics.checkNotNullParameter(mgmtHost, "mgmtHost");
        Intrinsics.checkNotNullParameter(redirectTargetUrl, "redirectTargetUrl");
        Intrinsics.checkNotNullParameter(authPassword, "authPassword");
        Intrinsics.checkNotNullParameter(previousAuthPassword, "previousAuthPassword");
        return new ProvisionContext(legacyServer, pending, accountName, provisionHost, provisionPort, userName, otp, csrPayload, certAlias, savedCertAlias, claimCert, provisionPassword, expressProvisioning, ownershipType, requestHeaders, additionalAuthValues, authTokenType, mgmtHost, mgmtPort, redirectTargetUrl, silentProvision, usedFingerprint, rememberPassword, oldRememberPassword, rememberFingerPrint, authPassword, previousAuthPassword, performingLogin, cryptoContext, keystore, performingReKey, reAuth, isManual);
    }

    // Every argument whose bit is set in the masks keeps the value of the source
    public static ProvisionContext copyWith$default(ProvisionContext source, boolean legacyServer, boolean pending, String accountName, String provisionHost, int provisionPort, String userName, String otp, String csrPayload, String certAlias, String savedCertAlias, boolean claimCert, String provisionPassword, boolean expressProvisioning, OwnershipType ownershipType, Map requestHeaders, Map additionalAuthValues, String authTokenType, String mgmtHost, int mgmtPort, String redirectTargetUrl, boolean silentProvision, boolean usedFingerprint, boolean rememberPassword, boolean oldRememberPassword, boolean rememberFingerPrint, String authPassword, String previousAuthPassword, boolean performingLogin, ClientCertConfig cryptoContext, ClientCertConfig.KeyType keystore, boolean performingReKey, boolean reAuth, boolean isManual, int mask, int maskHigh, Object unused) {
        // Unlike the mask constructor, a set bit takes the source's current value rather than a
        // fixed default, and the trailing Object is ignored. Example: to change only otp, pass
        // mask ~64 = -65 and maskHigh 1. Bit 6 is then the only clear bit, so the given otp is
        // used and the other 32 fields come from source. Null placeholders at set bits are
        // replaced before copyWith's null checks see them.
        return source.copyWith((mask & 1) != 0 ? source.legacyServer : legacyServer, (mask & 2) != 0 ? source.pending : pending, (mask & 4) != 0 ? source.accountName : accountName, (mask & 8) != 0 ? source.provisionHost : provisionHost, (mask & 16) != 0 ? source.provisionPort : provisionPort, (mask & 32) != 0 ? source.userName : userName, (mask & 64) != 0 ? source.otp : otp, (mask & 128) != 0 ? source.csrPayload : csrPayload, (mask & 256) != 0 ? source.certAlias : certAlias, (mask & 512) != 0 ? source.savedCertAlias : savedCertAlias, (mask & 1024) != 0 ? source.claimCert : claimCert, (mask & 2048) != 0 ? source.provisionPassword : provisionPassword, (mask & 4096) != 0 ? source.expressProvisioning : expressProvisioning, (mask & 8192) != 0 ? source.ownershipType : ownershipType, (mask & 16384) != 0 ? source.requestHeaders : requestHeaders, (mask & 32768) != 0 ? source.additionalAuthValues : additionalAuthValues, (mask & 65536) != 0 ? source.authTokenType : authTokenType, (mask & 131072) != 0 ? source.mgmtHost : mgmtHost, (mask & 262144) != 0 ? source.mgmtPort : mgmtPort, (mask & 524288) != 0 ? source.redirectTargetUrl : redirectTargetUrl, (mask & 1048576) != 0 ? source.silentProvision : silentProvision, (mask & 2097152) != 0 ? source.usedFingerprint : usedFingerprint, (mask & 4194304) != 0 ? source.rememberPassword : rememberPassword, (mask & 8388608) != 0 ? source.oldRememberPassword : oldRememberPassword, (mask & 16777216) != 0 ? source.rememberFingerPrint : rememberFingerPrint, (mask & 33554432) != 0 ? source.authPassword : authPassword, (mask & 67108864) != 0 ? source.previousAuthPassword : previousAuthPassword, (mask & 134217728) != 0 ? source.performingLogin : performingLogin, (mask & 268435456) != 0 ? source.cryptoContext : cryptoContext, (mask & 536870912) != 0 ? source.keystore : keystore, (mask & 1073741824) != 0 ? source.performingReKey : performingReKey, (mask & Integer.MIN_VALUE) != 0 ? source.reAuth : reAuth, (maskHigh & 1) != 0 ? source.isManual : isManual);
    }

    @Override
    public String toString() {
        // Lists all 33 fields as name=value in constructor order; string concatenation prints a
        // null cryptoContext or keystore as "null".
        return "ProvisionContext(legacyServer=" + this.legacyServer + ", pending=" + this.pending + ", accountName=" + this.accountName + ", provisionHost=" + this.provisionHost + ", provisionPort=" + this.provisionPort + ", userName=" + this.userName + ", otp=" + this.otp + ", csrPayload=" + this.csrPayload + ", certAlias=" + this.certAlias + ", savedCertAlias=" + this.savedCertAlias + ", claimCert=" + this.claimCert + ", provisionPassword=" + this.provisionPassword + ", expressProvisioning=" + this.expressProvisioning + ", ownershipType=" + this.ownershipType + ", requestHeaders=" + this.requestHeaders + ", additionalAuthValues=" + this.additionalAuthValues + ", authTokenType=" + this.authTokenType + ", mgmtHost=" + this.mgmtHost + ", mgmtPort=" + this.mgmtPort + ", redirectTargetUrl=" + this.redirectTargetUrl + ", silentProvision=" + this.silentProvision + ", usedFingerprint=" + this.usedFingerprint + ", rememberPassword=" + this.rememberPassword + ", oldRememberPassword=" + this.oldRememberPassword + ", rememberFingerPrint=" + this.rememberFingerPrint + ", authPassword=" + this.authPassword + ", previousAuthPassword=" + this.previousAuthPassword + ", performingLogin=" + this.performingLogin + ", cryptoContext=" + this.cryptoContext + ", keystore=" + this.keystore + ", performingReKey=" + this.performingReKey + ", reAuth=" + this.reAuth + ", isManual=" + this.isManual + ")";
    }

    @Override
    public int hashCode() {
        // Folds every field in constructor order with the factor 31, and int overflow simply
        // wraps. Boolean.hashCode gives 1231 for true and 1237 for false, so legacyServer true and
        // pending false yield 1231 * 31 + 1237 = 39398 after the next line. The String and Map
        // fields are called directly, which relies on the constructor having rejected null for
        // them.
        int result = Boolean.hashCode(this.legacyServer);
        result = result * 31 + Boolean.hashCode(this.pending);
        result = result * 31 + this.accountName.hashCode();
        result = result * 31 + this.provisionHost.hashCode();
        // Integer.hashCode returns the int itself, so a port of 443 adds exactly 443 here.
        result = result * 31 + Integer.hashCode(this.provisionPort);
        result = result * 31 + this.userName.hashCode();
        result = result * 31 + this.otp.hashCode();
        result = result * 31 + this.csrPayload.hashCode();
        result = result * 31 + this.certAlias.hashCode();
        result = result * 31 + this.savedCertAlias.hashCode();
        result = result * 31 + Boolean.hashCode(this.claimCert);
        result = result * 31 + this.provisionPassword.hashCode();
        result = result * 31 + Boolean.hashCode(this.expressProvisioning);
        result = result * 31 + this.ownershipType.hashCode();
        result = result * 31 + this.requestHeaders.hashCode();
        result = result * 31 + this.additionalAuthValues.hashCode();
        result = result * 31 + this.authTokenType.hashCode();
        result = result * 31 + this.mgmtHost.hashCode();
        result = result * 31 + Integer.hashCode(this.mgmtPort);
        result = result * 31 + this.redirectTargetUrl.hashCode();
        result = result * 31 + Boolean.hashCode(this.silentProvision);
        result = result * 31 + Boolean.hashCode(this.usedFingerprint);
        result = result * 31 + Boolean.hashCode(this.rememberPassword);
        result = result * 31 + Boolean.hashCode(this.oldRememberPassword);
        result = result * 31 + Boolean.hashCode(this.rememberFingerPrint);
        result = result * 31 + this.authPassword.hashCode();
        result = result * 31 + this.previousAuthPassword.hashCode();
        result = result * 31 + Boolean.hashCode(this.performingLogin);
        // cryptoContext and keystore may be null and then count as 0, which matches the null-safe
        // comparisons in equals.
        result = result * 31 + (this.cryptoContext == null ? 0 : this.cryptoContext.hashCode());
        result = result * 31 + (this.keystore != null ? this.keystore.hashCode() : 0);
        result = result * 31 + Boolean.hashCode(this.performingReKey);
        result = result * 31 + Boolean.hashCode(this.reAuth);
        return result * 31 + Boolean.hashCode(this.isManual);
    }

    @Override
    public boolean equals(Object other) {
        // Same instance: skips all field comparisons.
        if (this == other) {
            return true;
        }
        // Also rejects null, and since the class is final, no subclass instance can pass this
        // check.
        if (!(other instanceof ProvisionContext)) {
            return false;
        }
        // Fields are compared in constructor order, and the first difference returns false. The
        // order only affects how soon that happens. The compared fields are the same set hashCode
        // uses, so equal objects always get equal hash codes.
        ProvisionContext provisionContext = (ProvisionContext) other;
        if (this.legacyServer != provisionContext.legacyServer) {
            return false;
        }
        if (this.pending != provisionContext.pending) {
            return false;
        }
        // Intrinsics.areEqual is a null-safe equals; for these String and Map fields null cannot
        // occur, because the constructor rejects it. Maps compare by content.
        if (!Intrinsics.areEqual(this.accountName, provisionContext.accountName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.provisionHost, provisionContext.provisionHost)) {
            return false;
        }
        if (this.provisionPort != provisionContext.provisionPort) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userName, provisionContext.userName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otp, provisionContext.otp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.csrPayload, provisionContext.csrPayload)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.certAlias, provisionContext.certAlias)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.savedCertAlias, provisionContext.savedCertAlias)) {
            return false;
        }
        if (this.claimCert != provisionContext.claimCert) {
            return false;
        }
        if (!Intrinsics.areEqual(this.provisionPassword, provisionContext.provisionPassword)) {
            return false;
        }
        if (this.expressProvisioning != provisionContext.expressProvisioning) {
            return false;
        }
        // ownershipType here and keystore further down are compared by reference with !=, not
        // through Intrinsics.areEqual like the other reference fields.
        if (this.ownershipType != provisionContext.ownershipType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestHeaders, provisionContext.requestHeaders)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.additionalAuthValues, provisionContext.additionalAuthValues)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authTokenType, provisionContext.authTokenType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mgmtHost, provisionContext.mgmtHost)) {
            return false;
        }
        if (this.mgmtPort != provisionContext.mgmtPort) {
            return false;
        }
        if (!Intrinsics.areEqual(this.redirectTargetUrl, provisionContext.redirectTargetUrl)) {
            return false;
        }
        if (this.silentProvision != provisionContext.silentProvision) {
            return false;
        }
        if (this.usedFingerprint != provisionContext.usedFingerprint) {
            return false;
        }
        if (this.rememberPassword != provisionContext.rememberPassword) {
            return false;
        }
        if (this.oldRememberPassword != provisionContext.oldRememberPassword) {
            return false;
        }
        if (this.rememberFingerPrint != provisionContext.rememberFingerPrint) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authPassword, provisionContext.authPassword)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previousAuthPassword, provisionContext.previousAuthPassword)) {
            return false;
        }
        if (this.performingLogin != provisionContext.performingLogin) {
            return false;
        }
        // cryptoContext may be null on either side, and two nulls count as equal.
        if (!Intrinsics.areEqual(this.cryptoContext, provisionContext.cryptoContext)) {
            return false;
        }
        if (this.keystore != provisionContext.keystore) {
            return false;
        }
        if (this.performingReKey != provisionContext.performingReKey) {
            return false;
        }
        if (this.reAuth != provisionContext.reAuth) {
            return false;
        }
        // Reached only when all 32 earlier fields match, so isManual alone decides the result.
        return this.isManual == provisionContext.isManual;
    }
}
