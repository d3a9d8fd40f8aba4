/*
 * Shared base for the activities that answer AccountManager requests. It keeps the response from
 * the launching intent, parses provisioning deep links into a ProvisionContext for the
 * activity-scoped ProvisioningViewModel, and delivers the outcome when the activity finishes.
 * handleDeepLink runs first and sets provisioningStarted. reportResultsAndFinish later reads that
 * flag, stores the result bundle and calls finish, whose override answers the response with the
 * bundle or a cancel. The help item shows only while helpMenuVisible and the help feature flag
 * both allow it.
 */
package mobi.lannevel.accountmgr;

import account.BaseFragment;
import account.ChildFragmentKt;
import account.OwnershipType;

import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;

import app.command.CommandController;

import app.diag.DebugLog;

import java.util.Set;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import mobi.lannevel.accountmgr.newui.onboarding.BindingFragment;
import mobi.lannevel.client.ui.chooseAccount.ChooseAccountActivity;
import mobi.lannevel.help.HelpActivity;

import app.auth2.AuthStepFragment;
import app.auth2.EventObserver;
import app.auth2.ProvisionContext;
import app.auth2.ProvisioningError;
import app.auth2.ProvisioningSuccess;
import app.auth2.ProvisioningViewModel;

import app.res.IdRes;
import app.res.R;

import onboarding.OnboardingResources;

/**
 * Base for activities that answer account authenticator requests.
 */
public abstract class AccountAuthenticatorBaseActivity extends InjectingActivityBase {

    /**
     * Bundle that finish() passes to the authenticator response; null there means the request is
     * reported as canceled.
     */
    private Bundle resultBundle;

    /**
     * Set in onCreate from the launch intent and cleared in finish() after one report, so the
     * caller gets exactly one answer.
     */
    private AccountAuthenticatorResponse accountAuthenticatorResponse;

    /**
     * Set by subclasses before handleDeepLink; decides whether a non-silent link stores its
     * ProvisionContext in the view model.
     */
    private boolean silentMode;

    private boolean provisioningStarted;
    /**
     * Starts true; setHelpMenuVisible changes it and onPrepareOptionsMenu reads it.
     */
    private boolean helpMenuVisible = true;

    private final Lazy<ProvisioningViewModel> viewModel;

    public static final int maxLength;

    public static final CompanionKey Companion;

    /**
     * Does nothing unless launch is true; reportResultsAndFinish passes isPersonalAccount there,
     * so only personal accounts reopen the account chooser. The flags start it in a new task and
     * clear any existing one, and a null context skips the start.
     */
    private final void launchChooseAccount(Context context, boolean launch, String accountName) {
        if(launch) {
            Intent chooseAccountIntent = new Intent(context, ChooseAccountActivity.class);
            chooseAccountIntent.putExtra("is_deep_link", "true");
            chooseAccountIntent.putExtra("authAccount", accountName);
            chooseAccountIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            chooseAccountIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            chooseAccountIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if(context != null) {
                context.startActivity(chooseAccountIntent);
            }
        }
    }

    /**
     * Observer callback for the silent path: it logs, then finishes, so the finish() override
     * reports to the authenticator response.
     */
    private static final Unit onSilentProvisionSuccess(AccountAuthenticatorBaseActivity activity, ProvisioningSuccess it) {
        Intrinsics.checkNotNullParameter(it, "it");
        DebugLog.debug("TeltedorAccountAuthenticatorActivity", "Silent provision success!");
        activity.finish();
        return Unit.INSTANCE;
    }

    /**
     * Logs the error code, message and details, then finishes the same way as on success.
     */
    private static final Unit onSilentProvisionError(AccountAuthenticatorBaseActivity activity, ProvisioningError it) {
        Intrinsics.checkNotNullParameter(it, "it");
        DebugLog.error("TeltedorAccountAuthenticatorActivity", "Silent provision error : code=" + it.getCode() + " error=" + it.getErrorString() + " details=" + it.getExtraDetails());
        activity.finish();
        return Unit.INSTANCE;
    }

