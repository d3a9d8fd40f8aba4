/*
 * Callback that receives a PasswordFragment through a single visit method.
 */
package app.onboarding;

import mobi.lannevel.accountmgr.newui.onboarding.PasswordFragment;

public interface OnboardingFragmentListener {
  void visit(PasswordFragment instance);
}
