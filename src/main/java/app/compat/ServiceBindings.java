/*
 * Bundles the title settings, icon-pack manager, store, registry and tracker with the app's
 * coroutine scope, all in final fields set once by the constructor. Unlike ScopeBinding and
 * ScreenBindings, it implements no dependency interface.
 */
package app.compat;

import kotlinx.coroutines.CoroutineScope;

// The icon-pack services held together with the app's coroutine scope (built by ServiceBindingsFactory).
public final class ServiceBindings {
    public final TitleSettings titleSettings;
    public final BindingsStore store;
    public final IconPackManager iconPackManager;
    public final BindingsRegistry registry;
    public final BindingsTracker tracker;
    /**
     * This class only stores the scope and never launches anything in it.
     */
    public final CoroutineScope appScope;

    public ServiceBindings(TitleSettings titleSettings, BindingsStore store, IconPackManager iconPackManager, BindingsRegistry registry, BindingsTracker tracker, CoroutineScope appScope) {
        this.titleSettings = titleSettings;
        this.store = store;
        this.iconPackManager = iconPackManager;
        this.registry = registry;
        this.tracker = tracker;
        this.appScope = appScope;
    }
}
