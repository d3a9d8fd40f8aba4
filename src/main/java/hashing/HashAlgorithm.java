package hashing;

/** Digest algorithms for {@link Hasher}, each with its java.security name. */
public enum HashAlgorithm {
    SHA_1("SHA-1"),
    SHA_256("SHA-256");

    private final String javaName;

    HashAlgorithm(String javaName) {
        this.javaName = javaName;
    }

    public String getJavaName() {
        return javaName;
    }
}
