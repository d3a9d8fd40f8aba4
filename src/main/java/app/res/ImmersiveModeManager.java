/*
 * Drives an activity's system-bar visibility with a state machine. Each public event method passes
 * the event to the current state object, which may change the decor view's flags and returns the
 * next state's name, or null to stay. transitionTo looks that name up, records the state being
 * left and runs the new state's onEnter, which often clears the shared Handler and schedules a
 * timeout that comes back through onTimeout. All states share the manager's currentFlags,
 * decoration values and immersive setting.
 */
package app.res;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import app.diag.DebugLog;
import proto.geometry.Decorations.ExperienceUi.ExperienceStep.Decoration;

import java.util.HashMap;

import static android.view.View.SYSTEM_UI_FLAG_FULLSCREEN;
import static android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
import static android.view.View.SYSTEM_UI_FLAG_IMMERSIVE;
import static android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
import static android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
import static android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
import static android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
import static android.view.View.SYSTEM_UI_FLAG_LOW_PROFILE;

/**
 * Manages the navigation and status bars through a small state machine whose states are looked up by name.
 * See method transitionTo()
 */
public class ImmersiveModeManager implements View.OnSystemUiVisibilityChangeListener {
    /**
     * Names each of the eight checked flags set in v, in the order they are tested, each followed
     * by " | ". FULLSCREEN plus HIDE_NAVIGATION gives the HIDE_NAVIGATION name first and ends with
     * a trailing separator; other bits are not shown.
     */
    public static String flagsToString(int v) {
        StringBuilder b = new StringBuilder();
        if ((v & SYSTEM_UI_FLAG_LOW_PROFILE) != 0)              b.append("SYSTEM_UI_FLAG_LOW_PROFILE | ");
        if ((v & SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0)          b.append("SYSTEM_UI_FLAG_HIDE_NAVIGATION | ");
        if ((v & SYSTEM_UI_FLAG_FULLSCREEN) != 0)               b.append("SYSTEM_UI_FLAG_FULLSCREEN | ");
        if ((v & SYSTEM_UI_FLAG_LAYOUT_STABLE) != 0)            b.append("SYSTEM_UI_FLAG_LAYOUT_STABLE | ");
        if ((v & SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION) != 0)   b.append("SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | ");
        if ((v & SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0)        b.append("SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | ");
        if ((v & SYSTEM_UI_FLAG_IMMERSIVE) != 0)                b.append("SYSTEM_UI_FLAG_IMMERSIVE | ");
        if ((v & SYSTEM_UI_FLAG_IMMERSIVE_STICKY) != 0)         b.append("SYSTEM_UI_FLAG_IMMERSIVE_STICKY | ");
        return b.toString();
    }

    /**
     * Maps decoration values 0 to 4 to readable names for logging; any other value gives Unknown.
     */
    public static String decorationName(Decoration v) {
        switch (v.getValue()) {
            case 0:
                return "HiddenDecoration";
            case 1:
                return "VisibleDecoration";
            case 2:
                return "DimDecoration";
            case 3:
                return "TranslucentDecoration";
            case 4:
                return "SemitransparentDecoration";
        }
        return "Unknown";
    }

    /**
     * Dim on either bar wins and yields only LOW_PROFILE, so top 2 with bottom 0 sets no
     * HIDE_NAVIGATION. Otherwise Hidden adds FULLSCREEN on top and HIDE_NAVIGATION on the bottom,
     * plus IMMERSIVE when both are hidden. For example, top 0 with bottom 1 gives FULLSCREEN
     * alone, and values 1, 3 and 4 add nothing.
     */
    private static int combineFlags(Decoration topDecoration, Decoration bottomDecoration) {
        int p = topDecoration.getValue();
        int f = bottomDecoration.getValue();
        int x = 0;
        // 2 is DimDecoration, 0 is HiddenDecoration
        if ((p != 2) && (f != 2)) {
            if (p == 0)
                x = SYSTEM_UI_FLAG_FULLSCREEN;
            if (f == 0)
                x |= SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            if ((p == 0) && (f == 0))
                x |= SYSTEM_UI_FLAG_IMMERSIVE;
        } else {
            // A dimmed bar only switches to low profile mode.
            x = SYSTEM_UI_FLAG_LOW_PROFILE;
        }
        return x;
    }

    /**
     * Parked state for stop(): every event handler here returns null, so only start() leaves it,
     * moving to StateNavBarHidden.
     */
    private class IdleState extends ImmersiveState {
        public IdleState() {
            super("StateIdle");
        }

        @Override
        public void onEnter() {
            // When not immersive, entering cancels every callback on the shared Handler, which
            // ends any running timeout loop; in immersive mode the Handler is left untouched.
            if (isImmersive()) return;
            getHandler().removeCallbacksAndMessages(null);
        }
    }

    /**
     * Start state, in which the bars are kept hidden: a navigation-bar reveal leads to
     * StateNavBarShownShort and the keyboard leads to StateKeyboardShowing.
     */
    private class NavBarHiddenState extends ImmersiveState {
        public NavBarHiddenState() {
            super("StateNavBarHidden");
        }

        @Override
        public void onEnter() {
            if (isImmersive()) return;
            getHandler().removeCallbacksAndMessages(null);
            // Re-check the bars after three seconds
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Dispatches through the manager, so it reaches whichever state is current
                    // when it fires, not necessarily this one.
                    ImmersiveModeManager.this.onTimeout();
                }
            }, 3000);
        }

