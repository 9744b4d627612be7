/*
 * Collects the items of a dialog sheet in the decorations list before the sheet is shown. Each add
 * method stamps a new item with the current list size as its sort index, so items keep insertion
 * order (0, 1, 2 and so on). Headers are the exception: they take their index from a separate
 * cursorIndex counter and are returned rather than stored. refreshItems later swaps matching
 * payload items in place, and attachTo hands the sheet to the manager.
 */
package app.compat;

import android.content.Context;

import dralalio.launcher.R;

import java.util.ArrayList;

/**
 * Builds the list of items shown in a dialog sheet.
 */
public class BottomSheetBuilder implements TitleParams {
    public final Context host;
    public final SheetHost sheet;
    public final AppConfig target;
    public final ArrayList decorations;
    public final boolean isActive;
    public boolean isVisible;
    public CharSequence title;
    public boolean dismissable;
    /**
     * Counter used only by addHeader; it is independent of the decorations size.
     */
    public int cursorIndex;
    public Object statsSnapshot;

    public boolean consoleVisible;
    public boolean hasPreview;
    public ItemAction onShow;

    public String subtitle;

    public BottomSheetBuilder(SheetHost sheet, Context host, AppConfig target) {
        this.sheet = sheet;
        this.host = host;
        this.target = target;

        decorations = new ArrayList<>();

        isActive = true;
        isVisible = true;
    }

    /**
     * The spacer is only created, never added to decorations; the caller decides where it goes.
     */
    public static SheetSpacer newSpacer(int size) {
        return new SheetSpacer(size, null);
    }

    /**
     * Adds a tile widget.
     */
    public final void addItem(int imageId, ItemAction action) {
        int sortIndex = decorations.size();
        decorations.add(new TileItem(imageId, sortIndex, action));
    }

    public final void setTitle(CharSequence title) {
        // The check is on null, so a second non-null title throws even if it is equal to the first
        // one.
        if (this.title != null) {
            throw new IllegalArgumentException("Title already set");
        }

        this.title = title;
    }

    public final CharSequence getString(int resId) {
        return host.getText(resId);
    }

    public final void addNegativeButton(CharSequence text, GenerateState listener) {
        int sortIndex = decorations.size();
        decorations.add(new ButtonItem(text, sortIndex, R.layout.dialog_sheet_button_negative, listener));
    }

    public final SheetHeader addHeader(int layoutId) {
        // Post-increment gives the first header index 0 and the next one 1. The header is not
        // added to decorations.
        return new SheetHeader(layoutId, cursorIndex++, null);
    }

    /**
     * Replaces every unlocked payload item whose payload equals the given one with its reloaded form.
     */
    public final void refreshItems(Object updatedPayload) {
        // The index is counted by hand so set() can replace the element being visited.
        // ArrayList.set does not change the list's structure, so the for-each iterator does not
        // throw ConcurrentModificationException.
        int index = 0;
        for (Object element : decorations) {
            int nextIndex = index + 1;

            // Guards against the counter wrapping past Integer.MAX_VALUE into negative values.
            if (index < 0) {
                IndexChecks.throwIndexOverflow();
                throw null;
            }

            SheetItem item = (SheetItem) element;
            if (item instanceof PayloadItem) {
                PayloadItem payloadItem = (PayloadItem) item;
                boolean filterMatches = Checks.areEqual(payloadItem.payload, updatedPayload);
                // Locked items are left as they are even when their payload matches. For example,
                // given [divider, payload p, payload p locked], refreshItems(p) replaces only
                // index 1.
                if (filterMatches && !payloadItem.locked) {
                    decorations.set(index, payloadItem.reload());
                }
            }
            index = nextIndex;
        }
    }

    /**
     * Adds a positive and a negative button for enabling or disabling a setting.
     */
    public final void addToggleButtons(boolean isPositive, StateProvider active, GenerateState listener) {
        // isPositive describes the current state. When it is true the labels are "keep enabled"
        // and "disable"; otherwise they are "enable" and "keep disabled". The last argument is 0
        // for the positive action and 1 for the negative one.
        ToggleAction positiveAction = new ToggleAction(isPositive, listener, active, 0);
        // The positive button is added first, so it gets the lower sort index.
        addPositiveButton(getString(isPositive ? R.string.button_keep_enabled : R.string.button_enable), null, positiveAction);
        ToggleAction negativeAction = new ToggleAction(isPositive, listener, active, 1);
        addNegativeButton(getString(isPositive ? R.string.button_disable : R.string.button_keep_disabled), negativeAction);
    }

    public final void addSwitch(Object sectionData, CharSequence label, CharSequence value, SwitchAction onChecked, SwitchAction onUnchecked, boolean isLayoutVariant, boolean isChecked) {
        AtomicUpdaterBase.addToggleItem(this, ItemKind.SWITCH, sectionData, label, value, onChecked, onUnchecked, isLayoutVariant, false, isChecked, null, 640);
    }

    public final void addMessage(CharSequence message, boolean compact) {
        // Compact messages use the centered layout; otherwise the standard message layout is used.
        int layoutId = compact ? R.layout.dialog_sheet_message_centered : R.layout.dialog_sheet_message;
        int sortIndex = decorations.size();
        decorations.add(new TextItem(message, false, sortIndex, layoutId));
    }

    public final void attachTo(SheetManager fragmentManager) {
        AtomicUpdaterBase.showSheet(fragmentManager, sheet, false, null, 4);
    }

    public final void addPositiveButton(CharSequence title, CharSequence detail, GenerateState listener) {
        // detail may be null, as addToggleButtons passes; the two texts are merged by
        // ButtonLabels.combine.
        CharSequence text = ButtonLabels.combine(title, detail);
        int sortIndex = decorations.size();
        decorations.add(new ButtonItem(text, sortIndex, R.layout.dialog_sheet_button_positive, listener));
    }

    public final void addFeaturePreview(PreviewService previewService, boolean isEnabled) {
        // The flag is set before the button is built, so it is already true if labelFor throws.
        hasPreview = true;

        // The service is cast to DefaultPreviewService; any other PreviewService implementation
        // fails with ClassCastException.
        ButtonLabel label = ((DefaultPreviewService) previewService).labelFor(isEnabled, PreviewKind.FEATURE_PREVIEW);
        addPositiveButton(label.title, label.subtitle, new LabelAction(label, 0));
    }

    public final void addSubheader(CharSequence title) {
        int sortIndex = decorations.size();
        decorations.add(new TextItem(title, false, sortIndex, R.layout.dialog_sheet_tile_subheader));
    }

    public final void addDivider() {
        int sortIndex = decorations.size();
        decorations.add(new DividerItem(sortIndex));
    }
}
