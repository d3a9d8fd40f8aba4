/*
 * Declares a single callback that receives an AccountNameFragment to act on.
 */
package app.onboarding;

import mobi.lannevel.accountmgr.newui.onboarding.AccountNameFragment;

public interface AccountNameFragmentListener {
   void visit(AccountNameFragment fragment);
}
