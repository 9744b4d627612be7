/*
 * A lazy supplier over one notification whose behaviour switchId selects. Value 0 builds a
 * NotificationStyleHelper from the notification's raw notification, template and extras. Any other
 * value answers whether the notification counts as media. The checks stop at the first match, so
 * the extras bundle is read only when neither the template nor the category matches.
 */
package app.compat;

import android.os.Bundle;
import android.os.Parcelable;

import kotlin.jvm.functions.Function0;

public final class MediaNotificationSupplier extends LambdaBase implements Function0<Object> {
    public final int switchId;
    public final NotificationInfo notification;

    public MediaNotificationSupplier(NotificationInfo notification, int switchId) {
        super(0);
        this.switchId = switchId;
        this.notification = notification;
    }

    @Override
    public final Object invoke() {
        NotificationInfo notification = this.notification;
        switch (this.switchId) {
            case 0:
                return new NotificationStyleHelper(notification, notification.notification, notification.template, notification.extras);
            default:
                // A media notification: media style, transport category, an attached media session or a custom view
                if (CoroutineLauncher.areEqual(notification.template, "android.app.Notification$MediaStyle")
                        || CoroutineLauncher.areEqual(notification.category, "transport")) {
                    return true;
                }
                Bundle bundle = notification.extras;
                // On SDKs with typed bundle getters the session is read through TypedBundleReader;
                // otherwise the untyped getParcelable lookup on "android.mediaSession" is used.
                if ((SdkChecks.hasTypedBundleGetters ? (Parcelable) TypedBundleReader.getMediaSession(bundle)
                        : bundle.getParcelable("android.mediaSession")) != null) {
                    return true;
                }
                // A missing flag defaults to false, so a notification with none of the markers is
                // not treated as media.
                return bundle.getBoolean("android.contains.customView", false);
        }
    }
}
