/*
 * On a tap, calls the handler with the TitleResult and card view captured at construction, so the
 * arguments depend only on what was stored then.
 */
package app.compat;

import android.view.View;

// A card tap: the handler gets the card's content and view.
public final class CardClickListener implements View.OnClickListener {
    public final TwoArgFunction handler;
    public final TitleResult result;
    public final View card;
    public final int kind;

    public CardClickListener(TwoArgFunction handler, TitleResult result, View card, int kind) {
        this.handler = handler;
        this.result = result;
        this.card = card;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        handler.invoke(result, card);
    }
}
