/*
 * Static wrappers that forward single calls to Android, ICU and java.util APIs for locale lists,
 * notifications, job triggers, network callbacks, spliterators and Unicode scripts. Callers pass
 * in the platform object and get the platform result back unchanged. The one added step is in the
 * two array spliterator methods, which fix the characteristics the returned spliterator reports.
 */
package app.compat;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.ComponentName;
import android.icu.util.ULocale;
import android.net.ConnectivityManager;
import android.os.LocaleList;
import android.service.notification.NotificationListenerService;
import android.text.TextPaint;

import java.util.Locale;
import java.util.Set;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.stream.Stream;

public abstract class ApiCompat2 {
    public static int localeListHash(LocaleList localeList) {
        return localeList.hashCode();
    }

    public static Locale localeAt(LocaleList localeList, int index) {
        return localeList.get(index);
    }

    /**
     * The default Set spliterator reports DISTINCT, since a set holds no duplicates.
     */
    public static Spliterator setSpliterator(Set set) {
        return set.spliterator();
    }

    public static boolean notificationsEnabled(NotificationManager notificationManager) {
        return notificationManager.areNotificationsEnabled();
    }

    public static void addTriggerUri(JobInfo.Builder builder, JobInfo.TriggerContentUri triggerContentUri) {
        builder.addTriggerContentUri(triggerContentUri);
    }

    public static void registerDefaultNetwork(ConnectivityManager connectivityManager, ConnectivityManager.NetworkCallback networkCallback) {
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
    }

    /**
     * The cast gives the null literal the array parameter type, so the builder is left with no
     * remote input history.
     */
    public static void clearRemoteInputHistory(Notification.Builder builder) {
        builder.setRemoteInputHistory((CharSequence[]) null);
    }

    /**
     * Spliterators.spliterator also adds SIZED and SUBSIZED. The flags given here promise that the
     * array holds no nulls and does not change, so callers must keep those rules.
     */
    public static Spliterator arraySpliterator(Object[] array) {
        return Spliterators.spliterator(array, Spliterator.IMMUTABLE | Spliterator.NONNULL | Spliterator.ORDERED);
    }

    /**
     * This adds DISTINCT to the same flags, so the array must also hold no equal elements. Stream
     * operations such as distinct may rely on that flag.
     */
    public static Spliterator distinctArraySpliterator(Object[] array) {
        return Spliterators.spliterator(array, Spliterator.IMMUTABLE | Spliterator.NONNULL | Spliterator.ORDERED | Spliterator.DISTINCT);
    }

    /**
     * EntryConsumer is passed to Stream.forEach, so it has to be a Consumer. On a parallel stream
     * the elements may arrive in any order.
     */
    public static void forEachElement(Stream stream, EntryConsumer entryConsumer) {
        stream.forEach(entryConsumer);
    }

    public static boolean localeListEmpty(LocaleList localeList) {
        return localeList.isEmpty();
    }

    /**
     * The value is one of the NotificationManager importance levels for the ranked notification.
     */
    public static int rankingImportance(NotificationListenerService.Ranking ranking) {
        return ranking.getImportance();
    }

    /**
     * The user's preferred locales, with the primary locale first.
     */
    public static LocaleList defaultLocales() {
        return LocaleList.getDefault();
    }

    public static LocaleList textPaintLocales(TextPaint textPaint) {
        return textPaint.getTextLocales();
    }

    public static void requestRebind(ComponentName componentName) {
        NotificationListenerService.requestRebind(componentName);
    }

    /**
     * The value is one of the ConnectivityManager RESTRICT_BACKGROUND_STATUS constants for this
     * app.
     */
    public static int restrictBackgroundStatus(ConnectivityManager connectivityManager) {
        return connectivityManager.getRestrictBackgroundStatus();
    }

    /**
     * A locale may carry no script until it is expanded with withLikelySubtags. For example, zh-TW
     * gains the script Hant.
     */
    public static String scriptOfLocale(ULocale uLocale) {
        return uLocale.getScript();
    }

    public static CharSequence rankingImportanceExplanation(NotificationListenerService.Ranking ranking) {
        return ranking.getImportanceExplanation();
    }

    /**
     * For example, the code point 0x41 ('A') gives LATIN, which matches latinScript(). An invalid
     * code point throws IllegalArgumentException.
     */
    public static Character.UnicodeScript scriptOf(int codePoint) {
        return Character.UnicodeScript.of(codePoint);
    }

    public static ULocale withLikelySubtags(ULocale uLocale) {
        return ULocale.addLikelySubtags(uLocale);
    }

    public static int localeListSize(LocaleList localeList) {
        return localeList.size();
    }

    public static void allowGeneratedReplies(Notification.Action.Builder builder, boolean allow) {
        builder.setAllowGeneratedReplies(allow);
    }

    /**
     * The delay is in milliseconds. Content changes within it are grouped before the job runs.
     */
    public static void setTriggerUpdateDelay(JobInfo.Builder builder, long delay) {
        builder.setTriggerContentUpdateDelay(delay);
    }

    public static ULocale toULocale(Locale locale) {
        return ULocale.forLocale(locale);
    }

    public static Character.UnicodeScript latinScript() {
        return Character.UnicodeScript.LATIN;
    }

    public static String localeListString(LocaleList localeList) {
        return localeList.toString();
    }
}
