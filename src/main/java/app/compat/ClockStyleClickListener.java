/*
 * Handles a tap on one clock style by saving it through the preview and then dismissing the
 * builder's sheet.
 */
package app.compat;

import android.view.View;

// A tap on a clock style: the style is picked and the sheet closes.
public final class ClockStyleClickListener implements View.OnClickListener {
    public final ClockPreview preview;
    public final TitleResult result;
    public final BottomSheetBuilder sheet;
    public final ClockStyle style;
    public final int kind;

    public ClockStyleClickListener(ClockPreview preview, TitleResult result, BottomSheetBuilder sheet, ClockStyle style, int kind) {
        this.preview = preview;
        this.result = result;
        this.sheet = sheet;
        this.style = style;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // select runs before dismiss, so the choice is stored and the preview updated even if
        // dismissing throws.
        preview.select(style);
        sheet.sheet.dismiss();
    }
}
