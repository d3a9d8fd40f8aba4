/*
 * Shows the account list in Compose under the app theme, with an About item in the options menu.
 * onCreate sets content through AccountListActivityInvoker, and the public static v1, w1 and x1
 * delegate to z1, A1 and B1. z1 wraps AppTheme around AccountListActivityListener, A1 picks a
 * layout by window width class, and B1 draws the compact list. C1 records a chosen account with
 * CommandController and closes the screen.
 */
package mobi.lannevel.client.ui.accountlist;

import androidx.compose.runtime.Composer;

import camera.CameraAppBinding;

import kotlin.Unit;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

import app.accountlist.AccountListActivityInvoker;
import app.accountlist.AccountListActivityListener;
import app.accountlist.AccountListScreen;
import app.accountlist.ActivityBinder;
import app.command.CommandController;

import mobi.lannevel.client.ui.about.AboutActivity;

import ui.MtlsSslSocketFactory;
import ui.ThemeKt;
import ui.WindowWidthClass;

import hyp.Loader;

/**
 * The list of accounts, as cards. AccountListGeneratedActivity.injectOnce hands this activity to
 * the generated component's bindActivity once it attaches.
 */
public final class AccountListActivity extends AccountListGeneratedActivity {

    /**
     * Returned unchanged by y1; null until something outside this class assigns it.
     */
    public CameraAppBinding accountComponent;

    /**
     * Id of the About entry, added in onCreateOptionsMenu and matched in onOptionsItemSelected.
     */
    private static final int MENU_ABOUT = 1;

    static {
        Loader.l(1184054118);
    }

    /** The list for the window's width: the wide layout, or the compact one on narrow windows. */
    private static final Unit A1(AccountListActivity activity, Composer composer, int i) {
        // Same skip rule as the other bodies: the work runs unless the change bits of i are 2 and
        // the composer allows skipping.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            WindowWidthClass widthClass = MtlsSslSocketFactory.widthClassOf(activity.getResources().getConfiguration().screenWidthDp);
            // Compact windows go through ActivityBinder with this activity; any wider class calls
            // AccountListScreen directly with that class and false, where B1 passes Compact and
            // true.
            if (widthClass == WindowWidthClass.Compact) {
                new ActivityBinder(activity).invoke(composer, 0);
            } else {
                AccountListScreen.accountListScreen(null, widthClass, false, composer, 0, 1);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /** The compact list. */
    private static final Unit B1(AccountListActivity activity, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            AccountListScreen.accountListScreen(null, WindowWidthClass.Compact, true, composer, 0, 1);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /** Opens the chosen account and leaves the list. */
    private final void C1(String accountName) {
        // The selection goes to CommandController before finish, so this list closes only after
        // the choice is handed on.
        CommandController.getInstance().selectAccount(accountName);
        finish();
    }

    public static Unit v1(AccountListActivity activity, Composer composer, int i) {
        return z1(activity, composer, i);
    }

    public static Unit w1(AccountListActivity activity, Composer composer, int i) {
        return A1(activity, composer, i);
    }

    public static Unit x1(AccountListActivity activity, Composer composer, int i) {
        return B1(activity, composer, i);
    }

    /** The app theme around the list. */
    private static final Unit z1(AccountListActivity activity, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            ThemeKt.AppTheme(false, ComposableLambdaKt.rememberComposableLambda(-1130591797, true,
                    new AccountListActivityListener(activity), composer, 54), composer, 48, 1);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(2108748767, true,
                new AccountListActivityInvoker(this)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Title comes from the account_list_about string resource; returning true makes the menu
        // display.
        menu.add(Menu.NONE, MENU_ABOUT, Menu.NONE, app.res.R.string.account_list_about);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_ABOUT) {
            // This activity is not finished, so Back from About returns to the list.
            startActivity(new Intent(this, AboutActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final CameraAppBinding y1() {
        return accountComponent;
    }
}
