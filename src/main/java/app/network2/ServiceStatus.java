/*
 * Models the result of a service status query as either a success with an optional initial status
 * string or an error with a message and details. Both variants have value equality over their
 * fields. The base uses the same marker-constructor pattern as the other result types here, and
 * each variant passes null.
 */
package app.network2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import text.StringExtensions;

public abstract class ServiceStatus {
    private ServiceStatus() {
    }
    public ServiceStatus(DefaultConstructorMarker marker) {
        this();
    }

    public static final class ServiceStatusSuccess extends ServiceStatus {
        private final String initialStatus;

        /**
         * The status may be null, because this constructor makes no null check.
         */
        public ServiceStatusSuccess(String str) {
            super((DefaultConstructorMarker) null);
            this.initialStatus = str;
        }

        public final boolean isShutOff() {
            String str = this.initialStatus;
            // Trims the status before comparing it with "SHUTOFF". A null status is passed on as
            // null without trimming, so no method is called on it.
            return StringExtensions.equals(str != null ? StringExtensions.trim(str).toString() : null, "SHUTOFF", true);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ServiceStatusSuccess)) {
                return false;
            }
            ServiceStatusSuccess that = (ServiceStatusSuccess) other;
            if (!Intrinsics.areEqual(this.initialStatus, that.initialStatus)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A null status hashes to 0, matching equals, which treats two null statuses as equal.
            String str = this.initialStatus;
            return str == null ? 0 : str.hashCode();
        }

        @Override
        public String toString() {
            return "Success(initialStatus=" + this.initialStatus + ")";
        }
    }

    /**
     * Both fields are required. details has no getter, so it shows only through equals, hashCode
     * and toString.
     */
    public static final class ServiceStatusError extends ServiceStatus {
        private final String details;
        private final String message;

        public ServiceStatusError(String message, String details) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(message, "message");
            Intrinsics.checkNotNullParameter(details, "details");
            this.message = message;
            this.details = details;
        }

        public final String getMessage() {
            return this.message;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ServiceStatusError)) {
                return false;
            }
            ServiceStatusError that = (ServiceStatusError) other;
            if (!Intrinsics.areEqual(this.message, that.message)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.details, that.details)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // For message "a" and details "b" this is 97*31+98 = 3105.
            return this.message.hashCode() * 31 + this.details.hashCode();
        }

        @Override
        public String toString() {
            return "Error(message=" + this.message + ", details=" + this.details + ")";
        }
    }
}
