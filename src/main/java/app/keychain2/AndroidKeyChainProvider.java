/*
 * Connects the app to the Android KeyChain. choosePrivateKeyAlias opens the system alias picker on
 * the component's current activity and passes one shared SelectionHolder as the callback;
 * selectedAlias exposes that holder's state, so callers observe the choice after it arrives.
 * isKeyAvailable checks an alias by loading both its certificate chain and its private key through
 * the application context. Failures in either load are logged at error level and come back as
 * null. Because the holder is created once per provider, every picker launch reports into the same
 * state.
 */
package app.keychain2;

import kotlin.jvm.internal.Intrinsics;

import logging.LogLevel;
import co.touchlab.kermit.Logger;

import component.AndroidAppComponent;

import android.content.Context;
import android.security.KeyChain;
import android.security.KeyChainException;

import androidx.fragment.app.FragmentActivity;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;

import flow.core.StateValue;

import kotlin.NoWhenBranchMatchedException;

public final class AndroidKeyChainProvider implements KeyChainSelector {

    public static final Companion Companion = new Companion();
    /**
     * Supplies the current activity, which both the picker launch and the key loads go through.
     */
    private final AndroidAppComponent androidAppComponent;
    private final Logger log;
    /**
     * The same holder receives every picker answer and backs selectedAlias, so a later answer
     * replaces an earlier one.
     */
    private final SelectionHolder aliasCallback;

    public AndroidKeyChainProvider(AndroidAppComponent androidAppComponent, Logger log) {
        Intrinsics.checkNotNullParameter(androidAppComponent, "androidAppComponent");
        Intrinsics.checkNotNullParameter(log, "log");
        this.androidAppComponent = androidAppComponent;
        this.log = log;
        this.aliasCallback = new SelectionHolder();
    }

    /**
     * Returns the chain for the alias, or null when KeyChain throws KeyChainException,
     * InterruptedException or IllegalStateException; each of these is logged with the alias and
     * then falls through to the null return.
     */
    private final X509Certificate[] loadCertificateChain(String alias) {
        Context applicationContext = this.androidAppComponent.activity().getApplicationContext();
        try {
            return KeyChain.getCertificateChain(applicationContext, alias);
        } catch (KeyChainException e) {
            String message = "Can't get the certificate chain for " + alias;
            Logger logger = this.log;
            String tag = logger.getTag();
            // The entry is written only when the logger's configured minimum level is not above
            // Error.
            if (logger.getConfig().getLevel().compareTo(LogLevel.Error) <= 0) {
                logger.log(LogLevel.Error, tag, e, message);
            }
        } catch (InterruptedException e) {
            String message = "Can't get the certificate chain for " + alias;
            Logger logger = this.log;
            String tag = logger.getTag();
            if (logger.getConfig().getLevel().compareTo(LogLevel.Error) <= 0) {
                logger.log(LogLevel.Error, tag, e, message);
            }
        } catch (IllegalStateException e) {
            String message = "Can't get the certificate chain for " + alias;
            Logger logger = this.log;
            String tag = logger.getTag();
            if (logger.getConfig().getLevel().compareTo(LogLevel.Error) <= 0) {
                logger.log(LogLevel.Error, tag, e, message);
            }
        }
        return null;
    }

    /**
     * Same pattern as loadCertificateChain, but for the private key: the three KeyChain failures
     * are logged with the alias and turn into a null result.
     */
    private final PrivateKey loadPrivateKey(String alias) {
        Context applicationContext = this.androidAppComponent.activity().getApplicationContext();
        try {
            return KeyChain.getPrivateKey(applicationContext, alias);
        } catch (KeyChainException e) {
            String message = "Can't get the private key for " + alias;
            Logger logger = this.log;
            String tag = logger.getTag();
            if (logger.getConfig().getLevel().compareTo(LogLevel.Error) <= 0) {
                logger.log(LogLevel.Error, tag, e, message);
            }
        } catch (InterruptedException e) {
            String message = "Can't get the private key for " + alias;
            Logger logger = this.log;
            String tag = logger.getTag();
            if (logger.getConfig().getLevel().compareTo(LogLevel.Error) <= 0) {
                logger.log(LogLevel.Error, tag, e, message);
            }
        } catch (IllegalStateException e) {
            String message = "Can't get the private key for " + alias;
            Logger logger = this.log;
            String tag = logger.getTag();
            if (logger.getConfig().getLevel().compareTo(LogLevel.Error) <= 0) {
                logger.log(LogLevel.Error, tag, e, message);
            }
        }
        return null;
    }

    /**
     * Maps each KeyType to the algorithm name passed to the picker; the default branch cannot be
     * reached with the three declared constants.
     */
    private final String keyAlgorithmName(KeyType keyType) {
        switch (keyType) {
            case RSA:
                return "RSA";
            case EC:
                return "EC";
            case AES:
                return "AES";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * The picker result is not returned here; it arrives later through aliasCallback, so callers
     * must read selectedAlias afterwards.
     */
    @Override
    public void choosePrivateKeyAlias(String alias, String host, KeyType[] keyTypes) {
        String[] keyTypeNames;
        Logger logger = this.log;
        String tag = logger.getTag();
        if (logger.getConfig().getLevel().compareTo(LogLevel.Debug) <= 0) {
            logger.log(LogLevel.Debug, tag, (Throwable) null, "starting chooseAndroidPrivateKey()");
        }
        // The activity hosts the picker. The alias argument is handed to KeyChain as the entry to
        // preselect, and host as the server hint.
        FragmentActivity activity = this.androidAppComponent.activity();
        SelectionHolder selectionHolder = this.aliasCallback;
        // Converts the enum values to names in order, e.g. {RSA, EC} becomes {"RSA", "EC"}; a null
        // keyTypes array becomes an empty name array instead.
        if (keyTypes != null) {
            Collection arrayList = new ArrayList(keyTypes.length);
            for (KeyType keyType : keyTypes) {
                arrayList.add(keyAlgorithmName(keyType));
            }
            String[] names = (String[]) arrayList.toArray(new String[0]);
            if (names == null) {
                names = new String[0];
            }
            keyTypeNames = names;
        } else {
            keyTypeNames = new String[0];
        }
        // No issuer filter and no port for the host hint
        KeyChain.choosePrivateKeyAlias(activity, selectionHolder, keyTypeNames, null, host, -1, alias);
        Logger exitLogger = this.log;
        String exitTag = exitLogger.getTag();
        if (exitLogger.getConfig().getLevel().compareTo(LogLevel.Debug) <= 0) {
            exitLogger.log(LogLevel.Debug, exitTag, (Throwable) null, "exiting chooseAndroidPrivateKey()");
        }
    }

    /**
     * Starts as Unselected and changes only when the picker calls back into the holder.
     */
    @Override
    public StateValue selectedAlias() {
        return this.aliasCallback.getSelection();
    }

    /**
     * True only when both loads succeed; because || short-circuits, the private key is not fetched
     * when the chain is already null.
     */
    @Override
    public boolean isKeyAvailable(String alias) {
        Intrinsics.checkNotNullParameter(alias, "alias");
        return (loadCertificateChain(alias) == null || loadPrivateKey(alias) == null) ? false : true;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
