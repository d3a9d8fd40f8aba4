/*
 * Builds the application's object graph with Dagger and Hilt and supplies its objects to the
 * Android classes that ask for them. Builder.build creates AppComponentImpl, and its constructor
 * fills every provider field before it returns; most of these fields wrap a
 * ComponentProviderSwitch whose numeric id picks one case, and DoubleCheck turns that case into
 * one shared instance per graph. Child components are reached through builders in a fixed chain:
 * retained component, then activity, then view or fragment, then view-with-fragment, with separate
 * builders for services and view models. Every child keeps a reference to the application
 * component and reads its shared providers, so objects such as the CameraAppBinding are the same
 * instance across activities, services, views and view models.
 */
package app.account4;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import endpoints.versioning.BiometricResolver;
import endpoints.versioning.BluetoothResolver;
import endpoints.versioning.BroadcasterFactory;
import endpoints.versioning.CameraResolver;
import endpoints.versioning.ClientIconResolver;
import endpoints.versioning.DisplayConfigurationResolver;
import endpoints.versioning.EndpointFactory;
import endpoints.versioning.EndpointHost;
import endpoints.versioning.EndpointRegistry;
import endpoints.versioning.IMEBypassResolver;
import endpoints.versioning.Informant;
import endpoints.versioning.InformantFactory;
import endpoints.versioning.InterfaceRegistry;
import endpoints.versioning.InterfaceRegistryFactory;
import endpoints.versioning.KeyboardHintResolver;
import endpoints.versioning.NotificationsResolver;
import endpoints.versioning.PhoneDialerBypassResolver;
import endpoints.versioning.TheAgentConnectionResolver;
import endpoints.versioning.TimeZoneSyncResolver;
import endpoints.versioning.UserExperienceResolver;

import app.accounts.Capability;
import app.accounts.ChooseAccountInjector;
import app.accounts.ChooseAccountViewModel;
import app.accounts.ChooseAccountViewModel2;
import app.accounts.ChooseAccountViewModel2BindsKey;
import app.accounts.ChooseAccountViewModel2Key;
import app.accounts.ChooseAccountViewModelBindsKey;
import app.accounts.ChooseAccountViewModelKey;
import app.accounts.Feature;

import app.accountlist.AccountListSetter;

import app.accounts.di.AccountManagerProvider;
import app.accounts.di.AccountSettingsProvider;
import app.accounts.di.AccountSupportProvider;
import app.accounts.di.AceAccountManagerProvider;
import app.accounts.di.DeviceInfoProvider;
import app.accounts.di.GetAuthTokenUseCaseProvider;
import app.accounts.di.NotificationChannelsProvider;
import app.accounts.di.RemoteNotificationSyncProvider;

import settings.AccountSettings;
import domain.GetAuthTokenUseCase;

import app.res.AccountViewModel;
import app.res.AccountViewModelBindsKey;
import app.res.AccountViewModelKey;
import app.res.AlwaysAllowedCheck;
import app.res.AlwaysEnabledFlag;
import app.res.SendLogViewModel;
import app.res.SendLogViewModelBindsKey;
import app.res.SendLogViewModelKey;

import app.auth2.AccountProvisioner;
import app.auth2.AccountProvisioner2;
import app.auth2.AuthChallenges;
import app.auth2.AuthChallengesImpl;
import app.auth2.CertificateProvisioner;
import app.auth2.CertificateProvisioningImpl;
import app.auth2.FeatureFlags;
import app.auth2.ProvisionSetup;
import app.auth2.ProvisioningAuthImpl;
import app.auth2.ProvisioningCore;
import app.auth2.ProvisioningCoreImpl;
import app.auth2.ProvisioningViewModel;
import app.auth2.ProvisioningViewModelBindsKey;
import app.auth2.ProvisioningViewModelKey;

import app.onboarding.BiometricFragmentSetters;
import app.onboarding.CertificateProvider;
import app.onboarding.CertificateUtil;
import app.onboarding.ConnectionViewModel;
import app.onboarding.ConnectionViewModelBindsKey;
import app.onboarding.ConnectionViewModelKey;
import app.onboarding.CredentialsImpl;
import app.onboarding.CredentialsViewModel;
import app.onboarding.CredentialsViewModelBindsKey;
import app.onboarding.CredentialsViewModelKey;
import app.onboarding.FeatureToggle;
import app.onboarding.SupportCheck;

import app.connecting.ConnectingStrings;
import app.connecting.ConnectingViewModel;
import app.connecting.ConnectingViewModelBindsKey;
import app.connecting.ConnectingViewModelHolder;
import app.connecting.ConnectingViewModelKey;
import app.connecting.ResourceConnectingStrings;

import app.preview.CameraPreviewProvider;
import app.preview.CameraViewModel;
import app.preview.CameraViewModelBindsKey;
import app.preview.CameraViewModelFactory;
import app.preview.CameraViewModelKey;

import app.displayconfig.DisplayConfigViewModel;
import app.displayconfig.DisplayConfigViewModelBindsKey;
import app.displayconfig.DisplayConfigViewModelKey;
import app.displayconfig.Enablement;

import app.di.ActivityManagerModule;
import app.di.AnalyticsTrackerModule;
import app.di.AppDispatchersModule;
import app.di.CameraAppBindingModule;
import app.di.CameraPreviewModule;
import app.di.CommonModule;
import app.di.FirebaseAnalyticsModule;
import app.di.KeyStoreModule;
import app.di.NotificationManagerModule;
import app.di.PreferencesProviderModule;

import app.network.ConnectionManager;
import app.network.ConnectionManagerFactory;

import app.session.SessionHandle;
import app.session.SessionHandleFactory;

import device.DeviceInfo;

import notifications.NotificationChannels;
import notifications.RemoteNotificationSync;

import camera.CameraAppBinding;

import api.ApiClient;
import app.client.ApiClientModule;

import app.service.CommServiceFieldSetter;
import app.service.ReceiverFieldSetter;

import app.auth2.AppDispatchers;

import api.ClientProvider;

import analytics.AnalyticsTracker;

import account.AccountClient;
import account.AccountClientFactory;
import account.LoginActivityFieldSetter;
import account.OnboardingActivityFieldSetter;

import app.remote.notifications.ServiceFieldSetter;

import dialogs.BiometricRequestDialog;
import dialogs.DialogFieldSetter;

import auth.biometric.BiometricAuthUseCase;

import prefs.PreferencesFieldInjector;

import app.camera.CameraController;

import hypcamera.HypRemoteCamera;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.security.KeyStore;
import java.util.Map;
import java.util.Set;

import mobi.lannevel.accountmgr.LoginActivity;
import mobi.lannevel.accountmgr.AccountAuthenticatorBaseActivity;
import mobi.lannevel.accountmgr.OnboardingActivity;
import mobi.lannevel.accountmgr.newui.onboarding.AccountNameFragment;
import mobi.lannevel.accountmgr.newui.onboarding.AsyncCredentialsFragment;
import mobi.lannevel.accountmgr.newui.onboarding.AuthPasswordFragment;
import mobi.lannevel.accountmgr.newui.onboarding.AuthenticationFragment;
import mobi.lannevel.accountmgr.newui.onboarding.BiometricFragment;
import mobi.lannevel.accountmgr.newui.onboarding.QrOnboardingFragment;
import mobi.lannevel.accountmgr.newui.onboarding.CredentialsFragment;
import mobi.lannevel.accountmgr.newui.onboarding.OidcBaseFragment;
import mobi.lannevel.accountmgr.newui.onboarding.PendingCredentialsFragment;
import mobi.lannevel.accountmgr.newui.onboarding.PasswordFragment;
import mobi.lannevel.accountmgr.newui.onboarding.QrCodeScanFragment;
import mobi.lannevel.accountmgr.newui.onboarding.YubiKeySignFragment;
import mobi.lannevel.client.DCClientApplication;
import mobi.lannevel.client.camera.ActivityFieldBinder;
import mobi.lannevel.client.camera.FrameQueueFactory;
import mobi.lannevel.client.camera.HypCameraParametersFactory;
import mobi.lannevel.client.camera.TeltedorCameraAppActivity;
import mobi.lannevel.client.camera.VideoCamera;
import mobi.lannevel.client.camera.VideoCameraInjector;
import mobi.lannevel.client.launcher.FullVMLauncherActivity;
import mobi.lannevel.client.launcher.LauncherActivityUtils;
import mobi.lannevel.client.service.CommService;
import mobi.lannevel.client.service.NotificationDeleteBroadcastReceiver;
import mobi.lannevel.client.the_informant.endpoints.biometric.BiometricEndpoint;
import mobi.lannevel.client.the_informant.endpoints.biometric.BiometricEndpointFactory;
import mobi.lannevel.client.the_informant.endpoints.bluetooth.BluetoothEndpoint;
import mobi.lannevel.client.the_informant.endpoints.bluetooth.BluetoothEndpointModule;
import mobi.lannevel.client.the_informant.endpoints.camera.CameraEndpoint;
import mobi.lannevel.client.the_informant.endpoints.camera.CameraEndpointFactory;
import mobi.lannevel.client.the_informant.endpoints.camera.CameraSessionBinder;
import mobi.lannevel.client.the_informant.endpoints.camera.RemoteCameraService;
import mobi.lannevel.client.the_informant.endpoints.client_icons.ClientIconEndpoint;
import mobi.lannevel.client.the_informant.endpoints.client_icons.ClientIconEndpointFactory;
import mobi.lannevel.client.the_informant.endpoints.display_configuration.DisplayConfigurationEndpoint;
import mobi.lannevel.client.the_informant.endpoints.display_configuration.DisplayConfigurationEndpointFactory;
import mobi.lannevel.client.the_informant.endpoints.ime_bypass.IMEBypassEndpoint;
import mobi.lannevel.client.the_informant.endpoints.ime_bypass.IMEBypassEndpointFactory;
import mobi.lannevel.client.the_informant.endpoints.keyboard_hint.KeyboardHintEndpoint;
import mobi.lannevel.client.the_informant.endpoints.keyboard_hint.KeyboardHintEndpointFactory;
import mobi.lannevel.client.the_informant.endpoints.notifications.NotificationsEndpoint;
import mobi.lannevel.client.the_informant.endpoints.notifications.NotificationsEndpointModule;
import mobi.lannevel.client.the_informant.endpoints.phone_dialer_bypass.PhoneDialerBypassEndpoint;
import mobi.lannevel.client.the_informant.endpoints.phone_dialer_bypass.PhoneDialerBypassModule;
import mobi.lannevel.client.the_informant.endpoints.the_agent_connection.TheAgentConnectionEndpoint;
import mobi.lannevel.client.the_informant.endpoints.the_agent_connection.TheAgentConnectionModule;
import mobi.lannevel.client.the_informant.endpoints.time_zone_sync.TimeZoneSyncEndpoint;
import mobi.lannevel.client.the_informant.endpoints.time_zone_sync.TimeZoneSyncModule;
import mobi.lannevel.client.the_informant.endpoints.user_experience.UserExperienceEndpoint;
import mobi.lannevel.client.the_informant.endpoints.user_experience.UserExperienceEndpointFactory;
import mobi.lannevel.client.ui.ActivityInjector;
import mobi.lannevel.client.ui.SilentProvisionActivity;
import mobi.lannevel.client.ui.SpiceCanvasActivity;
import mobi.lannevel.client.ui.accountlist.AccountListActivity;
import mobi.lannevel.client.ui.chooseAccount.ChooseAccountActivity;
import mobi.lannevel.client.ui.displayConfig.DisplayConfigActivity;
import mobi.lannevel.client.ui.opengl.HypOpenglView;
import mobi.lannevel.client.ui.opengl.ListenerBinder;
import mobi.lannevel.preferences.AccountPreferencesActivity;
import mobi.lannevel.preferences.AccountSettingsFragment;
import mobi.lannevel.remote_notifications.FcmMessageListenerService;
import mobi.lannevel.remote_notifications.RemoteNotificationsManager;
import mobi.lannevel.remote_notifications.RemoteNotificationsManagerFactory;

