package app.compat;

import android.view.ViewGroup;

import java.util.List;

// The list a page's rows are shown in: it makes and binds each row's views, and its rows pass
// their taps to the host.
public final class ItemHolder {
    public final ScreenHost host;

    public ItemHolder(ScreenHost host) {
        this.host = host;
    }

    public void show(ViewGroup list, List<?> items) {
        for (Object row : items) {
            BaseItem item = (BaseItem) row;
            ClickInfo info = item.createHolder(list);
            info.item = item;
            info.owner = this;
            item.bind(info);
            LauncherUiLambda click = new LauncherUiLambda(this, 0, ClickAction.CLICK);
            info.itemView.setOnClickListener(v -> click.invoke(v, info));
            list.addView(info.itemView);
        }
    }
}