        @Override
        public String onTimeout() {
            // Re-apply the hidden flags and keep re-checking every three seconds
            refreshFlags(true);
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ImmersiveModeManager.this.onTimeout();
                }
            }, 3000);
            // Null keeps the state, so this loop runs until another state's onEnter clears the
            // Handler or a timeout lands in a state that does not repost.
            return null;
        }

        @Override
        public String onSystemUiVisibilityChanged(int visibility) {
            if (isImmersive()) return null;

            // The re-hide is posted on the decor view rather than the shared Handler, so the next
            // state's onEnter does not cancel it, and it still fires 250 ms later.
            if ((visibility & SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0) {
                View decorView = getDecorView();
                if (decorView == null) decorView = getActivity().getWindow().getDecorView();
                decorView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshFlags(true);
                    }
                }, 250);

                return "StateNavBarShownShort";
            }
            return null;
        }

        @Override
        public String onKeyboardVisibilityChanged(boolean visible) {
            return visible ? "StateKeyboardShowing" : null;
        }

        @Override
        public String setDecorationFlags(int flags) {
            DebugLog.verbose("ImmersiveModeManager", "State %s. setDecorationFlags: flags=0x%X, %s", getStateName(), flags, flagsToString(flags));

            // Immersive: a changed value is recorded and pushed to the view through restoreFlags;
            // a repeated value is ignored.
            if (isImmersive()) {
                if (flags != getCurrentFlags()) {
                    setCurrentFlags(flags);
                    return restoreFlags();
                }
                return null;
            } else if (bottomDecorationType != 0) {
                setCurrentFlags(flags);
                return "StateNavBarHiddenRemoteVisible";
            } else {
                setCurrentFlags(flags);
                return null;
            }
        }
    }

    /**
     * Used while the bottom decoration is not hidden. It keeps the three-second refresh of
     * NavBarHidden, answers hideDecorations by re-applying the hidden flags, and returns to
     * StateNavBarHidden once the bottom value is 0 again.
     */
    private class NavBarHiddenRemoteVisibleState extends ImmersiveState {
        public NavBarHiddenRemoteVisibleState() {
            super("StateNavBarHiddenRemoteVisible");
        }

        @Override
        public void onEnter() {
            if (isImmersive()) return;
            getHandler().removeCallbacksAndMessages(null);
            // Re-check the bars after three seconds
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ImmersiveModeManager.this.onTimeout();
                }
            }, 3000);
        }

        @Override
        public String hideDecorations() {
            DebugLog.verbose("ImmersiveModeManager", "State %s. hideDecorations()", getStateName());
            refreshFlags(true);
            return null;
        }

        @Override
        public String onTimeout() {
            // Re-apply the hidden flags and keep re-checking every three seconds
            refreshFlags(true);
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ImmersiveModeManager.this.onTimeout();
                }
            }, 3000);

            return null;
        }

        @Override
        public String onSystemUiVisibilityChanged(int visibility) {
            if ((visibility & SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0)
                return "StateNavBarShownRemoteVisible";
            return null;
        }

        @Override
        public String onKeyboardVisibilityChanged(boolean visible) {
            return visible ? "StateKeyboardShowing" : null;
        }

        @Override
        public String setDecorationFlags(int flags) {
            DebugLog.verbose("ImmersiveModeManager", "State %s. setDecorationFlags: flags=0x%X, %s", getStateName(), flags, flagsToString(flags));

            if (bottomDecorationType != 0) {
                setCurrentFlags(flags);
                return null;
            } else {
                setCurrentFlags(flags);
                return "StateNavBarHidden";
            }
        }
    }

    /**
     * Grace period after a reveal: another report without HIDE_NAVIGATION within 2000 ms escalates
     * to StateNavBarShownLong; otherwise the timeout returns to StateNavBarHidden.
     */
    private class NavBarShownShortState extends ImmersiveState {
        public NavBarShownShortState() {
            super("StateNavBarShownShort");
        }

        @Override
        public void onEnter() {
            getHandler().removeCallbacksAndMessages(null);
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ImmersiveModeManager.this.onTimeout();
                }
            }, 2000);
        }

        @Override
        public String onTimeout() {
            // No refresh is needed here: the 250 ms re-hide posted when the reveal was seen has
            // already run, and NavBarHidden's onEnter schedules the next refresh.
            return "StateNavBarHidden";
        }

        @Override
        public String onSystemUiVisibilityChanged(int visibility) {
            if ((visibility & SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0)
                return "StateNavBarShownLong";
            return null;
        }
    }

    private class NavBarShownLongState extends ImmersiveState {
        public NavBarShownLongState() {
            super("StateNavBarShownLong");
        }

        @Override
        public void onEnter() {
            getHandler().removeCallbacksAndMessages(null);
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ImmersiveModeManager.this.onTimeout();
                }
            }, 3000);
        }

        @Override
        public String onTimeout() {
            // Re-hides now, because NavBarHidden's first refresh comes only three seconds after
            // entry.
            refreshFlags(true);
            return "StateNavBarHidden";
        }
    }

    /**
     * Reached when the navigation bar shows during StateNavBarHiddenRemoteVisible; after 3000 ms
     * it re-hides the bars and picks the next state from the bottom decoration.
     */
    private class NavBarShownRemoteVisibleState extends ImmersiveState {
        public NavBarShownRemoteVisibleState() {
            super("StateNavBarShownRemoteVisible");
        }

        @Override
        public void onEnter() {
            getHandler().removeCallbacksAndMessages(null);
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ImmersiveModeManager.this.onTimeout();
                }
            }, 3000);
        }

        @Override
        public String onTimeout() {
            refreshFlags(true);
            // Read at fire time, so a setDecorationFlags call made in the meantime, which this
            // state otherwise ignores unless immersive, still picks the target: bottom 1 goes to
            // StateNavBarHiddenRemoteVisible and bottom 0 goes to StateNavBarHidden.
            return bottomDecorationType != 0 ?
                    "StateNavBarHiddenRemoteVisible" :
                    "StateNavBarHidden";
        }
    }

    /**
     * While the soft keyboard shows, the hide and sticky bits are off; when the keyboard hides
     * they are set again and the machine returns to the state that led here.
     */
    private class KeyboardShowingState extends ImmersiveState {
        public KeyboardShowingState() {
            super("StateKeyboardShowing");
        }

        @Override
        public void onEnter() {
            // The Handler is not cleared here, so a pending three-second timeout from the prior
            // state still fires. This state's onTimeout returns null and does not repost, which
            // ends that loop.
            View d = getDecorView();
            if (d == null) d = getActivity().getWindow().getDecorView();
            // Starts from the view's live bits so that others, such as LAYOUT_STABLE, survive;
            // currentFlags is then synced to the value that was set.
            int vis = (d.getSystemUiVisibility()) & ~(SYSTEM_UI_FLAG_HIDE_NAVIGATION | SYSTEM_UI_FLAG_FULLSCREEN | SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            DebugLog.verbose("ImmersiveModeManager", "transition to keyboard showing turns off the navbar");
            d.setSystemUiVisibility(vis);
            setCurrentFlags(vis);
        }

        @Override
        public String onKeyboardVisibilityChanged(boolean visible) {
            if (!visible) {
                View d = getDecorView();
                if (d == null) d = getActivity().getWindow().getDecorView();
                int vis = (d.getSystemUiVisibility()) | SYSTEM_UI_FLAG_HIDE_NAVIGATION | SYSTEM_UI_FLAG_FULLSCREEN | SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                DebugLog.verbose("ImmersiveModeManager", "transition away from keyboard showing turns on the navbar");
                d.setSystemUiVisibility(vis);
                setCurrentFlags(vis);
                // Only StateNavBarHidden and StateNavBarHiddenRemoteVisible lead here, and
                // transitionTo stored the state that was left, so this goes back to one of them
                // and re-runs its onEnter.
                return getPreviousState().getStateName();
            }

            return null;
        }
    }

    /**
     * Base for the states: each event method returns the next state's name, or null to stay, and
     * the defaults stay. onEnter runs after the state has already become current.
     */
    private abstract class ImmersiveState {
        private String stateName;

        protected ImmersiveState(String sname) {
            this.stateName = sname;
        }

        public String getStateName() {
            return this.stateName;
        }

        public abstract void onEnter();

        public String setDecorationFlags(int flags) {
            DebugLog.verbose("ImmersiveModeManager", "State %s. setDecorationFlags: flags=0x%X, %s", getStateName(), flags, flagsToString(flags));
            // Indicates 'state is ok' and no need to change state
            if (flags == getCurrentFlags()) return null;
            // In immersive mode the new flags are applied right away
            if (isImmersive()) {
                setCurrentFlags(flags);
                return restoreFlags();
            }
            // Not immersive: the flags are neither applied nor recorded, although the manager has
            // already stored the decoration values.
            return null;
        }

        public String onKeyboardVisibilityChanged(boolean visible) {
            return null;
        }

        public String onSystemUiVisibilityChanged(int visibility) {
            DebugLog.debug("ImmersiveModeManager", "State %s. onSystemUiVisibilityChange: visibility=0x%X, %s", getStateName(), visibility, flagsToString(visibility));
            return null;
        }

        public String onTimeout() {
            return null;
        }

        public String hideDecorations() {
            DebugLog.verbose("ImmersiveModeManager", "State %s. hideDecorations()", getStateName());
            return null;
        }

        public String restoreFlags() {
            if (!isImmersive()) {
                // We return to default settings.
                refreshFlags(true);
            } else {
                // Immersive: re-sends the recorded currentFlags, for example those from
                // combineFlags, rather than the fixed hidden set. Both branches return null, so
                // restoring never changes the state.
                View decorView = getDecorView();
                if (decorView == null) decorView = getActivity().getWindow().getDecorView();
                decorView.setSystemUiVisibility(getCurrentFlags());
                getCurrentFlags();
            }
            return null;
        }
    }

    /**
     * Maps each state's name to its single instance; filled once by the constructor and read by
     * transitionTo.
     */
    private HashMap states;
    private ImmersiveState currentState;
    /**
     * The state left by the last transition, which KeyboardShowing returns to; it starts equal to
     * currentState.
     */
    private ImmersiveState previousState;
    /**
     * Shared by all states for timeouts; every onEnter that posts clears all of its callbacks
     * first.
     */
    private Handler handler;
    private Activity activity;
    private boolean immersive;
    private View decorView;
    private int currentFlags = 0;
    /**
     * Raw decoration values from the last setDecorationFlags call; a bottom value other than 0
     * routes to the remote-visible states.
     */
    int bottomDecorationType;
    int topDecorationType;


    /**
     * new Handler() binds to the current thread's Looper, so construction needs a thread that has
     * one. Both state references start at NavBarHidden.
     */
    private ImmersiveModeManager() {
        ImmersiveState navBarHidden = new NavBarHiddenState();
        ImmersiveState navBarHiddenRemoteVisible = new NavBarHiddenRemoteVisibleState();
        ImmersiveState navBarShownRemoteVisible = new NavBarShownRemoteVisibleState();
        ImmersiveState navBarShownShort = new NavBarShownShortState();
        ImmersiveState navBarShownLong = new NavBarShownLongState();
        ImmersiveState keyboardShowing = new KeyboardShowingState();
        ImmersiveState idle = new IdleState();
        this.states = new HashMap();
        this.states.put(navBarHidden.getStateName(), navBarHidden);
        this.states.put(navBarHiddenRemoteVisible.getStateName(), navBarHiddenRemoteVisible);
        this.states.put(navBarShownRemoteVisible.getStateName(), navBarShownRemoteVisible);
        this.states.put(navBarShownShort.getStateName(), navBarShownShort);
        this.states.put(navBarShownLong.getStateName(), navBarShownLong);
        this.states.put(idle.getStateName(), idle);
        this.states.put(keyboardShowing.getStateName(), keyboardShowing);
        this.previousState = navBarHidden;
        this.currentState = navBarHidden;
        this.handler = new Handler();
    }

    public ImmersiveModeManager(Activity activity, boolean immersive, View decorView) {
        this();
        this.activity = activity;
        this.immersive = immersive;
        this.decorView = decorView;
        // Entered here because start() names this same state and transitionTo skips a move to the
        // current one. When not immersive, this starts the three-second loop before start() runs.
        this.currentState.onEnter();
        if (this.decorView == null) this.decorView = activity.getWindow().getDecorView();
    }

    /**
     * Writes the fixed hidden-bar set for this mode to the view and records it as currentFlags;
     * with force false, the write is skipped when currentFlags already matches.
     */
    private void refreshFlags(boolean force) {
        // Both hide the bars with stable full-screen layout; immersive mode adds the sticky flag
        int flags = immersive ? 0x1F06 : 0x0F06;
        if (!force && (currentFlags == flags)) return;
        View d = decorView;
        if (d == null) d = activity.getWindow().getDecorView();
        d.setSystemUiVisibility(flags);
        currentFlags = flags;
    }

    /**
     * Null or the current state's name means stay, so onEnter and its timers are not restarted.
     * Otherwise the old state becomes previousState and onEnter runs last. For example,
     * NavBarHidden returning StateNavBarShownShort sets previousState to NavBarHidden and starts a
     * 2000 ms timeout. An unknown name throws RuntimeException.
     */
    private void transitionTo(String stateName) {
        if (stateName == null) return;
        if (stateName.equals(this.currentState.getStateName())) return;

        ImmersiveState newState = (ImmersiveState) states.get(stateName);
        if (newState != null) {
            DebugLog.verbose("ImmersiveModeManager", "Successfully transitioned from %s to %s", currentState.getStateName(), stateName);
            this.previousState = currentState;
            this.currentState = newState;
            newState.onEnter();
        } else
            throw new RuntimeException("State " + stateName + " is invalid");
    }

    /**
     * The first call finds NavBarHidden already current, so only the listener is added; after
     * stop(), it leaves idle and re-runs NavBarHidden's onEnter.
     */
    public void start() {
        transitionTo("StateNavBarHidden");
        decorView.setOnSystemUiVisibilityChangeListener(this);
    }

    /**
     * The listener is removed first, so no later visibility change is dispatched to the states.
     */
    public void stop() {
        decorView.setOnSystemUiVisibilityChangeListener(null);
        transitionTo("StateIdle");
    }

    public void hideDecorations() {
        transitionTo(this.currentState.hideDecorations());
    }

    public void restoreFlags() {
        transitionTo(this.currentState.restoreFlags());
    }

    public void onKeyboardVisibilityChanged(boolean visible) {
        transitionTo(this.currentState.onKeyboardVisibilityChanged(visible));
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        DebugLog.debug("ImmersiveModeManager", "onSystemUiVisibilityChange v = 0x%X = %s", visibility, ImmersiveModeManager.flagsToString(visibility));
        transitionTo(this.currentState.onSystemUiVisibilityChanged(visibility));
    }

    /**
     * Both raw values are stored before dispatch because the states read bottomDecorationType
     * while deciding.
     */
    public void setDecorationFlags(Decoration topDecoration, Decoration bottomDecoration) {
        this.topDecorationType = topDecoration.getValue();
        this.bottomDecorationType = bottomDecoration.getValue();
        int flags = combineFlags(topDecoration, bottomDecoration);
        DebugLog.verbose("ImmersiveModeManager", "setDecorationFlags flags = 0x%X = %s", flags, flagsToString(flags));
        transitionTo(this.currentState.setDecorationFlags(flags));
    }

    public void onTimeout() {
        transitionTo(this.currentState.onTimeout());
    }

    private View getDecorView() {
        return decorView;
    }

    private Activity getActivity() {
        return activity;
    }

    private int getCurrentFlags() {
        return currentFlags;
    }

    private void setCurrentFlags(int flags) {
        currentFlags = flags;
    }

    private boolean isImmersive() {
        return immersive;
    }

    private Handler getHandler() {
        return handler;
    }

    private ImmersiveState getPreviousState() {
        return previousState;
    }
}
