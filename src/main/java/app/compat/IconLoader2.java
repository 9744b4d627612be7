package app.compat;

import android.content.Context;

// The icon loader under its module key (#113): one service with IconLoader.
public final class IconLoader2 extends IconLoader {
    public IconLoader2(Context context) {
        super(context);
    }
}
