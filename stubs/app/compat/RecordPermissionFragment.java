// Stand-in for androidx.transition's Transition as its animator's end listener sees it: finishAnimation is end(),
// which closes one running animator and, after the last, tells the end listeners.
package app.compat;

import java.util.ArrayList;

public class RecordPermissionFragment {
    public int runningAnimators;
    public final ArrayList<Runnable> endListeners = new ArrayList<>();

    public void finishAnimation() {
        if (--runningAnimators == 0) {
            for (Runnable listener : new ArrayList<>(endListeners)) {
                listener.run();
            }
        }
    }
}
