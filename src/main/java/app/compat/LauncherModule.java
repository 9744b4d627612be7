package app.compat;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import app.compat.b8kgNOs154k9g14IZa;
import app.compat.hMqgNNOWWZgPtyDxXKDpJF;
import app.compat.jRsagw7U5p9QXU2hlrQ;
import app.compat.z9QKVXl19vpgBb1D49J5kG;
import app.compat.zht6bl9ZHBtzTwt;
import dralalio.launcher.savesystem.Database;

/**
 * Holds no state, so the shared INSTANCE and any newly constructed object behave the same.
 */
public final class LauncherModule extends b8kgNOs154k9g14IZa implements hMqgNNOWWZgPtyDxXKDpJF {
   public static final LauncherModule INSTANCE = new LauncherModule();

   public LauncherModule() {
      super(2);
   }

   // Resolves every dependency from the scope and builds the component
   @Override
   public final Object qhT12w07VNl(Object receiver, Object arg) {
      // Both casts are unchecked, so a receiver or argument of another type throws
      // ClassCastException here.
      z9QKVXl19vpgBb1D49J5kG scope = (z9QKVXl19vpgBb1D49J5kG)receiver;
      jRsagw7U5p9QXU2hlrQ parameters = (jRsagw7U5p9QXU2hlrQ)arg;
      // Arguments must stay in LauncherComponent's constructor order. Each one is looked up in the
      // scope by its class and cast, so a binding of another type fails here.
      return new LauncherComponent((kotlinx.coroutines.CoroutineScope)scope.eDlda7eZ0oROJ0iiN7lWb2lwq(null, zht6bl9ZHBtzTwt.eDlda7eZ0oROJ0iiN7lWb2lwq(kotlinx.coroutines.CoroutineScope.class), null), (SharedPreferences)scope.eDlda7eZ0oROJ0iiN7lWb2lwq(null, zht6bl9ZHBtzTwt.eDlda7eZ0oROJ0iiN7lWb2lwq(SharedPreferences.class), null), (Database)scope.eDlda7eZ0oROJ0iiN7lWb2lwq(null, zht6bl9ZHBtzTwt.eDlda7eZ0oROJ0iiN7lWb2lwq(Database.class), null), (WidgetHost)scope.eDlda7eZ0oROJ0iiN7lWb2lwq(null, zht6bl9ZHBtzTwt.eDlda7eZ0oROJ0iiN7lWb2lwq(WidgetHost.class), null), (AppListRepository)scope.eDlda7eZ0oROJ0iiN7lWb2lwq(null, zht6bl9ZHBtzTwt.eDlda7eZ0oROJ0iiN7lWb2lwq(AppListRepository.class), null), (HomeRepository)scope.eDlda7eZ0oROJ0iiN7lWb2lwq(null, zht6bl9ZHBtzTwt.eDlda7eZ0oROJ0iiN7lWb2lwq(HomeRepository.class), null), (DeviceInfo)scope.eDlda7eZ0oROJ0iiN7lWb2lwq(null, zht6bl9ZHBtzTwt.eDlda7eZ0oROJ0iiN7lWb2lwq(DeviceInfo.class), null), (SearchProvider)scope.eDlda7eZ0oROJ0iiN7lWb2lwq(null, zht6bl9ZHBtzTwt.eDlda7eZ0oROJ0iiN7lWb2lwq(SearchProvider.class), null), (IconLoader2)scope.eDlda7eZ0oROJ0iiN7lWb2lwq(null, zht6bl9ZHBtzTwt.eDlda7eZ0oROJ0iiN7lWb2lwq(IconLoader2.class), null), (PackageManager)scope.eDlda7eZ0oROJ0iiN7lWb2lwq(null, zht6bl9ZHBtzTwt.eDlda7eZ0oROJ0iiN7lWb2lwq(PackageManager.class), null));
   }
}
