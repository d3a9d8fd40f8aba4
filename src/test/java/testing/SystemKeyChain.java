package testing;

import android.content.Context;
import android.security.KeyChain;

import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The system's part of KeyChain that Robolectric leaves out: the credentials the user installed
 * (testing.verbs.InstallCertificate), each a private key with its certificate chain under an
 * alias, which an app reads with getPrivateKey and getCertificateChain once the user chose the
 * alias for it in the system's chooser (testing.verbs.ChooseCertificate answers
 * choosePrivateKeyAlias, whose intent goes to the system).
 */
@Implements(KeyChain.class)
public class SystemKeyChain {
    private static final Map<String, PrivateKey> KEYS = new ConcurrentHashMap<>();
    private static final Map<String, X509Certificate[]> CHAINS = new ConcurrentHashMap<>();
    private static final Map<String, Boolean> GRANTED = new ConcurrentHashMap<>();

    /** Installs a credential, as the system's certificate installer does. */
    public static void install(String alias, PrivateKey key, Certificate[] chain) {
        X509Certificate[] certificates = new X509Certificate[chain.length];
        for (int i = 0; i < chain.length; i++) {
            certificates[i] = (X509Certificate) chain[i];
        }
        KEYS.put(alias, key);
        CHAINS.put(alias, certificates);
    }

    /** The user chose the alias for the app: it may read that credential from now on. */
    public static boolean grant(String alias) {
        if (!KEYS.containsKey(alias)) {
            return false;
        }
        GRANTED.put(alias, true);
        return true;
    }

    @Implementation
    protected static PrivateKey getPrivateKey(Context context, String alias) {
        return GRANTED.containsKey(alias) ? KEYS.get(alias) : null;
    }

    @Implementation
    protected static X509Certificate[] getCertificateChain(Context context, String alias) {
        return GRANTED.containsKey(alias) ? CHAINS.get(alias) : null;
    }
}
