package app.res;

import android.view.View;

import hyp.Loader;

import mobi.lannevel.client.ui.BackgroundLocationActivity;

/**
 * Click handler of the button that allows background location: asks for it.
 */
public final class BackgroundLocationClickListener implements View.OnClickListener {
    public BackgroundLocationActivity activity;

    static {
        Loader.l(-910514378);
    }

    public BackgroundLocationClickListener(BackgroundLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.requestBackgroundLocation();
    }
}
