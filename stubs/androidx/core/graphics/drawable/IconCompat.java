// Stand-in for androidx.core's IconCompat: an icon's type, its object and two ints (data offset and length).
package androidx.core.graphics.drawable;

import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;

public class IconCompat {
    public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;
    public final int mType;
    public Object mObj1;
    public int V4OFAt1StScIJ63eLFlYeeU2Fo0I;
    public int SFUNNYlYYMvt;

    public IconCompat(int type) {
        mType = type;
    }

    // createFromIcon: a platform icon kept as it is (type -1).
    public static IconCompat eDlda7eZ0oROJ0iiN7lWb2lwq(Icon icon) {
        IconCompat compat = new IconCompat(-1);
        compat.mObj1 = icon;
        return compat;
    }
}
