/*
 * Counts how many activities from a set of class names are currently past a chosen lifecycle
 * stage, and tells group listeners when that count rises from zero or falls back to zero. The
 * names and stage stored by initMonitoredActivities take effect only when the first group listener
 * is added, which registers one per-class lifecycle listener with the ActivityTracker singleton;
 * removing the last group listener unregisters them and resets all state. The per-class listeners
 * share the activities list and the configurationChanging flag, and they change that state and
 * notify listeners only while holding this object's lock. When the last activity leaves the stage
 * only to change configuration, its onInactive and its replacement's onActive are both skipped, so
 * listeners see no gap.
 */
package activity;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.diag.DebugLog;

/**
 * ActivityGroupMonitor allows a caller to track a group of Activities, and get a callback
 * for when those Activities are in the foreground.  An Activity in the group counts as
 * "in the foreground" once it has reached the {@link LifecycleStage} set for the group.
 * <p>
 * Groups are defined by calling the
 * {@link #ActivityGroupMonitor()} constructor and then init'ing the list of classes and
 * lifecycle to use via {@link #initMonitoredActivities(List, LifecycleStage)} .  The callback
 * {@link GroupListener#onActive()} is triggered when the active activity count goes from zero to
 * non-zero, unless a configuration change has just replaced the last activity.  The callback
 * {@link GroupListener#onInactive()} is triggered when the active activity
 * count goes from non-zero to zero, unless the last activity is only changing configuration.
 */
public abstract class ActivityGroupMonitor {
    private static final String TAG = "ActivityGroupMonitor";
    /**
     * Per-class lifecycle listeners currently registered with the ActivityTracker; filled when the
     * first group listener arrives and emptied when the last one leaves.
     */
    private final List monitors = new ArrayList<>();
    private final List listeners = new ArrayList<>();
    /**
     * Group activity instances that have reached the stage and not yet left it; an add that brings
     * its size to 1 fires onActive, and a remove that empties it fires onInactive.
     */
    private final List activities = new ArrayList<>();
    /**
     * Set by initMonitoredActivities; it and stage must be set before the first addGroupListener,
     * because registerAllMonitors reads both.
     */
    private List pendingClasses;
    private LifecycleStage stage;
    /**
     * Set when the last group activity left the stage only to change configuration, so its
     * replacement does not fire onActive again.
     */
    private boolean configurationChanging;

    public ActivityGroupMonitor() {
        DebugLog.debug(TAG, "Constructing");
    }

    /**
     * Detaches every per-class listener from the tracker, so no further lifecycle events reach
     * this group.
     */
    private void unregisterAllMonitors() {
        Iterator monitorIterator = this.monitors.iterator();

        while (monitorIterator.hasNext()) {
            ActivityLifecycleListener monitor = (ActivityLifecycleListener) monitorIterator.next();
            ActivityTracker.getInstance().removeListener(monitor);
        }

        this.monitors.clear();
    }

    private void registerAllMonitors() {
        // Creates a separate listener instance for each class name and keys it to that name in the
        // tracker, but every instance writes into the same outer activities list.
        Iterator classIterator = this.pendingClasses.iterator();

        while (classIterator.hasNext()) {
            String className = (String) classIterator.next();
            ActivityLifecycleListener newMonitor = null;
            // Dispatches on the enum ordinal, so CREATED, STARTED and RESUMED must keep their
            // declaration order to map onto the created/destroyed, started/stopped and
            // paused/resumed monitors.
            switch (this.stage.ordinal()) {
                case 0:
                    newMonitor = new CreatedDestroyedMonitor();
                    break;
                case 1:
                    newMonitor = new StartedStoppedMonitor();
                    break;
                case 2:
                    newMonitor = new PausedResumedMonitor();
            }

            ActivityTracker.getInstance().addListener(className, newMonitor);
            this.monitors.add(newMonitor);
        }

    }

    protected void initMonitoredActivities(List classNames, LifecycleStage stage) {
        // The names are copied, so later edits to the caller's list have no effect; a new list or
        // stage only reaches the tracker at the next registration, when the listener count goes
        // from zero to one.
        this.pendingClasses = new ArrayList(classNames);
        this.stage = stage;
    }

