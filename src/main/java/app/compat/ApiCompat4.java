/*
 * Collects static one-line wrappers around Android framework calls on drawables, notifications,
 * accessibility actions, text layout, StrictMode, network security policy and system services.
 * They share no state and call one another nowhere. Most forward their arguments unchanged and
 * return the framework result. A few fix an argument instead: layer index 1, centre gravity, the
 * calendar-read permission and the system accent colour.
 */
package app.compat;

import android.app.Notification;
import android.content.Context;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Parcelable;
import android.os.StrictMode;
import android.security.NetworkSecurityPolicy;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ThemedSpinnerAdapter;

/**
 * Abstract and made only of static methods, so callers use the class directly and no instance
 * holds data.
 */
public abstract class ApiCompat4 {
    public static void setTextDirection(StaticLayout.Builder instance, TextDirectionHeuristic textDir) {
        instance.setTextDirection(textDir);
    }

    public static AccessibilityNodeInfo.AccessibilityAction getScrollDownAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN;
    }

    /**
     * Gives null when the extender carries no unread conversation.
     */
    public static Notification.CarExtender.UnreadConversation getUnreadConversation(Notification.CarExtender input) {
        return input.getUnreadConversation();
    }

    /**
     * The radius is in pixels.
     */
    public static void setRadius(RippleDrawable instance, int radius) {
        instance.setRadius(radius);
    }

    public static AccessibilityNodeInfo.AccessibilityAction getScrollToPositionAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getScrollRightAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT;
    }

    /**
     * Null when the notification has no large icon set.
     */
    public static Icon getLargeIcon(Notification n) {
        return n.getLargeIcon();
    }

    // Sizes the layer at index 1.
    public static void setLayerSize(LayerDrawable instance, int w, int h) {
        // The drawable must hold at least two layers, or the index is out of range; w and h are in
        // pixels.
        instance.setLayerSize(1, w, h);
    }

    public static ThemedSpinnerAdapter asThemedSpinnerAdapter(Object instance) {
        // Unchecked cast that throws ClassCastException for any other type, so callers should test
        // with isThemedSpinnerAdapter first.
        return (ThemedSpinnerAdapter) instance;
    }

    public static void detectResourceMismatches(StrictMode.ThreadPolicy.Builder instance) {
        instance.detectResourceMismatches();
    }

    public static Icon getSmallIcon(Notification n) {
        return n.getSmallIcon();
    }

    public static boolean shouldShowCalendarPermissionRationale(TitleScopeImpl instance) {
        // The permission is fixed, so callers can only ask about calendar read access; true means
        // an explanation should be shown before requesting it.
        return instance.shouldShowRequestPermissionRationale("android.permission.READ_CALENDAR");
    }

    /**
     * Gives null if the icon's image cannot be loaded.
     */
    public static Drawable loadIconDrawable(Icon instance, Context context) {
        return instance.loadDrawable(context);
    }

    // Centers the layer at index 1 (gravity 17 = CENTER).
    public static void setLayerGravityCenter(LayerDrawable drawable) {
        // Gravity.CENTER centres the layer both horizontally and vertically inside the drawable's
        // bounds.
        drawable.setLayerGravity(1, Gravity.CENTER);
    }

    public static boolean unregisterAnimationCallback(AnimatedVectorDrawable instance, Animatable2.AnimationCallback callback) {
        // Returns false when the callback was never registered, so calling it twice is harmless.
        return instance.unregisterAnimationCallback(callback);
    }

    public static AccessibilityNodeInfo.AccessibilityAction getScrollLeftAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT;
    }

    public static int getAccentColor(Context context) {
        // Reads a colour from the system's dynamic accent palette, so the value follows the device
        // theme, not the app's resources.
        return context.getColor(android.R.color.system_accent1_500);
    }

    public static Object getWindowManagerService(Context context) {
        // Typed as Object, so the caller must cast the result to WindowManager.
        return context.getSystemService(WindowManager.class);
    }

    public static boolean isThemedSpinnerAdapter(Object spinnerAdapter) {
        return spinnerAdapter instanceof ThemedSpinnerAdapter;
    }

    public static Object getSystemServiceByClass(TitleScopeImpl instance, Class serviceClass) {
        return instance.getSystemService(serviceClass);
    }

    public static boolean isCleartextTrafficPermitted(NetworkSecurityPolicy instance) {
        return instance.isCleartextTrafficPermitted();
    }

    public static void registerAnimationCallback(AnimatedVectorDrawable instance, Animatable2.AnimationCallback animationCallback) {
        // Pair each registration with unregisterAnimationCallback to detach the callback later.
        instance.registerAnimationCallback(animationCallback);
    }

    public static boolean isIcon(Parcelable param) {
        return param instanceof Icon;
    }

    public static Notification.CarExtender newCarExtender(Notification notification) {
        // The new extender starts from any car-extender data already stored in the notification's
        // extras.
        return new Notification.CarExtender(notification);
    }
}
