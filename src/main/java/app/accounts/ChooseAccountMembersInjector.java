/*
 * Contract for placing dependencies into a ChooseAccountActivity through injectInto.
 */
package app.accounts;

import mobi.lannevel.client.ui.chooseAccount.ChooseAccountActivity;

public interface ChooseAccountMembersInjector
{
    void injectInto(ChooseAccountActivity chooseAccountActivity);
}
