package app.compat;

import android.content.Context;

import dralalio.launcher.R;

// The Pro upsell: its button opens the preview of the feature on the navigator.
public final class DefaultPreviewService implements PreviewService {
    public final Context context;
    public final Navigator navigator;

    public DefaultPreviewService(Context context, Navigator navigator) {
        this.context = context;
        this.navigator = navigator;
    }

    public ButtonLabel labelFor(boolean isEnabled, PreviewKind kind) {
        return new ButtonLabel(context.getText(isEnabled ? R.string.button_try_pro_feature : R.string.button_get_pro),
                context.getText(R.string.pro_feature_preview_detail), () -> navigator.navigate(kind));
    }
}
