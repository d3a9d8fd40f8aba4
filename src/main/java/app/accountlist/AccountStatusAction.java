package app.accountlist;

import android.content.Context;
import android.content.Intent;

import account.AceAccountManager;

import app.account3.AccountDisplay;
import app.account3.AccountStatus;
import app.command.CommandController;

import mobi.lannevel.accountmgr.ReKeyCertActivity;

/**
 * What the status button of an account card does for the account's status (the list's status
 * click passes whether the account is pending and whether its certificate expired): a pending
 * account is finished with the one-time password the set-up asks for; a certificate that expires
 * soon or has expired is renewed (re-key) with one.
 */
final class AccountStatusAction {
    private AccountStatusAction() {
    }

    static void onStatus(Context context, AccountDisplay account) {
        AccountStatus status = account.getStatus();
        if (status instanceof AccountStatus.Pending) {
            // The pending account is the current one while its set-up is finished or cancelled.
            AceAccountManager.getInstance().setAccount2(account.getAccountName());
            CommandController.getInstance().notifyAccount(account.getAccountName());
        } else if (status instanceof AccountStatus.Expired || status instanceof AccountStatus.Alert
                || status instanceof AccountStatus.Warning) {
            context.startActivity(new Intent(context, ReKeyCertActivity.class)
                    .putExtra("accountName", account.getAccountName()));
        }
    }
}
