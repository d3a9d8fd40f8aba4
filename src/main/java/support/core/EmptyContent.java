/*
 * Represents zero-length content with one shared instance, and a() reports a length of 0.
 */
package support.core;

/**
 * Singleton content whose length is zero.
 */
public final class EmptyContent extends bb.c_2.b_2 {

    private static final long contentLength;
    public static final EmptyContent instance;

    private EmptyContent() {
    }

    @Override
    public Long a() {
        return contentLength;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any EmptyContent counts as equal; with the private constructor, the only such object is
        // the singleton.
        if (!(o instanceof EmptyContent)) {
            return false;
        }
        return true;
    }

    /**
     * A constant hash keeps hashCode consistent with equals, since every EmptyContent is equal.
     */
    @Override
    public int hashCode() {
        return 1450860306;
    }

    @Override
    public String toString() {
        return "EmptyContent";
    }

    static {
        contentLength = 0L;
        final EmptyContent emptycontent = new EmptyContent();
        instance = emptycontent;
    }
}
