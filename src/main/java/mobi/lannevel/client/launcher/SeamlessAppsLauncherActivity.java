package mobi.lannevel.client.launcher;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import account.AceAccountManager;

import app.command.CommandController;
import app.diag.DebugLog;
import app.intent.CentralCommand;
import app.res.R;
import app.res.StringResIds;

import app.launcher.GridLayoutCalculator;
import app.launcher.SqliteAppsProvider;
import app.res.ConnectedActivityBase;

import hyp.Loader;

import mobi.lannevel.client.widget.LinePageIndicator;

import prefs.ClientVersionConstants;

/**
 * Launcher of the published apps: a paged grid of the account's apps. A tap on an app opens it on
 * the virtual device.
 */
public class SeamlessAppsLauncherActivity extends ConnectedActivityBase implements
	ClientVersionConstants, AppGridFragment.LauncherListener {

    private SharedPreferences preferences;
    private int pageIndex;
    private GridLayoutCalculator appRepository;
    private LinePageIndicator pageIndicator;
    private String selectedTabKey;
    private SqliteAppsProvider dataSource;
    private BroadcastReceiver packageReceiver;
    private IntentFilter packageFilter;

    private static final String TAG = "SeamlessAppsLauncher";
    private static final int MENU_DISCONNECT = 1;
    private static final int MENU_ADD_HOME = 2;
    private static final int MENU_REMOVE_HOME = 3;

    public SeamlessAppsLauncherActivity() {
	super();
    }

    @Override
    public void onCreate(Bundle paramBundle) {
	super.onCreate(paramBundle);
	setContentView(R.layout.seamless_launcher);
	String accountName = AceAccountManager.getInstance().getAccountName();
	preferences = getSharedPreferences("seamless_launcher", MODE_PRIVATE);
	selectedTabKey = "page:" + accountName;
	dataSource = (SqliteAppsProvider) AceAccountManager.getInstance().getRemoteAppsProvider();
	pageIndicator = findViewById(R.id.seamless_indicator);
	viewPager = findViewById(R.id.seamless_pager);
	pagerAdapter = new AppsPagerAdapter(getSupportFragmentManager());
	viewPager.setAdapter(pagerAdapter);
	viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
	    @Override
	    public void onPageSelected(int position) {
		B1(position);
	    }
	});
	packageReceiver = new PackageChangeReceiver(this);
	packageFilter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
	packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
	packageFilter.addAction(Intent.ACTION_PACKAGE_CHANGED);
	packageFilter.addDataScheme("package");
	pageIndex = paramBundle != null ? paramBundle.getInt("page", 0) : preferences.getInt(selectedTabKey, 0);
	pagerAdapter.w();
	B1(pageIndex);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu paramMenu) {
	paramMenu.add(0, MENU_ADD_HOME, 0, StringResIds.install_title);
	paramMenu.add(0, MENU_REMOVE_HOME, 1, StringResIds.uninstall_title);
	paramMenu.add(0, MENU_DISCONNECT, 2, R.string.launcher_disconnect);
	return true;
    }

    /**
     * The home-screen shortcut dialog over all the published apps, in the mode of the menu item
     * chosen.
     */
    private void showHomeShortcutDialog(boolean install) {
	HomeShortcutDialog dialog = HomeShortcutDialog.newInstance(AceAccountManager.getInstance().getAccountName(), null);
	dialog.requireArguments().putBoolean("install_or_uninstall_flag", install);
	dialog.show(getSupportFragmentManager(), "home_shortcut");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem paramMenuItem) {
	if (paramMenuItem.getItemId() == MENU_DISCONNECT) {
	    CommandController.getInstance().disconnectUser();
	    return true;
	}
	if (paramMenuItem.getItemId() == MENU_ADD_HOME || paramMenuItem.getItemId() == MENU_REMOVE_HOME) {
	    showHomeShortcutDialog(paramMenuItem.getItemId() == MENU_ADD_HOME);
	    return true;
	}
	return super.onOptionsItemSelected(paramMenuItem);
    }

    /**
     * Opens the app with this launch id on the virtual device.
     */
    @Override
    public void launchApp(String paramString) {
	DebugLog.debug(TAG, "launching %s", paramString);
	CommandController.getInstance().forwardEvent(CentralCommand.LaunchSource.ACTIVITY, paramString);
    }

    /** Published apps are never blocked here: uninstalling is refused as a whole (see canUninstall). */
    @Override
    public boolean isAppBlocked(String paramString) {
	return false;
    }

    @Override
    protected void onDestroy() {
	dataSource.removeListener(pagerAdapter);
	super.onDestroy();
    }

    /** Back returns to the first page first, then leaves as the virtual device decides. */
    @Override
    public void onBackPressed() {
	if (viewPager.getCurrentItem() > 0) {
	    viewPager.setCurrentItem(0);
	} else if (!CommandController.getInstance().handleBack()) {
	    super.onBackPressed();
	}
    }

    /** Published apps belong to the account and cannot be uninstalled from the phone. */
    @Override
    public void uninstallApp(String paramString) {
	DebugLog.warn(TAG, "uninstalling %s is not allowed", paramString);
    }

    @Override
    public void onNewIntent(Intent paramIntent) {
	super.onNewIntent(paramIntent);
	setIntent(paramIntent);
    }

    @Override
    protected void onPause() {
	unregisterReceiver(packageReceiver);
	preferences.edit().putInt(selectedTabKey, pageIndex).apply();
	super.onPause();
    }

    @Override
    protected void onResume() {
	super.onResume();
	registerReceiver(packageReceiver, packageFilter);
	pagerAdapter.w();
    }

    @Override
    public void onLaunchStarted() {
	DebugLog.verbose(TAG, "touch on page %d", pageIndex);
    }

    /** The grid metrics of the pages, made on first use. */
    private GridLayoutCalculator y1() {
	if (appRepository == null) {
	    appRepository = new GridLayoutCalculator(this, true);
	}
	return appRepository;
    }

    @Override
    protected void onStop() {
	dataSource.removeListener(pagerAdapter);
	super.onStop();
    }

    @Override
    public boolean canUninstall() {
	return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle paramBundle) {
	super.onSaveInstanceState(paramBundle);
	paramBundle.putInt("page", pageIndex);
    }

    @Override
    protected void onRestoreInstanceState(Bundle paramBundle) {
	super.onRestoreInstanceState(paramBundle);
	B1(paramBundle.getInt("page", pageIndex));
    }

    @Override
    protected void onStart() {
	super.onStart();
	dataSource.addListener(pagerAdapter);
	// Asks the virtual device for its apps when the cache is empty or old.
	dataSource.sendDisplayMetrics();
    }
    /**
     * Package-private so the pager adapter and other classes in this package can reach them
     * directly.
     */
    AppsPagerAdapter pagerAdapter;
    ViewPager viewPager;

    /**
     * Static accessors take the activity explicitly, exposing private fields to other code in this
     * package.
     */
    static LinePageIndicator getPageIndicator(SeamlessAppsLauncherActivity _hypcontext) {
	return _hypcontext.pageIndicator;
    }

    static SqliteAppsProvider getDataSource(SeamlessAppsLauncherActivity _hypcontext) {
	return _hypcontext.dataSource;
    }

    /**
     * Unlike the other accessors this does not read the appRepository field; it calls y1() every
     * time.
     */
    static GridLayoutCalculator getAppRepository(SeamlessAppsLauncherActivity _hypcontext) {
	return _hypcontext.y1();
    }

    /**
     * One AppGridFragment per page of apps; the number of pages follows the app list.
     */
    public class AppsPagerAdapter extends FragmentStatePagerAdapter implements AppRepository.DataListener {

	/** The app list changed, maybe off the main thread: the pages are counted again there. */
	@Override
	public void onDataChanged() {
	    runOnUiThread(new RefreshRunnable(this));
	}

	/** Counts the pages for the apps there are now and tells the pager and the indicator. */
	public void w() {
	    GridLayoutCalculator grid = getAppRepository(SeamlessAppsLauncherActivity.this);
	    int perPage = Math.max(grid.getRows() * grid.getColumns(), 1);
	    int apps = dataSource.getCount();
	    pageCount = Math.max((apps + perPage - 1) / perPage, 1);
	    notifyDataSetChanged();
	    pageIndicator.setPageCount(pageCount);
	    if (selectedPage >= pageCount) {
		B1(pageCount - 1);
	    }
	}

	@Override
	public int getCount() {
	    return pageCount;
	}

	@Override
	public void destroyItem(ViewGroup _viewPager, int _i, Object _object) {
	    super.destroyItem(_viewPager, _i, _object);
	    loadedPageCount--;
	}

	@Override
	public Fragment getItem(int _i) {
	    loadedPageCount++;
	    return AppGridFragment.newInstance(_i, R.menu.launcher_app_menu, true);
	}

	/** Pages are made again on each change, since their slice of the app list moves. */
	@Override
	public int getItemPosition(Object object) {
	    return POSITION_NONE;
	}

	public AppsPagerAdapter(FragmentManager _fm) {
	    super(_fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
	}

	static int getPageCount(AppsPagerAdapter _hypcontext) {
	    return _hypcontext.pageCount;
	}

	static int getSelectedPage(AppsPagerAdapter _hypcontext) {
	    return _hypcontext.selectedPage;
	}

	static int getLoadedPageCount(AppsPagerAdapter _hypcontext) {
	    return _hypcontext.loadedPageCount;
	}

	/**
	 * Stores the index as given, with no check against pageCount.
	 */
	static void setSelectedPage(AppsPagerAdapter _hypcontext, int _i) {
	    _hypcontext.selectedPage = _i;
	    return;
	}

	private int pageCount;
	private int selectedPage;
	private int loadedPageCount;

	static {
	    Loader.l(-1963678694);
	}
    }
    /** Shows page i and remembers it. */
    public void B1(int i) {
	pageIndex = i;
	AppsPagerAdapter.setSelectedPage(pagerAdapter, i);
	if (viewPager.getCurrentItem() != i) {
	    viewPager.setCurrentItem(i);
	}
	pageIndicator.setCurrentPage(i);
    }
    static {
	Loader.l(-1411571214);
    }
}
