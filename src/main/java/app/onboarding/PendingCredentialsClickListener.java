/*
 * Click handler that captures a binding, a fragment and all the credential values when it is
 * constructed. On each click it forwards them unchanged, together with the clicked view, to the
 * static PendingCredentialsFragment.onOtpConfirmed. The fields are final, so every click sends the
 * same values.
 */
package app.onboarding;

import android.view.View;

import app.binding.TextGuideBinding;

import mobi.lannevel.accountmgr.newui.onboarding.PendingCredentialsFragment;

public final class PendingCredentialsClickListener implements View.OnClickListener {
    public final TextGuideBinding callback;
    public final PendingCredentialsFragment fragment;
    public final String hostName;
    public final String userName;
    public final String password;
    public final String authType;
    public final String clientId;
    public final String scopes;
    public final int port;
    public final String alias;
    public final String token;
    public final boolean allowTouchId;

    /**
     * The constructor parameters are stored in this order and passed on in the same order, so
     * reordering either side would swap values of the same type.
     */
    public PendingCredentialsClickListener(TextGuideBinding textGuideViewModel, PendingCredentialsFragment fragment, String hostName, String userName, String password, String authType, String clientId, String scopes, int port, String alias, String token, boolean allowTouchId) {
        this.callback = textGuideViewModel;
        this.fragment = fragment;
        this.hostName = hostName;
        this.userName = userName;
        this.password = password;
        this.authType = authType;
        this.clientId = clientId;
        this.scopes = scopes;
        this.port = port;
        this.alias = alias;
        this.token = token;
        this.allowTouchId = allowTouchId;
    }

    @Override
    public final void onClick(View it) {
        // The clicked view goes last, after all the captured values.
        PendingCredentialsFragment.onOtpConfirmed(this.callback, this.fragment, this.hostName, this.userName, this.password, this.authType, this.clientId, this.scopes, this.port, this.alias, this.token, this.allowTouchId, it);
    }
}
