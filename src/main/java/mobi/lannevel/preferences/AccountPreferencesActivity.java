/*
 * Hosts the settings screen of one account. onCreate takes the account name from the saved state
 * or the intent, adds the settings fragment only on a fresh start, and launches AccountSyncFlow
 * and SyncFlow, which route states of the account and send-log view models back into
 * onAccountResult and onSendLogState. Deleting goes through a dialog and then onDeleteAccount, and
 * the account is removed only when the account model reports success. The static accessors v1, w1
 * and x1 let those coroutine classes reach this activity's private state.
 */
package mobi.lannevel.preferences;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;

import account.AceAccountManager;

import app.binding.MainToolbarBinding;
import app.diag.DebugLog;
import app.res.AccountRemovalResult;
import app.res.R;
import app.res.SendLogState;

import app.res.AccountViewModel;
import app.res.SendLogViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import dialogs.DeleteDialog;

import hyp.Loader;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Settings of one account, with a menu to send the log or delete the account.
 */
public final class AccountPreferencesActivity extends InjectingActivity implements DeleteDialog.DeleteDialogListener {
   public static Companion companion;
   /**
    * Incremented by every constructor call and never reset here, so it counts instances made in
    * this process.
    */
   public static int sessionCount;
   /**
    * Account view model; built on the first getValue in y1 from the activity's own store, default
    * factory and creation extras.
    */
   private Lazy accountModel;
   /**
    * Send-log view model, built the same lazy way through the second set of providers and read
    * through z1.
    */
   private Lazy syncModel;
   /**
    * May be null when neither the saved state nor the intent holds the extra.
    */
   private String accountName;

   static {
      Loader.l(-13973424);
   }

   public AccountPreferencesActivity() {
      super();
      accountModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AccountViewModel.class),
            new ViewModelStoreProvider(this), new DefaultFactoryProvider(this),
            new CreationExtrasProvider(null, this));
      syncModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SendLogViewModel.class),
            new ViewModelStoreOwnerProvider(this), new SavedStateFactoryProvider(this),
            new CreationExtrasFallbackProvider(null, this));
      sessionCount++;
   }

   public static final String v1(AccountPreferencesActivity activity) {
      return activity.accountName;
   }

   /**
    * w1 and x1 create the matching view model on their first call if nothing has asked for it yet.
    */
   public static final AccountViewModel w1(AccountPreferencesActivity activity) {
      return activity.y1();
   }

   public static final SendLogViewModel x1(AccountPreferencesActivity activity) {
      return activity.z1();
   }

   private final AccountViewModel y1() {
      return (AccountViewModel) accountModel.getValue();
   }

   private final SendLogViewModel z1() {
      return (SendLogViewModel) syncModel.getValue();
   }

   /** The user confirmed deleting the account: check that it exists, then remove it. */
   @Override
   public void onDeleteAccount(String name) {
      if (name != null) {
         // A null name does nothing; the outcome arrives later through the account state flow to
         // onAccountResult, not from this call.
         y1().loadAccount(name, -1);
      }
   }

   /**
    * Shows the settings of the account named by the "settings_account_arg" extra, below a toolbar
    * whose menu sends the log or deletes the account.
    */
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_account_preferences);
      MainToolbarBinding toolbar = MainToolbarBinding.inflate(getLayoutInflater(), findViewById(R.id.toolbar_container), true);
      setSupportActionBar(toolbar.toolbar);
      if (getSupportActionBar() != null) {
         getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      }
      // After recreation the name comes from the bundle written in onSaveInstanceState, under the
      // same key as the extra.
      accountName = savedInstanceState != null
            ? savedInstanceState.getString(ACCOUNT_ARG)
            : getIntent().getStringExtra(ACCOUNT_ARG);
      // Only on a fresh start: after recreation the fragment manager restores the existing
      // fragment, and replacing it would build a second new one. A null name reaches the fragment
      // as an empty string.
      if (savedInstanceState == null) {
         getSupportFragmentManager().beginTransaction()
               .replace(R.id.settings_container, AccountSettingsFragment.Companion.newInstance(accountName == null ? "" : accountName))
               .commit();
      }
      // Each view model's state is handled while the screen is at least started.
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AccountSyncFlow(this, null));
      // The two collectors run independently, so account results and send-log states are handled
      // in the order their flows emit.
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncFlow(this, null));
   }

   /** The account was found: it is removed and the settings close. */
   void onAccountResult(AccountRemovalResult result) {
      // Both outcomes call reset on the model before acting; a state of any other type is ignored.
      if (result instanceof AccountRemovalResult.Success) {
         y1().reset();
         AceAccountManager.getInstance().removeAccount(accountName);
         finish();
      } else if (result instanceof AccountRemovalResult.Error) {
         y1().reset();
         // On error the screen stays open and the only trace is the log line with the name the
         // result carries.
         DebugLog.error("AccountPreferencesActivity", "Account %s not found", ((AccountRemovalResult.Error) result).getAccountName());
      }
   }

   void onSendLogState(SendLogState state) {
      // An error shows its message in a long toast; error and done both reset the send-log model,
      // any other state is ignored.
      if (state instanceof SendLogState.Error) {
         Toast.makeText(this, ((SendLogState.Error) state).getMessage(), Toast.LENGTH_LONG).show();
         z1().reset();
      } else if (state instanceof SendLogState.Done) {
         z1().reset();
      }
   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      getMenuInflater().inflate(R.menu.account_preferences_menu, menu);
      // Returning true shows the inflated menu.
      return true;
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      int id = item.getItemId();
      // The up arrow enabled in onCreate closes this screen.
      if (id == android.R.id.home) {
         finish();
         return true;
      } else if (id == R.id.send_log_item) {
         z1().dumpLog(this);
         return true;
      } else if (id == R.id.delete_account_item) {
         // Nothing is deleted here: confirming the dialog calls back onDeleteAccount.
         DeleteDialog.Companion.newInstance(accountName).showDialog(getSupportFragmentManager());
         return true;
      }
      return super.onOptionsItemSelected(item);
   }

   @Override
   protected void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      // Kept so a recreated activity shows the same account even if the intent is not consulted.
      outState.putString(ACCOUNT_ARG, accountName);
   }

   private static final String ACCOUNT_ARG = "settings_account_arg";

   public static final class Companion {
      static {
         Loader.l(-567489120);
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      private Companion() {
      }
   }
}
