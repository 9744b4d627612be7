/*
 * Checks the dependency container that the application starts under Robolectric. A static helper
 * resolves a type from the root scope of the container Injector currently holds. Most tests
 * compare a resolved object's fields with direct lookups using assertSame, so identity shows both
 * came from one single-instance definition. Other tests build the module in eager and lazy form,
 * bind one definition to extra types, reach the container through the holder interface and check a
 * delegate that builds its component once.
 */
package app.compat;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dralalio.launcher.LauncherApp;
import dralalio.launcher.savesystem.Database;
import kotlinx.coroutines.CoroutineScope;

// The dependency graph as LauncherApp starts it.
@RunWith(RobolectricTestRunner.class)
public class DependencyGraphTest {
    /**
     * Passes null for the first and last arguments. An undeclared type throws
     * IllegalStateException instead of returning null, as lookupsReachTheStartedContainer asserts.
     */
    private static Object get(Class<?> key) {
        return Injector.get().container.rootScope.get(null, TypeKeys.of(key), null);
    }

    @Test
    public void appStartDeclaresTheModuleEagerly() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof LauncherApp);
        // The flag decides whether each factory the registrar adds also goes on the eager list.
        // With true, both lists end up equal; with false, the eager list stays empty. The factory
        // count is 141 either way.
        DefinitionModule eager = new DefinitionModule(true);
        DefinitionModule lazy = new DefinitionModule(false);
        // The registrar is a Kotlin function object returning Unit. It is run on both modules so
        // their contents can be compared.
        assertSame(kotlin.Unit.INSTANCE, ExtensionRegistrar.INSTANCE.invoke(eager));
        ExtensionRegistrar.INSTANCE.invoke(lazy);
        assertEquals(141, eager.factories.size());
        assertEquals(eager.factories, eager.eagerFactories);
        assertEquals(141, lazy.factories.size());
        assertTrue(lazy.eagerFactories.isEmpty());
        // Factories keep declaration order: the first is keyed by Dependency1, and the one at
        // index 87 is provided by LauncherModule itself.
        assertEquals(TypeKeys.of(Dependency1.class), eager.factories.get(0).definition.key);
        assertSame(LauncherModule.INSTANCE, eager.factories.get(87).definition.provider);
        // the started graph hands out one instance per entry
        assertTrue(get(Dependency7.class) instanceof Dependency7);
        // Two lookups of one key give the same object, so the entry holds a single instance rather
        // than building one per lookup.
        assertSame(get(Dependency141.class), get(Dependency141.class));
    }

    @Test
    public void launcherControllerIsBuiltFromTheGraph() {
        // Dependency101 resolves to a LauncherController, so the cast holds. Each assertSame below
        // checks that a constructor argument is the graph's own instance for that type.
        LauncherController controller = (LauncherController) get(Dependency101.class);
        assertSame(controller, get(Dependency101.class));
        assertSame(RuntimeEnvironment.getApplication(), controller.context);
        assertSame(get(Database.class), controller.database);
        assertSame(get(AppRepository.class), controller.apps);
        assertSame(get(SharedPreferences.class), controller.preferences);
        assertSame(get(ScreenController.class), controller.errorListener);
        assertSame(get(IssuerIndex.class), controller.issuers);
        // The graph's transformer returns its input unchanged.
        assertEquals("abc", controller.transformer.transform("abc"));
    }

    @Test
    public void launcherComponentIsBuiltFromTheGraph() {
        LauncherComponent component = (LauncherComponent) get(LauncherComponent.class);
        assertSame(get(CoroutineScope.class), component.appScope);
        assertSame(get(AppListRepository.class), component.appList);
        assertSame(get(WidgetHost.class), component.widgetHost);
        IconLoader2 iconLoader = (IconLoader2) get(IconLoader2.class);
        assertSame(iconLoader, component.iconLoader);
        // The component must hold the application's own package manager, and the graph's
        // PackageManager entry must be that same object.
        assertSame(RuntimeEnvironment.getApplication().getPackageManager(), component.packageManager);
        assertSame(get(PackageManager.class), component.packageManager);
    }

    @Test
    public void screenBindingsAreBuiltFromTheGraph() {
        // Dependency128 resolves to a ScreenBindings, whose four parts must be the graph's shared
        // instances.
        ScreenBindings bindings = (ScreenBindings) get(Dependency128.class);
        assertSame(get(ScreenController.class), bindings.screenController);
        assertSame(get(ThemeSettings.class), bindings.themeSettings);
        assertSame(get(IconPackSettings.class), bindings.iconPackSettings);
        assertSame(get(AppSettings.class), bindings.appSettings);
    }

    @Test
    public void scopeBindingIsBuiltFromTheGraph() {
        // Dependency33 resolves to a ScopeBinding built from the graph's title, icon-pack and
        // resource entries.
        ScopeBinding binding = (ScopeBinding) get(Dependency33.class);
        assertSame(get(TitleSettings.class), binding.titleSettings);
        assertSame(get(TitleHost.class), binding.titleHost);
        assertSame(get(IconPackProvider.class), binding.iconPackProvider);
        assertSame(get(ResourceProvider.class), binding.resourceProvider);
    }

    @Test
    public void serviceBindingsAreBuiltFromTheGraph() {
        ServiceBindings bindings = (ServiceBindings) get(ServiceBindings.class);
        assertSame(get(TitleSettings.class), bindings.titleSettings);
        assertSame(get(IconPackManager.class), bindings.iconPackManager);
        assertSame(get(BindingsTracker.class), bindings.tracker);
        assertSame(get(CoroutineScope.class), bindings.appScope);
        // the factory itself builds a new one on each call
        assertNotSame(bindings, ServiceBindingsFactory.instance.invoke(Injector.get().container.rootScope, null));
    }

    @Test
    public void tripleHolderIsBuiltFromItsParts() {
        TripleHolder holder = (TripleHolder) get(TripleHolder.class);
        assertSame(get(PrimaryPart.class), holder.firstHolder);
        assertSame(get(SecondaryPart.class), holder.secondHolder);
        assertSame(get(TertiaryPart.class), holder.thirdHolder);
    }

    /**
     * Implements three interfaces so that one definition can be looked up by each of them as well
     * as by its own class.
     */
    private static final class Bound implements ExtraComponent, BoundComponent, TypeMarker {
    }

    @Test
    public void aDefinitionResolvesByItsSecondaryTypes() {
        // A definition keyed by Bound, with a lambda provider that makes a new Bound on each call
        // and a third argument of 1.
        Definition definition = new Definition(TypeKeys.of(Bound.class), (Function2) (scope, params) -> new Bound(), 1);
        assertSame(kotlin.Unit.INSTANCE, AddExtraComponent.INSTANCE.invoke(definition));
        SecondaryTypeBinder.INSTANCE.invoke(definition);
        TypeCollectionAction.INSTANCE.invoke(definition);
        TypeCollectionAction.INSTANCE.invoke(definition);
        // After the four actions the type list holds TypeMarker twice, so the collection action
        // appends without removing duplicates.
        assertEquals(java.util.List.of(TypeKeys.of(TypeMarker.class), TypeKeys.of(TypeMarker.class)), definition.types);
        DefinitionModule module = new DefinitionModule(false);
        PolicyReporter.declare(definition, module);
        // Starting a container from this module makes it the one Injector.get() returns, so the
        // static get helper reaches this new graph.
        Scope scope = Injector.start(module).container.rootScope;
        Object bound = get(Bound.class);
        // Every secondary type resolves to the same instance that was created for Bound.
        assertSame(bound, scope.get(null, TypeKeys.of(ExtraComponent.class), null));
        assertSame(bound, scope.get(null, TypeKeys.of(BoundComponent.class), null));
        assertSame(bound, scope.get(null, TypeKeys.of(TypeMarker.class), null));
    }

    @Test
    public void lookupsReachTheStartedContainer() {
        // The anonymous class overrides nothing, so getKoin here is the interface's default and
        // must return the started container.
        KoinHolder holder = new KoinHolder() {};
        assertSame(Injector.get().container, holder.getKoin());
        assertSame(RuntimeEnvironment.getApplication(), holder.getKoin().rootScope.get(null, TypeKeys.of(Context.class), null));
        // With a null host, kind 4 still reaches the graph's IconPackApplier, which the next line
        // checks was applied for the graph's SessionManager.
        new OnboardingTask(null, 4).onClick(null, null);
        assertSame(get(SessionManager.class), ((IconPackApplier) get(IconPackApplier.class)).appliedFor);
        // a type nobody declared is an error, not null
        assertThrows(IllegalStateException.class, () -> get(OnboardingTask.class));
    }

    @Test
    public void appComponentIsBuiltOnce() {
        // A SupplierDelegate builds its AppComponent on the first get and returns that object
        // afterwards; a second delegate builds its own.
        SupplierDelegate delegate = new SupplierDelegate();
        Object component = delegate.get();
        assertTrue(component instanceof AppComponent);
        assertSame(component, delegate.get());
        assertNotSame(component, new SupplierDelegate().get());
    }
}
