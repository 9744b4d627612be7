package app.compat;

import android.view.View;

import dralalio.launcher.R;

// The views of the theme-preview strip: the list and the placeholder behind it.
public final class TabBarHolder {
    public final View recyclerView;
    public final View placeholder;

    public TabBarHolder(View view) {
        this.recyclerView = view.findViewById(R.id.preview_recycler_view);
        this.placeholder = view.findViewById(R.id.preview_placeholder);
    }
}
