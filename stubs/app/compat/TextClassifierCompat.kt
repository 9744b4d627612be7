// Stand-ins for androidx.textclassifier: its TextClassifier base, requests, results and platform outlines.
package app.compat

import android.app.RemoteAction
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.text.SpannableString
import android.text.SpannedString
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextLinks

abstract class TextClassifierBase {
    abstract fun classifyText(request: TextRequest): ClassificationResult
    abstract fun generateLinks(request: LinksRequest): LinksResult

    companion object {
        @JvmStatic
        fun assertBackground() = check(Looper.myLooper() != Looper.getMainLooper()) { "must not be called on the UI thread" }
    }
}

class TextRequest(@JvmField val text: CharSequence, @JvmField val start: Int, @JvmField val end: Int, @JvmField val referenceTime: Long?)

class LinksRequest(@JvmField val text: SpannedString, @JvmField val locales: LocaleHolder?, @JvmField val options: LinksOptions?)

class LinksOptions(
    @JvmField val hints: List<String>?, @JvmField val includedTypes: List<String>?,
    @JvmField val excludedTypes: List<String>?, @JvmField val useClassifierTypes: Boolean
)

class LocaleHolder(locales: android.os.LocaleList) {
    @JvmField val supplier = java.util.function.Supplier<Any> { locales }
}

class LinksResult(val text: String, val spans: List<SpanInfo>)

class SpanInfo(val start: Int, val end: Int, val scores: Map<String, Float>)

class EntitySet(capacity: Int) : LinkedHashSet<Any?>(capacity)

class EntityMap(val scores: Map<String, Float>) {
    override fun toString() = scores.toString()
}

class ApplicationHolder(val context: Context)

/** Below API 28: links found by Linkify, each sure of its one type. */
class ClassifierHelper(private val app: ApplicationHolder) {
    fun generateLinks(request: LinksRequest): LinksResult {
        val text = SpannableString(request.text)
        Linkify.addLinks(text, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS)
        val spans = text.getSpans(0, text.length, URLSpan::class.java).map {
            val type = when {
                it.url.startsWith("mailto:") -> TextClassifier.TYPE_EMAIL
                it.url.startsWith("tel:") -> TextClassifier.TYPE_PHONE
                else -> TextClassifier.TYPE_URL
            }
            SpanInfo(text.getSpanStart(it), text.getSpanEnd(it), mapOf(type to 1f))
        }
        return LinksResult(text.toString(), spans)
    }

    companion object {
        @JvmField var instance: ClassifierHelper? = null
    }
}

object ClassifierConfigHelper {
    @JvmStatic fun toRequest(request: TextClassification.Request): Any = request
    @JvmStatic fun classify(classifier: TextClassifier, request: Any): TextClassification =
        classifier.classifyText(request as TextClassification.Request)
    @JvmStatic fun generateLinks(classifier: TextClassifier, request: TextLinks.Request): TextLinks = classifier.generateLinks(request)
    @JvmStatic fun getEntityCount(link: TextLinks.TextLink) = link.entityCount
    @JvmStatic fun getScore(link: TextLinks.TextLink, entity: String) = link.getConfidenceScore(entity)
}

object ClassificationHelper {
    @JvmStatic fun getEntityCount(c: TextClassification) = c.entityCount
    @JvmStatic fun getEntity(c: TextClassification, i: Int): String = c.getEntity(i)
    @JvmStatic fun getConfidenceScore(c: TextClassification, entity: String) = c.getConfidenceScore(entity)
    @JvmStatic fun asRemoteAction(action: Any?) = action as RemoteAction?
    @Suppress("DEPRECATION") @JvmStatic fun getIntent(c: TextClassification): Intent? = c.intent
    @Suppress("DEPRECATION") @JvmStatic fun getLabel(c: TextClassification): CharSequence? = c.label
}

object ClassificationTextHelper {
    @JvmStatic fun getText(c: TextClassification): String? = c.text
}

object RemoteActionHelper {
    @JvmStatic fun getIcon(a: RemoteAction): android.graphics.drawable.Icon = a.icon
    @JvmStatic fun getTitle(a: RemoteAction): CharSequence = a.title
    @JvmStatic fun getContentDescription(a: RemoteAction): CharSequence = a.contentDescription
    @JvmStatic fun getActionIntent(a: RemoteAction): android.app.PendingIntent = a.actionIntent
    @JvmStatic fun isEnabled(a: RemoteAction) = a.isEnabled
}

object RemoteActionIconHelper {
    @JvmStatic fun shouldShowIcon(a: RemoteAction) = a.shouldShowIcon()
}
