/*
 * Builds the application's root Koin module. It includes ten other modules, then registers
 * nineteen definitions in the root scope: ten as singletons and nine as factories. The builder
 * runs once, when the appModule field is initialized, and getAppModule hands out that one Module.
 * The private lambdas are the definition bodies. Each body pulls its dependencies from the Scope
 * by type only when its own type is resolved, so registration order does not matter and
 * dependencies may live in included modules. Logger lookups pass one of this package's parameter
 * providers, and singletons such as AccountUpdateChannels are shared by every consumer.
 */
package app.di;

import org.koin.dsl.ModuleDSLKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.J_2;

import java.util.List;

import nd.L_2;
import nd.g0_2;
import nd.x_2;
import nd.z;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;

import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import org.koin.core.module.Module;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.qualifier.StringQualifier;

import org.koin.core.registry.ScopeRegistry;

import org.koin.core.scope.Scope;

import account.update.AccountUpdateChannels;

import app.account.AccountManager2;

import app.account.model.CertificateChecker;

import app.di.network.NetworkModule;

import app.di2.AppModule;

import app.logs.BugReportSender;
import app.logs.LogFilePathProvider;

import app.migration.MigrationReader;

import app.modules.CoreModule;

import app.navigation.contract.NavigationController;
import app.navigation.contract.NavigationRouter;

import app.network2.AuthApi;
import app.network2.ServiceStatus2;

import app.platform.PlatformInfo;

import app.refresh.Refreshable;

import app.services.ServiceModule;

import app.settings.SettingsBuilder;
import app.settings.SettingsListBuilder;

import app.startup.PagerControl;

import app.store.Resolver;
import app.store.ResolverImpl;

import auth.delegate.AuthFlow;
import auth.delegate.AuthHandler;

import authentication.AuthModule;

import biometric.BiometricAuthenticator;

import biometric2.BiometricController;

import bugreport.BugReportUseCase;
import bugreport.LogSource;
import bugreport.LogSourceImpl;

import settings.AppConfigStore;
import settings.FeatureFlags;

import connection.setup.ConnectionController;

import di.BiometricDiModule;

import dispatchers.AppDispatchers;

import keystore.KeyStore2;

import co.touchlab.kermit.Logger;

import logging.LoggingModule;

import migration.AccountMigration;
import migration.AccountMigrator;
import migration.DeleteLegacyAccount;
import migration.GetMigrationJson;
import migration.GetMigrationJsonImpl;

import navigation.BackNavigationHandler;
import navigation.BackNavigationHandlerImpl;

import auth.result.ObservableController;

import account.notifications.AccountDataSource;
import account.notifications.AccountNotificationRepository;
import account.notifications.AccountSettingsViewModel;
import account.notifications.ConnectionViewModel;
import account.notifications.HomeViewModel;
import account.notifications.PendingAccountOtpViewModel;
import account.notifications.SettingsViewModel;

import security.SecurityModule;

import storage.StorageModule;

import theme.ThemeConfigManager;

import ui.navigation.Navigator;

/**
 * Static holder for the module. The class is abstract and exposes only getAppModule, so the
 * definitions are registered once per class loader, when the class is first initialized.
 */
public abstract class DependencyModuleKt {
    /**
     * The mask 1 marks createdAtStart, the first argument of module, as defaulted, so the library
     * default applies rather than the false written here. The builder applies appModule$lambda$3
     * to the new Module immediately, so every includes and definition call below has run before
     * getAppModule can return.
     */
    private static final Module appModule = ModuleDSLKt.module$default(false, $this$module -> appModule$lambda$3((Module) $this$module), 1, null);

