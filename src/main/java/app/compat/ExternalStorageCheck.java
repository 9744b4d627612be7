/*
 * Coroutine body that reports, as a Boolean, whether removable external storage is mounted. If the
 * primary external storage is removable, its global state is compared with MEDIA_MOUNTED directly.
 * Otherwise the app's external files directories are scanned for the first removable one, and that
 * volume's state is checked. Any exception is logged, and the result then stays false.
 */
package app.compat;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import kotlin.coroutines.Continuation;

public final class ExternalStorageCheck extends SuspendLambdaBase implements Function2 {

    public final Context appContext;

    public ExternalStorageCheck(Context appContext, Continuation completion) {
        super(2, completion);
        this.appContext = appContext;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        boolean mounted = false;
        try {
            if (Environment.isExternalStorageRemovable()) {
                mounted = CoroutineLauncher.areEqual(Environment.MEDIA_MOUNTED, Environment.getExternalStorageState());
            } else {
                File externalStorage = null;
                // getExternalFilesDirs can hold null entries for volumes that are not available,
                // which is why each entry is null-checked before use.
                File[] externalFilesDirs = appContext.getExternalFilesDirs(null);
                if (externalFilesDirs != null) {
                    // First removable external files dir, if any
                    int length = externalFilesDirs.length;
                    int i = 0;
                    while (true) {
                        if (i >= length) {
                            break;
                        }
                        File it = externalFilesDirs[i];
                        if (it != null && Environment.isExternalStorageRemovable(it)) {
                            externalStorage = it;
                            break;
                        }
                        i++;
                    }
                    // If no removable directory was found, mounted keeps its false default.
                    if (externalStorage != null) {
                        mounted = CoroutineLauncher.areEqual(Environment.getExternalStorageState(externalStorage), Environment.MEDIA_MOUNTED);
                    }
                }
            }
        } catch (Exception e) {
            // Failures are logged and swallowed, so the check returns false instead of throwing.
            AtomicUpdaterBase.logError(e);
        }
        return Boolean.valueOf(mounted);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Only appContext is carried into the new instance; value is not used.
        return new ExternalStorageCheck(this.appContext, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call builds a fresh instance and runs its body right away, with the unit value as
        // the resumed result.
        return ((ExternalStorageCheck) create(scope, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
    }
}
