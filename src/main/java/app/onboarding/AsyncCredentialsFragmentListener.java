/*
 * Callback that receives an AsyncCredentialsFragment through a single visit method.
 */
package app.onboarding;

import mobi.lannevel.accountmgr.newui.onboarding.AsyncCredentialsFragment;

public interface AsyncCredentialsFragmentListener {
  void visit(AsyncCredentialsFragment instance);
}
