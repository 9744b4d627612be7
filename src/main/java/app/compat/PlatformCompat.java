/*
 * Static wrappers around Android framework APIs. They cover view transition alpha, visibility,
 * bounds and matrix transforms, the usage-stats app-op check and per-activity lifecycle callbacks.
 * They also cover TextClassifier entity-config builders, ICU transliteration, WindowInsets
 * builders, a StrictMode VM policy detector and notification smart actions. Each method makes
 * exactly one framework call or constructor call with the arguments it was given, and returns that
 * call's result if there is one. Builder wrappers return the builder, so results can feed the next
 * wrapper.
 */
package app.compat;

import android.app.Activity;
import android.app.AppOpsManager;
import android.graphics.Insets;
import android.graphics.Matrix;
import android.icu.text.Transliterator;
import android.os.StrictMode;
import android.service.notification.NotificationListenerService;
import android.view.View;
import android.view.WindowInsets;
import android.view.textclassifier.TextClassifier;

import java.util.Enumeration;
import java.util.List;

public abstract class PlatformCompat {

    public static float getTransitionAlpha(View v) {
        // Transition alpha is separate from View.getAlpha and is combined with it when the view is
        // drawn.
        return v.getTransitionAlpha();
    }

    public static void setViewTransitionAlpha(View v, float alpha) {
        v.setTransitionAlpha(alpha);
    }

    /**
     * The arguments are edges, not sizes. For example, l=10 and r=110 give a view 100 pixels wide.
     */
    public static void setLeftTopRightBottom(View v, int l, int t, int r, int b) {
        v.setLeftTopRightBottom(l, t, r, b);
    }

    public static int checkUsageStatsOp(AppOpsManager mgr, int uid, String pkg) {
        // The no-throw variant returns a mode constant such as AppOpsManager.MODE_ALLOWED rather
        // than throwing a SecurityException. The caller must compare the returned value itself.
        return mgr.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, uid, pkg);
    }

    public static void registerLifecycleCallbacks(Activity activity, ActivityCallbacks callbacks) {
        // Callbacks registered here fire only for this activity, not for every activity in the
        // application.
        activity.registerActivityLifecycleCallbacks(callbacks);
    }

    /*
     * TextClassifier.EntityConfig and Builder methods
     */

    @SuppressWarnings("WeakerAccess")
    public static TextClassifier.EntityConfig.Builder newEntityConfigBuilder() {
        // Starts an empty builder that the with* wrappers below fill in.
        return new TextClassifier.EntityConfig.Builder();
    }

    public static TextClassifier.EntityConfig.Builder withIncludedTypes(
            TextClassifier.EntityConfig.Builder builder, List types) {
        // setIncludedTypes returns the builder it was called on, so results can be chained.
        return builder.setIncludedTypes(types);
    }

    public static TextClassifier.EntityConfig.Builder withExcludedTypes(
            TextClassifier.EntityConfig.Builder builder, List types) {
        return builder.setExcludedTypes(types);
    }

    public static TextClassifier.EntityConfig.Builder withHints(TextClassifier.EntityConfig.Builder builder,
            List hints) {
        return builder.setHints(hints);
    }

    public static TextClassifier.EntityConfig.Builder includeTypesFromClassifier(
            TextClassifier.EntityConfig.Builder builder, boolean includeTypesFromTextClassifier) {
        // The flag decides whether the classifier's default entity types are added to those set
        // explicitly.
        return builder.includeTypesFromTextClassifier(includeTypesFromTextClassifier);
    }

    /*
     * icu.text.Transliterator methods
     */

    public static Enumeration getAvailableTransliteratorIds() {
        // Lists the IDs that getTransliterator accepts.
        return Transliterator.getAvailableIDs();
    }

    public static Transliterator getTransliterator(String id) {
        // ICU throws IllegalArgumentException when the ID is unknown.
        return Transliterator.getInstance(id);
    }

    public static String transliterate(Transliterator transliterator, String inText) {
        // Returns a new string and leaves inText unchanged.
        return transliterator.transliterate(inText);
    }

    /*
     *   View and WindowInsets methods
     */

    public static void applyTransitionVisibility(View view, int visibility) {
        // Unlike setVisibility, this changes only the visibility value. It suits views that a
        // running transition is animating.
        view.setTransitionVisibility(visibility);
    }

    public static void transformToLocal(View view, Matrix matrix) {
        // Changes matrix in place so that it maps screen coordinates into this view's local
        // coordinates.
        view.transformMatrixToLocal(matrix);
    }

    public static void transformToGlobal(View view,  Matrix matrix) {
        // The inverse of transformToLocal: the matrix is changed to map the view's local
        // coordinates to screen coordinates.
        view.transformMatrixToGlobal(matrix);
    }

    /**
     * The insets setters change the builder in place and discard the builder the framework
     * returns.
     */
    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static void setMandatoryGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    @SuppressWarnings("unused")
    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    @SuppressWarnings("unused")
    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static WindowInsets.Builder newWindowInsetsBuilderFrom(WindowInsets insets) {
        // Copies every inset type from the given insets, so only the types that differ need to be
        // set.
        return new WindowInsets.Builder(insets);
    }

    public static WindowInsets.Builder newEmptyWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    /*
     *  StrictMode.VmPolicy.Builder methods
     */

    public static void detectCredentialProtectedWhileLocked(StrictMode.VmPolicy.Builder builder) {
        // Adds detection of access to credential-protected storage while the user is locked. The
        // builder is changed in place.
        builder.detectCredentialProtectedWhileLocked();
    }


    public static List getSmartActions(NotificationListenerService.Ranking ranking) {
        // Returns the raw List of smart actions attached to this ranked notification.
        return ranking.getSmartActions();
    }

}
