package app.compat;

import android.graphics.Typeface;

// The typeface a header shows until its own has loaded.
public interface TypefaceProvider {
    Typeface getTypeface();
}
