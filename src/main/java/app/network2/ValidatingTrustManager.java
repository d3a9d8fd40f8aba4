/*
 * Contract for an X509TrustManager that needs an explicit initialize call, together with the fixed
 * failure values that initialization reports. VerifyResult extends Throwable so that its
 * singletons can travel as the exception inside Result.Failure. Each nested case is a stateless
 * singleton compared by type.
 */
package app.network2;

import java.security.KeyStoreException;

import javax.net.ssl.X509TrustManager;

import data.Result;

public interface ValidatingTrustManager extends X509TrustManager {
    /**
     * Initializes the [ValidatingTrustManager]
     *
     * @return A [Result] representing resultant initialization operations
     */
    Result initialize( ) throws KeyStoreException;

    public abstract class VerifyResult extends Throwable {
        private VerifyResult() {
            super();
        }

        /**
         * equals matches any instance of this class and hashCode is a constant, so every instance
         * counts as equal to INSTANCE.
         */
        public static final class NoTrustManagerFound extends VerifyResult {
            public static final ValidatingTrustManager.VerifyResult.NoTrustManagerFound INSTANCE = new ValidatingTrustManager.VerifyResult.NoTrustManagerFound();

            private NoTrustManagerFound() {
                // Passes null to the Ib.k_2 constructor, which ignores its argument and calls the
                // private no-argument one.
                super(null);
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof ValidatingTrustManager.VerifyResult.NoTrustManagerFound)) return false;
                return true;
            }

            @Override
            public int hashCode() {
                return -281346677;
            }

            @Override
            public String toString() {
                // Log text for this failure is exactly this string.
                return "NoTrustManagerFound";
            }
        }

        public static final class InitFailed extends VerifyResult {
            public static final ValidatingTrustManager.VerifyResult.InitFailed INSTANCE = new ValidatingTrustManager.VerifyResult.InitFailed();

            private InitFailed() {
                super(null);
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof ValidatingTrustManager.VerifyResult.InitFailed)) return false;
                return true;
            }

            @Override
            public int hashCode() {
                return 1038047710;
            }

            @Override
            public String toString() {
                // This text differs from the class name, so searches of logs for this failure must
                // use InitializationFailed.
                return "InitializationFailed";
            }
        }

        /**
         * Ignores its argument and delegates to the private constructor; both nested cases reach
         * the base class through this path.
         */
        public VerifyResult(Ib.k_2 constructorMarker) {
            this();
        }
    }

}
