/*
 * Callback that receives an AuthenticationFragment through a single visit method.
 */
package app.onboarding;

import mobi.lannevel.accountmgr.newui.onboarding.AuthenticationFragment;

public interface AuthenticationFragmentListener {
  void visit(AuthenticationFragment instance);
}
