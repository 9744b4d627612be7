// Stand-in for Material's BaseSlider as its label animation sees it: a view with its value labels.
package app.compat;

import android.content.Context;
import android.view.View;
import java.util.ArrayList;

public class EntryOwner extends View {
    public final ArrayList<Entry> entries = new ArrayList<>();

    public EntryOwner(Context context) {
        super(context);
    }
}
