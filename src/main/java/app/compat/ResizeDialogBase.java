package app.compat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * A dialog controller with a layout of its own. Its root is laid out once before onGlobalLayout
 * places its contents; dismiss takes the root off screen and destroys the controller.
 */
public abstract class ResizeDialogBase extends ResizeDialogController
        implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TitleScope scope;
    public final DialogArgs args;
    public final TitleSettings settings;
    public final Context context;
    public final Object headerSource;
    public boolean destroyed;

    public ResizeDialogBase(TitleScope scope, DialogArgs args, TitleSettings settings) {
        this.scope = scope;
        this.args = args;
        this.settings = settings;
        this.context = args.context;
        this.headerSource = args.header;
    }

    public abstract int getLayoutResId();

    public abstract void onShown(DialogEvent event);

    public ViewGroup inflateRoot() {
        ViewGroup root = (ViewGroup) LayoutInflater.from(context).inflate(getLayoutResId(), null);
        root.getViewTreeObserver().addOnGlobalLayoutListener(this);
        dialog.setView(root);
        return root;
    }

    // Shows the root again in full.
    public void reset() {
        dialog.getView().setAlpha(1f);
    }

    @Override
    public void onGlobalLayout() {
        dialog.getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    public void onDestroy() {
        destroyed = true;
    }

    @Override
    public void dismiss() {
        if (destroyed) {
            return;
        }
        ViewGroup parent = (ViewGroup) dialog.getView().getParent();
        if (parent != null) {
            parent.removeView(dialog.getView());
        }
        onDestroy();
    }
}
