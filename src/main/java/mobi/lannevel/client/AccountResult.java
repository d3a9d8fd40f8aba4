/*
 * Three singleton outcomes of opening an account session: success, security failure or I/O
 * failure. Private constructors make each INSTANCE the only value of its class.
 */
package mobi.lannevel.client;

public interface AccountResult {
    final class Success implements AccountResult {
        public static final Success INSTANCE = new Success();

        private Success() {
        }
    }

    final class SecurityFailure implements AccountResult {
        public static final SecurityFailure INSTANCE = new SecurityFailure();

        private SecurityFailure() {
        }
    }

    final class IoFailure implements AccountResult {
        public static final IoFailure INSTANCE = new IoFailure();

        private IoFailure() {
        }
    }
}
