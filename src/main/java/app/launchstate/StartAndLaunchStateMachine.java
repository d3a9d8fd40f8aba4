/*
 * Drives a start-and-launch. Each public entry point accepts a request only while the machine is
 * idle. It records what to launch, either a notification or a launch id, and which account to use,
 * then hands a stimulus to the current State object. While a request is in progress, the inner
 * listener turns account active and inactive events into connected and disconnected stimuli. The
 * states call back into the package-private setState, registerListener, unregisterListener and
 * launch.
 */
package app.launchstate;

import android.os.Bundle;

import notification.LaunchNotification;
import account.AceAccountManager;
import app.diag.DebugLog;
import app.intent.CentralCommand;
import app.state.UserExperienceListener;
import app.state.UserExperienceStateMachine;

public final class StartAndLaunchStateMachine
{
    private static final String TAG = "StartAndLaunchStateMachine";

    /**
     * Callbacks are ignored while the machine is idle, so account activity outside a
     * start-and-launch causes no transitions.
     */
    private class AccountListener implements UserExperienceListener
    {

        @Override
        public void onActive()
        {
            if (getState() instanceof IdleState)
                DebugLog.debug(TAG, "Thanks for the update, but we aren't doing a Start & Launch right now");
            else
                getState().connected();
        }

        @Override
        public void onInactive()
        {
            if (getState() instanceof IdleState)
                DebugLog.debug(TAG, "Thanks for the update, but we aren't doing a Start & Launch right now");
            else
            {
                // Switches to the requested account before the disconnected stimulus, so
                // DisconnectingState connects or opens that account. A false result is only logged
                // and the transition still proceeds. mAccountName is null when the current account
                // was kept.
                if (false == AceAccountManager.getInstance().setAccount2(mAccountName))
                {
                    String msg = "couldn't setAccount() for mAccountName = " + mAccountName;
                    DebugLog.error(TAG, msg);
                }
                getState().disconnected();
            }
        }

        @Override
        public void onPermissionsUpdated(String s, boolean flag)
        {
        }

        private AccountListener()
        {
        }

    }


    public StartAndLaunchStateMachine()
    {
        DebugLog.debug(TAG, "Constructing");
        m_listener = new AccountListener();
        // Constructing a second machine throws here, because each state accepts initialize only
        // once.
        IdleState.initialize(this);
        ConnectingState.initialize(this);
        DisconnectingState.initialize(this);

        m_state = IdleState.getInstance();
    }

    public synchronized void cancel()
    {
        m_state.cancel();
    }

    void launch()
    {
        // A launch id of "isDeepLinkLaunch" takes the notification branch. The id form of
        // startAndLaunch sets m_notification to null, so in that case the machine only logs and
        // launches nothing.
        if (null == launchId || launchId.equals("isDeepLinkLaunch"))
        {
            if (null != m_notification) {
                DebugLog.debug(TAG, "Sending notification");
                UserExperienceStateMachine.getInstance().launchNotification(m_notification);
            } else {
                DebugLog.debug(TAG, "We got here via a deep link launch and don't want to launch anything");
            }
        }
        else
        {
            DebugLog.debug(TAG, "Initiating activity launch");
            UserExperienceStateMachine.getInstance().launch(CentralCommand.LaunchSource.ACTIVITY, launchId);
        }
    }

    public State getState()
    {
        return m_state;
    }

    void registerListener()
    {
        UserExperienceStateMachine.getInstance().addListener(m_listener);
    }

    /**
     * Forces idle from any state without sending a stimulus; the listener is removed first.
     */
    public synchronized void returnToIdle()
    {
        unregisterListener();
        m_state = IdleState.getInstance();
    }

    void setState(State state)
    {
        DebugLog.debug(TAG, "Setting new state - " + state);
        m_state = state;
    }

    public synchronized void startAndLaunch(String acctName, LaunchNotification notification)
    {
        if (false == (getState() instanceof IdleState)) {
            DebugLog.debug(TAG, "Unable to launch from " + getState());
            return;
        }
        if (null == notification) {
            DebugLog.debug(TAG, "No launch ID, can't Start & Launch");
            return;
        }
        m_notification = notification;
        launchId = null;

        // check the acctName matches the existing account name
        AceAccountManager am = AceAccountManager.getInstance();
        String currentAccountName = am.getAccountName();
        // Example: current account "a" with acctName "b" takes the different-account path with
        // mAccountName "b". With no current account, or with acctName "a", the current account is
        // kept. A null acctName against a current "a" also takes the different-account path, with
        // mAccountName null.
        if (null != currentAccountName && false == currentAccountName.equals(acctName))
        {
            mAccountName = acctName;
            m_state.startInDifferentAccount(null);
        }
        else
        {
            mAccountName = null;
            m_state.startAndLaunch(null);
        }
    }

    public synchronized void startAndLaunch(String acctName, String id)
    {
        // Delegates with null options, so IdleState hands null on as the launch options.
        startAndLaunch(acctName, id, null);
    }

    public synchronized void startAndLaunch(String acctName, String id, Bundle options)
    {
        if (false == (getState() instanceof IdleState)) {
            DebugLog.debug(TAG, "Unable to launch from " + getState());
            return;
        }
        if (null == id) {
            DebugLog.debug(TAG, "No launch ID, can't Start & Launch");
            return;
        }
        launchId = id;
        m_notification = null;

        // check the acctName matches the existing account name
        AceAccountManager am = AceAccountManager.getInstance();
        String currentAccountName = am.getAccountName();
        if (null != currentAccountName && false == currentAccountName.equals(acctName))
        {
            mAccountName = acctName;
            m_state.startInDifferentAccount(options);
        }
        else
        {
            mAccountName = null;
            m_state.startAndLaunch(options);
        }
    }

    void unregisterListener()
    {
        UserExperienceStateMachine.getInstance().removeListener(m_listener);
    }

    private State m_state;

    private final UserExperienceListener m_listener;

    private String mAccountName;    // account to switch to, or null when the current account is used

    /**
     * Set only by the notification form of startAndLaunch and cleared by the id form, so after a
     * request at most one of this and launchId is non-null.
     */
    private LaunchNotification m_notification;

    /**
     * The id for an activity launch; null when the request came with a notification.
     */
    private String launchId;

}
