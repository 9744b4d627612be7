package app.compat;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;

// The holder of a row that may show an icon: a Drawable, or an app's own icon.
public final class ShortcutViewHolder extends ClickInfo {
    public ShortcutViewHolder(View itemView) {
        super(itemView);
    }

    public void bindItem(Object data) {
        Drawable icon = null;
        if (data instanceof Drawable) {
            icon = (Drawable) data;
        } else if (data instanceof IconPackEntry) {
            try {
                icon = itemView.getContext().getPackageManager().getActivityIcon(((IconPackEntry) data).component);
            } catch (PackageManager.NameNotFoundException e) {
                AtomicUpdaterBase.logError(e);
            }
        }
        iconView.setImageDrawable(icon);
        iconView.setVisibility(icon == null ? View.GONE : View.VISIBLE);
    }
}