    /**
     * Parses a provisioning link; with silent=true it runs the token fetch at once and finishes on
     * its outcome, otherwise it only stores the context when silentMode is set.
     */
    protected final void handleDeepLink(Intent intent, boolean silent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        Set<String> categories = intent.getCategories();
        // Reset first so a link that fails any check below leaves the flag false for callers such
        // as OnboardingActivity.onCreate.
        provisioningStarted = false;
        // A link with no categories, or one marked BROWSABLE, is accepted; any other category set
        // makes the whole method a no-op.
        boolean validCategory = (categories == null || categories.contains("android.intent.category.BROWSABLE"));
        if ("android.intent.action.VIEW".equals(intent.getAction()) && validCategory) {
            Uri intentData = intent.getData();
            String host;
            if (intentData != null) {
                host = intentData.getHost();
            } else {
                host = null;
            }
            // Only the one provisioning host is accepted; other hosts are logged as errors and
            // ignored.
            if (host != null && host.equals("provisioning.vendor.example")) {
                String server = intentData.getQueryParameter("server");
                String portString = intentData.getQueryParameter("port");
                String otp = intentData.getQueryParameter("otp");
                String user = intentData.getQueryParameter("user");
                String userName = intentData.getQueryParameter("userName");
                String legacyUsername = intentData.getQueryParameter("account");
                String legacyPassword = intentData.getQueryParameter("password");
                String stringExtra = intentData.getQueryParameter("clientdeviceownershiptype");
                // A missing ownership type means PERSONAL; "SHARED" and "PERSONAL" map directly,
                // and anything else, e.g. "shared" in lower case, becomes UNKNOWN, which blocks
                // provisioning below.
                OwnershipType ownershipType = OwnershipType.PERSONAL;
                if (stringExtra != null) {
                    if ("SHARED".equals(stringExtra)) {
                        ownershipType = OwnershipType.SHARED;
                    } else if (!"PERSONAL".equals(stringExtra)) {
                        ownershipType = OwnershipType.UNKNOWN;
                        DebugLog.error("TeltedorAccountAuthenticatorActivity", "The link has an unknown ownership type");
                    }
                }
                Integer parsedPort;
                int port;
                // A missing or non-numeric port falls back to 9443: port=8443 gives 8443, port=abc
                // gives 9443.
                if (portString != null && (parsedPort = StringsKt.toIntOrNull(portString)) != null) {
                    port = parsedPort;
                } else {
                    port = 9443;
                }
                // Server, otp and a known ownership type are required; user, userName and password
                // are optional and default to empty strings.
                if (server != null && otp != null && ownershipType != OwnershipType.UNKNOWN) {
                    provisioningStarted = true;
                    ProvisionContext.Factory factory = ProvisionContext.FACTORY;
                    String accountName;
                    // The legacy account name is trimmed, so " bob " becomes "bob"; without the
                    // parameter the name is empty.
                    if (legacyUsername == null || (accountName = StringsKt.trim((CharSequence) legacyUsername).toString()) == null) {
                        accountName = "";
                    }

                    ProvisionContext provisionContext = factory.createForLogin(accountName, server, port, user == null ? "" : user, userName == null ? "" : userName, otp, legacyPassword == null ? "" : legacyPassword, ownershipType);
                    // Each observer ends in finish(), so the silent path closes the activity once
                    // either the loading or the navigation event arrives.
                    if (silent) {
                        getViewModel().getLoadingLiveData().observe(this, new EventObserver(result -> onSilentProvisionSuccess(this, (ProvisioningSuccess) result)));
                        getViewModel().getNavigationLiveData().observe(this, new EventObserver(error -> onSilentProvisionError(this, (ProvisioningError) error)));
                        getViewModel().fetchAuthToken(this, provisionContext);
                    } else if (silentMode) {
                        // For a legacy-server context, a copy with fields overridden through
                        // copyWith$default is stored instead of the original.
                        if (provisionContext.getLegacyServer()) {
                            ProvisionContext adjustedContext = ProvisionContext.copyWith$default(provisionContext, false, false, null, null, 0, "", null, null, null, null, false, null, false, null, null, null, null, null, 0, null, false, false, false, false, false, null, null, false, null, null, false, false, false, -33, 1, null);
                            getViewModel().setProvisionContext(adjustedContext);
                        } else {
                            getViewModel().setProvisionContext(provisionContext);
                        }
                    }
                    // Returning here means the incomplete-link log below is reached only when
                    // server or otp is missing or the ownership type is unknown.
                    return;
                }
                // The query holds the one-time code and password, so it is left out of the log.
                DebugLog.debug("TeltedorAccountAuthenticatorActivity", "deep link does not include all of server, port, and otp: %s", intentData.buildUpon().clearQuery().build().toString());
            } else {
                DebugLog.error("TeltedorAccountAuthenticatorActivity", "Unrecognized host found while deep linking!");
            }
        }
    }

    @Override
    public void finish() {
        // The response is answered with resultBundle when one was set, otherwise with
        // ERROR_CODE_CANCELED, and is then nulled so a later finish() reports nothing more.
        if (this.accountAuthenticatorResponse != null) {
            Bundle result = this.resultBundle;
            if (result != null) {
                AccountAuthenticatorResponse authenticatorResult = this.accountAuthenticatorResponse;
                authenticatorResult.onResult(result);
            } else {
                AccountAuthenticatorResponse authenticatorError = this.accountAuthenticatorResponse;
                authenticatorError.onError(AccountManager.ERROR_CODE_CANCELED, "canceled");
            }
            this.accountAuthenticatorResponse = null;
        }
        super.finish();
    }

