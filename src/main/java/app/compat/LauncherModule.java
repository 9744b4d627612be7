/*
 * Builds a LauncherComponent from a dependency scope. invoke takes the Scope as receiver and a
 * ParametersHolder, fetches ten dependencies from the scope by Kotlin class, and passes them to
 * the constructor. INSTANCE is one shared instance that holds no state.
 */
package app.compat;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import dralalio.launcher.savesystem.Database;
import kotlin.jvm.internal.Reflection;

public final class LauncherModule extends LambdaBase implements Function2 {
   public static final LauncherModule INSTANCE = new LauncherModule();

   public LauncherModule() {
      // Passes 2 to the base, matching the two arguments invoke receives.
      super(2);
   }

   // Resolves every dependency from the scope and builds the component
   @Override
   public final Object invoke(Object receiver, Object arg) {
      Scope scope = (Scope)receiver;
      ParametersHolder parameters = (ParametersHolder)arg;
      // Each lookup supplies only the class, with null for the other two arguments. Every result
      // is cast, so an entry of another type throws ClassCastException, and the argument order
      // must follow the LauncherComponent constructor.
      return new LauncherComponent((kotlinx.coroutines.CoroutineScope)scope.get(null, Reflection.getOrCreateKotlinClass(kotlinx.coroutines.CoroutineScope.class), null), (SharedPreferences)scope.get(null, Reflection.getOrCreateKotlinClass(SharedPreferences.class), null), (Database)scope.get(null, Reflection.getOrCreateKotlinClass(Database.class), null), (WidgetHost)scope.get(null, Reflection.getOrCreateKotlinClass(WidgetHost.class), null), (AppListRepository)scope.get(null, Reflection.getOrCreateKotlinClass(AppListRepository.class), null), (HomeRepository)scope.get(null, Reflection.getOrCreateKotlinClass(HomeRepository.class), null), (DeviceInfo)scope.get(null, Reflection.getOrCreateKotlinClass(DeviceInfo.class), null), (SearchProvider)scope.get(null, Reflection.getOrCreateKotlinClass(SearchProvider.class), null), (IconLoader2)scope.get(null, Reflection.getOrCreateKotlinClass(IconLoader2.class), null), (PackageManager)scope.get(null, Reflection.getOrCreateKotlinClass(PackageManager.class), null));
   }
}
