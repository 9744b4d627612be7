package app.compat;

import android.content.Context;

// A row of the search list; mask marks the arguments left at their defaults.
public abstract class SearchResultBase extends BaseItem {
    public final String iconKey;
    public final long id;
    public final boolean showIcon;
    public final Context context;
    public final Navigator navigator;

    public SearchResultBase(CharSequence title, CharSequence subtitle, String iconKey, long id, boolean showIcon, Context context, Navigator navigator, Object extra, int mask) {
        super(title, subtitle);
        this.iconKey = iconKey;
        this.id = id;
        this.showIcon = showIcon;
        this.context = context;
        this.navigator = navigator;
    }

    // Suggestions that follow this row (a suspend call).
    public abstract Object loadResults(Context context, kotlin.coroutines.Continuation continuation);
}
