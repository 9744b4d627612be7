/*
 * Builds the app's dependency container when the process starts: Injector.start gets
 * ExtensionRegistrar's module (flag true) and a second module (flag false) whose lambda casts its
 * argument to DefinitionModule and fills it through startDefinitions. Each single<T> line
 * registers, through PolicyReporter.declare, a factory that builds T in the resolving scope. The
 * get() calls inside a factory pull that constructor's arguments from the same container by type,
 * so a factory can use any type either module declares.
 */
package dralalio.launcher

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.preference.PreferenceManager
import app.compat.*
import common.ErrorReporter
import dralalio.launcher.dialog.DialogManagerImpl
import dralalio.launcher.savesystem.Database
import dralalio.launcher.theming.ThemeControllerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

// The app's start: builds the dependency graph from ExtensionRegistrar's module (eager, so every
// entry is made now) and from the definitions below.
class LauncherApp : Application() {
    /**
     * Application.onCreate runs before any activity or service of the process is created, so
     * lookups in their onCreate find the container started.
     */
    override fun onCreate() {
        super.onCreate()
        Injector.start(
            DefinitionModule.of(true, ExtensionRegistrar.INSTANCE),
            DefinitionModule.of(false) { (it as DefinitionModule).startDefinitions(); Unit })
    }

    // What the module's providers and the app's own lookups ask for that no entry of the module declares.
    private fun DefinitionModule.startDefinitions() {
        // The Context entry is the Application itself, so long-lived singletons that take a
        // Context hold no activity.
        single<Context> { this@LauncherApp }
        single<SharedPreferences> { PreferenceManager.getDefaultSharedPreferences(this@LauncherApp) }
        single<PackageManager> { packageManager }
        // One shared main-thread scope; nothing here cancels it, so it lives as long as the
        // process.
        single<CoroutineScope> { MainScope() }
        // An identity transformer: each string comes back unchanged.
        single<StringTransformer> { StringTransformer { it } }
        // The get() here resolves the Context entry declared above.
        single<Database> { Database(get()) }
        single<AppRepository> { AppRepository(get(), get(), get()) }
        single<DeviceInfo> { DeviceInfo() }
        single<ShortcutRepository> { ShortcutRepository() }
        single<Navigator> { DefaultPageNavigator(get()) }
        single<IconRepository> { IconRepository() }
        single<NotificationRepository> { NotificationRepository() }
        single<GestureHandler> { GestureHandler() }
        single<WidgetHost> { WidgetHost(get()) }
        single<SearchEngine> { SearchEngine() }
        single<UsageTracker> { UsageTracker() }
        single<PermissionManager> { PermissionManager() }
        // No object of its own: the ErrorActionListener lookup returns the ScreenController
        // single, so both types share one instance.
        single<ErrorActionListener> { get<ScreenController>() }
        single<BackupService> { BackupService() }
        single<SettingsRepository> { SettingsRepository() }
        single<IssuerIndex> { IssuerIndex(get(), get()) }
        single<HomeRepository> { HomeRepository() }
        single<SearchProvider> { SearchProvider() }
        single<ScreenController> { ScreenController(get()) }
        single<ThemeSettings> { ThemeSettings() }
        single<IconPackSettings> { IconPackSettings(get()) }
        single<AppSettings> { AppSettings() }
        single<TitleSettings> { TitleSettings(get()) }
        single<TitleHost> { TitleHost() }
        single<IconPackProvider> { IconPackProvider(get(), get()) }
        single<ResourceProvider> { ResourceProvider() }
        single<BindingsStore> { BindingsStore() }
        single<IconPackManager> { IconPackManager(get(), get()) }
        single<BindingsRegistry> { BindingsRegistry() }
        single<BindingsTracker> { BindingsTracker() }
        // Registered with the same declare call that single uses, but with
        // ServiceBindingsFactory.instance as the builder in place of a lambda.
        PolicyReporter.declare(Definition(ServiceBindings::class, ServiceBindingsFactory.instance, 1), this)
        single<PrimaryPart> { PrimaryPart() }
        single<SecondaryPart> { SecondaryPart() }
        single<TertiaryPart> { TertiaryPart() }
        // The lookups of WallpaperCollectionActivity's lazies and of OnboardingTask
        single<ThemeControllerImpl> { ThemeControllerImpl(get()) }
        single<ErrorReporter> { ErrorReporter() }
        single<SyncService> { SyncServiceImpl() }
        single<DialogManagerImpl> { DialogManagerImpl() }
        // The explicit type argument hands the flow the container's one DialogManagerImpl.
        single<SignInFlow> { SignInFlow(get<DialogManagerImpl>()) }
        single<SessionManager> { SessionManager() }
        single<IconPackApplier> { IconPackApplier() }
        single<AccountService> { AccountServiceImpl() }
        single<StartupHandler> { StartupHandler() }
        single<UpdateService> { UpdateService() }
    }
}

// Koin's single<T> { }: one instance of T, built in the scope on first use.
private inline fun <reified T : Any> DefinitionModule.single(noinline build: Scope.() -> T) {
    // The reified T supplies the KClass key; the stored factory casts its first argument to Scope,
    // runs build with it as receiver and ignores the second argument.
    PolicyReporter.declare(Definition(T::class, { scope: Any?, _: Any? -> (scope as Scope).build() }, 1), this)
}

/**
 * Looks T up by its KClass with no qualifier and no parameters, then casts the result to T.
 */
private inline fun <reified T : Any> Scope.get(): T = get(null, T::class, null) as T
