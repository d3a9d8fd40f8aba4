/*
 * Holds one SecureRandom for the package; getRandom returns that same static instance on every
 * call.
 */
package app.uuid;

import java.security.SecureRandom;

final class SecureRandomHolder {
    public static final SecureRandomHolder INSTANCE = new SecureRandomHolder();
    private static final SecureRandom random = new SecureRandom();

    private SecureRandomHolder() {
    }

    public final SecureRandom getRandom() {
        return random;
    }
}
