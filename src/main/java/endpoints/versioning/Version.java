package endpoints.versioning;

/**
 * A protocol version: a major number, which changes when a protocol breaks compatibility, and a
 * minor number, which grows with backward-compatible additions. Versions order by major, then
 * minor, and print as "major.minor".
 */
public final class Version implements Comparable<Version> {
    private final int major;
    private final int minor;

    public Version(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    /**
     * True when this version is later than major.minor.
     */
    public boolean isNewerThan(int major, int minor) {
        return this.major > major || (this.major == major && this.minor > minor);
    }

    @Override
    public int compareTo(Version other) {
        if (major != other.major) {
            return Integer.compare(major, other.major);
        }
        return Integer.compare(minor, other.minor);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Version)) {
            return false;
        }
        Version that = (Version) other;
        return major == that.major && minor == that.minor;
    }

    @Override
    public int hashCode() {
        return major * 31 + minor;
    }

    @Override
    public String toString() {
        return major + "." + minor;
    }
}
