// Stand-in for androidx.core's RemoteActionCompat: an action's icon, title, description and intent.
package androidx.core.app;

import android.app.PendingIntent;

import androidx.core.graphics.drawable.IconCompat;

public final class RemoteActionCompat {
    public final IconCompat mIcon;
    public final CharSequence mTitle;
    public final CharSequence mContentDescription;
    public final PendingIntent mActionIntent;
    public boolean mEnabled = true;
    public boolean mShouldShowIcon = true;

    /**
     * Takes null arguments; the androidx constructor rejects any null.
     */
    public RemoteActionCompat(IconCompat icon, CharSequence title, CharSequence contentDescription, PendingIntent actionIntent) {
        mIcon = icon;
        mTitle = title;
        mContentDescription = contentDescription;
        mActionIntent = actionIntent;
    }
}
