/*
 * Declares one callback through which an AccountListActivity instance is handed over.
 */
package app.accountlist;

import mobi.lannevel.client.ui.accountlist.AccountListActivity;

public interface ActivityCallback {

    void bindActivity(AccountListActivity arg);
}
