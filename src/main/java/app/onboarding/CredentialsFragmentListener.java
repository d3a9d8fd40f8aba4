/*
 * Declares a single callback that receives a CredentialsFragment to act on.
 */
package app.onboarding;

import mobi.lannevel.accountmgr.newui.onboarding.CredentialsFragment;

public interface CredentialsFragmentListener {
   void visit(CredentialsFragment fragment);
}
