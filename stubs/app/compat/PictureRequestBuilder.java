// Stand-in for Coil's ImageRequest.Builder, its options held as fields.
package app.compat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class PictureRequestBuilder {
    public final Context context;
    public Object source;
    public Boolean allowHardware;
    public FadeTransition transition;
    public int placeholderRes;
    public Drawable placeholderDrawable;
    public CacheKey placeholderKey;
    public CacheKey cacheKey;
    public String diskKey;
    public LoadListener requestListener;
    ImageView target;

    public PictureRequestBuilder(Context context) {
        this.context = context;
    }

    /**
     * Returns nothing, unlike Coil's target(ImageView), which returns the builder for chaining.
     */
    public final void into(ImageView target) {
        this.target = target;
    }

    public PictureRequest build() {
        return new PictureRequest(this);
    }
}
