/*
 * Drives drag gestures on the resize dialog's two handles, the padding handle and the widget
 * handle. The constructor inflates the layout, computes the vertical limit from the header, and
 * builds a ResizeHandle only when MatchResultFinder finds a matching item. onTouch feeds every
 * event to one VelocityTracker. A down event records the finger's offset, and moves reposition the
 * view within the limits. Lifting or cancelling hands the view's centre and velocity to
 * LayoutListener or ResizeHandle. Lifecycle calls forward to both controllers, and onDestroy
 * recycles the tracker, which must not be used afterwards.
 */
package app.compat;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogDismissView;
import dralalio.launcher.util.SwitchCaseException;

import java.util.ArrayList;
import java.util.List;

public final class UndoTouchListener extends ResizeDialogBase implements View.OnTouchListener {
    public final ResizeHandle resizeHandle;
    public final UndoBarController undoBar;
    public final DataSource dataSource;
    public final ParentDialog parentDialog;
    public final int layoutRes;
    public final ViewGroup root;
    public final LayoutListener layoutListener;
    /**
     * Lower limit for a dragged view's bottom edge, in raw screen pixels; the constructor sets it
     * equal to minY.
     */
    public final float maxY;
    public final VelocityTracker velocityTracker;
    public final float handleHeight;
    public final float maxFlingVelocity;
    /**
     * Example: header top 1000, limits 200 and 150, handleHeight 144 give 1000 - 200 - 72 = 728.
     */
    public final int minY;
    /**
     * Set on ACTION_DOWN and read on ACTION_MOVE, so the view keeps its offset from the finger;
     * raw Y 500 over a view at 420 stores 80.
     */
    public float dragOffsetY;

    public UndoTouchListener(TitleScope scope, DialogArgs bundle,
                             TitleSettings settings, AdapterProvider adapterProvider, ListParams listParams, DataSource dataSource, ParentDialog parentDialog)
    {
        super(scope, bundle, settings);
        this.dataSource = dataSource;
        this.parentDialog = parentDialog;
        this.undoBar = adapterProvider.createAdapter();
        this.layoutRes = R.layout.resize_dialog;
        ((ListParamsImpl)listParams).scrollHolder.setScrollMode(ScrollMode.SMOOTH_SCROLL_TO_TOP);
        // Must come before the findViewById and getResources calls below, which read from this
        // root.
        this.root = this.inflateRoot();
        View dismissView = (DialogDismissView) root.findViewById(R.id.dismiss_view);
        this.layoutListener = new LayoutListener(this);
        this.velocityTracker = VelocityTracker.obtain();
        Resources res = root.getResources();
        this.handleHeight = res.getDimension(R.dimen.material72);
        HeaderSource headerSource = (HeaderSource)this.headerSource;
        // The handle sits above the header by the larger of its two limits plus half its own
        // height.
        this.minY = headerSource.top - Math.max(headerSource.first.limit, headerSource.second.limit) -
                (int)(this.handleHeight / 2.0f);
        this.maxY = this.minY;
        // Pixels per second; caps the velocity computed when a drag ends.
        this.maxFlingVelocity = ViewConfiguration.get(this.context).getScaledMaximumFlingVelocity();
        dismissView.setOnClickListener(new ClickListener(bundle, 12, this));
        List list = ((PackSource)parentDialog).root.items;
        final ArrayList bottomPositions = new ArrayList<>(ListUtils.sizeOrDefault(list, 10));

        for (final Object item : list) {
            final ItemEntry entry = (ItemEntry) item;
            // The provider is fetched again for each item; when it is null, a null entry still
            // keeps bottomPositions index-aligned with list.
            ValueProvider provider = ((ScopeProvider)this.dataSource).getBottomPosition();
            bottomPositions.add(provider != null ? provider.provide(entry.key) : null);
        }
        MatchResult.Companion.getClass();
        MatchResult match = MatchResultFinder.find(this.dataSource, list, bottomPositions);
        // Stays null when no item matches, which is why every later use checks it first.
        this.resizeHandle = match != null ? new ResizeHandle(this, list, bottomPositions, match.position,
                match.viewRef.view, match.viewRef.offset.top, match.viewRef.offset.bottom) : null;
    }

