/*
 * Packs many small two-argument UI callbacks of the launcher into one class: the constructor
 * stores an integer kind plus two captured objects, and invoke switches on kind, casting both its
 * arguments and the captures to the types that branch expects. Some branches run inline
 * (preview-state caching, the support mail, position collection, the wallpaper reveal), while
 * others forward to helper methods that switch on kind again. Each helper's default case absorbs
 * every kind it does not name, so the kinds invoke routes to a helper must match the cases written
 * there. The three fields are final; any mutable state lives in the objects they refer to, such as
 * a cache's last state, a counter or the wallpaper activity's fields.
 */
package app.compat;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;
import dralalio.launcher.ui.RoundedImageView;

import java.util.List;

// Several two-argument lambdas share this class; kind selects which body runs.
public final class LauncherUiLambda extends FunctionLambdaBase implements TwoArgFunction {
    /**
     * Picks the branch in invoke and again inside the helper it forwards to; kinds 0 to 14 are
     * named in invoke, and any other value falls to the distance branch.
     */
    public final int kind;
    /**
     * Captured value whose type depends on kind; branches cast it blindly, so a kind paired with
     * the wrong capture fails with ClassCastException only when invoked.
     */
    public final Object first;
    public final Object second;

    public LauncherUiLambda(Object first, int kind, Object second) {
        // Passes 2, the number of arguments invoke takes.
        super(2);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // Distance between the tracked point and the node's bounds, in dp.
    public final void computeDistanceDp(NodeKey key, DistanceHolder out) {
        // Kind 9 measures from a pointer position; every other kind, which includes invoke's
        // default for values outside 0 to 14, measures from the center of another node's bounds.
        switch (kind) {
            case 9:
                {
                    PointerDistanceTracker tracker = (PointerDistanceTracker) first;
                    // The key must be present in the tracker's nodes, since the entry's bounds are
                    // read without a check.
                    NodeEntry entry = tracker.nodes.find(key);
                    // Dividing by display density turns the pixel distance into dp before
                    // rounding; for example 84 px at density 2.625 gives 32 dp.
                    out.distanceDp = NumberUtil.round(ViewGeometry.distance(((PointerInfo) second).position,
                            entry.bounds)
                            / tracker.host.getResources().getDisplayMetrics().density);
                    return;
                }
            default:
                {
                    NodeDistanceTracker tracker = (NodeDistanceTracker) first;
                    NodeEntry entry = tracker.nodes.find(key);
                    out.distanceDp = NumberUtil.round(ViewGeometry.distance(((NodeEntry) second).bounds.center,
                            entry.bounds)
                            / tracker.host.getResources().getDisplayMetrics().density);
                    return;
                }
        }
    }

    public final void bindItemView(TitleResult holder, View view) {
        // Kinds 2 and 3 fill an icon row from a text entry or an icon pack name plus the captured
        // drawable; every other kind, which invoke sends only as 13, prepares a section header.
        switch (kind) {
            case 2:
                {
                    AppCompatImageView icon = view.findViewById(R.id.icon_image_view);
                    ((TextView) view.findViewById(R.id.content_text_view)).setText(((TextEntry) first).text);
                    icon.setImageDrawable((Drawable) second);
                    return;
                }
            case 3:
                {
                    AppCompatImageView icon = view.findViewById(R.id.icon_image_view);
                    ((TextView) view.findViewById(R.id.content_text_view)).setText(((IconPackEntry) first).name);
                    icon.setImageDrawable((Drawable) second);
                    return;
                }
            default:
                {
                    TextView headerText = view.findViewById(R.id.header_text_view);
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = UiDispatchers.dispatcher;
                    headerText.setTypeface(((TypefaceProvider) first).getTypeface());
                    // The header is made fully transparent with the captured typeface applied
                    // before the load block is launched with the holder, this view, the UI
                    // dispatcher and the captured request.
                    headerText.setAlpha(0.0f);
                    CoroutineLauncher.launch(holder.scope, null,
                            new TypefaceLoadBlock(holder, headerText, dispatcher, (TypefaceRequest) second, null), 3);
                    return;
                }
        }
    }

    public final void dispatchClick(View view, ClickInfo clickInfo) {
        // Kind 0 forwards a click action and every other kind, which invoke sends only as 1, a
        // long-click action; both go through the holder's host with the same click info and view.
        switch (kind) {
            case 0:
                {
                    ((ItemHolder) first).host.handle(clickInfo, (ClickAction) second, view);
                    return;
                }
            default:
                {
                    ((ItemHolder) first).host.handle(clickInfo, (LongClickAction) second, view);
                    return;
                }
        }
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        // Every branch returns this same unit value, so callers get no result; all work is done
        // through side effects.
        Object unit = UnitValue.UNIT;
        // Stays null unless the wallpaper branch finds an expanded preview view to animate.
        ImageView previewView = null;
        switch (kind) {
            case 0:
                dispatchClick((View) arg0, (ClickInfo) arg1);
                return unit;
            case 1:
                dispatchClick((View) arg0, (ClickInfo) arg1);
                return unit;
            case 2:
                bindItemView((TitleResult) arg0, (View) arg1);
                return unit;
            case 3:
                bindItemView((TitleResult) arg0, (View) arg1);
                return unit;
            case 4:
                bindScopedView((SectionCardAdapter) arg0, (View) arg1);
                return unit;
            case 5:
                bindScopedView((SectionCardAdapter) arg0, (View) arg1);
                return unit;
            case 6:
                {
                    ScopedViewHolder holder = (SectionCardAdapter) arg0;
                    PreviewState state = (PreviewState) arg1;
                    // The captured cache remembers the last state seen, and the captured preview
                    // adapter is what a refresh works on, in the holder's scope.
                    PreviewStateCache cache = (PreviewStateCache) first;
                    // Only a state that differs from the cached one by CoroutineLauncher.equal
                    // triggers a refresh, so repeated identical states start no extra coroutines.
                    if (!CoroutineLauncher.equal(state, cache.lastState)) {
                        // Stored before launching, so a second call with the same state, even
                        // while the refresh is still running, is ignored.
                        cache.lastState = state;
                        CoroutineLauncher.launch(holder.scope, null,
                                new PreviewRefreshBlock((PreviewAdapter) second, null), 3);
                    }
                    return unit;
                }
            case 7:
                {
                    common.ActionItem item = (common.ActionItem) arg0;
                    View clickedView = (View) arg1;
                    ActionController controller = (ActionController) first;
                    // Runs the item's action asynchronously in the controller's scope, together
                    // with the captured target.
                    CoroutineLauncher.launch(controller.scope, null,
                            new ActionRunBlock(controller, (ActionTarget) second, item, null), 3);
                    return unit;
                }
            case 8:
                {
                    ContextOwner owner = (SupportDialog) arg0;
                    View clickedView = (View) arg1;
                    Context context = owner.context;
                    // Builds a support mail: six format arguments fill the mail text resource, in
                    // order two fixed strings, the device and system descriptions, the account
                    // description and the purchase identifier.
                    String subject = context.getString(R.string.membership_expired_mail_subject);
                    Object[] mailArgs = new Object[6];
                    mailArgs[0] = "No Pro access via Example ID but purchased according to Google Play";
                    mailArgs[1] = "1.11.0";
                    mailArgs[2] = DeviceInfo.describeDevice();
                    mailArgs[3] = DeviceInfo.describeSystem();
                    mailArgs[4] = ((AccountProviderImpl) (AccountProvider) first).describeAccount();
                    PurchaseInfo purchase = ((PurchaseState) second).purchase;
                    Object purchaseId;
                    // Falls back to the word none when there is no purchase or it has no
                    // identifier, so the mail text always has a value in that slot.
                    if (purchase == null || (purchaseId = purchase.identifier) == null) {
                        purchaseId = "none";
                    }
                    mailArgs[5] = purchaseId;
                    String text = context.getString(R.string.membership_expired_mail_text, mailArgs);
                    // SENDTO with a bare mailto URI limits handlers to email apps; recipient,
                    // subject and body travel as standard extras.
                    Intent intent = new Intent("android.intent.action.SENDTO");
                    String[] recipients = {context.getString(R.string.support_mail_address)};
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra("android.intent.extra.EMAIL", recipients);
                    intent.putExtra("android.intent.extra.SUBJECT", subject);
                    intent.putExtra("android.intent.extra.TEXT", (CharSequence) text);
                    // Hands the intent over together with the clicked view as well as the context.
                    IntentLauncher.startSafely(context, intent, clickedView);
                    return unit;
                }
            case 9:
                computeDistanceDp((NodeKey) arg0, (DistanceHolder) arg1);
                return unit;
            case 10:
                bindScopedView((SectionCardAdapter) arg0, (View) arg1);
                return unit;
            case 11:
                {
                    // Keeps positions whose second argument is 23, storing each shifted down by
                    // how many were already kept; for example matches at positions 4 and 9 add 4
                    // and then 8.
                    int position = ((Number) arg0).intValue();
                    if (((Number) arg1).intValue() == 23) {
                        List list = (List) first;
                        IntCounter counter = (IntCounter) second;
                        list.add(Integer.valueOf(position - counter.value));
                        // Incremented after the add, so the first match is stored unshifted.
                        counter.value++;
                    }
                    return unit;
                }
            case 12:
                bindScopedView((SectionCardAdapter) arg0, (View) arg1);
                return unit;
            case 13:
                bindItemView((TitleResult) arg0, (View) arg1);
                return unit;
            case 14:
                {
                    View clickedView = (View) arg0;
                    WallpaperItem item = (WallpaperItem) arg1;
                    WallpaperCollectionActivity activity = ((WallpaperAdapter) first).activity;
                    ImageView thumbnail = ((WallpaperViewHolder) second).thumbnail;
                    // Marks the reveal as in progress; the same flag goes to the load listener and
                    // the end action, and is cleared at once when no reveal happens.
                    LoadingFlag animating = new LoadingFlag();
                    animating.loading = true;
                    // Prepares the activity for the transition: selection is switched off, the
                    // list stops scrolling, the back callback is enabled and the thumbnail is
                    // stored on the activity.
                    activity.selectionEnabled = false;
                    activity.recyclerView.stopScroll();
                    activity.backPressedCallback.setEnabled(true);
                    activity.thumbnailView = thumbnail;
                    RequestTracker tracker = RequestTrackers.forView(thumbnail);
                    LoadResult result;
                    // Reads the thumbnail's current request under the tracker's lock; getCompleted
                    // throws when the job has not finished or failed, so both cases count as no
                    // result.
                    synchronized (tracker) {
                        TrackedRequest request = tracker.currentRequest;
                        kotlinx.coroutines.Deferred job;
                        if (request != null && (job = request.job) != null) {
                            Object completed;
                            try {
                                completed = job.getCompleted();
                            } catch (Throwable e) {
                                completed = null;
                            }
                            result = (LoadResult) completed;
                        } else {
                            result = null;
                        }
                    }
                    // The reveal runs only when the thumbnail's load completed and it shows a
                    // loaded drawable; otherwise the flag is cleared and an activity action is
                    // posted instead.
                    if (result != null && CoroutineLauncher.currentDrawable(thumbnail) instanceof LoadedDrawable) {
                        ImageView previewImage = activity.expandedWallpaperView;
                        WallpaperInfo info = item.info;
                        // The full image address joins a fixed base with the wallpaper's path, and
                        // the placeholder key, when present, lets the image service show a cached
                        // entry first.
                        String url = StringUtil.concat("https://wallpapers.example/", info.path);
                        ImageService imageService = ImageServices.of(previewImage.getContext());
                        ImageRequestBuilder requestBuilder = new ImageRequestBuilder(previewImage.getContext());
                        requestBuilder.data = url;
                        requestBuilder.target(previewImage);
                        String placeholderKey = info.placeholderKey;
                        requestBuilder.placeholderKey = placeholderKey != null ? new CacheKey(placeholderKey) : null;
                        // Memory and disk keys combine path and revision, so a new revision of the
                        // same path misses both caches; for example path a.jpg with revision 3
                        // gives a.jpg|3.
                        String cacheKey = info.path + "|" + item.revision;
                        requestBuilder.memoryKey = cacheKey != null ? new CacheKey(cacheKey) : null;
                        requestBuilder.diskKey = cacheKey;
                        // The listener gets the in-progress flag and the activity, so load
                        // completion can update both.
                        requestBuilder.listener = new WallpaperLoadTask(animating, activity, animating);
                        imageService.enqueue(requestBuilder.build());
                        ImageView loadedPreview = activity.expandedWallpaperView;
                        if (loadedPreview != null) {
                            previewView = loadedPreview;
                        }
                        WallpaperActivityAction onRevealEnd = new WallpaperActivityAction(activity, 12, animating);
                        // Computes start and end geometry that maps the preview onto the
                        // thumbnail's on-screen rectangle and back to its full bounds.
                        TransitionBounds bounds = ViewGeometry.transitionBounds(thumbnail, previewView);
                        // Pivot at the top-left corner so scaling combined with the X and Y
                        // animations keeps the view's origin on the animated position.
                        previewView.setPivotX(0.0f);
                        previewView.setPivotY(0.0f);
                        AnimatorSet set = new AnimatorSet();
                        // 16dp corner radius, scaled to the thumbnail's size at the start.
                        float cornerRadius = 16 * previewView.getResources().getDisplayMetrics().density;
                        float startScale = bounds.startScale;
                        RectF startClip = bounds.startClip;
                        RectF endBounds = bounds.endBounds;
                        // The clip grows from the thumbnail's clip to the end bounds while the
                        // radius drops to zero; for example at density 2 and start scale 0.25 the
                        // radius starts at 32 / 0.25 = 128 px.
                        AnimatorSet.Builder animation = set.play(ViewGeometry.clipAnimator(previewView, startClip,
                                endBounds, cornerRadius / startScale, 0.0f));
                        RectF startBounds = bounds.startBounds;
                        // Position and scale run together from the thumbnail's bounds to the end
                        // bounds, finishing at scale 1.
                        animation.with(ObjectAnimator.ofFloat(previewView, View.X, startBounds.left, endBounds.left));
                        animation.with(ObjectAnimator.ofFloat(previewView, View.Y, startBounds.top, endBounds.top));
                        animation.with(ObjectAnimator.ofFloat(previewView, View.SCALE_X, startScale, 1.0f));
                        animation.with(ObjectAnimator.ofFloat(previewView, View.SCALE_Y, startScale, 1.0f));
                        // When the set ends, the listener receives the preview and the end action
                        // built above, which carries the flag.
                        set.addListener(new RevealEndListener(previewView, onRevealEnd));
                        set.setInterpolator(new DecelerateInterpolator());
                        set.setDuration(300L);
                        // 300 ms with deceleration, so the reveal starts fast and settles into
                        // place.
                        set.start();
                        previewView.setVisibility(View.VISIBLE);
                    } else {
                        animating.loading = false;
                        ActivityAction action = new ActivityAction(activity, 1);
                        UiCompat.post(activity.getPostTarget(), new ActionRunner(action, 2));
                    }
                    return unit;
                }
            default:
                // Any kind outside 0 to 14 is treated as a distance request and reaches
                // computeDistanceDp's node-to-node branch.
                computeDistanceDp((NodeKey) arg0, (DistanceHolder) arg1);
                return unit;
        }
    }

    public final void bindScopedView(SectionCardAdapter holder, View view) {
        // Kinds 4, 5 and 10 are named; every other kind, which invoke sends only as 12, launches a
        // navigation with the captured pack source.
        switch (kind) {
            case 4:
                {
                    IconPackController controller = (IconPackController) first;
                    // Selects the captured icon pack asynchronously in the controller's scope.
                    CoroutineLauncher.launch(controller.scope, null,
                            new IconPackSelectBlock(controller, (IconPackEntry) second, null), 3);
                    return;
                }
            case 5:
                {
                    PreviewAdapter adapter = (PreviewAdapter) first;
                    kotlinx.coroutines.CoroutineScope scope = holder.scope;
                    ThemeSource themeSource = (ThemeSource) second;
                    // Wraps the card view to reach its list and placeholder image; the list is
                    // given the captured preview adapter.
                    TabBarHolder tabBarHolder = new TabBarHolder(view);
                    RecyclerView recycler = (RecyclerView) tabBarHolder.recyclerView;
                    recycler.setAdapter(adapter);
                    dralalio.launcher.theming.ThemeController theme = (dralalio.launcher.theming.ThemeController) themeSource;
                    // The theme's resolved background is wrapped together with the preview
                    // background drawable to form the placeholder image.
                    Drawable placeholderBackground = DrawableOps.wrap(theme.resolveBackground(theme.backgroundSpec),
                            R.drawable.hsi_preview_background);
                    ((RoundedImageView) tabBarHolder.placeholder).setImageDrawable(placeholderBackground);
                    // Only on legacy platforms is the list reset to its first item after the
                    // adapter is attached.
                    if (UiCompat.isLegacy) {
                        RecyclerView.LayoutManager layoutManager = recycler.getLayoutManager();
                        if (layoutManager != null) {
                            layoutManager.scrollToPosition(0);
                        }
                    }
                    recycler.addOnScrollListener(new ScrollListener(2, tabBarHolder));
                    // Loading starts only when the adapter is empty, so a rebind after items
                    // arrived reuses them instead of loading again.
                    if (adapter.getItemCount() == 0) {
                        CoroutineLauncher.launch(scope, null, new PreviewLoadBlock(adapter, tabBarHolder, null), 3);
                    }
                    return;
                }
            case 10:
                {
                    SelectionSession session = (SelectionSession) first;
                    SelectionDraft draft = session.draft;
                    // Publishes the draft's start and end as a range, then hands the session
                    // result to the callback and finally deactivates the session, so the range is
                    // emitted before the callback sees the result.
                    session.sink.emit(new SelectionRange(draft.start, draft.end));
                    ((SelectionCallback) second).onSelected(session.result);
                    session.setActive(false);
                    return;
                }
            default:
                {
                    PackSource source = (IconPackInfo) first;
                    // Builds a launcher from the source's navigator and config and launches it
                    // with the captured parameters.
                    new Launcher(source.navigator, source.config).launch((LaunchParams) second, null, null);
                    return;
                }
        }
    }
}
