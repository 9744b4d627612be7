/*
 * Stateless two-argument factory that builds a LauncherController by resolving each of its
 * nineteen constructor dependencies from the given Scope, keyed by the dependency's class. A
 * single shared INSTANCE is enough because nothing is stored between calls.
 */
package app.compat;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;

public final class ServiceFactory extends LambdaBase implements Function2 {
    public static final ServiceFactory INSTANCE = new ServiceFactory();

    public ServiceFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Scope and obj2 a ParametersHolder, or the casts throw ClassCastException.
        Scope scope = (Scope) obj;
        ParametersHolder parameters = (ParametersHolder) obj2;
        // Arguments are resolved left to right in the constructor's parameter order. Adding or
        // reordering a dependency means changing both this list and LauncherController's
        // constructor, and each key's class must match the cast applied to its result.
        return new LauncherController((Context) scope.get(null, TypeKeys.forClass(Context.class), null), (Database) scope.get(null, TypeKeys.forClass(Database.class), null), (AppRepository) scope.get(null, TypeKeys.forClass(AppRepository.class), null), (DeviceInfo) scope.get(null, TypeKeys.forClass(DeviceInfo.class), null), (ShortcutRepository) scope.get(null, TypeKeys.forClass(ShortcutRepository.class), null), (Navigator) scope.get(null, TypeKeys.forClass(Navigator.class), null), (StringTransformer) scope.get(null, TypeKeys.forClass(StringTransformer.class), null), (SharedPreferences) scope.get(null, TypeKeys.forClass(SharedPreferences.class), null), (IconRepository) scope.get(null, TypeKeys.forClass(IconRepository.class), null), (NotificationRepository) scope.get(null, TypeKeys.forClass(NotificationRepository.class), null), (GestureHandler) scope.get(null, TypeKeys.forClass(GestureHandler.class), null), (WidgetHost) scope.get(null, TypeKeys.forClass(WidgetHost.class), null), (SearchEngine) scope.get(null, TypeKeys.forClass(SearchEngine.class), null), (UsageTracker) scope.get(null, TypeKeys.forClass(UsageTracker.class), null), (PermissionManager) scope.get(null, TypeKeys.forClass(PermissionManager.class), null), (ErrorActionListener) scope.get(null, TypeKeys.forClass(ErrorActionListener.class), null), (BackupService) scope.get(null, TypeKeys.forClass(BackupService.class), null), (SettingsRepository) scope.get(null, TypeKeys.forClass(SettingsRepository.class), null), (IssuerIndex) scope.get(null, TypeKeys.forClass(IssuerIndex.class), null));
    }
}
