/*
 * A value with two final display flags and a required platform, compared and hashed by all three
 * fields. The mask constructor replaces flags whose bit is set with false and then delegates to
 * the main constructor. The main constructor runs t_2.i on platform before it assigns any field.
 */
package app.onboarding2;

import Ib.k_2;
import Ib.t_2;

import app.platform.PlatformType;

public final class OnboardingUiState {
    private final boolean showingInfo;
    private final boolean showingSettings;
    private final PlatformType platform;

    // Bits of mask mark arguments left at their default values.
    public OnboardingUiState(boolean showingInfo, boolean showingSettings, PlatformType platform, int mask, k_2 marker) {
        // For example, mask = 3 makes both flags false whatever was passed, and mask = 1 forces
        // only showingInfo to false; platform has no bit and is always used as given.
        this((mask & 1) != 0 ? false : showingInfo, (mask & 2) != 0 ? false : showingSettings, platform);
    }

    public OnboardingUiState(boolean showingInfo, boolean showingSettings, PlatformType platform) {
        t_2.i(platform, "platform");
        this.showingInfo = showingInfo;
        this.showingSettings = showingSettings;
        this.platform = platform;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof OnboardingUiState)) {
                return false;
            }
            OnboardingUiState onboardingUiState = (OnboardingUiState) o;
            // platform is compared by reference with !=, not through equals.
            if (this.showingInfo != onboardingUiState.showingInfo || this.showingSettings != onboardingUiState.showingSettings || this.platform != onboardingUiState.platform) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. With showingInfo true and
        // showingSettings false: 1231 * 31 + 1237 = 39398, and 39398 * 31 = 1221338, plus
        // platform.hashCode().
        return ((Boolean.hashCode(this.showingInfo) * 31) + Boolean.hashCode(this.showingSettings)) * 31 + this.platform.hashCode();
    }

    public String toString() {
        return "OnboardingUiState(showingInfo=" + this.showingInfo + ", showingSettings=" + this.showingSettings + ", platform=" + this.platform + ")";
    }
}