public abstract class DaggerAppComponent {
  /**
   * Returns a new, independent Builder on each call; DaggerAppComponent itself keeps no state, so
   * every graph starts from its own builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the inputs that build needs. appModule is required and has no default, while
   * endpointFactory is filled in by build when it is still null.
   */
  public static final class Builder {
    private ApplicationContextModule appModule;

    private EndpointFactory endpointFactory;

    /**
     * checkNotNull throws NullPointerException at once on null, so a missing module fails here
     * rather than later inside some provider's get. Calling this twice keeps only the last module
     * passed.
     */
    public Builder appModule(ApplicationContextModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public RemoteComponent build() {
      // Throws IllegalStateException if appModule was never set, before any graph object is
      // created.
      Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
      // endpointFactory is assigned only in this method, so the first build creates an
      // EndpointFactory and a second build on the same builder hands that same instance to the
      // second graph.
      if (endpointFactory == null) {
        this.endpointFactory = new EndpointFactory();
      }
      // Each build returns a separate AppComponentImpl with its own DoubleCheck caches; two graphs
      // from one builder share only the module and the EndpointFactory, not any provided object.
      return new AppComponentImpl(appModule, endpointFactory);
    }

    /**
     * Private, so instances come only from DaggerAppComponent.builder().
     */
    private Builder() {
    }
  }

  /**
   * Application-level graph. Shared objects are reached through the Provider fields below, and the
   * provide* methods build their result on each call without keeping it in a field.
   */
  private static final class AppComponentImpl extends RemoteComponent {
    /**
     * Caches the InterfaceRegistry made by case 9. The broadcaster of case 8 and every resolver
     * case (6 and 10 to 20) read this field, so all of them work against one registry.
     */
    Provider keyStoreProvider;

    /**
     * Caches the Informant.Broadcaster of case 8; the EndpointHost of case 7 and the Informant of
     * case 21 both receive this one instance.
     */
    Provider broadcasterProvider;

    /**
     * Caches the single EndpointHost of case 7. All twelve provide*EndpointBuilder methods read
     * this field, so every endpoint builder is bound to the same host.
     */
    Provider endpointHostProvider;

    /**
     * This field and the eleven resolver fields after it, up to biometricResolverProvider, each
     * cache one resolver from cases 6 and 10 to 20. They are also the values of the endpoint map,
     * so the map and any direct caller share the same resolver objects.
     */
    Provider theAgentConnectionResolverProvider;

    /**
     * Holds the EndpointRegistry. It starts as an empty DelegateFactory and gets its real source
     * only later in initializeBindings; a get before that delegate is set throws
     * IllegalStateException.
     */
    Provider sessionStoreProvider;

    Provider cameraResolverProvider;

    Provider displayConfigurationResolverProvider;

    Provider userExperienceResolverProvider;

    Provider keyboardHintResolverProvider;

    Provider timeZoneSyncResolverProvider;

    Provider notificationsResolverProvider;

    Provider clientIconResolverProvider;

    Provider phoneDialerBypassResolverProvider;

    Provider bluetoothResolverProvider;

    Provider imeBypassResolverProvider;

    Provider biometricResolverProvider;

    Provider endpointMapFactory;

    /**
     * Caches the Informant of case 21, built from the shared broadcaster and the shared
     * EndpointRegistry; getBackendClient returns it.
     */
    Provider informantProvider;

    /**
     * Caches the ConnectionManager of case 22; getDeviceInfo, the notification delete receiver,
     * ChooseAccountActivity and ConnectingViewModel all receive this instance.
     */
    Provider connectionManagerProvider;

    /**
     * Caches the FirebaseAnalytics of case 24, which case 23 wraps into the AnalyticsTracker.
     */
    Provider firebaseAnalyticsProvider;

    /**
     * Caches the AnalyticsTracker of case 23; CommService, SpiceCanvasActivity and
     * ChooseAccountViewModel2 share it.
     */
    Provider analyticsTrackerProvider;

    /**
     * Caches the NotificationManager from case 25, read only by ChooseAccountViewModel2.
     */
    Provider notificationManagerProvider;

    /**
     * Caches the ActivityManager from case 26, read only by ChooseAccountViewModel2.
     */
    Provider activityManagerProvider;

    /**
     * Caches the CameraPreviewProvider from case 27, passed to every CameraViewModel.
     */
    Provider cameraPreviewProvider;

    /**
     * Caches the AppDispatchers from case 28, injected into CommService.
     */
    Provider appDispatchersProvider;

    /**
     * Caches the ApiClient of case 2. getSyncClient, the AccountClient of case 3, the
     * notifications manager of case 4 and the provisioning cases 11 and 12 all take this instance.
     */
    Provider crashReporterProvider;

    /**
     * Caches the AccountClient of case 3, built from the shared ApiClient; getAccountSession
     * returns it.
     */
    Provider analyticsProvider;

    /**
     * Caches the RemoteNotificationsManager of case 4. It is injected into services, LoginActivity
     * and AccountSettingsFragment, and also wrapped by each RemoteNotificationSync.
     */
    Provider remoteNotificationProvider;

    /**
     * Caches the CameraAppBinding of case 1. Most field injections in this component tree read it,
     * so the application, activities, services and views all hold the same binding.
     */
    Provider apiClientProvider;

    /**
     * Caches the object of case 0, built from the context and the CameraAppBinding of
     * apiClientProvider; the application and ConnectionViewModel receive it.
     */
    Provider accountSecurityProvider;

    /**
     * Passed to every provider switch and child builder so they can reach the provider fields of
     * this exact graph.
     */
    private final AppComponentImpl appComponentImpl = this;

    private final ApplicationContextModule appModule;

    private final EndpointFactory endpointFactory;

    /**
     * Only assigns fields: neither initializer calls get, so no object is created while the graph
     * is built, and the first get of any field builds that object and whatever it needs.
     */
    AppComponentImpl(ApplicationContextModule appModuleParam, EndpointFactory endpointFactoryParam) {
      this.appModule = appModuleParam;
      this.endpointFactory = endpointFactoryParam;

      this.initializeBindings(appModuleParam, endpointFactoryParam);
      this.initializeCameraBindings(appModuleParam, endpointFactoryParam);
    }

    /**
     * Returns the appModule field; the switch cases use it to reach the application context.
     */
    static ApplicationContextModule appContextOf(AppComponentImpl instance) {
      return instance.appModule;
    }

    /**
     * Returns the endpointFactory field, not appModule; the resolver cases pass it as their first
     * argument.
     */
    static EndpointFactory appModuleOf(AppComponentImpl instance) {
      return instance.endpointFactory;
    }

