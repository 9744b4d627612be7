/*
 * A sheet entry that inflates a TextView layout and fills it with the text. The text can be made
 * selectable.
 */
package app.compat;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

// A line of text in a sheet, in the layout given (a TextView).
public final class TextItem extends SheetItem {
    public final CharSequence text;
    public final boolean selectable;
    public final int layoutRes;

    public TextItem(CharSequence text, boolean selectable, int sortIndex, int layoutRes) {
        super(sortIndex);
        this.text = text;
        this.selectable = selectable;
        this.layoutRes = layoutRes;
    }

    @Override
    public View createView(SheetHost sheet) {
        // The cast requires the root of layoutRes to be a TextView, or it throws
        // ClassCastException. A null parent drops the layout's layout_ attributes.
        TextView view = (TextView) LayoutInflater.from(sheet.context).inflate(layoutRes, null);
        view.setText(text);
        // When true, the user can select and copy the line; when false, selection is turned off.
        view.setTextIsSelectable(selectable);
        return view;
    }
}
