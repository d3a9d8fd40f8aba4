package mobi.lannevel.client.camera;

import android.view.MenuItem;

import hyp.Loader;

/**
 * Menu click handler bound to one VideoCamera; returns true when consumed.
 */
class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {
	
	final VideoCamera camera;

	static {
		Loader.l(-985296116);
	}

	MenuItemClickListener(VideoCamera camera) {
		this.camera = camera;
	}

	@Override
	native public boolean onMenuItemClick(MenuItem item);

}