    private void initializeBindings(ApplicationContextModule appModuleParam,
        EndpointFactory endpointFactoryParam) {
      // The numbers are case labels in ComponentProviderSwitch.get, not field order.
      // apiClientProvider uses id 1 and accountSecurityProvider id 0, and case 0 reads
      // apiClientProvider only when it runs, which works because every field is set before any
      // get.
      this.apiClientProvider = DoubleCheck.provider(new ComponentProviderSwitch(appComponentImpl, 1));
      this.accountSecurityProvider = DoubleCheck.provider(new ComponentProviderSwitch(appComponentImpl, 0));
      this.crashReporterProvider = DoubleCheck.provider(new ComponentProviderSwitch(appComponentImpl, 2));
      this.analyticsProvider = DoubleCheck.provider(new ComponentProviderSwitch(appComponentImpl, 3));
      this.remoteNotificationProvider = DoubleCheck.provider(new ComponentProviderSwitch(appComponentImpl, 4));
      this.keyStoreProvider = DoubleCheck.provider(new ComponentProviderSwitch(appComponentImpl, 9));
      this.broadcasterProvider = DoubleCheck.provider(new ComponentProviderSwitch(appComponentImpl, 8));
      this.endpointHostProvider = DoubleCheck.provider(new ComponentProviderSwitch(appComponentImpl, 7));
      this.theAgentConnectionResolverProvider = DoubleCheck.provider(new ComponentProviderSwitch(appComponentImpl, 6));
      // The placeholder is created before the resolver providers because the registry and the
      // resolvers refer to each other: case 5 puts the resolver providers into its map, and the
      // camera resolver path (case 10, then provideCameraEndpointBuilder, then
      // provideCameraService) reads sessionStoreProvider.
      this.sessionStoreProvider = new DelegateFactory<>();
      this.cameraResolverProvider = DoubleCheck.provider(new ComponentProviderSwitch(appComponentImpl, 10));
      this.displayConfigurationResolverProvider = DoubleCheck.provider(new ComponentProviderSwitch(appComponentImpl, 11));
      this.userExperienceResolverProvider = DoubleCheck.provider(new ComponentProviderSwitch(appComponentImpl, 12));
      this.keyboardHintResolverProvider = DoubleCheck.provider(new ComponentProviderSwitch(appComponentImpl, 13));
      this.timeZoneSyncResolverProvider = DoubleCheck.provider(new ComponentProviderSwitch(appComponentImpl, 14));
      this.notificationsResolverProvider = DoubleCheck.provider(new ComponentProviderSwitch(appComponentImpl, 15));
      this.clientIconResolverProvider = DoubleCheck.provider(new ComponentProviderSwitch(appComponentImpl, 16));
      this.phoneDialerBypassResolverProvider = DoubleCheck.provider(new ComponentProviderSwitch(appComponentImpl, 17));
      this.bluetoothResolverProvider = DoubleCheck.provider(new ComponentProviderSwitch(appComponentImpl, 18));
      this.imeBypassResolverProvider = DoubleCheck.provider(new ComponentProviderSwitch(appComponentImpl, 19));
      this.biometricResolverProvider = DoubleCheck.provider(new ComponentProviderSwitch(appComponentImpl, 20));
      // endpointMapFactory stays unwrapped in its own field, and only the copy passed through
      // DoubleCheck.provider on the next line becomes the source of sessionStoreProvider. Calling
      // endpointMapFactory.get() directly runs case 5 again, which always constructs a new
      // EndpointMap.
      this.endpointMapFactory = new ComponentProviderSwitch(appComponentImpl, 5);
      // From here on sessionStoreProvider forwards to one DoubleCheck around case 5, so
      // getPreferences, the camera controller, HypRemoteCamera, the Informant and
      // RemoteCameraService all see one EndpointRegistry.
      DelegateFactory.setDelegate(sessionStoreProvider, DoubleCheck.provider(endpointMapFactory));
      // Case 21 reads sessionStoreProvider, which only works after the setDelegate call above; the
      // constructor finishes that step before any caller can reach informantProvider.
      this.informantProvider = DoubleCheck.provider(new ComponentProviderSwitch(appComponentImpl, 21));
      this.connectionManagerProvider = DoubleCheck.provider(new ComponentProviderSwitch(appComponentImpl, 22));
    }

    private void initializeCameraBindings(ApplicationContextModule appModuleParam,
        EndpointFactory endpointFactoryParam) {
      // Case 23 reads firebaseAnalyticsProvider when it runs, so the AnalyticsTracker wraps the
      // same FirebaseAnalytics instance that case 24 caches.
      this.firebaseAnalyticsProvider = DoubleCheck.provider(new ComponentProviderSwitch(appComponentImpl, 24));
      this.analyticsTrackerProvider = DoubleCheck.provider(new ComponentProviderSwitch(appComponentImpl, 23));
      this.notificationManagerProvider = DoubleCheck.provider(new ComponentProviderSwitch(appComponentImpl, 25));
      this.activityManagerProvider = DoubleCheck.provider(new ComponentProviderSwitch(appComponentImpl, 26));
      this.cameraPreviewProvider = DoubleCheck.provider(new ComponentProviderSwitch(appComponentImpl, 27));
      this.appDispatchersProvider = DoubleCheck.provider(new ComponentProviderSwitch(appComponentImpl, 28));
    }

    /**
     * Sets two fields on the application. Both the case 0 object and the second field come through
     * apiClientProvider, so the application and its preferences object are tied to one
     * CameraAppBinding instance.
     */
    private DCClientApplication injectApplication(DCClientApplication instance) {
      ClientApplicationAccessors.setPreferencesProvider(instance, (PreferencesProvider) accountSecurityProvider.get());
      ClientApplicationAccessors.setExternalComponent(instance, (CameraAppBinding) apiClientProvider.get());
      return instance;
    }

    private NotificationDeleteBroadcastReceiver injectNotificationDeleteBroadcastReceiver(
        NotificationDeleteBroadcastReceiver instance) {
      // The receiver gets the shared ConnectionManager, the same instance that getDeviceInfo
      // returns.
      ReceiverFieldSetter.injectConnectionManager(instance, (ConnectionManager) connectionManagerProvider.get());
      return instance;
    }