    /**
     * Fills the module in two steps: includes first, then nineteen definitions that all follow one
     * pattern. Each definition wraps a body in a BeanDefinition keyed by the root scope qualifier,
     * the primary KClass and a null qualifier. That BeanDefinition is wrapped in a Single or
     * Factory instance factory, indexed by primary type, and then used to create a KoinDefinition.
     * None of the bodies read their ParametersHolder, so parameters passed at lookup time are
     * ignored.
     */
    private static final Unit appModule$lambda$3(Module $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        // Included modules load together with this one. This module requests types it never
        // defines, such as AccountManager2, AppConfigStore, Logger, Navigator, AuthFlow and
        // AppDispatchers. Those must be provided by these modules or another loaded module, or the
        // first lookup that needs them throws.
        $this$module.includes(CoreModule.getModule());
        $this$module.includes(AuthModule.getModule());
        $this$module.includes(StorageModule.getModule());
        $this$module.includes(LoggingModule.getModule());
        $this$module.includes(VdTemplate.getModule());
        $this$module.includes(AppModule.getModule());
        $this$module.includes(BiometricDiModule.getModule());
        $this$module.includes(SecurityModule.getModule());
        $this$module.includes(NetworkModule.getModule());
        $this$module.includes(ServiceModule.getModule());
        // First definition: a single for L_2 whose body just returns g0_2.b().
        // PendingAccountOtpViewModel and SettingsViewModel both resolve L_2, so they receive this
        // one cached value rather than separate calls to g0_2.b().
        Function2<? super Scope, ? super ParametersHolder, ? extends L_2> func$iv = DependencyModuleKt::appModule$lambda$3$lambda$0;
        // Every definition here uses the root scope qualifier, which places it in the global
        // scope. None is tied to a custom scope that would need opening first.
        StringQualifier rootQualifier$iv = ScopeRegistry.Companion.getRootScopeQualifier();
        // This Singleton kind is reused for all ten singles; kind$iv2 further down is reused for
        // all nine factories.
        Kind kind$iv = Kind.Singleton;
        // An empty secondary type list means the entry is reachable only under its primary type.
        // For example, the AccountDataSource entry answers a get for AccountDataSource but not one
        // for AccountNotificationRepository. The same holds for BackNavigationHandlerImpl,
        // ResolverImpl, LogSourceImpl, GetMigrationJsonImpl and AccountMigrator.
        List emptyList = CollectionsKt.emptyList();
        // SingleInstanceFactory calls the body on the first request and hands back that cached
        // instance on later ones. Any dependency the body resolves is therefore also captured
        // once.
        SingleInstanceFactory singleInstanceFactory = new SingleInstanceFactory(new BeanDefinition(rootQualifier$iv, Reflection.getOrCreateKotlinClass(L_2.class), null, func$iv, kind$iv, emptyList));
        // indexPrimaryType stores the factory under a key made of type, qualifier and scope
        // qualifier. With a null qualifier, another unqualified L_2 definition in a loaded module
        // would map to the same key.
        $this$module.indexPrimaryType(singleInstanceFactory);
        // This branch is skipped with the default createdAtStart, so the single is built lazily on
        // its first lookup. Only a module created with createdAtStart set would queue it for eager
        // creation at startup.
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(singleInstanceFactory);
        }
        // The returned KoinDefinition is not kept, so no bind or other option is chained onto this
        // entry.
        new KoinDefinition($this$module, singleInstanceFactory);
        // SettingsBuilder is a single built from AccountManager2 and AppConfigStore. Every
        // SettingsViewModel factory call receives this same SettingsBuilder.
        Function2<? super Scope, ? super ParametersHolder, ? extends SettingsBuilder> func$iv2 = DependencyModuleKt::appModule$lambda$3$lambda$1;
        StringQualifier rootQualifier$iv2 = ScopeRegistry.Companion.getRootScopeQualifier();
        List emptyList2 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition2 = new BeanDefinition(rootQualifier$iv2, Reflection.getOrCreateKotlinClass(SettingsBuilder.class), null, func$iv2, kind$iv, emptyList2);
        SingleInstanceFactory singleInstanceFactory2 = new SingleInstanceFactory(beanDefinition2);
        $this$module.indexPrimaryType(singleInstanceFactory2);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(singleInstanceFactory2);
        }
        new KoinDefinition($this$module, singleInstanceFactory2);
        // AccountUpdateChannels has no dependencies and is a single. HomeViewModel,
        // AccountSettingsViewModel, SettingsViewModel and ConnectionViewModel therefore all get
        // one shared instance, even though each view model is a factory.
        Function2<? super Scope, ? super ParametersHolder, ? extends AccountUpdateChannels> func$iv3 = DependencyModuleKt::appModule$lambda$3$lambda$2;
        StringQualifier rootQualifier$iv3 = ScopeRegistry.Companion.getRootScopeQualifier();
        List emptyList3 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition3 = new BeanDefinition(rootQualifier$iv3, Reflection.getOrCreateKotlinClass(AccountUpdateChannels.class), null, func$iv3, kind$iv, emptyList3);
        SingleInstanceFactory singleInstanceFactory3 = new SingleInstanceFactory(beanDefinition3);
        $this$module.indexPrimaryType(singleInstanceFactory3);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(singleInstanceFactory3);
        }
        new KoinDefinition($this$module, singleInstanceFactory3);
        // Registered under the AccountDataSource type while the body builds an
        // AccountNotificationRepository. As a single, its AccountManager2, NavigationRouter and
        // AuthFlow lookups happen once, on the first request.
        Function2<? super Scope, ? super ParametersHolder, ? extends AccountDataSource> func$iv4 = DependencyModuleKt::appModule$lambda$3$lambda$3;
        StringQualifier rootQualifier$iv4 = ScopeRegistry.Companion.getRootScopeQualifier();
        List emptyList4 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition4 = new BeanDefinition(rootQualifier$iv4, Reflection.getOrCreateKotlinClass(AccountDataSource.class), null, func$iv4, kind$iv, emptyList4);
        SingleInstanceFactory singleInstanceFactory4 = new SingleInstanceFactory(beanDefinition4);
        $this$module.indexPrimaryType(singleInstanceFactory4);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(singleInstanceFactory4);
        }
        new KoinDefinition($this$module, singleInstanceFactory4);
        // Factories from here on use Kind.Factory. Every lookup calls the body again and returns a
        // new HomeViewModel, along with new instances of any factory dependencies such as
        // CertificateChecker. There is no createdAtStart check, because only singles are queued
        // for eager creation.
        Function2<? super Scope, ? super ParametersHolder, ? extends HomeViewModel> func$iv5 = DependencyModuleKt::appModule$lambda$3$lambda$4;
        StringQualifier rootQualifier$iv5 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind$iv2 = Kind.Factory;
        List emptyList5 = CollectionsKt.emptyList();
        FactoryInstanceFactory factoryInstanceFactory = new FactoryInstanceFactory(new BeanDefinition(rootQualifier$iv5, Reflection.getOrCreateKotlinClass(HomeViewModel.class), null, func$iv5, kind$iv2, emptyList5));
        $this$module.indexPrimaryType(factoryInstanceFactory);
        new KoinDefinition($this$module, factoryInstanceFactory);
        // CertificateChecker is a factory, so each HomeViewModel gets its own checker wrapping
        // whatever KeyStore2 resolves to at that moment.
        Function2<? super Scope, ? super ParametersHolder, ? extends CertificateChecker> func$iv6 = DependencyModuleKt::appModule$lambda$3$lambda$6;
        StringQualifier rootQualifier$iv6 = ScopeRegistry.Companion.getRootScopeQualifier();
        List emptyList6 = CollectionsKt.emptyList();
        FactoryInstanceFactory factoryInstanceFactory2 = new FactoryInstanceFactory(new BeanDefinition(rootQualifier$iv6, Reflection.getOrCreateKotlinClass(CertificateChecker.class), null, func$iv6, kind$iv2, emptyList6));
        $this$module.indexPrimaryType(factoryInstanceFactory2);
        new KoinDefinition($this$module, factoryInstanceFactory2);
        // SettingsListBuilder is a factory; each AccountSettingsViewModel receives a new one with
        // its own Logger lookup.
        Function2<? super Scope, ? super ParametersHolder, ? extends SettingsListBuilder> func$iv7 = DependencyModuleKt::appModule$lambda$3$lambda$7;
        StringQualifier rootQualifier$iv7 = ScopeRegistry.Companion.getRootScopeQualifier();
        List emptyList7 = CollectionsKt.emptyList();
        FactoryInstanceFactory factoryInstanceFactory3 = new FactoryInstanceFactory(new BeanDefinition(rootQualifier$iv7, Reflection.getOrCreateKotlinClass(SettingsListBuilder.class), null, func$iv7, kind$iv2, emptyList7));
        $this$module.indexPrimaryType(factoryInstanceFactory3);
        new KoinDefinition($this$module, factoryInstanceFactory3);
        // AccountSettingsViewModel factory. It combines the shared AccountDataSource and
        // AccountUpdateChannels singles with a fresh SettingsListBuilder.
        Function2<? super Scope, ? super ParametersHolder, ? extends AccountSettingsViewModel> func$iv8 = DependencyModuleKt::appModule$lambda$3$lambda$9;
        StringQualifier rootQualifier$iv8 = ScopeRegistry.Companion.getRootScopeQualifier();
        List emptyList8 = CollectionsKt.emptyList();
        FactoryInstanceFactory factoryInstanceFactory4 = new FactoryInstanceFactory(new BeanDefinition(rootQualifier$iv8, Reflection.getOrCreateKotlinClass(AccountSettingsViewModel.class), null, func$iv8, kind$iv2, emptyList8));
        $this$module.indexPrimaryType(factoryInstanceFactory4);
        new KoinDefinition($this$module, factoryInstanceFactory4);
        // PendingAccountOtpViewModel factory; it shares the L_2 single with SettingsViewModel.
        Function2<? super Scope, ? super ParametersHolder, ? extends PendingAccountOtpViewModel> func$iv9 = DependencyModuleKt::appModule$lambda$3$lambda$11;
        StringQualifier rootQualifier$iv9 = ScopeRegistry.Companion.getRootScopeQualifier();
        List emptyList9 = CollectionsKt.emptyList();
        FactoryInstanceFactory factoryInstanceFactory5 = new FactoryInstanceFactory(new BeanDefinition(rootQualifier$iv9, Reflection.getOrCreateKotlinClass(PendingAccountOtpViewModel.class), null, func$iv9, kind$iv2, emptyList9));
        $this$module.indexPrimaryType(factoryInstanceFactory5);
        new KoinDefinition($this$module, factoryInstanceFactory5);
        // LogSource is a single backed by one LogSourceImpl, so every BugReportUseCase created
        // below reads from the same log source.
        Function2<? super Scope, ? super ParametersHolder, ? extends LogSource> func$iv10 = DependencyModuleKt::appModule$lambda$3$lambda$13;
        StringQualifier rootQualifier$iv10 = ScopeRegistry.Companion.getRootScopeQualifier();
        List emptyList10 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition10 = new BeanDefinition(rootQualifier$iv10, Reflection.getOrCreateKotlinClass(LogSource.class), null, func$iv10, kind$iv, emptyList10);
        SingleInstanceFactory singleInstanceFactory5 = new SingleInstanceFactory(beanDefinition10);
        $this$module.indexPrimaryType(singleInstanceFactory5);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(singleInstanceFactory5);
        }
        new KoinDefinition($this$module, singleInstanceFactory5);
        // BugReportUseCase is a factory. A new one, still sharing the LogSource single, is built
        // for each SettingsViewModel.
        Function2<? super Scope, ? super ParametersHolder, ? extends BugReportUseCase> func$iv11 = DependencyModuleKt::appModule$lambda$3$lambda$14;
        StringQualifier rootQualifier$iv11 = ScopeRegistry.Companion.getRootScopeQualifier();
        List emptyList11 = CollectionsKt.emptyList();
        FactoryInstanceFactory factoryInstanceFactory6 = new FactoryInstanceFactory(new BeanDefinition(rootQualifier$iv11, Reflection.getOrCreateKotlinClass(BugReportUseCase.class), null, func$iv11, kind$iv2, emptyList11));
        $this$module.indexPrimaryType(factoryInstanceFactory6);
        new KoinDefinition($this$module, factoryInstanceFactory6);
        // SettingsViewModel factory. The first one built also creates the SettingsBuilder and L_2
        // singles if nothing requested them earlier.
        Function2<? super Scope, ? super ParametersHolder, ? extends SettingsViewModel> func$iv12 = DependencyModuleKt::appModule$lambda$3$lambda$15;
        StringQualifier rootQualifier$iv12 = ScopeRegistry.Companion.getRootScopeQualifier();
        List emptyList12 = CollectionsKt.emptyList();
        FactoryInstanceFactory factoryInstanceFactory7 = new FactoryInstanceFactory(new BeanDefinition(rootQualifier$iv12, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), null, func$iv12, kind$iv2, emptyList12));
        $this$module.indexPrimaryType(factoryInstanceFactory7);
        new KoinDefinition($this$module, factoryInstanceFactory7);
        // ConnectionViewModel factory; it shares the BackNavigationHandler and
        // AccountUpdateChannels singles.
        Function2<? super Scope, ? super ParametersHolder, ? extends ConnectionViewModel> func$iv13 = DependencyModuleKt::appModule$lambda$3$lambda$16;
        StringQualifier rootQualifier$iv13 = ScopeRegistry.Companion.getRootScopeQualifier();
        List emptyList13 = CollectionsKt.emptyList();
        FactoryInstanceFactory factoryInstanceFactory8 = new FactoryInstanceFactory(new BeanDefinition(rootQualifier$iv13, Reflection.getOrCreateKotlinClass(ConnectionViewModel.class), null, func$iv13, kind$iv2, emptyList13));
        $this$module.indexPrimaryType(factoryInstanceFactory8);
        new KoinDefinition($this$module, factoryInstanceFactory8);
        // BackNavigationHandler is a single built as BackNavigationHandlerImpl; all
        // ConnectionViewModel instances receive the same handler.
        Function2<? super Scope, ? super ParametersHolder, ? extends BackNavigationHandler> func$iv14 = DependencyModuleKt::appModule$lambda$3$lambda$18;
        StringQualifier rootQualifier$iv14 = ScopeRegistry.Companion.getRootScopeQualifier();
        List emptyList14 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition14 = new BeanDefinition(rootQualifier$iv14, Reflection.getOrCreateKotlinClass(BackNavigationHandler.class), null, func$iv14, kind$iv, emptyList14);
        SingleInstanceFactory singleInstanceFactory6 = new SingleInstanceFactory(beanDefinition14);
        $this$module.indexPrimaryType(singleInstanceFactory6);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(singleInstanceFactory6);
        }
        new KoinDefinition($this$module, singleInstanceFactory6);
        // BiometricController is a factory, so each lookup creates a new controller with its own
        // Logger lookup.
        Function2<? super Scope, ? super ParametersHolder, ? extends BiometricController> func$iv15 = DependencyModuleKt::appModule$lambda$3$lambda$20;
        StringQualifier rootQualifier$iv15 = ScopeRegistry.Companion.getRootScopeQualifier();
        List emptyList15 = CollectionsKt.emptyList();
        FactoryInstanceFactory factoryInstanceFactory9 = new FactoryInstanceFactory(new BeanDefinition(rootQualifier$iv15, Reflection.getOrCreateKotlinClass(BiometricController.class), null, func$iv15, kind$iv2, emptyList15));
        $this$module.indexPrimaryType(factoryInstanceFactory9);
        new KoinDefinition($this$module, factoryInstanceFactory9);
        // Resolver is a single built as ResolverImpl from AuthApi, PlatformInfo and
        // AppConfigStore; every HomeViewModel receives it.
        Function2<? super Scope, ? super ParametersHolder, ? extends Resolver> func$iv16 = DependencyModuleKt::appModule$lambda$3$lambda$22;
        StringQualifier rootQualifier$iv16 = ScopeRegistry.Companion.getRootScopeQualifier();
        List emptyList16 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition16 = new BeanDefinition(rootQualifier$iv16, Reflection.getOrCreateKotlinClass(Resolver.class), null, func$iv16, kind$iv, emptyList16);
        SingleInstanceFactory singleInstanceFactory7 = new SingleInstanceFactory(beanDefinition16);
        $this$module.indexPrimaryType(singleInstanceFactory7);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(singleInstanceFactory7);
        }
        new KoinDefinition($this$module, singleInstanceFactory7);
        // x_2 is a single whose body returns z.b(null, 1, null). Within this module only
        // GetMigrationJsonImpl consumes it.
        Function2<? super Scope, ? super ParametersHolder, ? extends x_2> func$iv17 = DependencyModuleKt::appModule$lambda$3$lambda$23;
        StringQualifier rootQualifier$iv17 = ScopeRegistry.Companion.getRootScopeQualifier();
        List emptyList17 = CollectionsKt.emptyList();
        SingleInstanceFactory singleInstanceFactory8 = new SingleInstanceFactory(new BeanDefinition(rootQualifier$iv17, Reflection.getOrCreateKotlinClass(x_2.class), null, func$iv17, kind$iv, emptyList17));
        $this$module.indexPrimaryType(singleInstanceFactory8);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(singleInstanceFactory8);
        }
        new KoinDefinition($this$module, singleInstanceFactory8);
        // GetMigrationJson is a single; AccountMigrator is its consumer in this module.
        Function2<? super Scope, ? super ParametersHolder, ? extends GetMigrationJson> func$iv18 = DependencyModuleKt::appModule$lambda$3$lambda$24;
        StringQualifier rootQualifier$iv18 = ScopeRegistry.Companion.getRootScopeQualifier();
        List emptyList18 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition18 = new BeanDefinition(rootQualifier$iv18, Reflection.getOrCreateKotlinClass(GetMigrationJson.class), null, func$iv18, kind$iv, emptyList18);
        SingleInstanceFactory singleInstanceFactory9 = new SingleInstanceFactory(beanDefinition18);
        $this$module.indexPrimaryType(singleInstanceFactory9);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(singleInstanceFactory9);
        }
        new KoinDefinition($this$module, singleInstanceFactory9);
        // AccountMigration is the last single. The first HomeViewModel lookup builds the chain
        // x_2, then GetMigrationJsonImpl, then AccountMigrator, and later HomeViewModels reuse
        // that one AccountMigrator.
        Function2<? super Scope, ? super ParametersHolder, ? extends AccountMigration> func$iv19 = DependencyModuleKt::appModule$lambda$3$lambda$25;
        StringQualifier rootQualifier$iv19 = ScopeRegistry.Companion.getRootScopeQualifier();
        List emptyList19 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition19 = new BeanDefinition(rootQualifier$iv19, Reflection.getOrCreateKotlinClass(AccountMigration.class), null, func$iv19, kind$iv, emptyList19);
        SingleInstanceFactory singleInstanceFactory10 = new SingleInstanceFactory(beanDefinition19);
        $this$module.indexPrimaryType(singleInstanceFactory10);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(singleInstanceFactory10);
        }
        new KoinDefinition($this$module, singleInstanceFactory10);
        return Unit.INSTANCE;
    }

    /**
     * Body of the L_2 single. Scope and parameters are checked for null but not otherwise used;
     * the value comes from g0_2.b().
     */
    private static final L_2 appModule$lambda$3$lambda$0(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return g0_2.b();
    }

    /**
     * Both lookups happen once, when SettingsBuilder is first requested. If AccountManager2 or
     * AppConfigStore has no definition in a loaded module, that get throws and SettingsBuilder
     * cannot be built either.
     */
    private static final SettingsBuilder appModule$lambda$3$lambda$1(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new SettingsBuilder((AccountManager2) $this$single.get(Reflection.getOrCreateKotlinClass(AccountManager2.class), null, null), (AppConfigStore) $this$single.get(Reflection.getOrCreateKotlinClass(AppConfigStore.class), null, null));
    }

    /**
     * Constructed with no arguments, so this definition has no lookups that could fail.
     */
    private static final AccountUpdateChannels appModule$lambda$3$lambda$2(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new AccountUpdateChannels();
    }

    /**
     * Builds the AccountNotificationRepository from AccountManager2, NavigationRouter and the
     * entry registered for AuthFlow.
     */
    private static final AccountDataSource appModule$lambda$3$lambda$3(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new AccountNotificationRepository((AccountManager2) $this$single.get(Reflection.getOrCreateKotlinClass(AccountManager2.class), null, null), (NavigationRouter) $this$single.get(Reflection.getOrCreateKotlinClass(NavigationRouter.class), null, null), (AuthHandler) $this$single.get(Reflection.getOrCreateKotlinClass(AuthFlow.class), null, null));
    }

    /**
     * Resolves fifteen dependencies into locals, then passes them in the constructor's parameter
     * order, which differs from the lookup order. For example, appConfigStore is looked up tenth
     * but passed second. The lookups may be reordered freely, but the argument list must stay in
     * constructor order.
     */
    private static final HomeViewModel appModule$lambda$3$lambda$4(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The third get argument supplies parameters, not a qualifier. The Logger definition
        // receives the holder from DetailViewModelTypeProvider, built from the HomeViewModel
        // class.
        Logger logger = (Logger) $this$viewModel.get(Reflection.getOrCreateKotlinClass(Logger.class), null, DetailViewModelTypeProvider.INSTANCE);
        AccountManager2 accountManager = (AccountManager2) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AccountManager2.class), null, null);
        Navigator navigator = (Navigator) $this$viewModel.get(Reflection.getOrCreateKotlinClass(Navigator.class), null, null);
        PagerControl pagerControl = (PagerControl) $this$viewModel.get(Reflection.getOrCreateKotlinClass(PagerControl.class), null, null);
        AccountUpdateChannels accountUpdateChannels = (AccountUpdateChannels) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AccountUpdateChannels.class), null, null);
        AuthFlow authFlow = (AuthFlow) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AuthFlow.class), null, null);
        CertificateChecker certificateChecker = (CertificateChecker) $this$viewModel.get(Reflection.getOrCreateKotlinClass(CertificateChecker.class), null, null);
        Resolver resolver = (Resolver) $this$viewModel.get(Reflection.getOrCreateKotlinClass(Resolver.class), null, null);
        AccountMigration accountMigration = (AccountMigration) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AccountMigration.class), null, null);
        AppConfigStore appConfigStore = (AppConfigStore) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AppConfigStore.class), null, null);
        FeatureFlags featureFlags = (FeatureFlags) $this$viewModel.get(Reflection.getOrCreateKotlinClass(FeatureFlags.class), null, null);
        NavigationController navigationController = (NavigationController) $this$viewModel.get(Reflection.getOrCreateKotlinClass(NavigationController.class), null, null);
        NavigationRouter navigationRouter = (NavigationRouter) $this$viewModel.get(Reflection.getOrCreateKotlinClass(NavigationRouter.class), null, null);
        ObservableController observableController = (ObservableController) $this$viewModel.get(Reflection.getOrCreateKotlinClass(ObservableController.class), null, null);
        ServiceStatus2 serviceStatus = (ServiceStatus2) $this$viewModel.get(Reflection.getOrCreateKotlinClass(ServiceStatus2.class), null, null);
        // 2048 marks the twelfth constructor argument as defaulted
        return new HomeViewModel(logger, appConfigStore, accountManager, navigator, pagerControl, accountUpdateChannels, authFlow, certificateChecker, resolver, accountMigration, featureFlags, null, navigationController, navigationRouter, observableController, serviceStatus, 2048, null);
    }

    /**
     * Factory body for CertificateChecker: one KeyStore2 lookup per call.
     */
    private static final CertificateChecker appModule$lambda$3$lambda$6(Scope $this$factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        return new CertificateChecker((KeyStore2) $this$factory.get(Reflection.getOrCreateKotlinClass(KeyStore2.class), null, null));
    }

    private static final SettingsListBuilder appModule$lambda$3$lambda$7(Scope $this$factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Logger is resolved with FactoryTypeProvider, whose holder is built from the
        // SettingsListBuilder class.
        return new SettingsListBuilder((Logger) $this$factory.get(Reflection.getOrCreateKotlinClass(Logger.class), null, FactoryTypeProvider.INSTANCE));
    }

    /**
     * Resolves six dependencies. navigator is looked up fourth but passed third, so the
     * constructor call keeps its own order.
     */
    private static final AccountSettingsViewModel appModule$lambda$3$lambda$9(Scope $this$factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Logger parameters come from FactoryUseCaseTypeProvider, built from the
        // AccountSettingsViewModel class.
        Logger logger = (Logger) $this$factory.get(Reflection.getOrCreateKotlinClass(Logger.class), null, FactoryUseCaseTypeProvider.INSTANCE);
        AccountManager2 accountManager = (AccountManager2) $this$factory.get(Reflection.getOrCreateKotlinClass(AccountManager2.class), null, null);
        AccountUpdateChannels accountUpdateChannels = (AccountUpdateChannels) $this$factory.get(Reflection.getOrCreateKotlinClass(AccountUpdateChannels.class), null, null);
        Navigator navigator = (Navigator) $this$factory.get(Reflection.getOrCreateKotlinClass(Navigator.class), null, null);
        AccountDataSource accountDataSource = (AccountDataSource) $this$factory.get(Reflection.getOrCreateKotlinClass(AccountDataSource.class), null, null);
        SettingsListBuilder settingsListBuilder = (SettingsListBuilder) $this$factory.get(Reflection.getOrCreateKotlinClass(SettingsListBuilder.class), null, null);
        return new AccountSettingsViewModel(logger, accountManager, navigator, accountUpdateChannels, accountDataSource, settingsListBuilder);
    }

    /**
     * Resolves eight dependencies, including the shared L_2 single and J_2 from another loaded
     * module. pagerControl is looked up last but passed fourth.
     */
    private static final PendingAccountOtpViewModel appModule$lambda$3$lambda$11(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Logger parameters come from ListViewModelTypeProvider, built from the
        // PendingAccountOtpViewModel class.
        Logger logger = (Logger) $this$viewModel.get(Reflection.getOrCreateKotlinClass(Logger.class), null, ListViewModelTypeProvider.INSTANCE);
        AccountManager2 accountManager = (AccountManager2) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AccountManager2.class), null, null);
        Navigator navigator = (Navigator) $this$viewModel.get(Reflection.getOrCreateKotlinClass(Navigator.class), null, null);
        L_2 coroutineValue = (L_2) $this$viewModel.get(Reflection.getOrCreateKotlinClass(L_2.class), null, null);
        ThemeConfigManager themeConfigManager = (ThemeConfigManager) $this$viewModel.get(Reflection.getOrCreateKotlinClass(ThemeConfigManager.class), null, null);
        J_2 lifecycleValue = (J_2) $this$viewModel.get(Reflection.getOrCreateKotlinClass(J_2.class), null, null);
        AuthFlow authFlow = (AuthFlow) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AuthFlow.class), null, null);
        PagerControl pagerControl = (PagerControl) $this$viewModel.get(Reflection.getOrCreateKotlinClass(PagerControl.class), null, null);
        return new PendingAccountOtpViewModel(logger, accountManager, navigator, pagerControl, authFlow, themeConfigManager, lifecycleValue, coroutineValue);
    }

    /**
     * LogSourceImpl needs no dependencies, so the shared log source is created without any
     * lookups.
     */
    private static final LogSource appModule$lambda$3$lambda$13(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new LogSourceImpl();
    }

    /**
     * LogSource is the shared single above. LogFilePathProvider, BugReportSender and
     * AppDispatchers must come from other loaded modules.
     */
    private static final BugReportUseCase appModule$lambda$3$lambda$14(Scope $this$factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        return new BugReportUseCase((LogSource) $this$factory.get(Reflection.getOrCreateKotlinClass(LogSource.class), null, null), (LogFilePathProvider) $this$factory.get(Reflection.getOrCreateKotlinClass(LogFilePathProvider.class), null, null), (BugReportSender) $this$factory.get(Reflection.getOrCreateKotlinClass(BugReportSender.class), null, null), (AppDispatchers) $this$factory.get(Reflection.getOrCreateKotlinClass(AppDispatchers.class), null, null));
    }

    /**
     * Each call gets a new BugReportUseCase but reuses the SettingsBuilder, L_2 and
     * AccountUpdateChannels singles. The L_2 value is looked up third but passed last.
     */
    private static final SettingsViewModel appModule$lambda$3$lambda$15(Scope $this$factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        AppConfigStore appConfigStore = (AppConfigStore) $this$factory.get(Reflection.getOrCreateKotlinClass(AppConfigStore.class), null, null);
        SettingsBuilder settingsBuilder = (SettingsBuilder) $this$factory.get(Reflection.getOrCreateKotlinClass(SettingsBuilder.class), null, null);
        L_2 coroutineValue = (L_2) $this$factory.get(Reflection.getOrCreateKotlinClass(L_2.class), null, null);
        PagerControl pagerControl = (PagerControl) $this$factory.get(Reflection.getOrCreateKotlinClass(PagerControl.class), null, null);
        Refreshable refreshable = (Refreshable) $this$factory.get(Reflection.getOrCreateKotlinClass(Refreshable.class), null, null);
        AccountUpdateChannels accountUpdateChannels = (AccountUpdateChannels) $this$factory.get(Reflection.getOrCreateKotlinClass(AccountUpdateChannels.class), null, null);
        BugReportUseCase bugReportUseCase = (BugReportUseCase) $this$factory.get(Reflection.getOrCreateKotlinClass(BugReportUseCase.class), null, null);
        return new SettingsViewModel(appConfigStore, settingsBuilder, pagerControl, accountUpdateChannels, refreshable, bugReportUseCase, coroutineValue);
    }

    /**
     * Resolves eleven dependencies. authApi is looked up sixth but passed third, so the
     * constructor call follows its own order.
     */
    private static final ConnectionViewModel appModule$lambda$3$lambda$16(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Logger parameters come from ViewModelTypeProvider, built from the ConnectionViewModel
        // class.
        Logger logger = (Logger) $this$viewModel.get(Reflection.getOrCreateKotlinClass(Logger.class), null, ViewModelTypeProvider.INSTANCE);
        BackNavigationHandler backNavigationHandler = (BackNavigationHandler) $this$viewModel.get(Reflection.getOrCreateKotlinClass(BackNavigationHandler.class), null, null);
        AuthFlow authFlow = (AuthFlow) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AuthFlow.class), null, null);
        AccountManager2 accountManager = (AccountManager2) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AccountManager2.class), null, null);
        ConnectionController connectionController = (ConnectionController) $this$viewModel.get(Reflection.getOrCreateKotlinClass(ConnectionController.class), null, null);
        AuthApi authApi = (AuthApi) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AuthApi.class), null, null);
        NavigationRouter navigationRouter = (NavigationRouter) $this$viewModel.get(Reflection.getOrCreateKotlinClass(NavigationRouter.class), null, null);
        ObservableController observableController = (ObservableController) $this$viewModel.get(Reflection.getOrCreateKotlinClass(ObservableController.class), null, null);
        AccountUpdateChannels accountUpdateChannels = (AccountUpdateChannels) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AccountUpdateChannels.class), null, null);
        AppConfigStore appConfigStore = (AppConfigStore) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AppConfigStore.class), null, null);
        PlatformInfo platformInfo = (PlatformInfo) $this$viewModel.get(Reflection.getOrCreateKotlinClass(PlatformInfo.class), null, null);
        return new ConnectionViewModel(logger, backNavigationHandler, authApi, accountManager, connectionController, authFlow, navigationRouter, observableController, accountUpdateChannels, appConfigStore, platformInfo);
    }

    /**
     * Single body, so the Logger and Navigator lookups run only once. The Logger is resolved with
     * SingleTypeProvider, whose holder is built from the BackNavigationHandler interface class
     * rather than the Impl.
     */
    private static final BackNavigationHandler appModule$lambda$3$lambda$18(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new BackNavigationHandlerImpl((Logger) $this$single.get(Reflection.getOrCreateKotlinClass(Logger.class), null, SingleTypeProvider.INSTANCE), (Navigator) $this$single.get(Reflection.getOrCreateKotlinClass(Navigator.class), null, null));
    }

    /**
     * Logger parameters come from PanelViewModelTypeProvider, built from the BiometricController
     * class. BiometricAuthenticator must come from another loaded module.
     */
    private static final BiometricController appModule$lambda$3$lambda$20(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new BiometricController((BiometricAuthenticator) $this$viewModel.get(Reflection.getOrCreateKotlinClass(BiometricAuthenticator.class), null, null), (Logger) $this$viewModel.get(Reflection.getOrCreateKotlinClass(Logger.class), null, PanelViewModelTypeProvider.INSTANCE));
    }

    /**
     * Single body: AuthApi, PlatformInfo and AppConfigStore are resolved once and held by the one
     * ResolverImpl.
     */
    private static final Resolver appModule$lambda$3$lambda$22(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ResolverImpl((AuthApi) $this$single.get(Reflection.getOrCreateKotlinClass(AuthApi.class), null, null), (PlatformInfo) $this$single.get(Reflection.getOrCreateKotlinClass(PlatformInfo.class), null, null), (AppConfigStore) $this$single.get(Reflection.getOrCreateKotlinClass(AppConfigStore.class), null, null));
    }

    /**
     * Returns z.b(null, 1, null) directly; the single caches that result for every later lookup.
     */
    private static final x_2 appModule$lambda$3$lambda$23(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return z.b(null, 1, null);
    }

    /**
     * Wraps the shared x_2 single. Since both are singles, this GetMigrationJsonImpl and its x_2
     * are each created once.
     */
    private static final GetMigrationJson appModule$lambda$3$lambda$24(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new GetMigrationJsonImpl((x_2) $this$single.get(Reflection.getOrCreateKotlinClass(x_2.class), null, null));
    }

    /**
     * AccountMigrator takes seven dependencies, resolved once because it is a single. Its Logger
     * is resolved with SingleStateTypeProvider, built from the AccountMigrator class.
     * MigrationReader, DeleteLegacyAccount and AppDispatchers must come from other loaded modules.
     */
    private static final AccountMigration appModule$lambda$3$lambda$25(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new AccountMigrator((Logger) $this$single.get(Reflection.getOrCreateKotlinClass(Logger.class), null, SingleStateTypeProvider.INSTANCE), (AppDispatchers) $this$single.get(Reflection.getOrCreateKotlinClass(AppDispatchers.class), null, null), (GetMigrationJson) $this$single.get(Reflection.getOrCreateKotlinClass(GetMigrationJson.class), null, null), (MigrationReader) $this$single.get(Reflection.getOrCreateKotlinClass(MigrationReader.class), null, null), (AccountManager2) $this$single.get(Reflection.getOrCreateKotlinClass(AccountManager2.class), null, null), (DeleteLegacyAccount) $this$single.get(Reflection.getOrCreateKotlinClass(DeleteLegacyAccount.class), null, null), (AppConfigStore) $this$single.get(Reflection.getOrCreateKotlinClass(AppConfigStore.class), null, null));
    }

    /**
     * Returns the same Module built during class initialization; loading it also loads the ten
     * included modules.
     */
    public static final Module getAppModule() {
        return appModule;
    }
}
