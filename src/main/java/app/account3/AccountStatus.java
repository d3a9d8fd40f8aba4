/*
 * Defines the closed set of certificate states that an account row can show: a NoCertificate
 * singleton with no data, and four states that each carry a drawable id and a color id.
 * AccountDisplay.deriveStatus picks the state, and the adapter's bindStatus applies the carried
 * ids to the status button. The mask constructors fill either id from DrawableIds or ColorIds when
 * the matching bit is set.
 */
package app.account3;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.res.ColorIds;
import app.res.DrawableIds;

public sealed abstract class AccountStatus {
    /**
     * Shared singleton with no fields; code tests for it with instanceof, as the adapter does.
     */
    public static final class NoCertificate extends AccountStatus {
        public static final NoCertificate INSTANCE;
        static {
            INSTANCE = new NoCertificate();
        }

        private NoCertificate() {
        }
    }

    /**
     * Icon and tint are plain resource ids, passed unchanged to setImageResource and to the color
     * filter in the adapter.
     */
    public static final class Warning extends AccountStatus {
        private final int iconRes;
        private final int tintRes;

        public Warning(final int iconRes, final int tintRes) {
            this.iconRes = iconRes;
            this.tintRes = tintRes;
        }

        public final int getIconRes() {
            return this.iconRes;
        }

        public final int getTintRes() {
            return this.tintRes;
        }

        /**
         * Bit 1 replaces iconRes with the default drawable and bit 2 replaces tintRes with the
         * default color. Mask 3, as passed by deriveStatus, replaces both, so Warning(0, 0, 3,
         * null) uses both defaults.
         */
        public Warning(final int iconRes, final int tintRes, final int defaultsMask, final DefaultConstructorMarker marker) {
            this((defaultsMask & 1) != 0 ? DrawableIds.statusWarning : iconRes, (defaultsMask & 2) != 0 ? ColorIds.statusWarning : tintRes);
        }
    }

    public static final class Alert extends AccountStatus {
        private final int iconRes;
        private final int tintRes;

        public Alert(final int iconRes, final int tintRes) {
            this.iconRes = iconRes;
            this.tintRes = tintRes;
        }

        public final int getIconRes() {
            return this.iconRes;
        }

        public final int getTintRes() {
            return this.tintRes;
        }

        /**
         * Same mask rule as Warning, using the Alert defaults.
         */
        public Alert(final int iconRes, final int tintRes, final int defaultsMask, final DefaultConstructorMarker marker) {
            this((defaultsMask & 1) != 0 ? DrawableIds.statusAlert : iconRes, (defaultsMask & 2) != 0 ? ColorIds.statusAlert : tintRes);
        }
    }

    public static final class Expired extends AccountStatus {
        private final int iconRes;
        private final int tintRes;

        public Expired(final int iconRes, final int tintRes) {
            this.iconRes = iconRes;
            this.tintRes = tintRes;
        }

        public final int getIconRes() {
            return this.iconRes;
        }

        public final int getTintRes() {
            return this.tintRes;
        }

        /**
         * Same mask rule as Warning, using the Expired defaults.
         */
        public Expired(final int iconRes, final int tintRes, final int defaultsMask, final DefaultConstructorMarker marker) {
            this((defaultsMask & 1) != 0 ? DrawableIds.statusExpired : iconRes, (defaultsMask & 2) != 0 ? ColorIds.statusExpired : tintRes);
        }
    }

    public static final class Pending extends AccountStatus {
        private final int iconRes;
        private final int tintRes;

        public Pending(final int iconRes, final int tintRes) {
            this.iconRes = iconRes;
            this.tintRes = tintRes;
        }

        public final int getIconRes() {
            return this.iconRes;
        }

        public final int getTintRes() {
            return this.tintRes;
        }

        /**
         * Same mask rule as Warning, using the Pending defaults.
         */
        public Pending(final int iconRes, final int tintRes, final int defaultsMask, final DefaultConstructorMarker marker) {
            this((defaultsMask & 1) != 0 ? DrawableIds.statusPending : iconRes, (defaultsMask & 2) != 0 ? ColorIds.statusPending : tintRes);
        }
    }
}
