/*
 * Item click listener for the test help list; its state setup and its onItemClick body are both
 * native, and the Java side only passes the activity in.
 */
package app.res;

import android.view.View;
import android.widget.AdapterView;

import hyp.Loader;

import mobi.lannevel.client.ui.TestHelpActivity;

public final class TestHelpItemClickListener implements AdapterView.OnItemClickListener {
    public TestHelpActivity activity;

    static {
        Loader.l(968460906);
    }

    private static native Object[] $hyp$B4d4931a2(TestHelpActivity activity);

    private static native void $hyp$E4d4931a2(Object target, Object state);

    // The native loader builds and assigns this instance's state.
    public TestHelpItemClickListener(TestHelpActivity activity) {
        // The Object array from the first native call feeds the second, so the calls must run in
        // this order; the activity field is not assigned in Java.
        Object[] os = $hyp$B4d4931a2(activity);
        $hyp$E4d4931a2(this, os);
    }

    @Override
    public final native void onItemClick(AdapterView<?> parent, View view, int position, long id);
}
