package endpoints.versioning;

/**
 * Thrown when a version list is unusable or when two endpoints share no protocol version.
 */
public class VersionException extends Exception {
    public VersionException(String message) {
        super(message);
    }
}