    /**
     * Builds a new DeviceInfo from the application context on every call, so BiometricFragment and
     * BiometricRequestDialog each get their own.
     */
    DeviceInfo provideDeviceManager() {
      return DeviceInfoProvider.getDeviceInfo(ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
    }

    /**
     * Each endpoint builder method below follows this pattern: it wraps the shared EndpointHost,
     * and some add the application context, without caching its result.
     */
    KeyboardHintEndpoint.KeyboardHintEndpointCreator provideKeyboardHintEndpointBuilder() {
      return KeyboardHintEndpointFactory.newCreator((EndpointHost) endpointHostProvider.get());
    }

    /**
     * Maps each endpoint class to its resolver provider, not to a resolver. Building the map
     * therefore creates no resolver, and a resolver is built only when that value's get first
     * runs. The expected size of 12 matches the twelve entries, and buildOrThrow would throw on a
     * duplicate class key.
     */
    Map provideEndpointMap() {
      return ImmutableMap.builderWithExpectedSize(12).put(TheAgentConnectionEndpoint.class, theAgentConnectionResolverProvider).put(CameraEndpoint.class, cameraResolverProvider).put(DisplayConfigurationEndpoint.class, displayConfigurationResolverProvider).put(UserExperienceEndpoint.class, userExperienceResolverProvider).put(KeyboardHintEndpoint.class, keyboardHintResolverProvider).put(TimeZoneSyncEndpoint.class, timeZoneSyncResolverProvider).put(NotificationsEndpoint.class, notificationsResolverProvider).put(ClientIconEndpoint.class, clientIconResolverProvider).put(PhoneDialerBypassEndpoint.class, phoneDialerBypassResolverProvider).put(BluetoothEndpoint.class, bluetoothResolverProvider).put(IMEBypassEndpoint.class, imeBypassResolverProvider).put(BiometricEndpoint.class, biometricResolverProvider).buildOrThrow();
    }

    NotificationsEndpoint.Factory provideNotificationsEndpointBuilder() {
      return NotificationsEndpointModule.create((EndpointHost) endpointHostProvider.get());
    }

    /**
     * Builds a new SessionHandle on every call, and through provideAccountTokenProvider also a new
     * GetAuthTokenUseCase and a new AccountManager lookup.
     */
    SessionHandle provideSessionManager() {
      return SessionHandleFactory.create(ApplicationContextModule_ProvideContextFactory.provideContext(appModule), ClientProvider.getClient(), provideAccountTokenProvider());
    }

    PhoneDialerBypassEndpoint.Factory providePhoneDialerBypassEndpointBuilder() {
      return PhoneDialerBypassModule.create((EndpointHost) endpointHostProvider.get());
    }

    NotificationChannels provideAgentConnectionManager() {
      return NotificationChannelsProvider.getNotificationChannels(ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
    }

    /**
     * Builds a new HypRemoteCamera each call, with a new CameraController and new frame queue and
     * parameter objects. Its only caller is provideCameraEndpointBuilder, which runs once per
     * graph inside case 10 under DoubleCheck.
     */
    HypRemoteCamera provideCameraService() {
      // The same shared EndpointRegistry is passed twice, once here and once inside the
      // CameraController, so both camera objects see the same registry.
      return new HypRemoteCamera(provideCameraPreviewProvider(), (EndpointRegistry) sessionStoreProvider.get(), FrameQueueFactory.create(), HypCameraParametersFactory.create());
    }

    /**
     * Builds a new RemoteNotificationSync on every call; it wraps the shared
     * RemoteNotificationsManager and a fresh GetAuthTokenUseCase. AccountSettingsFragment receives
     * a new one at each injection.
     */
    RemoteNotificationSync provideRemoteNotificationManager() {
      return RemoteNotificationSyncProvider.getRemoteNotificationSync((RemoteNotificationsManager) remoteNotificationProvider.get(), provideAccountTokenProvider(), CommonModule.provide());
    }

    /**
     * Returns an AccountSettings built around the manager from AceAccountManagerProvider, without
     * caching it; BiometricFragment and provideAccountTokenHelper both call it.
     */
    AccountSettings provideTimeProvider() {
      return AccountSettingsProvider.getAccountSettings(AceAccountManagerProvider.getAceAccountManager());
    }

    TheAgentConnectionEndpoint.TheAgentConnectionEndpointFactory provideTheAgentConnectionEndpointBuilder() {
      return TheAgentConnectionModule.createFactory((EndpointHost) endpointHostProvider.get());
    }

    TimeZoneSyncEndpoint.TimeZoneSyncEndpointFactory provideTimeZoneSyncEndpointBuilder() {
      return TimeZoneSyncModule.createFactory(ApplicationContextModule_ProvideContextFactory.provideContext(appModule), (EndpointHost) endpointHostProvider.get());
    }

    UserExperienceEndpoint.Builder provideUserExperienceEndpointBuilder() {
      return UserExperienceEndpointFactory.create((EndpointHost) endpointHostProvider.get());
    }

    /**
     * Returns the cached AccountClient; the first call also forces creation of the ApiClient of
     * case 2, which case 3 needs.
     */
    @Override
    public AccountClient getAccountSession() {
      return (AccountClient) analyticsProvider.get();
    }

    /**
     * Returns a new ServiceBuilder on each call, all bound to this graph, so every service
     * component shares its singletons.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceBuilder(appComponentImpl);
    }

    /**
     * Returns the shared EndpointRegistry through the delegate set in initializeBindings.
     */
    @Override
    public EndpointRegistry getPreferences() {
      return (EndpointRegistry) sessionStoreProvider.get();
    }

    /**
     * Returns the cached ApiClient of case 2.
     */
    @Override
    public ApiClient getSyncClient() {
      return (ApiClient) crashReporterProvider.get();
    }

    @Override
    public void inject(NotificationDeleteBroadcastReceiver receiver) {
      // Delegates to the private helper so the cast-and-set logic lives in one place.
      injectNotificationDeleteBroadcastReceiver(receiver);
    }

    @Override
    public RemoteNotificationsManager getRemoteNotifications() {
      return (RemoteNotificationsManager) remoteNotificationProvider.get();
    }

    /**
     * Fills the application's two fields; the first call also creates the CameraAppBinding and the
     * case 0 object if nothing has asked for them yet.
     */
    @Override
    public void initialize(DCClientApplication clientApp) {
      injectApplication(clientApp);
    }

    /**
     * The first call builds the InterfaceRegistry, the broadcaster and the EndpointRegistry as
     * needed, then the Informant, and caches each of them.
     */
    @Override
    public Informant getBackendClient() {
      return (Informant) informantProvider.get();
    }

    /**
     * Returns an empty immutable set on every call.
     */
    @Override
    public Set getDisableFragmentGetContextFix() {
      return ImmutableSet.of();
    }

    /**
     * Returns a new ApplicationModuleBuilder on each call; each retained component built from one
     * gets its own cached lifecycle.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ApplicationModuleBuilder(appComponentImpl);
    }

    /**
     * Returns the ConnectionManager of case 22.
     */
    @Override
    public ConnectionManager getDeviceInfo() {
      return (ConnectionManager) connectionManagerProvider.get();
    }

    /**
     * Looks up an AccountManager from the application context on every call; only
     * provideAccountTokenProvider uses it.
     */
    AccountManager provideAccountManager() {
      return AccountManagerProvider.getAccountManager(ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
    }

    BiometricEndpoint.Installer provideBiometricEndpointBuilder() {
      return BiometricEndpointFactory.create(ApplicationContextModule_ProvideContextFactory.provideContext(appModule), (EndpointHost) endpointHostProvider.get());
    }

    BluetoothEndpoint.Factory provideBluetoothEndpointBuilder() {
      return BluetoothEndpointModule.provideFactory((EndpointHost) endpointHostProvider.get());
    }

    /**
     * Builds a new CameraController from the application context and the shared registry; only
     * provideCameraService calls it.
     */
    CameraController provideCameraPreviewProvider() {
      return new CameraController(ApplicationContextModule_ProvideContextFactory.provideContext(appModule), (EndpointRegistry) sessionStoreProvider.get());
    }

    /**
     * Combines the shared EndpointHost and CameraAppBinding with a HypRemoteCamera created for
     * this call.
     */
    CameraEndpoint.Factory provideCameraEndpointBuilder() {
      return CameraEndpointFactory.create((EndpointHost) endpointHostProvider.get(), (CameraAppBinding) apiClientProvider.get(), provideCameraService());
    }

    ClientIconEndpoint.Creator provideClientIconEndpointBuilder() {
      return ClientIconEndpointFactory.create(ApplicationContextModule_ProvideContextFactory.provideContext(appModule), (EndpointHost) endpointHostProvider.get());
    }

    DisplayConfigurationEndpoint.Factory provideDisplayConfigurationEndpointBuilder() {
      return DisplayConfigurationEndpointFactory.create((EndpointHost) endpointHostProvider.get());
    }

    /**
     * Builds a new GetAuthTokenUseCase on every call. ChooseAccountViewModel2 calls this directly
     * and again through provideSessionManager, so one such view model receives two separate
     * use-case objects.
     */
    GetAuthTokenUseCase provideAccountTokenProvider() {
      return GetAuthTokenUseCaseProvider.getAuthTokenUseCase(AceAccountManagerProvider.getAceAccountManager(), provideAccountManager());
    }

    IMEBypassEndpoint.IMEBypassEndpointCreator provideImeBypassEndpointBuilder() {
      return IMEBypassEndpointFactory.newCreator((EndpointHost) endpointHostProvider.get());
    }

    /**
     * Serves every application binding from one class. The id fixed at construction picks the
     * case, and the class keeps no cache itself, so sharing comes only from the DoubleCheck
     * wrapper placed around it.
     */
    private static final class ComponentProviderSwitch implements Provider {
      private final AppComponentImpl appComponentImpl;

      private final int id;

      ComponentProviderSwitch(AppComponentImpl appComponentImplParam, int id) {
        this.appComponentImpl = appComponentImplParam;
        this.id = id;
      }

      @Override
      public Object get() {
        // Cases reach other bindings through the component's fields, so a case that reads a
        // DoubleCheck field gets the shared instance; for example, case 0 asks apiClientProvider,
        // which builds case 1 on its first use.
        switch (id) {
          case 0:
            return PreferencesProviderModule.provide(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.appContextOf(appComponentImpl)), (CameraAppBinding) appComponentImpl.apiClientProvider.get());
          case 1:
            return CameraAppBindingModule.provide(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.appContextOf(appComponentImpl)));
          case 2:
            return ApiClientModule.provide(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.appContextOf(appComponentImpl)));
          case 3:
            // Depends on case 2, so the first AccountClient request also creates the ApiClient.
            return AccountClientFactory.create((ApiClient) appComponentImpl.crashReporterProvider.get());
          case 4:
            return RemoteNotificationsManagerFactory.create(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.appContextOf(appComponentImpl)), (ApiClient) appComponentImpl.crashReporterProvider.get(), AccountSupportProvider.getAccountSupport());
          case 5:
            // Builds a new map and a new registry on every call; the only sharing comes from the
            // DoubleCheck behind sessionStoreProvider.
            return new EndpointRegistry(appComponentImpl.provideEndpointMap());
          case 6:
            // Resolver cases 6 and 10 to 20 share one shape: the endpointFactory, that endpoint's
            // builder from a provide method, and the shared InterfaceRegistry of case 9.
            return TheAgentConnectionResolver.resolve(AppComponentImpl.appModuleOf(appComponentImpl), appComponentImpl.provideTheAgentConnectionEndpointBuilder(), (InterfaceRegistry) appComponentImpl.keyStoreProvider.get());
          case 7:
            // Case 7 needs case 8, which needs case 9, so the first endpointHostProvider get
            // builds the InterfaceRegistry, then the broadcaster, then the host, caching each
            // along the way.
            return new EndpointHost(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.appContextOf(appComponentImpl)), (Informant.Broadcaster) appComponentImpl.broadcasterProvider.get());
          case 8:
            return BroadcasterFactory.create((InterfaceRegistry) appComponentImpl.keyStoreProvider.get());
          case 9:
            // Takes no inputs; the result is shared only because keyStoreProvider wraps this case
            // in DoubleCheck.
            return InterfaceRegistryFactory.create();
          case 10:
            // This path reads sessionStoreProvider through provideCameraService, so it needs the
            // delegate set in initializeBindings to be in place first.
            return CameraResolver.resolve(AppComponentImpl.appModuleOf(appComponentImpl), appComponentImpl.provideCameraEndpointBuilder(), (InterfaceRegistry) appComponentImpl.keyStoreProvider.get());
          case 11:
            return DisplayConfigurationResolver.resolve(AppComponentImpl.appModuleOf(appComponentImpl), appComponentImpl.provideDisplayConfigurationEndpointBuilder(), (InterfaceRegistry) appComponentImpl.keyStoreProvider.get());
          case 12:
            return UserExperienceResolver.resolve(AppComponentImpl.appModuleOf(appComponentImpl), appComponentImpl.provideUserExperienceEndpointBuilder(), (InterfaceRegistry) appComponentImpl.keyStoreProvider.get());
          case 13:
            return KeyboardHintResolver.resolve(AppComponentImpl.appModuleOf(appComponentImpl), appComponentImpl.provideKeyboardHintEndpointBuilder(), (InterfaceRegistry) appComponentImpl.keyStoreProvider.get());
          case 14:
            return TimeZoneSyncResolver.resolve(AppComponentImpl.appModuleOf(appComponentImpl), appComponentImpl.provideTimeZoneSyncEndpointBuilder(), (InterfaceRegistry) appComponentImpl.keyStoreProvider.get());
          case 15:
            return NotificationsResolver.resolve(AppComponentImpl.appModuleOf(appComponentImpl), appComponentImpl.provideNotificationsEndpointBuilder(), (InterfaceRegistry) appComponentImpl.keyStoreProvider.get());
          case 16:
            return ClientIconResolver.resolve(AppComponentImpl.appModuleOf(appComponentImpl), appComponentImpl.provideClientIconEndpointBuilder(), (InterfaceRegistry) appComponentImpl.keyStoreProvider.get());
          case 17:
            return PhoneDialerBypassResolver.resolve(AppComponentImpl.appModuleOf(appComponentImpl), appComponentImpl.providePhoneDialerBypassEndpointBuilder(), (InterfaceRegistry) appComponentImpl.keyStoreProvider.get());
          case 18:
            return BluetoothResolver.resolve(AppComponentImpl.appModuleOf(appComponentImpl), appComponentImpl.provideBluetoothEndpointBuilder(), (InterfaceRegistry) appComponentImpl.keyStoreProvider.get());
          case 19:
            return IMEBypassResolver.resolve(AppComponentImpl.appModuleOf(appComponentImpl), appComponentImpl.provideImeBypassEndpointBuilder(), (InterfaceRegistry) appComponentImpl.keyStoreProvider.get());
          case 20:
            return BiometricResolver.resolve(AppComponentImpl.appModuleOf(appComponentImpl), appComponentImpl.provideBiometricEndpointBuilder(), (InterfaceRegistry) appComponentImpl.keyStoreProvider.get());
          case 21:
            // Built from the shared broadcaster and registry, so the Informant and the
            // EndpointHost broadcast through the same object.
            return InformantFactory.create((Informant.Broadcaster) appComponentImpl.broadcasterProvider.get(), (EndpointRegistry) appComponentImpl.sessionStoreProvider.get());
          case 22:
            return ConnectionManagerFactory.createConnectionManager(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.appContextOf(appComponentImpl)));
          case 23:
            return AnalyticsTrackerModule.provide((FirebaseAnalytics) appComponentImpl.firebaseAnalyticsProvider.get());
          case 24:
            return FirebaseAnalyticsModule.provide(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.appContextOf(appComponentImpl)));
          case 25:
            return NotificationManagerModule.provide(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.appContextOf(appComponentImpl)));
          case 26:
            return ActivityManagerModule.provide(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.appContextOf(appComponentImpl)));
          case 27:
            return CameraPreviewModule.provide(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.appContextOf(appComponentImpl)));
          case 28:
            // Takes no context; only the DoubleCheck around this case makes the dispatchers a
            // single instance.
            return AppDispatchersModule.provide();
          // An id outside 0 to 28 fails only on the first get, with the id as the error message,
          // not when the switch is constructed.
          default:
            throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service component: each injection reads the application's shared providers, so all services
   * get the same CameraAppBinding, RemoteNotificationsManager and EndpointRegistry.
   */
  private static final class ServiceInjectorImpl extends ServiceComponent {
    private final ServiceInjectorImpl serviceInjectorImpl = this;

    private final AppComponentImpl appComponentImpl;

    ServiceInjectorImpl(AppComponentImpl appComponentImplParam, Service serviceParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    /**
     * Sets three fields; the first AnalyticsTracker request here also creates FirebaseAnalytics
     * through case 24.
     */
    private CommService injectCommService(CommService instance) {
      CommServiceFieldSetter.injectBinding(instance, (CameraAppBinding) appComponentImpl.apiClientProvider.get());
      CommServiceFieldSetter.injectAnalytics(instance, (AnalyticsTracker) appComponentImpl.analyticsTrackerProvider.get());
      CommServiceFieldSetter.injectDispatchers(instance, (AppDispatchers) appComponentImpl.appDispatchersProvider.get());
      return instance;
    }

    private FcmMessageListenerService injectFcmMessageListenerService(
        FcmMessageListenerService instance) {
      ServiceFieldSetter.injectNotifier(instance, (RemoteNotificationsManager) appComponentImpl.remoteNotificationProvider.get());
      // CommonModule.provide is called directly at each injection, not through a cached provider.
      ServiceFieldSetter.injectDeviceRegistry(instance, CommonModule.provide());
      ServiceFieldSetter.injectSettingsStore(instance, (CameraAppBinding) appComponentImpl.apiClientProvider.get());
      return instance;
    }

    private RemoteCameraService injectRemoteCameraService(RemoteCameraService instance) {
      // Attaches the same EndpointRegistry that the camera controller and HypRemoteCamera use.
      CameraSessionBinder.attachSession(instance, (EndpointRegistry) appComponentImpl.sessionStoreProvider.get());
      return instance;
    }

    @Override
    public void inject(CommService commService) {
      injectCommService(commService);
    }

    @Override
    public void injectService(FcmMessageListenerService fcmService) {
      injectFcmMessageListenerService(fcmService);
    }

    @Override
    public void inject(RemoteCameraService remoteCameraService) {
      injectRemoteCameraService(remoteCameraService);
    }
  }

  /**
   * Activity-retained component: it owns one cached ActivityRetainedLifecycle and hands itself to
   * each ActivityBuilder it creates.
   */
  private static final class FragmentBindingImpl extends CameraComponent {
    Provider helperProvider;

    private final FragmentBindingImpl fragmentBindingImpl = this;

    private final AppComponentImpl appComponentImpl;

    FragmentBindingImpl(AppComponentImpl appComponentImplParam, SavedStateHandleHolder holderParam) {
      this.appComponentImpl = appComponentImplParam;

      this.initializeHolder(holderParam);
    }

    private void initializeHolder(SavedStateHandleHolder holder) {
      // DoubleCheck keeps one lifecycle per FragmentBindingImpl, so repeated
      // getActivityRetainedLifecycle calls on the same instance return the same object.
      this.helperProvider = DoubleCheck.provider(new FragmentSwitch(appComponentImpl, fragmentBindingImpl, 0));
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) helperProvider.get();
    }

    /**
     * A new ActivityBuilder on each call, linking every activity component it builds to this
     * retained component.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityBuilder(appComponentImpl, fragmentBindingImpl);
    }

    /**
     * Only id 0 is valid; any other id throws AssertionError on get.
     */
    private static final class FragmentSwitch implements Provider {
      private final AppComponentImpl appComponentImpl;

      private final FragmentBindingImpl fragmentBindingImpl;

      private final int id;

      FragmentSwitch(AppComponentImpl appComponentImplParam,
          FragmentBindingImpl fragmentBindingImplParam, int id) {
        this.appComponentImpl = appComponentImplParam;
        this.fragmentBindingImpl = fragmentBindingImplParam;
        this.id = id;
      }

      @Override
      public Object get() {
        switch (id) {
          case 0:
            return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
          default:
            throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * View-model component, one per ViewModelBuilder.build. Its DoubleCheck fields are caches that
   * belong to this instance, so view models created from one instance share, for example, one
   * CredentialsImpl and one KeyStore, while another instance gets its own.
   */
  private static final class ViewModelSubcomponentImpl extends ScreenComponent {
    Provider connectingViewModelProvider;

    Provider cameraViewModelProvider;

    /**
     * Caches the KeyStore from case 8; CredentialsImpl is its only reader.
     */
    Provider timeProviderProvider;

    /**
     * Unwrapped switch for case 7; the next field wraps it, and only that wrapped field is read by
     * the view-model cases.
     */
    Provider credentialsImplFactory;

    Provider credentialsImplProvider;

    Provider credentialsViewModelProvider;

    Provider displayConfigViewModelProvider;

    Provider provisioningCoreFactory;

    Provider provisioningCoreProvider;

    Provider provisionSetupFactory;

    Provider provisionSetupProvider;

    Provider authChallengesFactory;

    Provider authChallengesProvider;

    Provider certificateProvisionerFactory;

    Provider certificateProvisionerProvider;

    Provider accountProvisioner2Factory;

    Provider accountProvisioner2Provider;

    Provider provisioningViewModelProvider;

    Provider accountViewModelProvider;

    Provider sendLogViewModelProvider;

    Provider chooseAccountViewModel2Provider;

    Provider resourceConnectingStringsFactory;

    Provider resourceConnectingStringsProvider;

    Provider connectionViewModelProvider;

    Provider chooseAccountViewModelProvider;

    private final ViewModelSubcomponentImpl viewModelSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final FragmentBindingImpl fragmentBindingImpl;

    ViewModelSubcomponentImpl(AppComponentImpl appComponentImplParam,
        FragmentBindingImpl fragmentBindingImplParam, SavedStateHandle lifecycle,
        ViewModelLifecycle holder) {
      this.appComponentImpl = appComponentImplParam;
      this.fragmentBindingImpl = fragmentBindingImplParam;

      this.initialize(lifecycle, holder);
    }

    private void initialize(final SavedStateHandle lifecycle, final ViewModelLifecycle holder) {
      // These providers are not passed through DoubleCheck.provider. For the cases that use new, each get()
      // constructs a new view model.
      this.connectionViewModelProvider = new ViewModelSwitch(appComponentImpl, fragmentBindingImpl, viewModelSubcomponentImpl, 0);
      this.chooseAccountViewModelProvider = new ViewModelSwitch(appComponentImpl, fragmentBindingImpl, viewModelSubcomponentImpl, 1);
      this.chooseAccountViewModel2Provider = new ViewModelSwitch(appComponentImpl, fragmentBindingImpl, viewModelSubcomponentImpl, 2);
      // The same factory-and-provider pairing repeats for the provisioning collaborators: the raw
      // switch stays in the factory field, and cases read only the DoubleCheck copy.
      this.resourceConnectingStringsFactory = new ViewModelSwitch(appComponentImpl, fragmentBindingImpl, viewModelSubcomponentImpl, 4);
      this.resourceConnectingStringsProvider = DoubleCheck.provider(resourceConnectingStringsFactory);
      this.connectingViewModelProvider = new ViewModelSwitch(appComponentImpl, fragmentBindingImpl, viewModelSubcomponentImpl, 3);
      this.cameraViewModelProvider = new ViewModelSwitch(appComponentImpl, fragmentBindingImpl, viewModelSubcomponentImpl, 5);
      // One KeyStore per view-model component, passed into the cached CredentialsImpl.
      this.timeProviderProvider = DoubleCheck.provider(new ViewModelSwitch(appComponentImpl, fragmentBindingImpl, viewModelSubcomponentImpl, 8));
      this.credentialsImplFactory = new ViewModelSwitch(appComponentImpl, fragmentBindingImpl, viewModelSubcomponentImpl, 7);
      this.credentialsImplProvider = DoubleCheck.provider(credentialsImplFactory);
      this.credentialsViewModelProvider = new ViewModelSwitch(appComponentImpl, fragmentBindingImpl, viewModelSubcomponentImpl, 6);
      this.displayConfigViewModelProvider = new ViewModelSwitch(appComponentImpl, fragmentBindingImpl, viewModelSubcomponentImpl, 9);
      this.provisioningCoreFactory = new ViewModelSwitch(appComponentImpl, fragmentBindingImpl, viewModelSubcomponentImpl, 11);
      this.provisioningCoreProvider = DoubleCheck.provider(provisioningCoreFactory);
      this.provisionSetupFactory = new ViewModelSwitch(appComponentImpl, fragmentBindingImpl, viewModelSubcomponentImpl, 12);
      this.provisionSetupProvider = DoubleCheck.provider(provisionSetupFactory);
      this.authChallengesFactory = new ViewModelSwitch(appComponentImpl, fragmentBindingImpl, viewModelSubcomponentImpl, 13);
      this.authChallengesProvider = DoubleCheck.provider(authChallengesFactory);
      this.certificateProvisionerFactory = new ViewModelSwitch(appComponentImpl, fragmentBindingImpl, viewModelSubcomponentImpl, 14);
      this.certificateProvisionerProvider = DoubleCheck.provider(certificateProvisionerFactory);
      this.accountProvisioner2Factory = new ViewModelSwitch(appComponentImpl, fragmentBindingImpl, viewModelSubcomponentImpl, 15);
      this.accountProvisioner2Provider = DoubleCheck.provider(accountProvisioner2Factory);
      // Case 10 reads five cached collaborators, so two ProvisioningViewModel instances from one
      // component share all five.
      this.provisioningViewModelProvider = new ViewModelSwitch(appComponentImpl, fragmentBindingImpl, viewModelSubcomponentImpl, 10);
      this.accountViewModelProvider = new ViewModelSwitch(appComponentImpl, fragmentBindingImpl, viewModelSubcomponentImpl, 16);
      this.sendLogViewModelProvider = new ViewModelSwitch(appComponentImpl, fragmentBindingImpl, viewModelSubcomponentImpl, 17);
    }

    /**
     * Builds a new map on each call, but its values are the same provider fields each time. The
     * keys are class-name strings from the BindsKey classes, and buildOrThrow throws on a
     * duplicate key; the expected size of 10 matches the ten entries.
     */
    @Override
    public Map getHiltViewModelMap() {
      return LazyClassKeyMap.of(
          ImmutableMap.<String, Object>builderWithExpectedSize(10).put(ConnectionViewModelBindsKey.className, connectionViewModelProvider).put(ChooseAccountViewModelBindsKey.className, chooseAccountViewModelProvider).put(ChooseAccountViewModel2BindsKey.className, chooseAccountViewModel2Provider).put(ConnectingViewModelBindsKey.className, connectingViewModelProvider).put(CameraViewModelBindsKey.className, cameraViewModelProvider).put(CredentialsViewModelBindsKey.className, credentialsViewModelProvider).put(DisplayConfigViewModelBindsKey.className, displayConfigViewModelProvider).put(ProvisioningViewModelBindsKey.className, provisioningViewModelProvider).put(AccountViewModelBindsKey.className, accountViewModelProvider).put(SendLogViewModelBindsKey.className, sendLogViewModelProvider).buildOrThrow()
        );
    }

    /**
     * No view model here uses assisted creation, so the map is empty.
     */
    @Override
    public Map getHiltViewModelAssistedMap() {
      return ImmutableMap.of();
    }

    /**
     * Same id switch as ComponentProviderSwitch, but cases can read both the application fields
     * and this component's cached fields.
     */
    private static final class ViewModelSwitch implements Provider {
      private final AppComponentImpl appComponentImpl;

      private final FragmentBindingImpl fragmentBindingImpl;

      private final ViewModelSubcomponentImpl viewModelSubcomponentImpl;

      private final int id;

      ViewModelSwitch(AppComponentImpl appComponentImplParam,
          FragmentBindingImpl fragmentBindingImplParam,
          ViewModelSubcomponentImpl viewModelSubcomponentImplParam, int id) {
        this.appComponentImpl = appComponentImplParam;
        this.fragmentBindingImpl = fragmentBindingImplParam;
        this.viewModelSubcomponentImpl = viewModelSubcomponentImplParam;
        this.id = id;
      }

      @Override
      public Object get() {
        switch (id) {
          case 0:
            return new ConnectionViewModel((PreferencesProvider) appComponentImpl.accountSecurityProvider.get());
          case 1:
            return new ChooseAccountViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.appContextOf(appComponentImpl)));
          case 2:
            // Mixes shared application singletons with objects built for this call: a new
            // SessionHandle and two separate GetAuthTokenUseCase instances, one passed directly
            // and one inside the SessionHandle.
            return new ChooseAccountViewModel2((CameraAppBinding) appComponentImpl.apiClientProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.appContextOf(appComponentImpl)), (NotificationManager) appComponentImpl.notificationManagerProvider.get(), (ActivityManager) appComponentImpl.activityManagerProvider.get(), appComponentImpl.provideAccountTokenProvider(), appComponentImpl.provideSessionManager(), CommonModule.provide(), (PreferencesProvider) appComponentImpl.accountSecurityProvider.get(), (AnalyticsTracker) appComponentImpl.analyticsTrackerProvider.get());
          case 3:
            // Takes the cached strings of case 4 and the shared ConnectionManager, so every
            // ConnectingViewModel from this component uses one strings object.
            return new ConnectingViewModel(CommonModule.provide(), (ConnectingStrings) viewModelSubcomponentImpl.resourceConnectingStringsProvider.get(), (ConnectionManager) appComponentImpl.connectionManagerProvider.get());
          case 4:
            return new ResourceConnectingStrings(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.appContextOf(appComponentImpl)));
          case 5:
            return new CameraViewModel((CameraPreviewProvider) appComponentImpl.cameraPreviewProvider.get());
          case 6:
            // Takes the cached CredentialsImpl of case 7, which in turn holds the cached KeyStore
            // of case 8 and a new CertificateUtil.
            return new CredentialsViewModel(CommonModule.provide(), (CertificateProvider) viewModelSubcomponentImpl.credentialsImplProvider.get());
          case 7:
            return new CredentialsImpl((KeyStore) viewModelSubcomponentImpl.timeProviderProvider.get(), new CertificateUtil());
          case 8:
            return KeyStoreModule.provide();
          case 9:
            return new DisplayConfigViewModel();
          case 10:
            // Each argument after the first comes from a DoubleCheck field, so its first use runs
            // cases 11 to 15 once for this component.
            return new ProvisioningViewModel(CommonModule.provide(), (ProvisioningCore) viewModelSubcomponentImpl.provisioningCoreProvider.get(), (ProvisionSetup) viewModelSubcomponentImpl.provisionSetupProvider.get(), (AuthChallenges) viewModelSubcomponentImpl.authChallengesProvider.get(), (CertificateProvisioner) viewModelSubcomponentImpl.certificateProvisionerProvider.get(), (AccountProvisioner2) viewModelSubcomponentImpl.accountProvisioner2Provider.get());
          case 11:
            return new ProvisioningCoreImpl(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.appContextOf(appComponentImpl)), (ApiClient) appComponentImpl.crashReporterProvider.get());
          case 12:
            // This ProvisioningAuthImpl is what provisionSetupProvider returns and what case 10
            // passes as its ProvisionSetup; it takes application singletons and a new
            // NotificationChannels.
            return new ProvisioningAuthImpl((AccountClient) appComponentImpl.analyticsProvider.get(), (ApiClient) appComponentImpl.crashReporterProvider.get(), (RemoteNotificationsManager) appComponentImpl.remoteNotificationProvider.get(), appComponentImpl.provideAgentConnectionManager());
          case 13:
            return new AuthChallengesImpl();
          case 14:
            return new CertificateProvisioningImpl();
          case 15:
            return new AccountProvisioner(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.appContextOf(appComponentImpl)));
          case 16:
            return new AccountViewModel(CommonModule.provide());
          case 17:
            return new SendLogViewModel(CommonModule.provide());
          // An id outside 0 to 17 throws on the first get.
          default:
            throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Activity component: each inject-style method sends an activity type to a private helper that
   * sets fields from application singletons, and types with empty methods receive nothing.
   */
  private static final class ActivitySubcomponentImpl extends LegacyComponent {
    private final ActivitySubcomponentImpl activitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final FragmentBindingImpl fragmentBindingImpl;

    ActivitySubcomponentImpl(AppComponentImpl appComponentImplParam,
        FragmentBindingImpl fragmentBindingImplParam, Activity activityParam) {
      this.appComponentImpl = appComponentImplParam;
      this.fragmentBindingImpl = fragmentBindingImplParam;
    }

    private AccountListActivity injectAccountListActivity(AccountListActivity instance) {
      AccountListSetter.setAccountSource(instance, (CameraAppBinding) appComponentImpl.apiClientProvider.get());
      return instance;
    }

    /**
     * Sets three fields; the token store is a new BiometricAuthUseCase on each injection, while
     * the other two are shared singletons.
     */
    private ChooseAccountActivity injectChooseAccountActivity(ChooseAccountActivity instance) {
      ChooseAccountInjector.setSettingsStore(instance, (CameraAppBinding) appComponentImpl.apiClientProvider.get());
      ChooseAccountInjector.setAccountStore(instance, (ConnectionManager) appComponentImpl.connectionManagerProvider.get());
      ChooseAccountInjector.setTokenStore(instance, provideAccountTokenHelper());
      return instance;
    }

    private FullVMLauncherActivity injectFullVMLauncherActivity(FullVMLauncherActivity instance) {
      LauncherActivityUtils.injectActivityDelegate(instance, (CameraAppBinding) appComponentImpl.apiClientProvider.get());
      return instance;
    }

    private TeltedorCameraAppActivity injectTeltedorCameraAppActivity(TeltedorCameraAppActivity instance) {
      ActivityFieldBinder.bindField(instance, (CameraAppBinding) appComponentImpl.apiClientProvider.get());
      return instance;
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivityFieldSetter.injectAppComponent(instance, (CameraAppBinding) appComponentImpl.apiClientProvider.get());
      LoginActivityFieldSetter.injectRemoteNotifications(instance, (RemoteNotificationsManager) appComponentImpl.remoteNotificationProvider.get());
      return instance;
    }

    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
      OnboardingActivityFieldSetter.injectAppComponent(instance, (CameraAppBinding) appComponentImpl.apiClientProvider.get());
      return instance;
    }

    private SpiceCanvasActivity injectSpiceCanvasActivity(SpiceCanvasActivity instance) {
      ActivityInjector.injectStreamController(instance, (CameraAppBinding) appComponentImpl.apiClientProvider.get());
      ActivityInjector.injectInputController(instance, (AnalyticsTracker) appComponentImpl.analyticsTrackerProvider.get());
      return instance;
    }

    private VideoCamera injectVideoCamera(VideoCamera instance) {
      VideoCameraInjector.inject(instance, (CameraAppBinding) appComponentImpl.apiClientProvider.get());
      return instance;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call builds a new injection map and a new ViewModelBuilder tied to this activity's
      // application and retained components.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getInjectionMap(), new ViewModelBuilder(appComponentImpl, fragmentBindingImpl));
    }

    @Override
    public void inject(TeltedorCameraAppActivity teltedorCameraAppActivity) {
      injectTeltedorCameraAppActivity(teltedorCameraAppActivity);
    }

    @Override
    public void bindActivity(AccountListActivity accountListActivity) {
      injectAccountListActivity(accountListActivity);
    }

    /**
     * The body is empty, so this activity gets no fields from the component.
     */
    @Override
    public void handle(SilentProvisionActivity mainActivity) {
    }

    @Override
    public void inject(OnboardingActivity onboardingActivity) {
      injectOnboardingActivity(onboardingActivity);
    }

    @Override
    public void inject(AccountPreferencesActivity accountSettingsActivity) {
    }

    @Override
    public void onActivityBound(FullVMLauncherActivity fullVMLauncherActivity) {
      injectFullVMLauncherActivity(fullVMLauncherActivity);
    }

    @Override
    public void bind(DisplayConfigActivity displayConfigActivity) {
    }

    @Override
    public void onAccountChanged(AccountAuthenticatorBaseActivity oidcBaseActivity) {
    }

    @Override
    public void inject(VideoCamera videoCamera) {
      injectVideoCamera(videoCamera);
    }

    @Override
    public void injectInto(ChooseAccountActivity chooseAccountActivity) {
      injectChooseAccountActivity(chooseAccountActivity);
    }

    @Override
    public void inject(LoginActivity loginActivity) {
      injectLoginActivity(loginActivity);
    }

    /**
     * Each call returns a new ViewBuilder carrying this activity component.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewBuilder(appComponentImpl, fragmentBindingImpl, activitySubcomponentImpl);
    }

    /**
     * Each call returns a new FragmentBuilder carrying this activity component, so fragments built
     * from it reach the same activity state.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentBuilder(appComponentImpl, fragmentBindingImpl, activitySubcomponentImpl);
    }

    @Override
    public void handle(SpiceCanvasActivity spiceCanvasActivity) {
      injectSpiceCanvasActivity(spiceCanvasActivity);
    }

    /**
     * Builds a new BiometricAuthUseCase around a new AccountSettings on every call.
     */
    BiometricAuthUseCase provideAccountTokenHelper() {
      return new BiometricAuthUseCase(appComponentImpl.provideTimeProvider());
    }

    /**
     * Maps ten class-name keys to Boolean values. Each value comes from a static call made while
     * the map is built, so every call of this method runs all ten checks again.
     */
    public Map getInjectionMap() {
      return LazyClassKeyMap.of(
          ImmutableMap.<String, Boolean>builderWithExpectedSize(10).put(ConnectionViewModelKey.className, SupportCheck.isReady())
          .put(ChooseAccountViewModelKey.className, Feature.isEnabled())
          .put(ChooseAccountViewModel2Key.className, Capability.isAvailable())
          .put(ConnectingViewModelKey.className, ConnectingViewModelHolder.provide()).put(CameraViewModelKey.className, CameraViewModelFactory.provide())
          .put(CredentialsViewModelKey.className, FeatureToggle.isAvailable())
          .put(DisplayConfigViewModelKey.className, Enablement.isEnabled())
          .put(ProvisioningViewModelKey.className, FeatureFlags.isEnabled())
          .put(AccountViewModelKey.className, AlwaysEnabledFlag.isEnabled())
          .put(SendLogViewModelKey.className, AlwaysAllowedCheck.isAllowed())
          .buildOrThrow()
        );
    }
  }

  /**
   * View component; only HypOpenglView receives a field.
   */
  private static final class ViewImpl extends NotificationComponent {
    private final ViewImpl viewImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final FragmentBindingImpl fragmentBindingImpl;

    private final ActivitySubcomponentImpl activitySubcomponentImpl;

    ViewImpl(AppComponentImpl appComponentImplParam,
        FragmentBindingImpl fragmentBindingImplParam,
        ActivitySubcomponentImpl activitySubcomponentImplParam, View viewParam) {
      this.appComponentImpl = appComponentImplParam;
      this.fragmentBindingImpl = fragmentBindingImplParam;
      this.activitySubcomponentImpl = activitySubcomponentImplParam;
    }

    private HypOpenglView injectHypOpenglView2(HypOpenglView instance) {
      // The view gets the shared CameraAppBinding, the same one its activity receives.
      ListenerBinder.bindListener(instance, (CameraAppBinding) appComponentImpl.apiClientProvider.get());
      return instance;
    }

    @Override
    public void injectHypOpenglView(HypOpenglView hypOpenglView) {
      injectHypOpenglView2(hypOpenglView);
    }
  }

  /**
   * Fragment component: it links a fragment to its activity component and application graph and
   * routes each fragment type to its injection helper or an empty method.
   */
  private static final class FragmentImpl extends SessionComponent {
    private final FragmentImpl fragmentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final FragmentBindingImpl fragmentBindingImpl;

    private final ActivitySubcomponentImpl activitySubcomponentImpl;

    FragmentImpl(AppComponentImpl appComponentImplParam,
        FragmentBindingImpl fragmentBindingImplParam,
        ActivitySubcomponentImpl activitySubcomponentImplParam, Fragment fragment) {
      this.appComponentImpl = appComponentImplParam;
      this.fragmentBindingImpl = fragmentBindingImplParam;
      this.activitySubcomponentImpl = activitySubcomponentImplParam;
    }

    private AccountSettingsFragment injectAccountSettingsFragment(
        AccountSettingsFragment instance) {
      // The RemoteNotificationSync is new on each injection, and it wraps the same
      // RemoteNotificationsManager that setNotificationSettings passes two lines below.
      PreferencesFieldInjector.setStorageSettings(instance, appComponentImpl.provideRemoteNotificationManager());
      PreferencesFieldInjector.setSyncSettings(instance, AccountSupportProvider.getAccountSupport());
      PreferencesFieldInjector.setAccountSettings(instance, (CameraAppBinding) appComponentImpl.apiClientProvider.get());
      PreferencesFieldInjector.setNotificationSettings(instance, (RemoteNotificationsManager) appComponentImpl.remoteNotificationProvider.get());
      return instance;
    }

    private BiometricFragment injectBiometricFragment(BiometricFragment instance) {
      // Both values are new objects on each injection: a new DeviceInfo and a new AccountSettings.
      BiometricFragmentSetters.setFlowCallback(instance, appComponentImpl.provideDeviceManager());
      BiometricFragmentSetters.setKeyCallback(instance, appComponentImpl.provideTimeProvider());
      return instance;
    }

    private BiometricRequestDialog injectBiometricRequestDialog(BiometricRequestDialog instance) {
      // Gets a new DeviceInfo on each injection, separate from the one BiometricFragment holds.
      DialogFieldSetter.setDeviceInfo(instance, appComponentImpl.provideDeviceManager());
      DialogFieldSetter.setAceAccountManager(instance, AceAccountManagerProvider.getAceAccountManager());
      return instance;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity component, so fragment view models use the same injection map
      // and builder setup as their host activity.
      return activitySubcomponentImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void inject(BiometricFragment fragment) {
      injectBiometricFragment(fragment);
    }

    /**
     * This and the other empty visit, inject and onNavigate methods set no fields on their
     * fragment.
     */
    @Override
    public void visit(AuthPasswordFragment authPasswordFragment) {
    }

    @Override
    public void visit(AuthenticationFragment authenticationFragment) {
    }

    @Override
    public void visit(PasswordFragment primaryNetworkFragment) {
    }

    @Override
    public void inject(QrCodeScanFragment qrCodeFragment) {
    }

    @Override
    public void visit(CredentialsFragment qrLoginFragment) {
    }

    @Override
    public void inject(QrOnboardingFragment connectingFragment) {
    }

    @Override
    public void inject(AccountSettingsFragment accountSettingsFragment) {
      injectAccountSettingsFragment(accountSettingsFragment);
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Each call returns a new builder carrying this fragment and its three parent components.
      return new ViewWithFragmentBuilder(appComponentImpl, fragmentBindingImpl, activitySubcomponentImpl, fragmentImpl);
    }

    @Override
    public void visit(PendingCredentialsFragment pendingCredentialsFragment) {
    }

    @Override
    public void inject(BiometricRequestDialog biometricRequestDialog) {
      injectBiometricRequestDialog(biometricRequestDialog);
    }

    @Override
    public void visit(AsyncCredentialsFragment asyncCredentialsFragment) {
    }

    @Override
    public void visit(AccountNameFragment accountNameFragment) {
    }

    @Override
    public void visit(YubiKeySignFragment yubiKeyFragment) {
    }

    @Override
    public void onNavigate(OidcBaseFragment basicAuthFragment) {
    }
  }

  /**
   * View-with-fragment component; it keeps references to all four parent components.
   */
  private static final class ViewWithFragmentImpl extends InputComponent {
    private final ViewWithFragmentImpl viewWithFragmentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final FragmentBindingImpl fragmentBindingImpl;

    private final ActivitySubcomponentImpl activitySubcomponentImpl;

    private final FragmentImpl fragmentImpl;

    ViewWithFragmentImpl(AppComponentImpl appComponentImplParam,
        FragmentBindingImpl fragmentBindingImplParam,
        ActivitySubcomponentImpl activitySubcomponentImplParam, FragmentImpl fragmentImplParam,
        View viewParam) {
      this.appComponentImpl = appComponentImplParam;
      this.fragmentBindingImpl = fragmentBindingImplParam;
      this.activitySubcomponentImpl = activitySubcomponentImplParam;
      this.fragmentImpl = fragmentImplParam;
    }
  }

  /**
   * Service builder: the service must be set before build, and each build makes a new
   * ServiceInjectorImpl over the same graph.
   */
  private static final class ServiceBuilder implements ServiceComponentBuilder {
    private Service service;

    private final AppComponentImpl appComponentImpl;

    @Override
    public ServiceComponent build() {
      // Throws IllegalStateException when service was never set.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceInjectorImpl(appComponentImpl, service);
    }

    @Override
    public ServiceBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    private ServiceBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * View-model builder: both savedStateHandle and viewModelLifecycle must be set, or build throws
   * IllegalStateException.
   */
  private static final class ViewModelBuilder implements ViewModelComponentBuilder {
    private SavedStateHandle lifecycleOwner;

    private ViewModelLifecycle holder;

    private final AppComponentImpl appComponentImpl;

    private final FragmentBindingImpl fragmentBindingImpl;

    @Override
    public ScreenComponent build() {
      Preconditions.checkBuilderRequirement(lifecycleOwner, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(holder, ViewModelLifecycle.class);
      // Each build creates a fresh ViewModelSubcomponentImpl, so its cached collaborators such as
      // CredentialsImpl start empty again.
      return new ViewModelSubcomponentImpl(appComponentImpl, fragmentBindingImpl, lifecycleOwner, holder);
    }

    @Override
    public ViewModelBuilder savedStateHandle(SavedStateHandle lifecycleOwner) {
      this.lifecycleOwner = Preconditions.checkNotNull(lifecycleOwner);
      return this;
    }

    @Override
    public ViewModelBuilder viewModelLifecycle(ViewModelLifecycle holder) {
      this.holder = Preconditions.checkNotNull(holder);
      return this;
    }

    private ViewModelBuilder(AppComponentImpl appComponentImpl,
        FragmentBindingImpl fragmentBindingImpl) {
      this.appComponentImpl = appComponentImpl;
      this.fragmentBindingImpl = fragmentBindingImpl;
    }
  }

  /**
   * View builder: the view must be set first; each build returns a new ViewImpl bound to the same
   * activity component.
   */
  private static final class ViewBuilder implements ViewComponentBuilder {
    private View view;

    private final AppComponentImpl appComponentImpl;

    private final FragmentBindingImpl fragmentBindingImpl;

    private final ActivitySubcomponentImpl activitySubcomponentImpl;

    @Override
    public NotificationComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewImpl(appComponentImpl, fragmentBindingImpl, activitySubcomponentImpl, view);
    }

    @Override
    public ViewBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    private ViewBuilder(AppComponentImpl appComponentImpl,
        FragmentBindingImpl fragmentBindingImpl,
        ActivitySubcomponentImpl activitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.fragmentBindingImpl = fragmentBindingImpl;
      this.activitySubcomponentImpl = activitySubcomponentImpl;
    }
  }

  /**
   * View-with-fragment builder: the view is required, and each build returns a new component under
   * the same fragment.
   */
  private static final class ViewWithFragmentBuilder implements ViewWithFragmentComponentBuilder {
    private View view;

    private final AppComponentImpl appComponentImpl;

    private final FragmentBindingImpl fragmentBindingImpl;

    private final ActivitySubcomponentImpl activitySubcomponentImpl;

    private final FragmentImpl fragmentImpl;

    @Override
    public InputComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentImpl(appComponentImpl, fragmentBindingImpl, activitySubcomponentImpl, fragmentImpl, view);
    }

    @Override
    public ViewWithFragmentBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    private ViewWithFragmentBuilder(AppComponentImpl appComponentImpl,
        FragmentBindingImpl fragmentBindingImpl,
        ActivitySubcomponentImpl activitySubcomponentImpl, FragmentImpl fragmentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.fragmentBindingImpl = fragmentBindingImpl;
      this.activitySubcomponentImpl = activitySubcomponentImpl;
      this.fragmentImpl = fragmentImpl;
    }
  }

  /**
   * Fragment builder: the fragment is required, and each build returns a new FragmentImpl under
   * the same activity component.
   */
  private static final class FragmentBuilder implements FragmentComponentBuilder {
    private Fragment fragment;

    private final AppComponentImpl appComponentImpl;

    private final FragmentBindingImpl fragmentBindingImpl;

    private final ActivitySubcomponentImpl activitySubcomponentImpl;

    @Override
    public SessionComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentImpl(appComponentImpl, fragmentBindingImpl, activitySubcomponentImpl, fragment);
    }

    @Override
    public FragmentBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    private FragmentBuilder(AppComponentImpl appComponentImpl,
        FragmentBindingImpl fragmentBindingImpl,
        ActivitySubcomponentImpl activitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.fragmentBindingImpl = fragmentBindingImpl;
      this.activitySubcomponentImpl = activitySubcomponentImpl;
    }
  }

  /**
   * Activity builder: the activity is required, and each build returns a new
   * ActivitySubcomponentImpl under the same retained component.
   */
  private static final class ActivityBuilder implements ActivityComponentBuilder {
    private Activity activity;

    private final AppComponentImpl appComponentImpl;

    private final FragmentBindingImpl fragmentBindingImpl;

    @Override
    public ActivityBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public LegacyComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivitySubcomponentImpl(appComponentImpl, fragmentBindingImpl, activity);
    }

    private ActivityBuilder(AppComponentImpl appComponentImpl,
        FragmentBindingImpl fragmentBindingImpl) {
      this.appComponentImpl = appComponentImpl;
      this.fragmentBindingImpl = fragmentBindingImpl;
    }
  }

  /**
   * Retained-component builder: it requires a SavedStateHandleHolder and builds a
   * FragmentBindingImpl, which owns the cached retained lifecycle.
   */
  private static final class ApplicationModuleBuilder implements ActivityRetainedComponentBuilder {
    private SavedStateHandleHolder holder;

    private final AppComponentImpl appComponentImpl;

    @Override
    public CameraComponent build() {
      // Throws IllegalStateException when no holder was set, before any component is created.
      Preconditions.checkBuilderRequirement(holder, SavedStateHandleHolder.class);
      return new FragmentBindingImpl(appComponentImpl, holder);
    }

    @Override
    public ApplicationModuleBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
      this.holder = Preconditions.checkNotNull(holder);
      return this;
    }

    private ApplicationModuleBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }
}
