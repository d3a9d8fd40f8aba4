/*
 * Assigns a CameraAppBinding to an AccountListActivity's accountComponent field, replacing any
 * earlier value.
 */
package app.accountlist;

import camera.CameraAppBinding;

import mobi.lannevel.client.ui.accountlist.AccountListActivity;

public abstract class AccountListSetter {

    public static void setAccountSource(AccountListActivity activity, CameraAppBinding accountComponent) {
        activity.accountComponent = accountComponent;
    }

}
