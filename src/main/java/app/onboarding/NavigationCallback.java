/*
 * Callback that receives an OidcBaseFragment through a single onNavigate method.
 */
package app.onboarding;

import mobi.lannevel.accountmgr.newui.onboarding.OidcBaseFragment;

public interface NavigationCallback {
    void onNavigate(OidcBaseFragment fragment);
}
