package mobi.lannevel.client.ui.about;

import composition.ComposerHandle;

import ui.WindowWidthClass;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import hyp.Loader;

import results.UnitResult;

public final class AboutActivity extends AppCompatActivity {

    // The method bodies live in the native "hyp" library.
    static {
        // The library must be loaded before any native method here, including $hyp$COI, is called.
        // Otherwise the call fails with UnsatisfiedLinkError.
        System.loadLibrary("hyp");
        Loader.l(-380535614);
        $hyp$COI();
    }

    private static native void $hyp$COI();

    public static native UnitResult q1(WindowWidthClass widthClass, ComposerHandle composer, int i);

    public static native UnitResult r1(AboutActivity activity, ComposerHandle composer, int i);

    private static final native UnitResult s1(AboutActivity activity, ComposerHandle composer, int i);

    private static final native UnitResult t1(WindowWidthClass widthClass, ComposerHandle composer, int i);

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    public native boolean onOptionsItemSelected(MenuItem item);
}
