package mobi.lannevel.client.camera;

import android.view.MenuItem;

import hyp.Loader;

/**
 * Returning true from onMenuItemClick consumes the click, so no further handling follows. A
 * listener is bound either to one TeltedorCameraAppActivity or to one VideoCamera; the only item
 * of both menus switches to the next camera.
 */
class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    final TeltedorCameraAppActivity activity;

	final VideoCamera camera;

    static {
        Loader.l(1666041446);
		Loader.l(-985296116);
    }

    MenuItemClickListener(TeltedorCameraAppActivity activity) {
        this.activity = activity;
        this.camera = null;
    }

	MenuItemClickListener(VideoCamera camera) {
		this.camera = camera;
		this.activity = null;
	}

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (activity != null) {
            TeltedorCameraAppActivity.callL3(activity, -1);
        } else {
            VideoCamera.switchCamera(camera);
        }
        return true;
    }
}
