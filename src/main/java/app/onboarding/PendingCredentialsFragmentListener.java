/*
 * Callback that receives a PendingCredentialsFragment through a single visit method.
 */
package app.onboarding;

import mobi.lannevel.accountmgr.newui.onboarding.PendingCredentialsFragment;

public interface PendingCredentialsFragmentListener {
  void visit(PendingCredentialsFragment instance);
}
