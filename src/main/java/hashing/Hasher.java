package hashing;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Hashes text: the digest of its UTF-8 bytes, as lower-case hex. */
public final class Hasher {
    private Hasher() {
    }

    public static String hash(String text, HashAlgorithm algorithm) {
        try {
            byte[] digest = MessageDigest.getInstance(algorithm.getJavaName())
                    .digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(algorithm.getJavaName() + " is not available", e);
        }
    }
}
