/*
 * Binds a card view in one of three ways, chosen by the variant set at construction. Variant 0
 * makes a video card: it sets an optional click handler, plays a bundled resource video clipped to
 * an outline, sets a tinted play icon with a shadow and a logo, and then launches a loader
 * coroutine. Variant 1 fills a grid with one item for each clock style and highlights the style
 * whose id equals intArg. Any other variant sets a layout size. The three Object fields are cast
 * differently in each branch, so they must match the variant's types.
 */
package app.compat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import dralalio.launcher.R;

public final class LauncherCardBinder extends LambdaBase implements TwoArgFunction {
    public final int variant;
    public final int intArg;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * Takes its arguments in the order firstArg, intArg, secondArg, variant; the three-argument
     * constructor below fixes variant to 1.
     */
    public LauncherCardBinder(Object firstArg, int intArg, Object secondArg, int variant) {
        super(2);
        this.variant = variant;
        this.firstArg = firstArg;
        this.intArg = intArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TitleResult titleResult;
        View rootView;
        // Both obj and obj2 are cast to the types that the selected branch expects, so a
        // mismatched pair throws ClassCastException.
        switch (this.variant) {
            case 0:
                titleResult = (VideoTitleResult) obj;
                rootView = (View) obj2;
                TwoArgFunction clickHandler = (TwoArgFunction) this.firstArg;
                // A null handler leaves the root view with no click listener, while the rest of
                // the card is still bound.
                if (clickHandler != null) {
                    rootView.setOnClickListener(new CardClickListener(clickHandler, titleResult, rootView, 1));
                }
                VideoView videoView = rootView.findViewById(R.id.video_view);
                if (FeatureFlags.prepareVideoViews) {
                    LauncherAppsHelper.prepareVideoView(videoView);
                }
                videoView.setOnPreparedListener(new VideoPreparedListener());
                Context context = titleResult.context;
                videoView.setVideoPath("android.resource://" + context.getPackageName() + '/' + this.intArg);
                // Clipping only takes effect with both steps: the provider supplies the outline
                // and setClipToOutline applies it to the video.
                videoView.setOutlineProvider(new RoundedOutlineProvider());
                videoView.setClipToOutline(true);
                videoView.start();
                Drawable playDrawable = ResourceUtils.getDrawable(rootView.getContext(), R.drawable.play_circled_bold);
                DrawableUtils.tint(playDrawable, Color.WHITE);
                Drawable shadowDrawable;
                Context viewContext = rootView.getContext();
                // The shadow color is resolved from titleResult's context, while both drawables
                // come from the root view's context.
                int shadowColor = ColorUtil.getColor(context, R.color.shadow_light);
                shadowDrawable = ShadowDrawableCompanion.create(playDrawable, viewContext, 1.0f, shadowColor);
                AppCompatImageView playIconView = rootView.findViewById(R.id.centered_image_view);
                playIconView.setImageDrawable(shadowDrawable);
                Drawable logoDrawable = ResourceUtils.getDrawable(rootView.getContext(), R.drawable.logo_youtube_color);
                AppCompatImageView logoView = rootView.findViewById(R.id.bottom_right_image_view);
                logoView.setImageDrawable(logoDrawable);
                // The loader runs in titleResult.scope after playback has already started, and it
                // receives the video, icon and logo views so it can update them.
                CoroutineLauncher.launch(titleResult.scope, null, new VideoCardLoader((TitleParams) this.secondArg, rootView, videoView, playIconView, logoView, null), 3);
                return UnitValue.INSTANCE;
            case 1:
                titleResult = (ClockTitleResult) obj;
                GridLayout gridLayout = ((View) obj2).findViewById(R.id.clockOptionsGridLayout);
                // Items are added in the order of ClockStyle.entries, one for each entry.
                for (ClockStyle clockStyle : ClockStyle.entries) {
                    // Passing attachToRoot as false gives the grid's layout params, and the item
                    // is attached only once, by addView below.
                    View itemView = LayoutInflater.from(gridLayout.getContext()).inflate(R.layout.clock_style_item, gridLayout, false);
                    TextView textView = itemView.findViewById(R.id.timeTextView);
                    FrameLayout frameLayout = itemView.findViewById(R.id.textContainer);
                    CardView cardView = itemView.findViewById(R.id.cardContainer);
                    // Highlight the currently selected clock style
                    if (clockStyle.id == this.intArg) {
                        frameLayout.setBackground(ResourceUtils.getDrawable(titleResult.context, R.drawable.border_rounded_corners_highlight));
                        DrawableUtils.setCardColor(cardView, ResourceUtils.resolveAttrColor(titleResult.context, R.attr.backgroundColorSecondary, null, 6));
                    }
                    gridLayout.addView(itemView);
                    Integer fontRes = clockStyle.fontRes;
                    // A style without a font resource keeps the layout's typeface; if a font fails
                    // to load, Typeface.DEFAULT is used instead.
                    if (fontRes != null) {
                        Typeface typeface = FontUtils.loadFont(titleResult.context, fontRes.intValue());
                        if (typeface == null) {
                            typeface = Typeface.DEFAULT;
                        }
                        textView.setTypeface(typeface);
                    }
                    // Every item shows the same current time text from the preview state, so only
                    // the typeface tells the items apart.
                    textView.setText(((ClockState) ((ClockPreview) this.firstArg).state).timeText);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 32.0f);
                    frameLayout.setOnClickListener(new ClockStyleClickListener((ClockPreview) this.firstArg, titleResult, (BottomSheetBuilder) this.secondArg, clockStyle, 1));
                }
                return UnitValue.INSTANCE;
            default:
                // Covers every variant other than 0 and 1. The size is resolved from intArg and
                // the provider's value for this target, then divided by display density and
                // rounded. For example, 96 at density 2.0 becomes 48.
                StyleTarget styleTarget = (StyleTarget) obj;
                ((LayoutSpec) obj2).size = MathUtils.round(WidgetUtilsKt.resolveSize(this.intArg, ((DefaultStyleProvider) this.firstArg).resolve(styleTarget).value) / ((WidgetHost) this.secondArg).context.getResources().getDisplayMetrics().density);
                return UnitValue.INSTANCE;
        }
    }

    /**
     * Builds variant 1 directly; styleId becomes intArg, which is compared with each ClockStyle.id
     * to choose the highlight.
     */
    public LauncherCardBinder(int styleId, ClockPreview clockPreview, BottomSheetBuilder bottomSheetBuilder) {
        super(2);
        this.variant = 1;
        this.intArg = styleId;
        this.firstArg = clockPreview;
        this.secondArg = bottomSheetBuilder;
    }
}
