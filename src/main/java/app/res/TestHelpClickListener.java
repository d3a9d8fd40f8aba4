/*
 * Click listener for the test help screen; its state setup and its onClick body are both native
 * methods.
 */
package app.res;

import android.view.View;

import hyp.Loader;

import mobi.lannevel.client.ui.TestHelpActivity;

public final class TestHelpClickListener implements View.OnClickListener {
    public TestHelpActivity activity;

    static {
        Loader.l(-2047931689);
    }

    private static native Object[] $hyp$B4b945903(TestHelpActivity activity);

    private static native void $hyp$E4b945903(Object target, Object state);

    // The native loader builds and assigns this instance's state.
    public TestHelpClickListener(TestHelpActivity activity) {
        // The public activity field is never assigned in Java here; whatever value it gets comes
        // from these two native calls.
        Object[] os = $hyp$B4b945903(activity);
        $hyp$E4b945903(this, os);
    }

    @Override
    public final native void onClick(View v);
}