    /**
     * Returns -1 for a listener already present, otherwise the number of group activities
     * currently counted. The first listener always gets 0, because counting starts only when
     * monitors are registered; a group activity already past the stage is not counted until its
     * next enter event.
     */
    public final int addGroupListener(GroupListener listener) {
        synchronized (this) {
            if (this.listeners.contains(listener)) {
                DebugLog.warn(TAG, "Already registered listener %s", listener.getClass().getName());
                return -1;
            } else {
                DebugLog.debug(TAG, "Registering listener: %s", listener.getClass().getName());
                // Monitors are attached only when the first listener arrives, so no lifecycle
                // events are processed while nobody listens.
                if (this.listeners.isEmpty()) {
                    this.registerAllMonitors();
                }

                this.listeners.add(listener);
                return this.activities.size();
            }
        }
    }

    public final synchronized void removeGroupListener(GroupListener listener) {
        if (!this.listeners.contains(listener)) {
            DebugLog.warn(TAG, "Listener isn't registered: %s", listener.getClass().getName());
        } else {
            DebugLog.debug(TAG, "Unregistering listener: %s", listener.getClass().getName());
            this.listeners.remove(listener);
            // Clearing the activities and the flag along with the monitors means a later first
            // listener starts from an empty count, not from instances whose exit events will never
            // be seen.
            if (this.listeners.isEmpty()) {
                this.unregisterAllMonitors();
                this.activities.clear();
                this.configurationChanging = false;
            }

        }
    }

    /**
     * Returns the live list itself, not a copy, so the inner monitors and callers in this package
     * change this monitor's state directly.
     */
    static List getActivities(ActivityGroupMonitor monitor) {
        return monitor.activities;
    }

    static List getListeners(ActivityGroupMonitor monitor) {
        return monitor.listeners;
    }

    /**
     * Both callbacks run on the thread delivering the lifecycle event, while this monitor's lock
     * is held.
     */
    public interface GroupListener {
        void onInactive();

        void onActive();
    }

    /**
     * Declaration order matters: registerAllMonitors selects the monitor type by ordinal.
     */
    public enum LifecycleStage {
        CREATED,
        STARTED,
        RESUMED
    }

    /**
     * Counts group activities between resume and pause, for the RESUMED stage.
     */
    private class PausedResumedMonitor extends ActivityLifecycleListener {
        private PausedResumedMonitor() {
        }

        @Override
        public synchronized void onActivityPaused(Activity activity) {
            synchronized (ActivityGroupMonitor.this) {
                if (ActivityGroupMonitor.this.activities.contains(activity)) {
                    ActivityGroupMonitor.this.activities.remove(activity);
                    // The flag becomes true only when this exit empties the group for a
                    // configuration change; any other exit clears it. Example: the sole group
                    // activity rotates, its pause empties the list while isChangingConfigurations
                    // is true, so the flag is set and onInactive is skipped.
                    ActivityGroupMonitor.this.configurationChanging = activity.isChangingConfigurations() && ActivityGroupMonitor.this.activities.isEmpty();
                    if (!activity.isChangingConfigurations() && ActivityGroupMonitor.this.activities.isEmpty()) {
                        // Listeners are iterated over a copy because a listener may add or remove
                        // itself inside its callback, which would otherwise change the list during
                        // iteration.
                        Iterator listenerIterator = new ArrayList(ActivityGroupMonitor.this.listeners).iterator();

                        while (listenerIterator.hasNext()) {
                            ActivityGroupMonitor.GroupListener listener = (ActivityGroupMonitor.GroupListener) listenerIterator.next();
                            listener.onInactive();
                        }
                    }
                }
            }

        }

        @Override
        public void onActivityResumed(Activity activity) {
            synchronized (ActivityGroupMonitor.this) {
                // The contains check ignores a repeated enter event for an instance already
                // counted.
                if (!ActivityGroupMonitor.this.activities.contains(activity)) {
                    ActivityGroupMonitor.getActivities(ActivityGroupMonitor.this).add(activity);
                    // Every enter clears the flag. Continuing the rotation example, the new
                    // instance's resume finds the flag true, so reaching a size of 1 does not fire
                    // onActive.
                    boolean replacing = ActivityGroupMonitor.this.configurationChanging;
                    ActivityGroupMonitor.this.configurationChanging = false;
                    if (ActivityGroupMonitor.getActivities(ActivityGroupMonitor.this).size() == 1 && !replacing) {
                        Iterator listenerIterator = new ArrayList(ActivityGroupMonitor.this.listeners).iterator();

                        while (listenerIterator.hasNext()) {
                            ActivityGroupMonitor.GroupListener listener = (ActivityGroupMonitor.GroupListener) listenerIterator.next();
                            listener.onActive();
                        }
                    }
                }
            }

        }
    }

