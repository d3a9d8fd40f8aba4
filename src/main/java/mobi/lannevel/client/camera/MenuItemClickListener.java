package mobi.lannevel.client.camera;

import android.view.MenuItem;

import hyp.Loader;

/**
 * Returning true from onMenuItemClick consumes the click, so no further handling follows.
 */
class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    final TeltedorCameraAppActivity activity;

    static {
        Loader.l(1666041446);
    }

    MenuItemClickListener(TeltedorCameraAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public native boolean onMenuItemClick(MenuItem menuItem);
}
