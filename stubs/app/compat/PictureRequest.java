// Stand-in for Coil's ImageRequest: what to load, into which view, and how.
package app.compat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class PictureRequest {
    public final Context context;
    public final Object data;
    public final ImageView target;
    public final FadeTransition transition;
    public final int placeholderRes;
    public final Drawable placeholderDrawable;
    public final CacheKey placeholderKey;
    public final CacheKey memoryKey;
    public final String diskKey;
    public final LoadListener listener;

    PictureRequest(PictureRequestBuilder builder) {
        context = builder.context;
        data = builder.source;
        target = builder.target;
        transition = builder.transition;
        placeholderRes = builder.placeholderRes;
        placeholderDrawable = builder.placeholderDrawable;
        placeholderKey = builder.placeholderKey;
        memoryKey = builder.cacheKey;
        diskKey = builder.diskKey;
        listener = builder.requestListener;
    }
}
