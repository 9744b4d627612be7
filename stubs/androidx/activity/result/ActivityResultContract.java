// Stand-in for androidx.activity's ActivityResultContract: how an input becomes an Intent and a result comes back.
package androidx.activity.result;

import android.content.Context;
import android.content.Intent;

public abstract class ActivityResultContract<I, O> {
    public abstract Intent createIntent(Context context, I input);

    public abstract O parseResult(int resultCode, Intent intent);
}
