/*
 * Supplies the platform's X509 TrustManagerFactory and passes any failure of the lookup to the
 * caller as an undeclared throw.
 */
package app.network2;

import javax.net.ssl.TrustManagerFactory;

public abstract class TrustManagerFactories {
    public static final TrustManagerFactory getDefaultTrustManagerFactory() {
        try {
            return TrustManagerFactory.getInstance("X509");
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw keyword here only satisfies the compiler.
            throw rethrow(thrown);
        }
    }

    // Rethrows the checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
