/*
 * Load listener for the wallpaper collection screen, with two variants chosen by constructor. run
 * clears the state flag and hides the large button; variant 0 also hides the small button and
 * posts an activity action on the UI scope. onLoaded stores the loaded drawable, clears the other
 * flag, marks the activity refreshing, applies any pending state and calls refreshState. The
 * variants differ in whether the pending state is applied before or after refreshState. onStart
 * and onStop do nothing.
 */
package app.compat;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class WallpaperLoadTask implements LoadListener {
    /**
     * 0 from the three-argument constructor and 1 from the four-argument one; it picks the branch
     * in run and onLoaded.
     */
    public final int caseIndex;
    public final LoadingFlag state;
    public final WallpaperCollectionActivity activity;
    public final LoadingFlag otherState;

    public WallpaperLoadTask(LoadingFlag state, WallpaperCollectionActivity activity, LoadingFlag otherState) {
        this.caseIndex = 0;
        this.state = state;
        this.activity = activity;
        this.otherState = otherState;
    }

    // The int argument only selects this overload; it always builds the second variant.
    public WallpaperLoadTask(LoadingFlag state, WallpaperCollectionActivity activity, LoadingFlag otherState, int variant) {
        this.caseIndex = 1;
        this.state = state;
        this.activity = activity;
        this.otherState = otherState;
    }

    @Override
    public final void run() {
        // Any caseIndex other than 0 takes the default branch.
        switch (caseIndex) {
            case 0: {
                state.loading = false;
                FloatingActionButton largeFab = activity.largeFab;
                largeFab.hide();
                FloatingActionButton smallFab = activity.smallFab;
                smallFab.hide();
                ActivityAction action = new ActivityAction(activity, 2);
                AtomicUpdaterBase.post(activity.getUiScope(), new ActionRunnable(action, 2));
                return;
            }
            // This variant leaves the small button showing and posts nothing.
            default: {
                state.loading = false;
                FloatingActionButton largeFab = activity.largeFab;
                largeFab.hide();
                return;
            }
        }
    }


    @Override
    public final void onLoaded(LoadResult result) {
        switch (caseIndex) {
            case 0: {
                activity.backgroundDrawable = result.drawable;
                otherState.loading = false;
                activity.isRefreshing = true;
                PendingState pending = activity.pendingState;
                // pendingState may be null and is applied only when set; here that happens before
                // refreshState.
                if (pending != null) {
                    pending.apply();
                }
                activity.refreshState();
                return;
            }
            default: {
                otherState.loading = false;
                activity.isRefreshing = true;
                // In this variant the drawable is stored after the flags are set, and refreshState
                // runs before the pending state is applied.
                activity.backgroundDrawable = result.drawable;
                activity.refreshState();
                PendingState pending = activity.pendingState;
                if (pending != null) {
                    pending.apply();
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

}
