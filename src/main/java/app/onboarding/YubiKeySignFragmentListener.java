/*
 * Declares a single callback that receives a YubiKeySignFragment to act on.
 */
package app.onboarding;

import mobi.lannevel.accountmgr.newui.onboarding.YubiKeySignFragment;

public interface YubiKeySignFragmentListener {
   void visit(YubiKeySignFragment fragment);
}