    @Override
    public final void onShown(DialogEvent event) {
        // Clears dialog state each time it is shown.
        this.reset();
    }

    @Override
    public final int getLayoutResId() {
        return this.layoutRes;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.layoutListener.release();
        ResizeHandle resizeHandle = this.resizeHandle;
        if (resizeHandle != null) {
            resizeHandle.release();
        }
        // Recycled last; the tracker goes back to the framework pool and is unusable after this.
        this.velocityTracker.recycle();
    }

    @Override
    public final void onGlobalLayout() {
        super.onGlobalLayout();
        this.layoutListener.onGlobalLayout();
        ResizeHandle resizeHandle = this.resizeHandle;
        if (resizeHandle != null) {
            resizeHandle.onGlobalLayout();
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        VelocityTracker velocityTracker = this.velocityTracker;
        // Every event is recorded before dispatch, so the velocity computed on release covers the
        // whole gesture.
        velocityTracker.addMovement(motionEvent);
        ResizeHandle resizeHandle = this.resizeHandle;
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                this.dragOffsetY = motionEvent.getRawY() - view.getY();
                if (resizeHandle != null) {
                    SpringFollower follower = resizeHandle.follower;
                    // Stops any running spring so it does not fight the finger.
                    follower.cancel();
                    // Grabbing the padding handle hides the move button, deactivates the widget
                    // handle and restarts its follower from the resting position.
                    if (view.getId() == R.id.resize_handle_padding) {
                        resizeHandle.setMoveButtonVisible(false);
                        resizeHandle.setActive(false);
                        follower.startPosition = resizeHandle.restPosition;
                    }
                }
                // Consuming ACTION_DOWN is what lets this view receive the following move and up
                // events.
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                float y = motionEvent.getRawY() - this.dragOffsetY;
                // Keep the dragged handle between the top and the bottom limit
                if (y <= 0.0f) {
                    y = 0.0f;
                } else {
                    final float handleHeight = this.handleHeight;
                    final float maxY = this.maxY;
                    if (y + handleHeight > maxY) {
                        y = maxY - handleHeight;
                    }
                }
                view.setY(y);
                if (view.getId() == R.id.resize_handle_padding && resizeHandle != null) {
                    float viewY = view.getY();
                    // Keeps the widget centred on the padding handle's centre, shifted by
                    // paddingOffset: view height 100 at y 300, offset 10 and widget height 200
                    // give 350 + 10 - 100 = 260.
                    float target = view.getHeight() / 2.0f + viewY + resizeHandle.paddingOffset
                            - resizeHandle.widgetView.getHeight() / 2.0f;
                    resizeHandle.follower.animateTo(target);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // Units of 1000 give pixels per second, clamped to maxFlingVelocity.
                velocityTracker.computeCurrentVelocity(1000, this.maxFlingVelocity);
                DragHandleController layoutListener = this.layoutListener;
                DragHandleController handle;
                // The padding view settles through layoutListener and the widget view through
                // resizeHandle; any other view id throws.
                switch (view.getId()) {
                    case R.id.resize_handle_padding:
                        handle = layoutListener;
                        break;
                    case R.id.resize_handle_widget:
                        handle = resizeHandle;
                        break;
                    default:
                        throw new SwitchCaseException(view.getId());
                }
                float viewY = view.getY();
                // Passes the view's centre Y, truncated to an int, together with the vertical
                // fling velocity.
                handle.moveTo((int) (view.getHeight() / 2.0f + viewY), velocityTracker.getYVelocity());
                // Both controllers finish their drag and show their move buttons again, whichever
                // handle was moved.
                DragHandleController.finishDrag(layoutListener);
                if (resizeHandle != null) {
                    DragHandleController.finishDrag(resizeHandle);
                }
                layoutListener.setMoveButtonVisible(true);
                if (resizeHandle != null) {
                    resizeHandle.setMoveButtonVisible(true);
                }
                return true;
            }
            default:
                // Any other action is left unconsumed.
                return false;
        }
    }
}
