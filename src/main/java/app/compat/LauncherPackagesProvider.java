package app.compat;

import app.compat.hBOsfpv4FBj1sDoh1snOYQ;

/**
 * Supplies the same three package names on every call. The shared instance holds no state.
 */
public final class LauncherPackagesProvider extends LambdaBase implements hBOsfpv4FBj1sDoh1snOYQ {
    public static final LauncherPackagesProvider instance = new LauncherPackagesProvider();

    public LauncherPackagesProvider() {
        super(0);
    }

    @Override
    public final Object Ef0qUvTmDeHfpXL() {
        return NoSQLDatabase.collectionOf(new String[]{"dralalio.launcher", "rk.android.app.shortcutmaker", "rk.android.app.themedicons"});
    }
}
