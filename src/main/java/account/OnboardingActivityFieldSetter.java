/*
 * Static setter that stores the given app component directly into an OnboardingActivity's field.
 */
package account;

import mobi.lannevel.accountmgr.OnboardingActivity;
import camera.CameraAppBinding;

public abstract class OnboardingActivityFieldSetter {
    public static void injectAppComponent(OnboardingActivity onboardingActivity, CameraAppBinding camerAppBinding) {
        onboardingActivity.appComponent = camerAppBinding;
    }
}
