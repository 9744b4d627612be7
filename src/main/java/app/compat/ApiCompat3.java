/*
 * Thin static pass-throughs that each forward a single argument list to one newer platform call,
 * so callers can reach home-role queries, text view state, content and surface access, view
 * inflation, service binding, vibration, inset edges, TLS socket options, drawable tinting,
 * accessibility page actions and notification builder settings from one place. No method keeps
 * state or depends on another, so they can be called in any order. The class is abstract and has
 * no instances.
 */
package app.compat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.role.RoleManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.AssetFileDescriptor;
import android.content.res.TypedArray;
import android.graphics.BlendMode;
import android.graphics.Insets;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.ssl.SSLSockets;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.service.notification.NotificationListenerService;
import android.text.TextDirectionHeuristic;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceControl;
import android.view.SurfaceView;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import dralalio.launcher.R;

import java.io.FileNotFoundException;
import java.util.List;
import java.util.concurrent.Executor;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

/**
 * Static wrappers around calls to newer Android platform APIs.
 */
public abstract class ApiCompat3 {

    /**
     * Reports whether the device offers the home (launcher) role at all; checking this before
     * asking for the role keeps the request from targeting a role that does not exist.
     */
    public static boolean isHomeRoleAvailable(RoleManager rm) {
        return rm.isRoleAvailable(RoleManager.ROLE_HOME);
    }

    public static boolean isHomeRoleHeld(RoleManager rm) {
        return rm.isRoleHeld(RoleManager.ROLE_HOME);
    }

    /**
     * Returns an intent that must be launched for a result; it asks the user to make this app the
     * home app.
     */
    public static Intent requestHomeRoleIntent(RoleManager rm) {
        return rm.createRequestRoleIntent(RoleManager.ROLE_HOME);
    }

    public static TextDirectionHeuristic textDirectionHeuristic(TextView view) {
        return view.getTextDirectionHeuristic();
    }

    public static boolean horizontallyScrollable(TextView view) {
        return view.isHorizontallyScrollable();
    }

    public static AssetFileDescriptor openTypedAssetFile(
            ContentResolver resolver, Uri uri, Bundle opts
    ) throws FileNotFoundException {
        return resolver.openTypedAssetFile(uri, "image/*", opts, null);
    }

    public static SurfaceControl surfaceControl(SurfaceView view) {
        return view.getSurfaceControl();
    }

    public static View inflate(
            LayoutInflater inflater, Context context, String name, AttributeSet attrs
    ) throws ClassNotFoundException {
        // With a null prefix, the name must already be a fully qualified view class name.
        return inflater.createView(context, name, /* prefix = */ null, attrs);
    }

    public static void saveCoordinatorLayoutAttributes(
            CoordinatorLayout layout, Context context, int[] styleable, AttributeSet attrs, TypedArray values
    ) {
        // Resolves defaults through the coordinatorLayoutStyle theme attribute, with 0 meaning no
        // default style resource.
        layout.saveAttributeDataForStyleable(context, styleable, attrs, values, R.attr.coordinatorLayoutStyle, 0);
    }

    public static boolean bindService(
            int flags, Context context, Intent intent, ServiceConnection conn, Executor executor
    ) {
        // The wrapper takes flags first, but the platform call needs the order intent, flags,
        // executor, connection; changing this order would not compile.
        return context.bindService(intent, flags, executor, conn);
    }

    public static VibrationEffect predefinedVibration(int id) {
        return VibrationEffect.createPredefined(id);
    }

    /**
     * Each of the four edge getters returns one public field of the insets object, in pixels.
     */
    public static int leftInsets(Insets insets) {
        return insets.left;
    }

    public static int topInsets(Insets insets) {
        return insets.top;
    }

    public static int rightInsets(Insets insets) {
        return insets.right;
    }

    public static int bottomInsets(Insets insets) {
        return insets.bottom;
    }

    public static boolean supportsType(SSLSocket socket) {
        return SSLSockets.isSupportedSocket(socket);
    }

    public static void setUseSessionTickets(SSLSocket socket) {
        // Session tickets can only be switched on here, never off.
        SSLSockets.setUseSessionTickets(socket, true);
    }

    public static void setApplicationProtocols(SSLParameters params, String[] protocols) {
        params.setApplicationProtocols(protocols);
    }

    public static void setTintBlendMode(Drawable drawable, BlendMode mode) {
        drawable.setTintBlendMode(mode);
    }

    public static AccessibilityNodeInfo.AccessibilityAction pageUpAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP;
    }

    public static AccessibilityNodeInfo.AccessibilityAction pageDownAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN;
    }

    public static void setContextual(Notification.Action.Builder builder, boolean contextual) {
        builder.setContextual(contextual);
    }

    public static void setAllowSystemGeneratedContextualActions(
            Notification.Builder builder, boolean allow
    ) {
        builder.setAllowSystemGeneratedContextualActions(allow);
    }

    public static void clearBubbleMetadata(Notification.Builder builder) {
        // Passing null removes any bubble metadata that was set before.
        builder.setBubbleMetadata(null);
    }

    /**
     * The list is returned untyped, so callers cast its elements themselves.
     */
    public static List getSmartReplies(NotificationListenerService.Ranking ranking) {
        return ranking.getSmartReplies();
    }

    public static boolean hasUserSetImportance(NotificationChannel channel) {
        return channel.hasUserSetImportance();
    }
}
