/*
 * Value key made of the parameters that decide how text is laid out: paint attributes, text
 * direction, break strategy and hyphenation frequency. It is built either from a
 * PrecomputedText.Params, whose values come through TextApiHelper, or from the four values
 * directly. equals and hashCode compare the paint by selected attributes rather than by identity,
 * and choose how to treat locales by SDK level. Two keys holding different but alike paints can
 * therefore be equal.
 */
package app.compat;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

/**
 * A key made of text layout parameters.
 */
public final class TextLayoutKey {

    /**
     * Held by reference, not copied. Changing the paint after building the key changes the key's
     * equals and hashCode.
     */
    public final TextPaint textPaint;
    public final TextDirectionHeuristic textDirection;
    public final int breakStrategy;
    public final int hyphenationFrequency;

    public TextLayoutKey(PrecomputedText.Params params) {
        // All four fields are read from params through TextApiHelper in the same order as in the
        // other constructor.
        textPaint = TextApiHelper.getTextPaint(params);
        textDirection = TextApiHelper.getTextDirection(params);
        breakStrategy = TextApiHelper.getBreakStrategy(params);
        hyphenationFrequency = TextApiHelper.getHyphenationFrequency(params);
    }

    /**
     *
     * @param paint A text paint instance to be used when drawing text.
     * @param textDir A text direction heuristic.
     * @param strategy A break strategy.
     * @param frequency A hyphenation frequency.
     */
    public TextLayoutKey(TextPaint paint, TextDirectionHeuristic textDir,
                  int strategy, int frequency) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            new PrecomputedText.Params.Builder(paint)
                    .setBreakStrategy(strategy)
                    .setHyphenationFrequency(frequency)
                    .setTextDirection(textDir)
                    .build();
        }
        textPaint = paint;
        textDirection = textDir;
        breakStrategy = strategy;
        hyphenationFrequency = frequency;
    }


    @Override
    public boolean equals(Object o) {
        // Identity check first, which skips comparing the paint attributes.
        if (o == this) return true;
        if (!(o instanceof TextLayoutKey)) return false;
        TextLayoutKey other = (TextLayoutKey) o;

        // Break strategy and hyphenation frequency are compared only on M and later. For example,
        // strategies 0 and 1 with everything else equal give false on M and later but true below
        // M.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && (breakStrategy != other.breakStrategy
                || hyphenationFrequency != other.hyphenationFrequency)) {
            // Text layout parameters are different between given two keys.
            return false;
        }

        // Check text layout input parameters.
        boolean isSameTextAttribute = textPaint.getTextSize() == other.textPaint.getTextSize()
                && textPaint.getTextScaleX() == other.textPaint.getTextScaleX()
                && textPaint.getTextSkewX() == other.textPaint.getTextSkewX()
                && textPaint.getLetterSpacing() == other.textPaint.getLetterSpacing()
                && textPaint.isElegantTextHeight() == other.textPaint.isElegantTextHeight()
                && TextUtils.equals(textPaint.getFontFeatureSettings(),
                other.textPaint.getFontFeatureSettings())
                && textPaint.getFlags() == other.textPaint.getFlags();

        // From N on, the whole locale list is compared; before N, only the single text locale is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            isSameTextAttribute &= other.textPaint.getTextLocales().equals(textPaint.getTextLocales());
        } else {
            isSameTextAttribute &= textPaint.getTextLocale().equals(other.textPaint.getTextLocale());
        }
        // A typeface may be null, and two null typefaces count as the same.
        isSameTextAttribute &= (textPaint.getTypeface() == null)
                ? other.textPaint.getTypeface() == null
                : textPaint.getTypeface().equals(other.textPaint.getTypeface());

        // Returning here skips the direction check once any paint attribute differs.
        if (!isSameTextAttribute) return false;

        // Direction heuristics are compared by reference, not with equals.
        return textDirection == other.textDirection;
    }

    @Override
    public int hashCode() {
        // Uses the same values as equals except font feature settings. Equal keys still get equal
        // hashes, while keys that differ only in feature settings collide. The locale list or
        // single locale is chosen by the same SDK check as in equals.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return TextLayoutHasher.hash(textPaint.getTextSize(), textPaint.getTextScaleX(),
                    textPaint.getTextSkewX(), textPaint.getLetterSpacing(),
                    textPaint.getFlags(), textPaint.getTextLocales(),
                    textPaint.getTypeface(), textPaint.isElegantTextHeight(), textDirection,
                    breakStrategy, hyphenationFrequency);
        } else {
            return TextLayoutHasher.hash(textPaint.getTextSize(), textPaint.getTextScaleX(),
                    textPaint.getTextSkewX(), textPaint.getLetterSpacing(),
                    textPaint.getFlags(), textPaint.getTextLocale(),
                    textPaint.getTypeface(), textPaint.isElegantTextHeight(), textDirection,
                    breakStrategy, hyphenationFrequency);
        }
    }

    @Override
    public String toString() {
        // Font feature settings are left out of the text. Variation settings appear only from O
        // on.
        StringBuilder builder = new StringBuilder("{");
        builder.append("textSize=" + textPaint.getTextSize());
        builder.append(", textScaleX=" + textPaint.getTextScaleX());
        builder.append(", textSkewX=" + textPaint.getTextSkewX());

        builder.append(", letterSpacing=" + textPaint.getLetterSpacing());
        builder.append(", elegantTextHeight=" + textPaint.isElegantTextHeight());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.append(", textLocale=" + textPaint.getTextLocales());
        } else {
            builder.append(", textLocale=" + textPaint.getTextLocale());
        }
        builder.append(", typeface=" + textPaint.getTypeface());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.append(", variationSettings=" + textPaint.getFontVariationSettings());
        }
        builder.append(", textDir=" + textDirection);
        builder.append(", breakStrategy=" + breakStrategy);
        builder.append(", hyphenationFrequency=" + hyphenationFrequency);
        builder.append("}");
        return builder.toString();
    }
}
