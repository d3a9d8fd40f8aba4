package app.statusbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import account.AceAccountManager;

import app.binding.StatusBarBinding;
import app.res.IdRes;
import app.res.LayoutRes;

/**
 * Builds the session screen's status bar over the activity's content: the strip (StatusBarBinding)
 * and the notification drawer, driven by a StatusBarUI fed by a SignalStatusMonitor.
 */
public final class SessionStatusBar {
    private final AppCompatActivity activity;
    private final SignalStatusMonitor monitor;
    private final StatusBarUI statusBar;

    private SessionStatusBar(AppCompatActivity activity) {
        this.activity = activity;
        View root = LayoutInflater.from(activity).inflate(LayoutRes.sessionStatusBar, null, false);
        activity.addContentView(root, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.monitor = new SignalStatusMonitor(activity);
        this.statusBar = new StatusBarUI(activity, StatusBarBinding.bind(root.findViewById(IdRes.statusBar)),
                root.findViewById(IdRes.notificationDrawer), AceAccountManager.getInstance().getLauncherProvider(),
                monitor);
        statusBar.refresh();
    }

    public static SessionStatusBar attach(AppCompatActivity activity) {
        return new SessionStatusBar(activity);
    }

    /** Stops the monitor's receivers and lets go of the views. */
    public void destroy() {
        statusBar.destroy();
        monitor.stop(activity);
    }
}
