package mobi.lannevel.client.launcher;

import hyp.Loader;

/**
 * Bound to one pager adapter for life; run() counts its pages again.
 */
class RefreshRunnable implements Runnable {

    @Override
    public void run() {
	adapter.w();
    }

    RefreshRunnable(SeamlessAppsLauncherActivity.AppsPagerAdapter _adapter) {
	adapter = _adapter;
    }
    final SeamlessAppsLauncherActivity.AppsPagerAdapter adapter;

    static {
	Loader.l(1380749513);
    }

}
