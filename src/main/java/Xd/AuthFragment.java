package Xd;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import onboarding.OnboardingResources;

/**
 * Base of the account set-up screens. Each screen names its help topic ({@link #screenId}), which
 * the help menu of the host activity opens, and says whether the user may leave it with Back:
 * while Back is not allowed, a Back press is consumed here and the screen stays.
 */
public abstract class AuthFragment extends Fragment {
    private final OnBackPressedCallback backBlocker = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            // Back is not allowed on this screen: the press is consumed.
        }
    };

    /** Sets whether Back may leave this screen. */
    protected final void setUsesSharedState(boolean backAllowed) {
        backBlocker.setEnabled(!backAllowed);
    }

    /** The help topic of this screen (one of {@link OnboardingResources}). */
    public int screenId() {
        return OnboardingResources.defaultHelpTopic;
    }

    public final int getHelpTopic() {
        return screenId();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backBlocker);
    }
}
