/*
 * Holds and binds the views of one list row in one of two layouts, picked by the constructor used:
 * an expandable question-and-answer entry (layoutType 0) or a wallpaper card (layoutType 1). The
 * same fields hold different views in each layout, so bind casts them by layoutType. The bound
 * item must match the layout: a FaqItem for 0 and a Wallpaper otherwise. Clicks are passed to the
 * adapter stored as listener.
 */
package app.compat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import dralalio.launcher.R;

import com.google.android.material.card.MaterialCardView;

public final class WallpaperViewHolder extends BindableViewHolder {

    /**
     * Both layouts share these fields, and each constructor's assignments fix their meaning; for
     * example, linkLabel is the card root for wallpapers but the link text for entries.
     */
    public final View bodyView;
    /**
     * Typed Object rather than View because the wallpaper layout stores a SharedState value here
     * instead of a view.
     */
    public final Object headerContainer;
    public final int layoutType;
    public final View linkContainer;
    public final View linkLabel;
    public final ItemActionListener listener;
    public final View answerText;
    public final ImageView thumbnail;
    public final TextView titleText;

    /**
     * Constructor for a wallpaper card.
     */
    public WallpaperViewHolder(WallpaperAdapter wallpaperAdapter, View view) {
        super(view);
        this.layoutType = 1;
        this.listener = wallpaperAdapter;
        this.headerContainer = SharedState.obtain();
        this.thumbnail = view.findViewById(R.id.wallpaper_thumbnail);
        this.bodyView = view.findViewById(R.id.info_icon);
        this.linkContainer = view.findViewById(R.id.category_image_view);
        this.titleText = view.findViewById(R.id.wallpaper_name);
        this.answerText = view.findViewById(R.id.scrim_view);
        this.linkLabel = view;
    }

    /**
     * Constructor for an expandable question-and-answer entry.
     */
    public WallpaperViewHolder(FaqAdapter faqAdapter, View view) {
        super(view);
        this.layoutType = 0;
        this.listener = faqAdapter;
        this.headerContainer = view.findViewById(R.id.header_container);
        this.thumbnail = view.findViewById(R.id.expand_indicator);
        this.titleText = view.findViewById(R.id.question);
        this.bodyView = view.findViewById(R.id.body);
        this.answerText = view.findViewById(R.id.answer_text);
        this.linkContainer = view.findViewById(R.id.link_container);
        this.linkLabel = view.findViewById(R.id.link_label_text);
    }

    @Override
    public final void bind(ListItem item) {
        switch (layoutType) {
            case 0: {
                final FaqItem faqItem = (FaqItem) item;
                titleText.setText(faqItem.question);
                final ConstraintLayout constraintLayout = (ConstraintLayout) this.headerContainer;
                final FaqAdapter faqAdapter = (FaqAdapter) listener;
                constraintLayout.setOnClickListener(new HolderClickListener(faqAdapter, faqItem, this, 3));
                boolean isExpanded = faqItem.expanded;
                // The indicator turns 180 degrees when the entry is expanded, and the body is
                // shown only then.
                thumbnail.setRotation(isExpanded ? 180 : 0);
                bodyView.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
                // The answer is shown only when it is non-null and non-empty, so a null or ""
                // answer hides the text view.
                boolean showAnswer = !(faqItem.answer == null || faqItem.answer.length() == 0);
                answerText.setVisibility(showAnswer ? View.VISIBLE : View.GONE);
                if (showAnswer) {
                    ((TextView) answerText).setText(faqItem.answer);
                }
                // The link needs both a target and a label; if either is null, the label is
                // hidden.
                boolean showLink = faqItem.linkTarget != null && faqItem.linkLabel != null;
                linkLabel.setVisibility(showLink ? View.VISIBLE : View.GONE);
                if (showLink) {
                    ((TextView) linkLabel).setText(faqItem.linkLabel);
                }
                if (showLink) {
                    linkContainer.setOnClickListener(new AdapterClickListener(faqAdapter, 5, faqItem));
                } else {
                    linkContainer.setOnClickListener(null);
                }
                return;
            }
            default: {
                Wallpaper photo = (Wallpaper) item;
                String photoUrl = photo.imagePath;
                final String baseUrl = "https://wallpapers.example/";
                // The item stores only the relative imagePath. Java concatenation turns a null
                // path into the text null, and in that case no cache key is set below.
                final String imageUrl = baseUrl + photoUrl;
                PictureLoader imageLoader = PictureLoaders.loaderFor(thumbnail.getContext());
                PictureRequestBuilder request = new PictureRequestBuilder(thumbnail.getContext());
                request.source = imageUrl;
                request.into(thumbnail);
                request.allowHardware = Boolean.FALSE;
                request.transition = new FadeTransition(100);
                request.placeholderRes = R.drawable.box_background_secondary;
                request.placeholderDrawable = null;
                CacheKey cacheKey = null;
                if (photoUrl != null) {
                    // The cache is keyed by the relative path rather than the full URL; for
                    // example, imagePath a.jpg gives the key a.jpg.
                    cacheKey = new CacheKey(photoUrl);
                }
                request.cacheKey = cacheKey;
                request.requestListener = new HolderRequestListener(this, 0);

                imageLoader.submit(request.build());
                View itemView = rootView;
                Context context = itemView.getContext();
                // The adapter resolves one color set for this context, and the text, shadow,
                // scrim, ripple, card tint and icon all take their colors from it.
                CardColors colors = WallpaperAdapter.resolveColors((WallpaperAdapter) this.listener, context);
                titleText.setTextColor(colors.textColor);
                // The integer resources are widened to float for setShadowLayer. The horizontal
                // offset stays 0, so the shadow sits straight below the text.
                float shadowRadius = itemView.getResources().getInteger(R.integer.shadow_radius);
                float shadowDy = itemView.getResources().getInteger(R.integer.shadow_dy);
                int shadowColor = colors.shadowColor;
                titleText.setShadowLayer(shadowRadius, 0.0f, shadowDy, shadowColor);
                int alpha = 80;
                // The scrim behind the title reuses the shadow color at alpha 80.
                answerText.setBackground(ScrimDrawables.createScrim(shadowColor, alpha));
                ((MaterialCardView) linkLabel).setRippleColor(ColorStateList.valueOf(colors.rippleColor));
                ((MaterialCardView) linkLabel).setBackgroundTintList(ColorStateList.valueOf(colors.backgroundColor));
                Drawable noConnectionIcon = DrawableResources.load(context, R.drawable.ic_ip_act_no_internet_connection);
                DrawableUtils.setTint(noConnectionIcon, colors.iconColor);
                ((ImageView) bodyView).setImageDrawable(noConnectionIcon);
                // The no-connection icon is tinted and set on every bind, and it starts hidden
                // each time.
                bodyView.setVisibility(View.GONE);
                Drawable iconFolder = DrawableResources.load(context, R.drawable.ic_ip_act_folder);
                // The folder icon ignores the card's color set and is tinted white.
                DrawableUtils.setTint(iconFolder, ColorUtil.getColor(context, R.color.white));
                ((ImageView) linkContainer).setImageDrawable(iconFolder);
                titleText.setText(photo.title);
            }
        }
    }

}
