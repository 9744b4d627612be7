/*
 * Static pass-throughs to Android's shortcut and input-content APIs. They build and configure a
 * LauncherApps.ShortcutQuery, run it, read ShortcutInfo fields, load shortcut icons, launch
 * shortcuts, and read or write EditorInfo content MIME types. Each method hands its arguments to
 * the platform call unchanged and returns that call's result. A typical query path is
 * newShortcutQuery, then the setters for package, activity, ids and flags, then getShortcuts with
 * a user handle.
 */
package app.compat;

import android.content.ComponentName;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.UserHandle;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputContentInfo;

import java.util.List;
import java.util.Set;

public abstract class ShortcutHelper {
    /**
     * Restricts the query to the given shortcut ids. The list goes to the platform as passed.
     */
    public static void setShortcutIds(LauncherApps.ShortcutQuery shortcutQuery, List ids) {
        shortcutQuery.setShortcutIds(ids);
    }

    public static CharSequence getDisabledMessage(ShortcutInfo shortcutInfo) {
        return shortcutInfo.getDisabledMessage();
    }

    public static void setActivity(LauncherApps.ShortcutQuery shortcutQuery, ComponentName componentName) {
        shortcutQuery.setActivity(componentName);
    }

    public static CharSequence getLongLabel(ShortcutInfo shortcutInfo) {
        return shortcutInfo.getLongLabel();
    }

    public static String getPackage(ShortcutInfo shortcutInfo) {
        return shortcutInfo.getPackage();
    }

    /**
     * Returns the array held in the EditorInfo field itself, so changes to its elements show in
     * the EditorInfo.
     */
    public static String[] getContentMimeTypes(EditorInfo editorInfo) {
        return editorInfo.contentMimeTypes;
    }

    public static boolean isPinned(ShortcutInfo shortcutInfo) {
        return shortcutInfo.isPinned();
    }

    /**
     * flags is a bitwise OR of ShortcutQuery FLAG_MATCH_* values. setQueryFlagsAll sets one fixed
     * combination of three of them.
     */
    public static void setQueryFlags(LauncherApps.ShortcutQuery shortcutQuery, int flags) {
        shortcutQuery.setQueryFlags(flags);
    }

    /**
     * density is handed to the platform, which uses it to choose the icon resolution.
     */
    public static Drawable getShortcutIconDrawable(LauncherApps launcherApps, ShortcutInfo shortcutInfo, int density) {
        return launcherApps.getShortcutIconDrawable(shortcutInfo, density);
    }

    public static void setPackage(LauncherApps.ShortcutQuery shortcutQuery, String packageName) {
        shortcutQuery.setPackage(packageName);
    }

    /**
     * Unchecked cast: a non-ShortcutInfo argument throws ClassCastException, and null passes
     * through as null.
     */
    public static ShortcutInfo asShortcutInfo(Object obj) {
        return (ShortcutInfo) obj;
    }

    /**
     * Acts only as a type check. The cast result is discarded, and a null argument passes without
     * error.
     */
    public static void checkShortcut(Object obj) {
        // Throws ClassCastException if obj is not a ShortcutInfo
        ShortcutInfo shortcutInfo = (ShortcutInfo) obj;
    }

    public static LauncherApps.ShortcutQuery newShortcutQuery() {
        return new LauncherApps.ShortcutQuery();
    }

    /**
     * Matches dynamic, pinned and manifest shortcuts together, replacing any flags set earlier on
     * the query.
     */
    public static void setQueryFlagsAll(LauncherApps.ShortcutQuery shortcutQuery) {
        shortcutQuery.setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC
                | LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED | LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST);
    }

    /**
     * Unchecked cast with the same behaviour as asShortcutInfo: a wrong type throws and null
     * passes.
     */
    public static InputContentInfo asInputContentInfo(Object obj) {
        return (InputContentInfo) obj;
    }

    public static void startShortcut(LauncherApps launcherApps, String packageName, String shortcutId, Rect sourceBounds, Bundle options, UserHandle userHandle) {
        // sourceBounds and options go straight to the platform launch call for the given user.
        launcherApps.startShortcut(packageName, shortcutId, sourceBounds, options, userHandle);
    }

    public static boolean isDynamic(ShortcutInfo shortcutInfo) {
        return shortcutInfo.isDynamic();
    }

    public static boolean isEnabled(ShortcutInfo shortcutInfo) {
        return shortcutInfo.isEnabled();
    }

    public static int getRank(ShortcutInfo shortcutInfo) {
        return shortcutInfo.getRank();
    }

    public static String getId(ShortcutInfo shortcutInfo) {
        return shortcutInfo.getId();
    }

    public static List getShortcuts(LauncherApps launcherApps, LauncherApps.ShortcutQuery shortcutQuery, UserHandle userHandle) {
        // Returns the platform's list of shortcuts that match the query for that user.
        return launcherApps.getShortcuts(shortcutQuery, userHandle);
    }

    public static void setContentMimeTypes(EditorInfo editorInfo, String[] mimeTypes) {
        // Stores the given array reference itself in the field; it is not copied.
        editorInfo.contentMimeTypes = mimeTypes;
    }

    public static Set getCategories(ShortcutInfo shortcutInfo) {
        return shortcutInfo.getCategories();
    }

    public static ComponentName getActivity(ShortcutInfo shortcutInfo) {
        return shortcutInfo.getActivity();
    }
}
