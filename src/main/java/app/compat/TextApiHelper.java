/*
 * Gathers static wrappers around Android platform calls for text classification requests and
 * results, text links, PrecomputedText parameters, JobInfo settings, TypefaceSpan creation and
 * drawing a Picture into a Bitmap. Most methods make one platform call with their arguments and
 * return its result, while emptyAction and emptyHook do nothing. The class does no version checks
 * itself. ClassificationResult calls getId and getActions only after checking SDK_INT >= 28, so
 * each caller guards the API level. The class holds only static members and is used without
 * instances.
 */
package app.compat;

import android.app.job.JobInfo;
import android.graphics.Bitmap;
import android.graphics.Picture;
import android.graphics.Typeface;
import android.net.NetworkRequest;
import android.os.LocaleList;
import android.text.PrecomputedText;
import android.text.SpannedString;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;
import android.view.textclassifier.TextClassification;
import android.view.textclassifier.TextLinks;

import java.time.ZonedDateTime;
import java.util.Collection;
import java.util.List;

public abstract class TextApiHelper {

    /**
     * ClassificationResult stores the returned id as resultId.
     */
    public static String getId(final TextClassification classification) {
        return classification.getId();
    }

    public static TextClassification.Request buildClassificationRequest(final TextClassification.Request.Builder builder) {
        return builder.build();
    }

    /**
     * Returns the builder from setReferenceTime so calls can be chained.
     */
    public static TextClassification.Request.Builder setReferenceTime(final TextClassification.Request.Builder builder, final ZonedDateTime zonedDateTime) {
        return builder.setReferenceTime(zonedDateTime);
    }

    public static TextDirectionHeuristic getTextDirection(final PrecomputedText.Params params) {
        return params.getTextDirection();
    }

    /**
     * breakStrategy takes the platform's Layout.BREAK_STRATEGY_* constants, which getBreakStrategy
     * reads back from built Params.
     */
    public static PrecomputedText.Params.Builder setBreakStrategy(final PrecomputedText.Params.Builder builder, final int breakStrategy) {
        return builder.setBreakStrategy(breakStrategy);
    }

    public static void setImportantWhileForeground(final JobInfo.Builder builder) {
        // Always passes true; this helper offers no way to clear the flag.
        builder.setImportantWhileForeground(true);
    }

    /**
     * Takes a SpannedString, so plain String text must be wrapped before building a link request.
     */
    public static TextLinks.Request.Builder newLinksRequestBuilder(final SpannedString charSequence) {
        return new TextLinks.Request.Builder(charSequence);
    }

    /**
     * Returns a raw List; ClassificationResult converts each element to a RemoteAction before
     * reading it.
     */
    public static List getActions(final TextClassification classification) {
        return classification.getActions();
    }

    public static TypefaceSpan newTypefaceSpan(final Typeface typeface) {
        return new TypefaceSpan(typeface);
    }

    public static TextClassification.Request.Builder setClassificationLocales(final TextClassification.Request.Builder builder, final LocaleList locales) {
        return builder.setDefaultLocales(locales);
    }

    /**
     * hyphenationFrequency takes the platform's Layout.HYPHENATION_FREQUENCY_* constants, which
     * getHyphenationFrequency reads back from built Params.
     */
    public static PrecomputedText.Params.Builder setHyphenationFrequency(final PrecomputedText.Params.Builder builder, final int hyphenationFrequency) {
        return builder.setHyphenationFrequency(hyphenationFrequency);
    }

    public static void emptyAction() {
    }

    public static TextLinks.Request.Builder setLinksLocales(final TextLinks.Request.Builder builder, final LocaleList locales) {
        return builder.setDefaultLocales(locales);
    }

    public static void setRequiredNetwork(final JobInfo.Builder builder, final NetworkRequest request) {
        builder.setRequiredNetwork(request);
    }

    public static void emptyHook() {
    }

    /**
     * start and end are the start and end index of the span to classify within charSequence.
     */
    public static TextClassification.Request.Builder newClassificationRequestBuilder(final CharSequence charSequence, final int start, final int end) {
        return new TextClassification.Request.Builder(charSequence, start, end);
    }

    public static TextPaint getTextPaint(final PrecomputedText.Params params) {
        return params.getTextPaint();
    }

    public static Collection getLinks(final TextLinks textLinks) {
        // Returns a raw Collection whose elements asTextLink casts to TextLink.
        return textLinks.getLinks();
    }

    public static void buildParams(final PrecomputedText.Params.Builder builder) {
        builder.build();
    }

    public static TextLinks.TextLink asTextLink(final Object textLink) {
        // Unchecked cast; any object that is not a TextLink throws ClassCastException.
        return (TextLinks.TextLink) textLink;
    }

    public static Bitmap createBitmapFromPicture(Picture picture) {
        // Bitmap.createBitmap(Picture) renders the picture into a new bitmap.
        return Bitmap.createBitmap(picture);
    }

    public static int getBreakStrategy(final PrecomputedText.Params params) {
        return params.getBreakStrategy();
    }

    public static TextLinks.Request buildLinksRequest(final TextLinks.Request.Builder builder) {
        return builder.build();
    }

    public static int getHyphenationFrequency(final PrecomputedText.Params params) {
        return params.getHyphenationFrequency();
    }
}