    /**
     * Counts group activities between start and stop, for the STARTED stage; its handlers follow
     * the same rules as the paused/resumed monitor.
     */
    private class StartedStoppedMonitor extends ActivityLifecycleListener {
        private StartedStoppedMonitor() {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            synchronized (ActivityGroupMonitor.this) {
                if (!ActivityGroupMonitor.this.activities.contains(activity)) {
                    ActivityGroupMonitor.getActivities(ActivityGroupMonitor.this).add(activity);
                    boolean replacing = ActivityGroupMonitor.this.configurationChanging;
                    ActivityGroupMonitor.this.configurationChanging = false;
                    // Fires only on the transition from an empty group; a second started activity
                    // raises the size to 2 and notifies nobody.
                    if (ActivityGroupMonitor.getActivities(ActivityGroupMonitor.this).size() == 1 && !replacing) {
                        Iterator listenerIterator = new ArrayList(ActivityGroupMonitor.this.listeners).iterator();

                        while (listenerIterator.hasNext()) {
                            ActivityGroupMonitor.GroupListener listener = (ActivityGroupMonitor.GroupListener) listenerIterator.next();
                            listener.onActive();
                        }
                    }
                }
            }

        }

        @Override
        public synchronized void onActivityStopped(Activity activity) {
            synchronized (ActivityGroupMonitor.this) {
                if (ActivityGroupMonitor.this.activities.contains(activity)) {
                    ActivityGroupMonitor.this.activities.remove(activity);
                    // If another group activity is still started, the list is not empty, so the
                    // flag stays false and no callback fires whatever the configuration state.
                    ActivityGroupMonitor.this.configurationChanging = activity.isChangingConfigurations() && ActivityGroupMonitor.this.activities.isEmpty();
                    if (!activity.isChangingConfigurations() && ActivityGroupMonitor.this.activities.isEmpty()) {
                        Iterator listenerIterator = new ArrayList(ActivityGroupMonitor.this.listeners).iterator();

                        while (listenerIterator.hasNext()) {
                            ActivityGroupMonitor.GroupListener listener = (ActivityGroupMonitor.GroupListener) listenerIterator.next();
                            listener.onInactive();
                        }
                    }
                }
            }

        }
    }

    /**
     * Counts group activities from creation to destruction, for the CREATED stage; a configuration
     * change destroys the old instance and creates a new one, and the flag bridges the two.
     */
    private class CreatedDestroyedMonitor extends ActivityLifecycleListener {
        private CreatedDestroyedMonitor() {
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            synchronized (ActivityGroupMonitor.this) {
                if (!ActivityGroupMonitor.this.activities.contains(activity)) {
                    ActivityGroupMonitor.getActivities(ActivityGroupMonitor.this).add(activity);
                    boolean replacing = ActivityGroupMonitor.this.configurationChanging;
                    ActivityGroupMonitor.this.configurationChanging = false;
                    // A created activity whose predecessor was destroyed for a configuration
                    // change finds replacing true and joins silently.
                    if (ActivityGroupMonitor.getActivities(ActivityGroupMonitor.this).size() == 1 && !replacing) {
                        Iterator listenerIterator = new ArrayList(ActivityGroupMonitor.this.listeners).iterator();

                        while (listenerIterator.hasNext()) {
                            ActivityGroupMonitor.GroupListener listener = (ActivityGroupMonitor.GroupListener) listenerIterator.next();
                            listener.onActive();
                        }
                    }
                }
            }

        }

        @Override
        public synchronized void onActivityDestroyed(Activity activity) {
            synchronized (ActivityGroupMonitor.this) {
                if (ActivityGroupMonitor.this.activities.contains(activity)) {
                    ActivityGroupMonitor.this.activities.remove(activity);
                    // The flag is written on every counted destroy, so a later exit that is not a
                    // configuration change overwrites an earlier true value.
                    ActivityGroupMonitor.this.configurationChanging = activity.isChangingConfigurations() && ActivityGroupMonitor.this.activities.isEmpty();
                    if (!activity.isChangingConfigurations() && ActivityGroupMonitor.this.activities.isEmpty()) {
                        Iterator listenerIterator = new ArrayList(ActivityGroupMonitor.this.listeners).iterator();

                        while (listenerIterator.hasNext()) {
                            ActivityGroupMonitor.GroupListener listener = (ActivityGroupMonitor.GroupListener) listenerIterator.next();
                            listener.onInactive();
                        }
                    }
                }
            }

        }
    }
}
