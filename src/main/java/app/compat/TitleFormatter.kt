/*
 * Turns a resolved title precondition into display state, building the title as spannable text
 * with optional leading icons. resolve casts its scope and hands it to buildState. buildState lets
 * the resolver fill a fresh TitlePrecondition, records its content key, builds the title text and
 * copies the remaining fields into a TitleState. toString runs the same resolution but prints only
 * whether a title exists.
 */
package app.compat

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import dralalio.launcher.R

class TitleFormatter(val context: Context, val settings: TitleSettings, val resolver: GenerateState) :
    ContentEffect<TitleState>() {

    override suspend fun resolve(scope: TitleScope): TitleResult {
        // A scope that is not a ScopeContext fails here with a ClassCastException.
        val state = buildState(scope as ScopeContext)
        return TitleResult(scope, this, settings, state)
    }

    override fun toString(): String {
        val state = TitlePrecondition(this, context, settings.source)
        resolver.resolve(state)
        // The title text itself is never printed; output is "***" when a title is present and null
        // otherwise.
        return "Ssm(t=${if (state.title != null) "***" else null})"
    }

    companion object {
        fun appendIcon(
            context: Context,
            builder: SpannableStringBuilder,
            sourceDrawable: Drawable,
            colorAttr: Int?,
            isEmphasized: Boolean
        ) {
            val drawable = DrawableUtils.mutate(sourceDrawable)
            if (colorAttr != null) {
                val resolvedColor = ThemeUtils.resolveColor(context, colorAttr)
                DrawableUtils.setTint(drawable, resolvedColor)
            }
            // The span draws the icon in place of a single space; a plain
            // space then separates it from the text that follows.
            builder.append(" ", IconSpan(drawable, if (isEmphasized) 1.8f else 1.2f, colorAttr == null), 0)
            builder.append(' ')
        }
    }

    suspend fun buildState(context: Context): TitleState {
        val ui = TitlePrecondition(this, this.context, settings.source)
        resolver.resolve(ui)
        // contentKey is set before the text is built, so it keeps the new key even if
        // buildTitleText throws.
        contentKey = ui.contentKey
        val built = buildTitleText(context, ui)
        return TitleState(
            title = built,
            subtitle = ui.subtitle,
            titleStyle = ui.titleStyle,
            subtitleStyle = ui.subtitleStyle,
            leadingIconLoader = ui.leadingIconLoader,
            hint = ui.hint,
            caption = ui.caption,
            showCaption = ui.showCaption,
            isHighlighted = ui.isHighlighted,
            footer = ui.footer,
            titleIconLoader = ui.titleIconLoader,
            showFooter = ui.showFooter,
            isEnabled = ui.isEnabled,
            isSelected = ui.isSelected,
            maxLines = ui.maxLines,
            trailingIconLoader = ui.trailingIconLoader,
            showPro = ui.showPro,
            isCompact = ui.isCompact,
            isBold = ui.isBold,
            isItalic = ui.isItalic
        )
    }

    suspend fun buildTitleText(context: Context, state: TitlePrecondition): CharSequence {
        // A precondition without a title makes buildState fail instead of producing an empty
        // title.
        val title = state.title ?: throw IllegalStateException("Title cannot be null")
        val builder = SpannableStringBuilder()
        // The order is pro icon, then title icon, then title; with both icons the text is icon
        // span, space, icon span, space, title.
        if (state.showPro) {
            val proIcon = ThemeUtils.loadDrawable(context, R.drawable.ic_ip_act_niagara_pro)
            appendIcon(context, builder, proIcon, R.attr.primaryColor, false)
        }
        val iconLoader = state.titleIconLoader
        if (iconLoader == null) {
            builder.append(title)
        } else {
            val icon = iconLoader(context)
            // A loader that returns null leaves just the title, without an icon or spacer.
            if (icon != null) {
                appendIcon(context, builder, icon, null, state.emphasizeIcon)
            }
            builder.append(title)
        }
        return builder
    }

}
