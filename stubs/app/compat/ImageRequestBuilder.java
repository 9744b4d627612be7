// Stand-in for Coil's ImageRequest.Builder under the field names kind 14 uses; build() hands them to PictureRequestBuilder's.
package app.compat;

import android.content.Context;
import android.widget.ImageView;

public final class ImageRequestBuilder extends PictureRequestBuilder {
    public Object data;
    public CacheKey memoryKey;
    public LoadListener listener;

    public ImageRequestBuilder(Context context) {
        super(context);
    }

    public void target(ImageView target) {
        into(target);
    }

    @Override
    public PictureRequest build() {
        source = data;
        cacheKey = memoryKey;
        requestListener = listener;
        return super.build();
    }
}
