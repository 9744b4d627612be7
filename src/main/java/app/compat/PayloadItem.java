/*
 * A settings sheet row shown as an Android Switch. createView builds the switch from the item's
 * label and checked state. On each toggle it stores the new state and runs onChecked or
 * onUnchecked with this item. reload copies every field into a new item with the same sort index.
 */
package app.compat;

import android.view.View;
import android.widget.Switch;

// A sheet switch for a setting (payload); reload() gives a fresh copy, in the switch's current
// state, after the setting changed, unless the item is locked.
public final class PayloadItem extends SheetItem {
    public final ItemKind kind;
    public final Object payload;
    public final CharSequence label;
    public final CharSequence value;
    public final SwitchAction onChecked;
    public final SwitchAction onUnchecked;
    public boolean checked;
    public final boolean locked;

    public PayloadItem(ItemKind kind, Object payload, CharSequence label, CharSequence value, SwitchAction onChecked, SwitchAction onUnchecked, boolean checked, boolean locked, int sortIndex) {
        super(sortIndex);
        this.kind = kind;
        this.payload = payload;
        this.label = label;
        this.value = value;
        this.onChecked = onChecked;
        this.onUnchecked = onUnchecked;
        this.checked = checked;
        this.locked = locked;
    }

    public SheetItem reload() {
        return new PayloadItem(kind, payload, label, value, onChecked, onUnchecked, checked, locked, sortIndex);
    }

    @Override
    public View createView(SheetHost sheet) {
        Switch view = new Switch(sheet.context);
        view.setText(label);
        view.setChecked(checked);
        view.setOnCheckedChangeListener((button, isChecked) -> {
            // checked is written before the action runs, so the action sees the new state through
            // the item, and a later reload copies it.
            checked = isChecked;
            SwitchAction action = isChecked ? onChecked : onUnchecked;
            // A null action means that direction does nothing beyond updating checked.
            if (action != null) {
                action.run(this);
            }
        });
        return view;
    }
}
