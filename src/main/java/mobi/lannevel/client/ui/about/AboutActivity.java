/*
 * Shows the About screen in Compose under the app theme, with an action-bar Up arrow that finishes
 * the activity. onCreate sets content through AboutActivityHolder, and r1 and q1 are static entry
 * points that delegate to s1 and t1. s1 derives a window width class from screenWidthDp and passes
 * it through WindowSizeHolder into AppTheme's content. t1 draws AboutScreen for a given width
 * class.
 */
package mobi.lannevel.client.ui.about;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.compose.ComponentActivityKt;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import about.AboutActivityHolder;
import about.AboutScreenKt;
import about.WindowSizeHolder;
import hyp.Loader;
import ui.MtlsSslSocketFactory;
import ui.ThemeKt;
import ui.WindowWidthClass;

public final class AboutActivity extends AppCompatActivity {

    static {
        Loader.l(-380535614);
    }

    /**
     * Content of the theme: the About screen for the given window width class.
     */
    public static Unit q1(WindowWidthClass widthClass, Composer composer, int i) {
        return t1(widthClass, composer, i);
    }

    /**
     * Content of the activity: the app theme around the About screen, for the width class of the
     * activity's window.
     */
    public static Unit r1(AboutActivity activity, Composer composer, int i) {
        return s1(activity, composer, i);
    }

    private static final Unit s1(AboutActivity activity, Composer composer, int i) {
        // The body runs unless the change bits of i equal 2 and the composer allows skipping; then
        // skipToGroupEnd keeps the earlier output.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            // Read from the current configuration each time this body runs, so a new screen width
            // gives a new class.
            WindowWidthClass widthClass = MtlsSslSocketFactory.widthClassOf(activity.getResources().getConfiguration().screenWidthDp);
            ThemeKt.AppTheme(false, ComposableLambdaKt.rememberComposableLambda(-1297439104, true,
                    new WindowSizeHolder(widthClass), composer, 54), composer, 48, 1);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit t1(WindowWidthClass widthClass, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            AboutScreenKt.AboutScreen(widthClass, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Shows the Up arrow, whose android.R.id.home item onOptionsItemSelected turns into
            // finish.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ComponentActivityKt.setContent(this, null,
                (Function2) ComposableLambdaKt.composableLambdaInstance(1566390914, true, new AboutActivityHolder(this)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow of the action bar closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
