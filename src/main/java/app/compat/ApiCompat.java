/*
 * Static pass-through helpers, each forwarding its arguments to a single Android framework or
 * java.util call and returning that result unchanged. They keep no state, so they can be called in
 * any order.
 */
package app.compat;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.LocaleList;
import android.security.NetworkSecurityPolicy;
import android.view.PointerIcon;
import android.widget.EditText;

import java.lang.annotation.Annotation;
import java.util.Collection;
import java.util.Locale;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.stream.IntStream;

public abstract class ApiCompat {
    public static Object applyIntFunction(IntFunction intFunction, int value) {
        return intFunction.apply(value);
    }

    public static void acceptConsumer(Consumer consumer, Object obj) {
        consumer.accept(obj);
    }

    /**
     * The caller cannot choose the annotation type: this always looks up AnnotationMarker on the
     * given class, and the array may be empty or hold several repeated entries.
     */
    public static Annotation[] getAnnotationsByType(Class cls) {
        return cls.getAnnotationsByType(AnnotationMarker.class);
    }

    public static long estimateSize(Spliterator.OfInt ofInt) {
        return ofInt.estimateSize();
    }

    public static Locale getDefaultLocale(Locale.Category category) {
        return Locale.getDefault(category);
    }

    public static int getMinSdkVersion(ApplicationInfo applicationInfo) {
        return applicationInfo.minSdkVersion;
    }

    /**
     * FLAG_SYSTEM selects the home-screen wallpaper, not the lock-screen one.
     */
    public static int getWallpaperId(WallpaperManager wallpaperManager) {
        return wallpaperManager.getWallpaperId(WallpaperManager.FLAG_SYSTEM);
    }

    public static boolean isCleartextTrafficPermitted(NetworkSecurityPolicy networkSecurityPolicy, String hostname) {
        return networkSecurityPolicy.isCleartextTrafficPermitted(hostname);
    }

    public static boolean isInMultiWindowMode(Activity activity) {
        return activity.isInMultiWindowMode();
    }

    /**
     * The argument order is reversed: the list's equals is called with obj as its argument.
     */
    public static boolean localeListEquals(Object obj, LocaleList localeList) {
        return localeList.equals(obj);
    }

    public static LocaleList localeListForLanguageTags(String languageTags) {
        return LocaleList.forLanguageTags(languageTags);
    }

    /**
     * Half-open range from zero: end 3 yields 0, 1, 2, and end 0 or below yields an empty stream.
     */
    public static IntStream intRange(int end) {
        return IntStream.range(0, end);
    }

    public static Spliterator.OfInt intStreamSpliterator(IntStream intStream) {
        return intStream.spliterator();
    }

    public static void setDefaultLocaleList(LocaleList localeList) {
        LocaleList.setDefault(localeList);
    }

    public static void setImeHintLocales(EditText editText, LocaleList localeList) {
        editText.setImeHintLocales(localeList);
    }

    public static Spliterator spliteratorOf(Collection collection) {
        // The IMMUTABLE, NONNULL and ORDERED flags are declared, not checked, so collections
        // holding null or changed during traversal break that contract.
        return Spliterators.spliterator(collection, Spliterator.IMMUTABLE | Spliterator.NONNULL | Spliterator.ORDERED);
    }

    public static String toLanguageTags(LocaleList localeList) {
        return localeList.toLanguageTags();
    }

    public static PointerIcon getSystemPointerIcon(Context context) {
        return PointerIcon.getSystemIcon(context, PointerIcon.TYPE_HAND);
    }

    /**
     * Returns null when the spliterator cannot split.
     */
    public static Spliterator.OfInt trySplitInt(Spliterator.OfInt ofInt) {
        return ofInt.trySplit();
    }
}
