/*
 * Represents the states of an authentication flow as immutable value classes nested in an abstract
 * base. Each variant compares by its fields, combines their hashes with a factor of 31 and prints
 * as Name(field=value, ...), except AuthenticationFailed, a single shared instance compared by
 * type. Fields that must not be null are checked in the constructors, which lets equals and
 * hashCode read them directly; Init's notificationInfoJson and PostBiometricPrompt's message may
 * be null and are handled on their own.
 */
package app.settings.action;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import accounts.Account.AuthAccount;

import java.util.List;

public abstract class AuthState {

    /**
     * Every nested variant calls this with null; the marker is ignored and the call only delegates
     * to the private constructor.
     */
    public AuthState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    private AuthState() {
    }


    public static final class Authentication extends AuthState {
        private final AuthAccount account;
        private final String email;
        private final List resolutions;

        /**
         * A null email, account or resolutions list throws here, before any field is set, so no
         * half-built Authentication can exist.
         */
        public Authentication(String email, AuthAccount account, List<auth.challenge.AccountEvent> resolutions) {
            super(null);
            Intrinsics.checkNotNullParameter(email, "email");
            Intrinsics.checkNotNullParameter(account, "account");
            Intrinsics.checkNotNullParameter(resolutions, "resolutions");
            this.email = email;
            this.account = account;
            this.resolutions = resolutions;
        }

        public final AuthAccount getAccount() {
            return this.account;
        }

        public final String getEmail() {
            return this.email;
        }

        public final List<auth.challenge.AccountEvent> getResolutions() {
            return this.resolutions;
        }

        /**
         * Fields are compared in the order email, account, resolutions, stopping at the first
         * mismatch; the list is compared element by element, as List.equals does.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Authentication)) {
                return false;
            }
            Authentication authentication = (Authentication) other;
            if (!Intrinsics.areEqual(this.email, authentication.email)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.account, authentication.account)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.resolutions, authentication.resolutions)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // With hashes e, a and r the result is (e*31 + a)*31 + r; int arithmetic wraps on
            // overflow, so the value can be negative, which hashing tolerates.
            return (((this.email.hashCode() * 31) + this.account.hashCode()) * 31) + this.resolutions.hashCode();
        }


        public String toString() {
            String str = this.email;
            AuthAccount authAccount = this.account;
            List list = this.resolutions;
            return "Authentication(email=" + str + ", account=" + authAccount + ", resolutions=" + list + ")";
        }
    }

    public static final class AuthenticationFailed extends AuthState {
        /**
         * The constructor is private, so this is the only instance and callers can compare with ==
         * or equals alike.
         */
        public static final AuthenticationFailed instance = new AuthenticationFailed();

        private AuthenticationFailed() {
            super(null);
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof AuthenticationFailed;
        }

        public int hashCode() {
            // A fixed value is consistent with equals here, because every AuthenticationFailed is
            // equal to every other.
            return -2066615201;
        }


        public String toString() {
            return "AuthenticationFailed";
        }
    }

    public static final class Init extends AuthState {
        private final String notificationInfoJson;
        private final boolean usePosterView;
        private final String uuid;

        /**
         * Only uuid is null-checked; str becomes notificationInfoJson and may be null.
         */
        public Init(String uuid, boolean usePosterView, String str) {
            super(null);
            Intrinsics.checkNotNullParameter(uuid, "uuid");
            this.uuid = uuid;
            this.usePosterView = usePosterView;
            this.notificationInfoJson = str;
        }

        public final String getNotificationInfoJson() {
            return this.notificationInfoJson;
        }

        public final boolean getUsePosterView() {
            return this.usePosterView;
        }

        public final String getUuid() {
            return this.uuid;
        }

        /**
         * Checks uuid, then the flag, then the JSON text; Intrinsics.areEqual counts two nulls as
         * equal, so two Inits without notification info can still match.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Init)) {
                return false;
            }
            Init init2 = (Init) other;
            if (!Intrinsics.areEqual(this.uuid, init2.uuid)) {
                return false;
            }
            if (this.usePosterView != init2.usePosterView) {
                return false;
            }
            if (!Intrinsics.areEqual(this.notificationInfoJson, init2.notificationInfoJson)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // A null notificationInfoJson adds 0. Example: uuid "a" (hash 97), usePosterView false
            // (1237), no JSON gives (97*31 + 1237)*31 + 0 = 4244*31 = 131564.
            int u = (((this.uuid.hashCode() * 31) + Boolean.hashCode(this.usePosterView)) * 31) + (this.notificationInfoJson == null ? 0 : this.notificationInfoJson.hashCode());
            return u;
        }

        public String toString() {
            String str = this.uuid;
            boolean z = this.usePosterView;
            // A missing notificationInfoJson prints as the text null.
            return "Init(uuid=" + str + ", usePosterView=" + z + ", notificationInfoJson=" + this.notificationInfoJson + ")";
        }
    }

    public static final class LaunchAccount extends AuthState {
        private final String uuid;

        public LaunchAccount(String uuid) {
            super(null);
            Intrinsics.checkNotNullParameter(uuid, "uuid");
            this.uuid = uuid;
        }

        public final String getUuid() {
            return this.uuid;
        }

        /**
         * Equal only to another LaunchAccount with the same uuid; a Reconnect or OnResume that
         * carries the same uuid is not equal.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LaunchAccount)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.uuid, ((LaunchAccount) other).uuid)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.uuid.hashCode();
        }

        public String toString() {
            return "LaunchAccount(uuid=" + this.uuid + ")";
        }
    }

    public static final class OnResume extends AuthState {
        private final String uuid;

        public OnResume(String uuid) {
            super(null);
            Intrinsics.checkNotNullParameter(uuid, "uuid");
            this.uuid = uuid;
        }

        /**
         * As with LaunchAccount, the class must match as well as the uuid.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OnResume)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.uuid, ((OnResume) other).uuid)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.uuid.hashCode();
        }

        public String toString() {
            return "OnResume(uuid=" + this.uuid + ")";
        }
    }

    public static final class PostBiometricPrompt extends AuthState {
        private final String message;
        private final boolean success;

        /**
         * Neither argument is checked, so message may be null whatever the value of success.
         */
        public PostBiometricPrompt(boolean success, String str) {
            super(null);
            this.success = success;
            this.message = str;
        }

        public final String getMessage() {
            return this.message;
        }

        public final boolean getSuccess() {
            return this.success;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PostBiometricPrompt)) {
                return false;
            }
            if (this.success != ((PostBiometricPrompt) other).success) {
                return false;
            }
            if (!Intrinsics.areEqual(this.message, ((PostBiometricPrompt) other).message)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // success is weighted by 31 and a null message adds 0. Example: success true (1231)
            // with no message gives 1231*31 = 38161.
            return (this.message == null ? 0 : this.message.hashCode()) + (Boolean.hashCode(this.success) * 31);
        }


        public String toString() {
            return "PostBiometricPrompt(success=" + this.success + ", message=" + this.message + ")";
        }
    }

    public static final class Reconnect extends AuthState {
        private final String uuid;

        public Reconnect(String uuid) {
            super(null);
            Intrinsics.checkNotNullParameter(uuid, "uuid");
            this.uuid = uuid;
        }

        public final String getUuid() {
            return this.uuid;
        }

        /**
         * Matches only another Reconnect with an equal uuid, so it never equals an OnResume or
         * LaunchAccount.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Reconnect)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.uuid, ((Reconnect) other).uuid)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.uuid.hashCode();
        }

        public String toString() {
            return "Reconnect(uuid=" + this.uuid + ")";
        }
    }
}
