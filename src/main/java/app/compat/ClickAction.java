package app.compat;

import android.view.View;

// What a row's tap does; CLICK hands it to the row's item.
public interface ClickAction {
    ClickAction CLICK = (info, view) -> info.item.onClick(info.owner, info, view);

    void run(ClickInfo info, View view);
}
