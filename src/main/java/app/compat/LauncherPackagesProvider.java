/*
 * Supplies, through one shared instance, a collection built by NoSQLDatabase.collectionOf from
 * three fixed package names, made anew on each invoke.
 */
package app.compat;

import kotlin.jvm.functions.Function0;

public final class LauncherPackagesProvider extends LambdaBase implements Function0<Object> {
    public static final LauncherPackagesProvider instance = new LauncherPackagesProvider();

    public LauncherPackagesProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return NoSQLDatabase.collectionOf(new String[]{"dralalio.launcher", "rk.android.app.shortcutmaker", "rk.android.app.themedicons"});
    }
}