    /**
     * Delivers a successful provisioning result through authActivity: stores its authenticator
     * bundle for finish(), sets RESULT_OK (-1) with the result intent, and finishes; any other
     * activity type only logs an error.
     */
    public final void reportResultsAndFinish(Activity authActivity, ProvisioningSuccess observedResult) {
        Intrinsics.checkNotNullParameter(authActivity, "authActivity");
        Intrinsics.checkNotNullParameter(observedResult, "observedResult");
        if (authActivity instanceof AccountAuthenticatorBaseActivity) {
            // The flag is read from this activity, not from authActivity, and is true only after a
            // complete provisioning link was handled.
            if (provisioningStarted) {
                launchChooseAccount(((AccountAuthenticatorBaseActivity) authActivity).getApplicationContext(), observedResult.isPersonalAccount(), observedResult.getAccountName());
            }

            ((AccountAuthenticatorBaseActivity) authActivity).setResultBundle(observedResult.getAuthenticatorResultBundle());
            authActivity.setResult(-1, observedResult.getActivityResultIntent());
            ((AccountAuthenticatorBaseActivity) authActivity).finish();
        } else {
            DebugLog.error("TeltedorAccountAuthenticatorActivity", "Improper or no Activity found in reportResultsAndFinish().");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugLog.debug("TeltedorAccountAuthenticatorActivity", "onCreate()");
        Intent launchIntent = this.getIntent();
        // The response arrives in the "accountAuthenticatorResponse" extra that AccountManager
        // adds; it is null when the activity was started some other way.
        this.accountAuthenticatorResponse = (AccountAuthenticatorResponse)launchIntent.getParcelableExtra("accountAuthenticatorResponse");
        if (this.accountAuthenticatorResponse != null) {
            AccountAuthenticatorResponse response = this.accountAuthenticatorResponse;
            // Tells the caller the request continues in this UI; the final answer comes later from
            // finish().
            response.onRequestContinued();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        this.getMenuInflater().inflate(R.menu.help_menu, menu);
        // With the help feature off the item is hidden right after inflation; onPrepareOptionsMenu
        // repeats the check together with helpMenuVisible on each refresh.
        if (!HelpActivity.isFeatureEnabled()) {
            MenuItem helpItem = menu.findItem(IdRes.help_item);
            if (helpItem != null) {
                helpItem.setVisible(false);
            }
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        boolean handled;
        // The Up button behaves like Back.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            handled = true;
        } else if (item.getItemId() == IdRes.help_item) {
            Intent helpIntent = new Intent(this, HelpActivity.class);
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            Intrinsics.checkNotNull(fragmentManager, "getSupportFragmentManager(...)");
            Fragment topFragment = ChildFragmentKt.firstChildFragment(fragmentManager);
            // The help topic comes from the first child fragment: BindingFragment and
            // AuthStepFragment give count(), BaseFragment its layout resource id, and any other
            // fragment, or none, the default topic.
            helpIntent.putExtra("help_topic", topFragment instanceof BindingFragment ? ((BindingFragment)topFragment).count() : (topFragment instanceof BaseFragment ? ((BaseFragment)topFragment).getLayoutResId() : (topFragment instanceof AuthStepFragment ? ((AuthStepFragment)topFragment).count() : OnboardingResources.defaultHelpTopic)));
            // 268435456 is FLAG_ACTIVITY_NEW_TASK.
            helpIntent.addFlags(268435456);
            this.startActivity(helpIntent);
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem helpItem = menu != null ? menu.findItem(IdRes.help_item) : null;
        if (helpItem != null) {
            // Visible only when this activity allows it and the help feature is enabled.
            helpItem.setVisible(this.helpMenuVisible && HelpActivity.isFeatureEnabled());
        }

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        CommandController.getInstance().clearBackgrounded();
    }

    public final void setHelpMenuVisible(boolean visible) {
        this.helpMenuVisible = visible;
        // Invalidating the menu makes the system call onPrepareOptionsMenu again, which applies
        // the new value.
        this.invalidateOptionsMenu();
    }

    public final void setResultBundle(Bundle resultBundle) {
        this.resultBundle = resultBundle;
    }

    /** Whether the last provisioning link carried what provisioning needs (server and one-time password). */
    protected final boolean isProvisioningStarted() {
        return this.provisioningStarted;
    }

    protected final boolean isSilentMode() {
        return this.silentMode;
    }

    protected final void setSilentMode(boolean silentMode) {
        this.silentMode = silentMode;
    }

    protected final ProvisioningViewModel getViewModel() {
        // The first call creates or fetches the view model from this activity's ViewModelStore;
        // later calls return the same instance.
        return (ProvisioningViewModel)this.viewModel.getValue();
    }

    public AccountAuthenticatorBaseActivity() {
        // The view model is scoped to the activity's ViewModelStore and built with the factory
        // from getDefaultViewModelProviderFactory, which InjectingActivityBase wraps; the extras
        // producer is null, so default creation extras are used.
        ActivityStoreOwnerProvider factoryProducer = new ActivityStoreOwnerProvider(this);
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ProvisioningViewModel.class), new ActivityViewModelStoreProvider(this), factoryProducer, new ActivityCreationExtrasProvider(null, this));
    }

    public static final class CompanionKey {
        private CompanionKey() {}

        public CompanionKey(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        Companion = new CompanionKey((DefaultConstructorMarker)null);
        maxLength = 8;
    }
}
