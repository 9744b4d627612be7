/*
 * Contract for an image handler with a name and an on/off switch. It says which icon-pack entries
 * it can take and whether results are cached, and it offers suspending decode and fetch steps plus
 * a step that applies a drawable to a target.
 */
package app.compat;

import android.graphics.drawable.Drawable;
import kotlin.coroutines.Continuation;

public interface ImageRequestHandler {

    String getName();

    boolean isEnabled();

    boolean canHandle(IconPackEntry entry);

    boolean shouldCache();

    Object decodeImage(IconPackEntry entry, Supplier supplier, int colorHint, boolean isBlurred, Continuation continuation);

    Object fetchImage(ImageSource source, GenerateState pendingState, int colorHint, boolean isBlurred, Continuation continuation);

    Object applyDrawable(ImageTarget target, Drawable drawable, int colorHint, boolean isBlurred, ImageCallback callback);
}
