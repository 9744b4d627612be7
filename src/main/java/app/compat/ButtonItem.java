/*
 * Inflates a sheet button from layoutRes, whose root must be a TextView, sets its text and routes
 * its tap through SheetHost.click with the stored listener; sortIndex passes up to SheetItem.
 */
package app.compat;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

// A sheet button: a tap hands the sheet to the listener and closes the sheet.
public final class ButtonItem extends SheetItem {
    public final CharSequence text;
    public final int layoutRes;
    public final GenerateState listener;

    public ButtonItem(CharSequence text, int sortIndex, int layoutRes, GenerateState listener) {
        super(sortIndex);
        this.text = text;
        this.layoutRes = layoutRes;
        this.listener = listener;
    }

    @Override
    public View createView(SheetHost sheet) {
        // No parent is given, so layout_ attributes on the inflated root are not applied here.
        TextView button = (TextView) LayoutInflater.from(sheet.context).inflate(layoutRes, null);
        button.setText(text);
        button.setOnClickListener(v -> sheet.click(listener));
        return button;
    }
}
