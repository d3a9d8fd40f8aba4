/*
 * Defines a closed-looking family of immutable event objects under one abstract base with no state
 * of its own. Every nested subclass reaches the private no-argument constructor through the public
 * marker constructor, passing null. Events that carry no data are single shared instances, and
 * equality for them is decided by type alone. Events that carry a view mode, a theme, or an
 * account uuid and label are value objects whose equals, hashCode and toString all work from those
 * fields.
 */
package account.notifications;

import app.settings.ui.ViewMode;

import app.settings.ui.ThemeMode;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public abstract class UiEvent {

    // Constructor used by the subclasses.
    public UiEvent(DefaultConstructorMarker marker) {
        // The marker is never read; it only gives this constructor a signature distinct from the
        // private one, so passing null is harmless.
        this();
    }

    /**
     * The base holds no fields, so every piece of event data lives in the subclasses.
     */
    private UiEvent() {
    }

    /**
     * Fieldless event with one shared instance; the private constructor blocks further instances,
     * so callers can compare against instance directly.
     */
    public static final class Dismissed extends UiEvent {
        public static final Dismissed instance = new Dismissed();

        private Dismissed() {
            super(null);
        }


        /**
         * Returns a fixed constant because every Dismissed is equal to every other, which keeps
         * hashCode consistent with equals.
         */
        public int hashCode() {
            return -1687789328;
        }


        @org.jetbrains.annotations.NotNull
        public java.lang.String toString() {
            // The printed label differs from the class name, so logs show OnDismiss rather than
            // Dismissed.
            return "OnDismiss";
        }


        public boolean equals(@org.jetbrains.annotations.Nullable java.lang.Object other) {
            if (this == other) {
                return true;
            }
            // Null and every other event type fail here; any Dismissed passes, since the type
            // carries nothing to compare.
            if (!(other instanceof Dismissed)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Same singleton pattern as Dismissed: the identity check and the type check in equals both
     * reduce to the one shared instance.
     */
    public static final class AccountListClicked extends UiEvent {
        public static final AccountListClicked instance = new AccountListClicked();

        private AccountListClicked() {
            super(null);
        }


        public int hashCode() {
            return 824766756;
        }


        @org.jetbrains.annotations.NotNull
        public java.lang.String toString() {
            return "OnAccountListClickedEvent";
        }


        public boolean equals(@org.jetbrains.annotations.Nullable java.lang.Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AccountListClicked)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Carries the view mode chosen for the account list; a new object is made per event and
     * compared by its field.
     */
    public static final class AccountListUpdateClicked extends UiEvent {

        @org.jetbrains.annotations.NotNull
        private final ViewMode listOption;

        public AccountListUpdateClicked(@org.jetbrains.annotations.NotNull ViewMode listOption) {
            super(null);
            // Rejects null when the event is built, which lets hashCode and toString dereference
            // listOption with no further checks.
            Intrinsics.checkNotNullParameter(listOption, "listOption");
            this.listOption = listOption;
        }

        @org.jetbrains.annotations.NotNull
        public final ViewMode getListOption() {
            return this.listOption;
        }


        public int hashCode() {
            // Uses the mode's own hash, so two events holding the same mode hash alike, matching
            // equals.
            return this.listOption.hashCode();
        }


        @org.jetbrains.annotations.NotNull
        public java.lang.String toString() {
            return "OnAccountListUpdateClickedEvent(listOption=" + this.listOption + ")";
        }


        public boolean equals(@org.jetbrains.annotations.Nullable java.lang.Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AccountListUpdateClicked)) {
                return false;
            }
            AccountListUpdateClicked accountListUpdateClicked = (AccountListUpdateClicked) other;
            // Compares with ==, that is by reference, so two events are equal only when they hold
            // the very same ViewMode object.
            return this.listOption == accountListUpdateClicked.listOption;
        }
    }

    /**
     * Same shape as AccountListUpdateClicked but carrying a ThemeMode; construction throws at once
     * if theme is null.
     */
    public static final class ThemeUpdateClicked extends UiEvent {

        @org.jetbrains.annotations.NotNull
        private final ThemeMode theme;

        public ThemeUpdateClicked(@org.jetbrains.annotations.NotNull ThemeMode theme) {
            super(null);
            Intrinsics.checkNotNullParameter(theme, "theme");
            this.theme = theme;
        }

        @org.jetbrains.annotations.NotNull
        public final ThemeMode getTheme() {
            return this.theme;
        }


        public int hashCode() {
            return this.theme.hashCode();
        }


        @org.jetbrains.annotations.NotNull
        public java.lang.String toString() {
            return "OnThemeUpdateClickedEvent(theme=" + this.theme + ")";
        }


        public boolean equals(@org.jetbrains.annotations.Nullable java.lang.Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ThemeUpdateClicked)) {
                return false;
            }
            ThemeUpdateClicked themeUpdateClicked = (ThemeUpdateClicked) other;
            // Reference comparison as with listOption: equal only when both events hold the same
            // ThemeMode object.
            return this.theme == themeUpdateClicked.theme;
        }
    }

    public static final class PrivacyPolicyClicked extends UiEvent {
        public static final PrivacyPolicyClicked instance = new PrivacyPolicyClicked();

        private PrivacyPolicyClicked() {
            super(null);
        }


        /**
         * Each fieldless event returns a different constant, so these singletons do not collide
         * when several are kept in one hash set.
         */
        public int hashCode() {
            return 773644179;
        }


        @org.jetbrains.annotations.NotNull
        public java.lang.String toString() {
            return "OnPrivacyPolicyClickedEvent";
        }


        public boolean equals(@org.jetbrains.annotations.Nullable java.lang.Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PrivacyPolicyClicked)) {
                return false;
            }
            return true;
        }
    }

    public static final class BugReportClicked extends UiEvent {
        public static final BugReportClicked instance = new BugReportClicked();

        private BugReportClicked() {
            super(null);
        }


        public int hashCode() {
            return 1207564161;
        }


        @org.jetbrains.annotations.NotNull
        public java.lang.String toString() {
            return "OnBugReportClickedEvent";
        }


        public boolean equals(@org.jetbrains.annotations.Nullable java.lang.Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BugReportClicked)) {
                return false;
            }
            return true;
        }
    }

    /**
     * One of three separate bug-report events; being distinct types, they never equal one another
     * even though none carries data.
     */
    public static final class BugReportDialogDismissed extends UiEvent {
        public static final BugReportDialogDismissed instance = new BugReportDialogDismissed();

        private BugReportDialogDismissed() {
            super(null);
        }


        public int hashCode() {
            return 1027799219;
        }


        @org.jetbrains.annotations.NotNull
        public java.lang.String toString() {
            return "OnBugReportDialogDismissed";
        }


        public boolean equals(@org.jetbrains.annotations.Nullable java.lang.Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BugReportDialogDismissed)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Follows the same singleton rules as the other fieldless events: one instance, fixed hash,
     * type-only equality.
     */
    public static final class BugReportConfirmed extends UiEvent {
        public static final BugReportConfirmed instance = new BugReportConfirmed();

        private BugReportConfirmed() {
            super(null);
        }


        public int hashCode() {
            return 1142759761;
        }


        @org.jetbrains.annotations.NotNull
        public java.lang.String toString() {
            return "OnBugReportConfirmed";
        }


        public boolean equals(@org.jetbrains.annotations.Nullable java.lang.Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BugReportConfirmed)) {
                return false;
            }
            return true;
        }
    }

    public static final class EulaClicked extends UiEvent {
        public static final EulaClicked instance = new EulaClicked();

        private EulaClicked() {
            super(null);
        }


        public int hashCode() {
            return 1767030194;
        }


        @org.jetbrains.annotations.NotNull
        public java.lang.String toString() {
            // The label uses the upper-case EULA spelling, unlike the class name.
            return "OnEULAClickedEvent";
        }


        public boolean equals(@org.jetbrains.annotations.Nullable java.lang.Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof EulaClicked)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Carries no on or off value, only the fact that a toggle happened.
     */
    public static final class DetailModeToggled extends UiEvent {
        public static final DetailModeToggled instance = new DetailModeToggled();

        private DetailModeToggled() {
            super(null);
        }


        public int hashCode() {
            return 203500888;
        }


        @org.jetbrains.annotations.NotNull
        public java.lang.String toString() {
            return "OnDetailModeToggleEvent";
        }


        public boolean equals(@org.jetbrains.annotations.Nullable java.lang.Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DetailModeToggled)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Fieldless, unlike InstantConnectAccountClicked below, so it cannot say which account was
     * involved.
     */
    public static final class InstantConnectClicked extends UiEvent {
        public static final InstantConnectClicked instance = new InstantConnectClicked();

        private InstantConnectClicked() {
            super(null);
        }


        public int hashCode() {
            return -1168336650;
        }


        @org.jetbrains.annotations.NotNull
        public java.lang.String toString() {
            return "OnInstantConnectClickedEvent";
        }


        public boolean equals(@org.jetbrains.annotations.Nullable java.lang.Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof InstantConnectClicked)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Carries an account's uuid and label; both are required and both take part in equality and
     * hashing.
     */
    public static final class InstantConnectAccountClicked extends UiEvent {

        @org.jetbrains.annotations.NotNull
        private final String label;

        @org.jetbrains.annotations.NotNull
        private final String uuid;

        /**
         * Parameters come uuid first, then label, the reverse of the field declarations; toString
         * and hashCode also put uuid first.
         */
        public InstantConnectAccountClicked(@org.jetbrains.annotations.NotNull String uuid,
                                            @org.jetbrains.annotations.NotNull String label) {
            super(null);
            Intrinsics.checkNotNullParameter(uuid, "uuid");
            Intrinsics.checkNotNullParameter(label, "label");
            this.uuid = uuid;
            this.label = label;
        }

        @org.jetbrains.annotations.NotNull
        public final String getLabel() {
            return this.label;
        }

        @org.jetbrains.annotations.NotNull
        public final String getUuid() {
            return this.uuid;
        }


        public int hashCode() {
            // Combines the two string hashes as uuid times 31 plus label, with int overflow
            // wrapping silently; for uuid "a" (97) and label "b" (98) the result is 97 * 31 + 98 =
            // 3105.
            return (this.uuid.hashCode() * 31) + this.label.hashCode();
        }


        @org.jetbrains.annotations.NotNull
        public java.lang.String toString() {
            return "OnInstantConnectAccountClickedEvent(uuid=" + this.uuid + ", label=" + this.label + ")";
        }


        public boolean equals(@org.jetbrains.annotations.Nullable java.lang.Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof InstantConnectAccountClicked)) {
                return false;
            }
            InstantConnectAccountClicked instantConnectAccountClicked = (InstantConnectAccountClicked) other;
            // Both fields must match; Intrinsics.areEqual is a null-safe equals, though the
            // constructor already rules nulls out.
            return Intrinsics.areEqual(this.uuid, instantConnectAccountClicked.uuid) && Intrinsics.areEqual(this.label, instantConnectAccountClicked.label);
        }
    }

    /**
     * Differs from ThemeUpdateClicked by carrying no ThemeMode, so it does not say which theme was
     * picked.
     */
    public static final class ThemeClicked extends UiEvent {
        public static final ThemeClicked instance = new ThemeClicked();

        private ThemeClicked() {
            super(null);
        }


        public int hashCode() {
            return -268976638;
        }


        @org.jetbrains.annotations.NotNull
        public java.lang.String toString() {
            return "OnThemeClickedEvent";
        }


        public boolean equals(@org.jetbrains.annotations.Nullable java.lang.Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ThemeClicked)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Last fieldless event, built on the same single-instance rules as Dismissed.
     */
    public static final class ManageNotificationsClicked extends UiEvent {
        public static final ManageNotificationsClicked instance = new ManageNotificationsClicked();

        private ManageNotificationsClicked() {
            super(null);
        }


        public int hashCode() {
            return -197309892;
        }


        @org.jetbrains.annotations.NotNull
        public java.lang.String toString() {
            return "OnManageNotificationsClickedEvent";
        }


        /**
         * As in the other singletons, type alone decides equality.
         */
        public boolean equals(@org.jetbrains.annotations.Nullable java.lang.Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ManageNotificationsClicked)) {
                return false;
            }
            return true;
        }
    }
}
