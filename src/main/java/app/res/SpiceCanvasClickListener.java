package app.res;

import android.content.DialogInterface;

import hyp.Loader;

import mobi.lannevel.client.ui.SpiceCanvasActivity;

/**
 * Dialog click listener bound to a SpiceCanvasActivity; its state and body are implemented natively.
 */
public final class SpiceCanvasClickListener implements DialogInterface.OnClickListener {

    public SpiceCanvasActivity activity;

    static {
        // This static block must run before any native method below is called, or the call fails
        // with UnsatisfiedLinkError.
        Loader.l(-1919885209);
    }

    private static native Object[] $hyp$B6441505a(SpiceCanvasActivity activity);

    private static native void $hyp$E6441505a(Object target, Object state);

    public SpiceCanvasClickListener(SpiceCanvasActivity activity) {
        // The first native call builds the state from the activity, and the second applies it to
        // this object. The order is fixed because the second call takes the first call's output.
        Object[] os = $hyp$B6441505a(activity);
        $hyp$E6441505a(this, os);
    }

    @Override
    public final native void onClick(DialogInterface dialogInterface, int which);
}
