/*
 * Covers view-level helpers: a checked-state parcelable, a text layout key, a static layout
 * factory, an animation callback whose first argument selects which owner it updates, a
 * CoordinatorLayout hierarchy listener and a dialog cancel listener. Each test builds framework
 * objects on the application context and drives the framework callback, either directly or by
 * running the view, animator or dialog. It then checks the owner's state.
 */
package app.compat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.*;
import android.os.*;
import android.text.*;
import android.view.*;
import android.widget.*;
import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** View state, text layout keys and the framework callbacks of views and dialogs. */
@RunWith(RobolectricTestRunner.class)
public class LibraryViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void checkedStateSurvivesAParcel() {
        Parcel in = Parcel.obtain();
        // A null superstate followed by the checked flag, in the order the creator reads them.
        in.writeParcelable(null, 0);
        in.writeInt(1);
        in.setDataPosition(0);
        Parcel out = Parcel.obtain();
        // Writing the state out again and reading it back checks that the write order mirrors the
        // read order.
        SavedCheckedState.CREATOR.createFromParcel(in).writeToParcel(out, 0);
        out.setDataPosition(0);
        SavedCheckedState back = SavedCheckedState.CREATOR.createFromParcel(out);
        assertTrue(back.checked);
        // A null superstate comes back as the shared EMPTY_STATE, not as null.
        assertSame(AbstractSavedState.EMPTY_STATE, back.superState);
    }

    @Test
    public void textLayoutKeysMatchOnTheirParameters() {
        TextPaint paint = new TextPaint();
        TextPaint other = new TextPaint();
        TextLayoutKey key = new TextLayoutKey(paint, TextDirectionHeuristics.LTR, 1, 0);
        // A separate paint with the same settings, so equality rests on paint values and not on
        // identity.
        TextLayoutKey same = new TextLayoutKey(other, TextDirectionHeuristics.LTR, 1, 0);
        assertEquals(key, same);
        assertEquals(key.hashCode(), same.hashCode());
        PrecomputedText.Params params = new PrecomputedText.Params.Builder(paint).setBreakStrategy(1)
                .setHyphenationFrequency(0).setTextDirection(TextDirectionHeuristics.LTR).build();
        // A key built from PrecomputedText params with the same values equals the key built field
        // by field.
        assertEquals(key, new TextLayoutKey(params));
        assertNotEquals(key, new TextLayoutKey(paint, TextDirectionHeuristics.RTL, 1, 0));
        // Break strategy 0 against 1 is enough to make the keys differ.
        assertNotEquals(key, new TextLayoutKey(paint, TextDirectionHeuristics.LTR, 0, 0));
        // SDK 35 keeps elegant text height on, so a paint that differs only there says so itself.
        TextPaint notElegant = new TextPaint() {
            @Override
            public boolean isElegantTextHeight() {
                return !paint.isElegantTextHeight();
            }
        };
        assertNotEquals(key, new TextLayoutKey(notElegant, TextDirectionHeuristics.LTR, 1, 0));
        other.setLetterSpacing(0.1f);
        // same now differs, so the key compares its paint's current letter spacing rather than a
        // value copied at construction.
        assertNotEquals(key, same);
    }

    @Test
    public void autoSizeLayoutFallsBackWhenScrollingAndCopiesTheDirection() {
        TextView view = new TextView(context);
        StaticLayoutFactory factory = new StaticLayoutFactory();
        assertFalse(factory.shouldUseFallback(view));
        view.setHorizontallyScrolling(true);
        // Horizontal scrolling alone switches the factory to its fallback.
        assertTrue(factory.shouldUseFallback(view));
        // A password field is always laid out left to right (the builder's default is first-strong).
        view.setTransformationMethod(android.text.method.PasswordTransformationMethod.getInstance());
        StaticLayout.Builder builder = StaticLayout.Builder.obtain("abc", 0, 3, view.getPaint(), 100);
        factory.applyTextDirection(builder, view);
        assertSame(TextDirectionHeuristics.LTR, builder.build().getTextDirectionHeuristic());
    }

    @Test
    public void animationEndsLeaveTheirOwnersConsistent() {
        ActionBarOverlayLayout bar = new ActionBarOverlayLayout(context);
        // Seeds a running top animator and a fling flag so that the end callback has something to
        // clear.
        bar.mCurrentActionBarTopAnimator = bar.animate();
        bar.mAnimatingForFling = true;
        ValueAnimator hide = ValueAnimator.ofFloat(0, 1);
        hide.addListener(new AnimationCallback(0, bar));
        hide.start();
        // Cancelling a started ValueAnimator also fires onAnimationEnd, so both end paths reach
        // callback 0.
        hide.cancel();
        assertNull(bar.mCurrentActionBarTopAnimator);
        assertFalse(bar.mAnimatingForFling);

        List<String> seen = new ArrayList<>();
        AnimationSource drawable = new AnimationSource();
        drawable.observers.add(new AnimationObserver() {
            @Override
            public void onAnimationEnded(AnimationSource source) {
                seen.add("end");
            }
        });
        AnimatorHolder holder = new AnimatorHolder();
        ValueAnimator current = ValueAnimator.ofFloat(0, 1);
        ValueAnimator stale = ValueAnimator.ofFloat(0, 1);
        holder.runningAnimator = current;
        // stale is not the holder's running animator, so its end must leave the holder alone.
        stale.addListener(new AnimationCallback(7, holder));
        stale.start();
        stale.end();
        // The holder still points at current because the callback clears only the animator it
        // holds.
        assertSame(current, holder.runningAnimator);
        current.addListener(new AnimationCallback(2, drawable));
        // Callback 2 notifies the drawable's observers and callback 7 clears the holder, both from
        // the same end.
        current.addListener(new AnimationCallback(7, holder));
        current.start();
        current.end();
        assertNull(holder.runningAnimator);
        // Exactly one end notification reached the observer.
        assertEquals(List.of("end"), seen);

        FrameLayout root = new FrameLayout(context);
        EntryOwner slider = new EntryOwner(context);
        root.addView(slider);
        Entry label = new Entry();
        root.getOverlay().add(label);
        slider.entries.add(label);
        // Called directly, so the slider's entries are detached without running an animator.
        new AnimationCallback(8, slider).onAnimationEnd(current);
        // The label's drawable callback is cleared after the end.
        assertNull(label.getCallback());
        AbstractStreamEncoder.suppressLayoutCompat(root, true);
        assertTrue(root.isLayoutSuppressed());
    }

    @Test
    public void removedChildRelaysOutTheLayoutThenReachesTheUsersListener() {
        CoordinatorLayout layout = new CoordinatorLayout(context);
        List<String> events = new ArrayList<>();
        layout.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                events.add("added");
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                events.add("removed " + parent.isLayoutRequested());
            }
        });
        View child = new View(context);
        layout.addView(child);
        // Measuring and laying out first clears the pending layout request, so a true after
        // removal comes from the removal itself.
        layout.measure(0, 0);
        layout.layout(0, 0, 10, 10);
        layout.removeView(child);
        // The user's listener still sees both events, and by the time of removal a relayout has
        // already been requested.
        assertEquals(List.of("added", "removed true"), events);
    }

    @Test
    public void cancelReachesTheDialogsOwnerWhileItHoldsOne() {
        List<Object> cancelled = new ArrayList<>();
        DialogHost owner = new DialogHost() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelled.add(dialog);
            }
        };
        Dialog dialog = new Dialog(context);
        // The listener routes cancels to owner, but only while owner.dialog is set.
        dialog.setOnCancelListener(new DialogCancelListener(owner));
        owner.dialog = dialog;
        dialog.show();
        dialog.cancel();
        // Dialog posts its cancel callback to the main looper, so the queue is run before
        // checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(dialog), cancelled);
        // Once the owner no longer holds the dialog, the second cancel is dropped.
        owner.dialog = null;
        dialog.show();
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, cancelled.size());
    }
}
