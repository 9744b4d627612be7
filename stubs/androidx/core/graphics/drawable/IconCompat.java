// Stand-in for androidx.core's IconCompat: an icon's type, its object and two ints (data offset and length).
package androidx.core.graphics.drawable;

import android.graphics.drawable.Icon;

public class IconCompat {
    public final int mType;
    public Object mObj1;
    public int mInt1;
    public int mInt2;

    public IconCompat(int type) {
        mType = type;
    }

    // A platform icon kept as it is (type -1).
    public static IconCompat createFromIcon(Icon icon) {
        IconCompat compat = new IconCompat(-1);
        compat.mObj1 = icon;
        return compat;
    }
}
