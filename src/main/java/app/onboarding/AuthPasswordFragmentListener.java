/*
 * Callback that receives an AuthPasswordFragment through a single visit method.
 */
package app.onboarding;

import mobi.lannevel.accountmgr.newui.onboarding.AuthPasswordFragment;

public interface AuthPasswordFragmentListener {
  void visit(AuthPasswordFragment instance);
}
