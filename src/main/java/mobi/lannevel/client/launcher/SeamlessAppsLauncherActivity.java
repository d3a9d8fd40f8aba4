package mobi.lannevel.client.launcher;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.fragment.app.C_2;
import androidx.fragment.app.o_2;
import androidx.fragment.app.w_2;
import androidx.viewpager.widget.ViewPager;

import app.launcher.GridLayoutCalculator;
import app.launcher.SqliteAppsProvider;
import app.res.ConnectedActivityBase;

import hyp.Loader;

import mobi.lannevel.client.widget.LinePageIndicator;

import prefs.ClientVersionConstants;

/**
 * Launcher screen whose lifecycle and listener callbacks are native; they resolve through the
 * library loaded in the static block at the end.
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

    /**
     * The array returned by the first call is the only link between the work done before and after
     * super().
     */
    public SeamlessAppsLauncherActivity() {
	// native code prepares the state before super() and applies it afterwards
	Object _hypargs[] = $hyp$B9ca63101();
	super();
	$hyp$E9ca63101(this, _hypargs);
    }

    @Override
    public native void onCreate(Bundle paramBundle);

    @Override
    public native boolean onCreateOptionsMenu(Menu paramMenu);

    @Override
    public native boolean onOptionsItemSelected(MenuItem paramMenuItem);

    @Override
    public native void K(String paramString);

    @Override
    public native boolean j(String paramString);

    @Override
    protected native void onDestroy();

    @Override
    public native void onBackPressed();

    @Override
    public native void v(String paramString);

    @Override
    public native void onNewIntent(Intent paramIntent);

    @Override
    protected native void onPause();

    @Override
    protected native void onResume();

    @Override
    public native void m();

    private native GridLayoutCalculator y1();

    @Override
    protected native void onStop();

    @Override
    public native boolean w();

    @Override
    protected native void onSaveInstanceState(Bundle paramBundle);

    @Override
    protected native void onRestoreInstanceState(Bundle paramBundle);

    @Override
    protected native void onStart();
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

    private static native Object[] $hyp$B9ca63101();

    private static native void $hyp$E9ca63101(Object _hypcontext, Object _hypargs);
    public class AppsPagerAdapter extends C_2 implements AppRepository.DataListener {

	@Override
	public native void a();

	public native void w();

	@Override
	public native int d();

	@Override
	public native void n(ViewGroup _viewPager, int _i, Object _object);

	@Override
	public native o_2 r(int _i);

	private static native Object[] $hyp$Bea03d07a(SeamlessAppsLauncherActivity _parent, w_2 _fm);

	private static native void $hyp$Eea03d07a(Object _hypcontext, Object _hypargs);

	/**
	 * Slot 2 of the prepared array supplies the super() argument, so the native side must keep
	 * that index.
	 */
	public AppsPagerAdapter(w_2 _fm) {
	    // native code prepares the state and the super() argument, then applies the state
	    Object _hypargs[] = $hyp$Bea03d07a(SeamlessAppsLauncherActivity.this, _fm);
	    super((w_2) _hypargs[2]);
	    $hyp$Eea03d07a(this, _hypargs);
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
    public native void B1(int i);
    static {
	// Must precede Loader.l and any native call on this class or its nested classes.
	System.loadLibrary("hyp");
	Loader.l(-1411571214);
    }
}
