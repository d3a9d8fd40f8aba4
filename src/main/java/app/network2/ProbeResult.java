/*
 * Models the outcome of a probe as one of two nested results: EmptyResult, a singleton with no
 * data, and VersionResult, which carries a non-null version string. Both override equals, hashCode
 * and toString, so results compare by value.
 */
package app.network2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ProbeResult {
    /**
     * This public constructor takes a marker argument, which lets the nested subclasses call
     * super(null) while the no-argument constructor stays private.
     */
    public ProbeResult(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    private ProbeResult() {
    }

    public static final class EmptyResult extends ProbeResult {
        public static final ProbeResult.EmptyResult INSTANCE = new ProbeResult.EmptyResult();

        private EmptyResult() {
            super(null);
        }

        @Override // java.lang.Object
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Any EmptyResult equals any other EmptyResult, so equality does not depend on using
            // INSTANCE.
            if (!(other instanceof ProbeResult.EmptyResult)) {
                return false;
            }
            return true;
        }

        @Override // java.lang.Object
        public int hashCode() {
            return -1042693826;
        }

        @Override // java.lang.Object
        public String toString() {
            return "EmptyResult";
        }
    }

    public static final class VersionResult extends ProbeResult {
        private final String version;

        public VersionResult(String version) {
            super(null);
            Intrinsics.checkNotNullParameter(version, "version");
            this.version = version;
        }

        public final String getVersion() {
            return this.version;
        }

        @Override // java.lang.Object
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ProbeResult.VersionResult)) {
                return false;
            }
            ProbeResult.VersionResult versionResult = (ProbeResult.VersionResult) other;
            // Two VersionResults are equal exactly when their version strings are equal, so "1.2"
            // matches "1.2"; hashCode uses the same string, so equal results hash alike.
            if (!Intrinsics.areEqual(this.version, versionResult.version)) {
                return false;
            }
            return true;
        }

        @Override // java.lang.Object
        public int hashCode() {
            return this.version.hashCode();
        }

        @Override // java.lang.Object
        public String toString() {
            return "VersionResult(version=" + this.version + ")";
        }
    }
}
