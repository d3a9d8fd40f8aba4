/*
 * Navigates away from the QR capture screen after five minutes (300000 ms) without a timer
 * restart. Only one TimeoutTask is pending at a time, because every restart cancels the previous
 * one first. While resumed, a battery broadcast receiver restarts the timer when the device is on
 * battery power and cancels it when the device is plugged in. The fragment used for navigation is
 * kept in a static field, so the most recently built InactivityTimer decides which fragment every
 * timer task uses. pause() and resume() are meant to follow the fragment's lifecycle.
 */
package scan;

import account.BaseFragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;

import androidx.core.content.ContextCompat;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import app.diag.DebugLog;

public final class InactivityTimer {
    /**
     * Static and volatile so the static TimeoutTask can read it from the main thread once the
     * timer finishes. It is written under the class lock.
     */
    private static volatile BaseFragment captureFragment = null;
    private final BroadcastReceiver powerReceiver;
    private boolean receiverRegistered;
    private final NavDirections timeoutAction;
    private AsyncTask timerTask;

    private final class PowerStatusReceiver extends BroadcastReceiver {
        /**
         * Null until the first broadcast, so the first broadcast always acts, whichever power
         * state it reports.
         */
        Boolean lastOnBattery = null;

        PowerStatusReceiver() {
        }

        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            if ("android.intent.action.BATTERY_CHANGED".equals(intent.getAction())) {
                // A missing plugged extra reads as -1 and 0 means unplugged, so both count as on
                // battery.
                boolean z = intent.getIntExtra("plugged", -1) <= 0;
                Boolean bool = this.lastOnBattery;
                // Acts only when the power state changes, so repeated battery broadcasts do not
                // keep restarting the timer.
                if (bool == null || z != bool.booleanValue()) {
                    if (z) {
                        InactivityTimer.this.restartTimer();
                    } else {
                        DebugLog.debug("InactivityTimer", "PowerStatusReceiver: not using battery?");
                        InactivityTimer.cancelFromReceiver(InactivityTimer.this);
                    }
                    this.lastOnBattery = Boolean.valueOf(z);
                }
            }
        }
    }

    private static class TimeoutTask extends AsyncTask<Object, Object, Boolean> {
        private final NavDirections timeoutAction;

        public TimeoutTask(NavDirections navDirections) {
            this.timeoutAction = navDirections;
        }

        /**
         * Sleeps the full five minutes on a pool thread. cancel(true) interrupts the sleep, which
         * returns FALSE.
         */
        @Override // android.os.AsyncTask
        protected Boolean doInBackground(Object... objArr) {
            try {
                DebugLog.verbose("InactivityTimer", new Throwable().fillInStackTrace(), "Starting the qr scan timer.");
                Thread.sleep(300000L);
                DebugLog.warn("InactivityTimer", "Finishing captureFragment due to inactivity");
                return Boolean.TRUE;
            } catch (InterruptedException unused) {
                DebugLog.verbose("InactivityTimer", "InactivityTimer interrupted (probably by user).");
                return Boolean.FALSE;
            }
        }

        protected void onTimerFinished(Boolean bool) {
            super.onPostExecute(bool);
            // Navigates only after a full timeout. With AsyncTask, a cancelled task does not reach
            // onPostExecute at all.
            if (bool.booleanValue()) {
                BaseFragment baseFragment = InactivityTimer.getCaptureFragment();
                if (baseFragment != null) {
                    // Runs on the main thread via onPostExecute, as navigation requires.
                    NavHostFragment.findNavController(baseFragment).navigate(this.timeoutAction);
                } else {
                    DebugLog.error("InactivityTimer", "captureFragment null in onPostExecute()!");
                }
            }
        }

        @Override // android.os.AsyncTask
        protected void onPostExecute(Boolean bool) {
            onTimerFinished(bool);
        }
    }

    /**
     * The timer starts at once, but the power receiver is registered only by resume().
     */
    public InactivityTimer(BaseFragment baseFragment, NavDirections navDirections) {
        synchronized (InactivityTimer.class) {
            captureFragment = baseFragment;
        }
        this.timeoutAction = navDirections;
        this.powerReceiver = new PowerStatusReceiver();
        this.receiverRegistered = false;
        restartTimer();
    }

    static void cancelFromReceiver(InactivityTimer inactivityTimer) {
        inactivityTimer.cancelTimerTask();
    }

    static BaseFragment getCaptureFragment() {
        return captureFragment;
    }

    /**
     * Synchronized because the broadcast receiver and the lifecycle methods can both reach it.
     */
    private synchronized void cancelTimerTask() {
        AsyncTask asyncTask = this.timerTask;
        if (asyncTask != null) {
            DebugLog.debug("InactivityTimer", "Canceling the qr scan timer.");
            asyncTask.cancel(true);
            this.timerTask = null;
        }
    }

    /**
     * Stops the countdown and unregisters the receiver only if it was registered, so calling pause
     * twice logs a warning instead of throwing.
     */
    public synchronized void pause() {
        cancelTimerTask();
        BaseFragment baseFragment = captureFragment;
        if (baseFragment == null) {
            DebugLog.error("InactivityTimer", "captureFragment null in onPause()");
        } else if (this.receiverRegistered) {
            baseFragment.getActivity().unregisterReceiver(this.powerReceiver);
            this.receiverRegistered = false;
        } else {
            DebugLog.warn("InactivityTimer", "PowerStatusReceiver was never registered?");
        }
    }

    /**
     * Cancels first, so the newest task is the only one that can fire. Running on
     * THREAD_POOL_EXECUTOR keeps the five-minute sleep from blocking other AsyncTasks on the
     * serial executor.
     */
    public synchronized void restartTimer() {
        cancelTimerTask();
        TimeoutTask timeoutTask = new TimeoutTask(this.timeoutAction);
        this.timerTask = timeoutTask;
        timeoutTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Object[0]);
    }

    public synchronized void resume() {
        BaseFragment baseFragment = captureFragment;
        if (baseFragment == null) {
            DebugLog.error("InactivityTimer", "captureFragment null in onResume()");
            return;
        }
        if (this.receiverRegistered) {
            DebugLog.warn("InactivityTimer", "PowerStatusReceiver was already registered?");
        } else {
            if (baseFragment.getActivity() != null) {
                // Registering a sticky battery broadcast delivers the current state right away, so
                // onReceive runs without waiting for a power change.
                ContextCompat.registerReceiver(baseFragment.getActivity(), this.powerReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"), ContextCompat.RECEIVER_NOT_EXPORTED);
            }
            this.receiverRegistered = true;
        }
        // The timer restarts on every resume, even when the receiver was already registered.
        restartTimer();
    }

    /**
     * Cancels the countdown only; the power receiver stays registered until pause().
     */
    public void stop() {
        cancelTimerTask();
    }
}
