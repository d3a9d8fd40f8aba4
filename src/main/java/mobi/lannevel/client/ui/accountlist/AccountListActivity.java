package mobi.lannevel.client.ui.accountlist;

import composition.ComposerHandle;

import camera.CameraAppBinding;

import results.UnitResult;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import hyp.Loader;

/**
 * AccountListGeneratedActivity.injectOnce hands this activity to the generated component's
 * bindActivity once it attaches.
 */
public final class AccountListActivity extends AccountListGeneratedActivity {

    /**
     * Public, so it can be assigned from outside the class.
     */
    public CameraAppBinding accountComponent;

    // The method bodies live in the native "hyp" library.
    static {
        // The library must be loaded before $hyp$COI or any other native method runs, or the call
        // fails with UnsatisfiedLinkError.
        System.loadLibrary("hyp");
        Loader.l(1184054118);
        $hyp$COI();
    }

    private static native void $hyp$COI();

    private static final native UnitResult A1(AccountListActivity activity, ComposerHandle composer, int i);

    private static final native UnitResult B1(AccountListActivity activity, ComposerHandle composer, int i);

    private final native void C1(String accountName);

    public static native UnitResult v1(AccountListActivity activity, ComposerHandle composer, int i);

    public static native UnitResult w1(AccountListActivity activity, ComposerHandle composer, int i);

    public static native UnitResult x1(AccountListActivity activity, ComposerHandle composer, int i);

    private static final native UnitResult z1(AccountListActivity activity, ComposerHandle composer, int i);

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    public native boolean onCreateOptionsMenu(Menu menu);

    @Override
    public native boolean onOptionsItemSelected(MenuItem item);

    public final native CameraAppBinding y1();
}
