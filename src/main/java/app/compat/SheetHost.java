package app.compat;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import dralalio.launcher.R;

// A bottom sheet: a content lambda fills its builder, then it shows as a dialog of the title and
// the builder's entries in order.
public class SheetHost {
    public final Context context;
    public final AppConfig config;
    public BottomSheetBuilder builder;
    public Dialog dialog;

    public SheetHost(Context context, AppConfig config) {
        this.context = context;
        this.config = config;
    }

    public BottomSheetBuilder fill(GenerateState content) {
        builder = new BottomSheetBuilder(this, context, config);
        content.invoke(builder);
        return builder;
    }

    public void show() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (builder.title != null) {
            TextView title = (TextView) LayoutInflater.from(context).inflate(R.layout.dialog_sheet_title, root, false);
            title.setText(builder.title);
            root.addView(title);
        }
        for (Object item : builder.decorations) {
            root.addView(((SheetItem) item).createView(this));
        }
        dialog = new Dialog(context);
        dialog.setContentView(root);
        dialog.show();
    }

    // A button tap: the listener gets the sheet, then the sheet closes.
    public void click(GenerateState listener) {
        if (listener != null) {
            listener.invoke(this);
        }
        dismiss();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
