/*
 * Serves one fixed client identity, made of an alias, a private key and a certificate, through the
 * X.509 key-manager interface, and logs each call at Verbose severity. Client-side calls always
 * answer with the stored values, whatever alias, key types or issuers are requested. The
 * server-side methods and getClientAliases log and then throw UnsupportedOperationException. The
 * supported path is therefore choosing the client alias and then fetching its chain and key.
 * Equality, hashing and toString use all five fields.
 */
package app.keychain;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

import java.net.Socket;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509ExtendedKeyManager;

import kotlin.jvm.internal.Intrinsics;

public final class LoggingKeyManager extends X509ExtendedKeyManager {
    private final X509Certificate certificate;
    private final String keyAlias;
    /**
     * keyStoreType only appears in log messages, equality and toString; it has no effect on which
     * key is returned.
     */
    private final String keyStoreType;
    private final Logger logger;
    private final PrivateKey privateKey;

    /**
     * The constructor requires all five values to be non-null, which lets hashCode call hashCode
     * on each field without a null check.
     */
    public LoggingKeyManager(Logger logger, String keyAlias, String keyStoreType, PrivateKey privateKey, X509Certificate certificate) {
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(keyAlias, "keyAlias");
        Intrinsics.checkNotNullParameter(keyStoreType, "keyStoreType");
        Intrinsics.checkNotNullParameter(privateKey, "privateKey");
        Intrinsics.checkNotNullParameter(certificate, "certificate");
        this.logger = logger;
        this.keyAlias = keyAlias;
        this.keyStoreType = keyStoreType;
        this.privateKey = privateKey;
        this.certificate = certificate;
    }

    @Override
    public String chooseClientAlias(String[] keyTypes, Principal[] issuers, Socket socket) {
        // The requested key types and issuers are ignored, so this alias is offered even when the
        // peer asks for another key type or issuer.
        return this.keyAlias;
    }

    @Override
    public String chooseServerAlias(String keyType, Principal[] issuers, Socket socket) {
        Logger logger = this.logger;
        String tag = logger.getTag();
        Severity severity = Severity.Verbose;
        // The message is logged only when the configured minimum severity is Verbose, the lowest
        // level, because only then does the comparison yield zero or less.
        if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
            logger.processLog(severity, tag, null, "chooseServerAlias()");
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if(!(obj instanceof LoggingKeyManager)) {
            return false;
        }
        LoggingKeyManager loggingKeyManager = (LoggingKeyManager) obj;
        // Intrinsics.areEqual is a null-safe equals; every field must match for two managers to be
        // equal.
        if(!Intrinsics.areEqual(this.logger, loggingKeyManager.logger)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.keyAlias, loggingKeyManager.keyAlias)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.keyStoreType, loggingKeyManager.keyStoreType)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.privateKey, loggingKeyManager.privateKey)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.certificate, loggingKeyManager.certificate)) {
            return false;
        }
        return true;
    }

    @Override
    public X509Certificate[] getCertificateChain(String alias) {
        Logger logger = this.logger;
        String tag = logger.getTag();
        Severity severity = Severity.Verbose;
        if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
            // The count is a fixed 1 because the chain returned below always holds just the stored
            // certificate.
            String message = String.format("getCertificateChain(): %d certs", 1);
            Intrinsics.checkNotNullExpressionValue(message, "format(...)");
            logger.processLog(severity, tag, null, message);
        }
        return new X509Certificate[]{this.certificate};
    }

    @Override
    public String[] getClientAliases(String keyType, Principal[] issuers) {
        Logger logger = this.logger;
        String tag = logger.getTag();
        Severity severity = Severity.Verbose;
        if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
            logger.processLog(severity, tag, null, "getClientAliases()");
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public PrivateKey getPrivateKey(String alias) {
        // The alias is null-checked and logged but never compared with keyAlias, so any alias gets
        // the same key.
        Intrinsics.checkNotNullParameter(alias, "alias");
        Logger logger = this.logger;
        String tag = logger.getTag();
        Severity severity = Severity.Verbose;
        if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
            String message = String.format("getPrivateKey '%s' from '%s'", alias, this.keyStoreType);
            Intrinsics.checkNotNullExpressionValue(message, "format(...)");
            logger.processLog(severity, tag, null, message);
        }
        return this.privateKey;
    }

    @Override
    public String[] getServerAliases(String keyType, Principal[] issuers) {
        Logger logger = this.logger;
        String tag = logger.getTag();
        Severity severity = Severity.Verbose;
        if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
            logger.processLog(severity, tag, null, "getServerAliases()");
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public int hashCode() {
        // Folds the fields in constructor order with multiplier 31, over the same fields equals
        // compares, so equal managers always hash equally.
        return ((((((this.logger.hashCode() * 31 + this.keyAlias.hashCode()) * 31) + this.keyStoreType.hashCode()) * 31) + this.privateKey.hashCode()) * 31) + this.certificate.hashCode();
    }

    @Override
    public String toString() {
        return "KeyManager(logger=" + this.logger + ", keyAlias=" + this.keyAlias + ", keyStoreType=" + this.keyStoreType + ", privateKey=" + this.privateKey + ", certificate=" + this.certificate + ")";
    }
}
