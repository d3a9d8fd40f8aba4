/*
 * Fragment base that logs each overridden lifecycle callback under the LIFECYCLE tag and keeps a
 * start intent across recreation. onSaveInstanceState writes the intent into the bundle,
 * onCreateView reads it back, and getStartIntent falls back to the fragment arguments when nothing
 * was restored. getStateMachine reaches a ProvisionStateMachine through a ProvisionFragment found
 * by tag in the same fragment manager, so that fragment must already be added before anyone asks
 * for the state machine.
 */
package account;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.diag.DebugLog;
import onboarding.OnboardingResources;

public class BaseFragment extends Fragment {
    /**
     * Cached start intent, null until it is restored from saved state or first read from the
     * arguments.
     */
    protected Intent startIntent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DebugLog.debug("LIFECYCLE", "onCreateView() called: %s", getClass().getName());
        if (savedInstanceState != null) {
            this.startIntent = (Intent) savedInstanceState.getParcelable("startIntent");
        }
        // No view is built here; this method only restores the start intent.
        return null;
    }

    @Override
    public void onDestroy() {
        DebugLog.debug("LIFECYCLE", "onDestroy() called: %s", getClass().getName());
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        DebugLog.debug("LIFECYCLE", "onDestroyView() called: %s", getClass().getName());
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        DebugLog.debug("LIFECYCLE", "onPause() called: %s", getClass().getName());
        super.onPause();
    }

    @Override
    public void onResume() {
        DebugLog.debug("LIFECYCLE", "onResume() called: %s", getClass().getName());
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        DebugLog.debug("LIFECYCLE", "onSaveInstanceState() called: %s", getClass().getName());
        // Only a non-null intent is saved, so a fragment restored without one keeps startIntent
        // null.
        if (this.startIntent != null) {
            outState.putParcelable("startIntent", this.startIntent);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        DebugLog.debug("LIFECYCLE", "onStart() called: %s", getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        DebugLog.debug("LIFECYCLE", "onStop() called: %s", getClass().getName());
        super.onStop();
    }

    public int getLayoutResId() {
        return OnboardingResources.layoutRes;
    }

    public Intent getStartIntent() {
        // A restored or previously read intent wins over the arguments.
        if (this.startIntent != null) {
            return this.startIntent;
        }
        Bundle args = getArguments();
        if (args != null) {
            // Arguments hold the intent under the key getIntent, not the startIntent key used for
            // saved state.
            this.startIntent = (Intent) args.getParcelable("getIntent");
        }
        return this.startIntent;
    }

    public ProvisionStateMachine getStateMachine() {
        // Throws NullPointerException when the fragment is not attached to an activity.
        java.util.Objects.requireNonNull(getActivity());
        FragmentManager parent = getFragmentManager();
        if (parent == null) {
            return null;
        }
        ProvisionFragment fragment = (ProvisionFragment) parent.findFragmentByTag("STATE_FRAGMENT_FOR_ACCOUNT_MGR");
        // A missing state fragment is treated as unrecoverable and throws instead of returning
        // null.
        if (fragment == null) {
            throw new RuntimeException("Invalid state - lost activity and state machine");
        }
        DebugLog.debug("NavigableFragment", "retrieving state machine from StateFragment");
        return fragment.getStateMachine();
    }
}
