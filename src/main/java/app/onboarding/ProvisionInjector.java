/*
 * Declares one call that supplies dependencies to a ViewState.
 */
package app.onboarding;

public interface ProvisionInjector {
    void inject(ViewState f);
}
