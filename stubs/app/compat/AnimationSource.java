// Stand-in for androidx.vectordrawable's AnimatedVectorDrawableCompat as its animator listener sees it: the observers
// told when the animation starts and ends.
package app.compat;

import java.util.ArrayList;

public class AnimationSource {
    public final ArrayList<AnimationObserver> observers = new ArrayList<>();
}
