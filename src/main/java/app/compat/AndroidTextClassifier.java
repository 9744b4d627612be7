/*
 * Adapts the platform TextClassifier to the app's own request and result types, choosing between
 * the newer request-object APIs on SDK 28 and above and the older argument-based calls below that.
 * Classification and link generation both begin with a background-thread check, build a platform
 * request from the app request, call the wrapped classifier and convert its answer. On SDK levels
 * below 28, link generation is handed to a helper object shared by every instance.
 */
package app.compat;

import android.content.Context;
import android.os.Build;
import android.os.LocaleList;
import android.text.SpannedString;
import android.view.textclassifier.TextClassification;
import android.view.textclassifier.TextClassifier;
import android.view.textclassifier.TextLinks;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class AndroidTextClassifier extends TextClassifierBase {
	public final ClassifierHelper helper;
	public final TextClassifier classifier;
	public final Context context;

	/**
	 * Constructing the first instance creates the static ClassifierHelper from the application
	 * context, and each later instance reuses that same helper.
	 */
	public AndroidTextClassifier(Context context, TextClassifier classifier) {
		// getClass() is used as a null check, so a null context or classifier throws
		// NullPointerException before any field is set.
		context.getClass();
		this.context = context;
		classifier.getClass();
		this.classifier = LauncherAppsHelper.wrap(classifier);
		if (ClassifierHelper.instance == null) {
			ClassifierHelper.instance = new ClassifierHelper(
					new ApplicationHolder(context.getApplicationContext()));
		}
		this.helper = ClassifierHelper.instance;
	}

	@Override
	public final ClassificationResult classifyText(TextRequest request) {
		TextClassifierBase.assertBackground();
		// SDK 28 and above use the TextClassification.Request builder; older levels use the
		// four-argument classifyText call.
		int sdkInt = Build.VERSION.SDK_INT;
		int end = request.end;
		int start = request.start;
		CharSequence text = request.text;
		if (sdkInt >= 28) {
			TextApiHelper.emptyAction();
			// Locales are always set to null here, so only the text range and the optional
			// reference time reach the classifier.
			TextClassification.Request.Builder builder = TextApiHelper.setClassificationLocales(TextApiHelper.newClassificationRequestBuilder(text, start, end), null);
			Long referenceTime = request.referenceTime;
			// A present reference time in epoch milliseconds becomes a zoned date-time in the
			// system default zone; for example 0 maps to the epoch instant in that zone, and a
			// null time leaves the request without one.
			TextClassification result = ClassifierConfigHelper.classify(this.classifier, ClassifierConfigHelper.toRequest(TextApiHelper.buildClassificationRequest(TextApiHelper.setReferenceTime(builder, referenceTime != null ? ZoneUtils.ofInstant(Instant.ofEpochMilli(referenceTime.longValue()), ZoneUtils.systemDefault()) : null))));
			return ClassificationResult.create(this.context, result);
		}
		// The trailing null is the locale list, matching the null locales of the newer branch.
		TextClassification result = this.classifier.classifyText(text, start, end, null);
		return ClassificationResult.create(this.context, result);
	}

	@Override
	public final LinksResult generateLinks(LinksRequest request) {
		TextClassifierBase.assertBackground();
		int sdkInt = Build.VERSION.SDK_INT;
		if (sdkInt >= 28) {
			TextApiHelper.emptyHook();
			SpannedString text = request.text;
			TextLinks.Request.Builder builder = TextApiHelper.newLinksRequestBuilder(text);
			LocaleHolder localeHolder = request.locales;
			// The locale list is only fetched from the holder's supplier when a holder is present;
			// otherwise the request carries null locales.
			LocaleList localeList = localeHolder == null ? null : (LocaleList) localeHolder.supplier.get();
			TextLinks.Request.Builder localesBuilder = TextApiHelper.setLinksLocales(builder, localeList);
			// With no options this stays null, and the request keeps whatever entity config the
			// platform uses by default.
			TextClassifier.EntityConfig entityConfig = null;
			LinksOptions linksOptions = request.options;
			if (linksOptions != null) {
				List hints = linksOptions.hints;
				List includedTypes = linksOptions.includedTypes;
				List excludedTypes = linksOptions.excludedTypes;
				boolean useClassifierTypes = linksOptions.useClassifierTypes;
				// SDK 29 and above can pass all four option values through one builder; SDK 28 has
				// to pick one of the two older factory methods.
				if (sdkInt >= 29) {
					TextClassifier.EntityConfig.Builder configBuilder = PlatformCompat.newEntityConfigBuilder();
					configBuilder = PlatformCompat.withIncludedTypes(configBuilder, includedTypes);
					configBuilder = PlatformCompat.withExcludedTypes(configBuilder, excludedTypes);
					configBuilder = PlatformCompat.withHints(configBuilder, hints);
					configBuilder = PlatformCompat.includeTypesFromClassifier(configBuilder, useClassifierTypes);
					entityConfig = configBuilder.build();
				} else if (useClassifierTypes) {
					// When classifier types are wanted, hints and both type lists go to the
					// classifier, which decides the final set.
					entityConfig = TextClassifier.EntityConfig.create(hints, includedTypes, excludedTypes);
				} else {
					// explicit list: included types minus excluded types
					EntitySet entitySet = new EntitySet(0);
					if (includedTypes != null) {
						entitySet.addAll(includedTypes);
					}
					entitySet.removeAll(excludedTypes);
					entityConfig = TextClassifier.EntityConfig.createWithExplicitEntityList(new ArrayList(entitySet));
				}
			}
			TextLinks.Request.Builder withEntityConfig = localesBuilder.setEntityConfig(entityConfig);
			TextLinks result = ClassifierConfigHelper.generateLinks(this.classifier, TextApiHelper.buildLinksRequest(withEntityConfig));
			result.getClass();
			text.getClass();
			Collection links = TextApiHelper.getLinks(result);
			String plainText = text.toString();
			plainText.getClass();
			List spans = new ArrayList();
			// Each platform link becomes a SpanInfo holding its start, end and a map from every
			// entity type on that link to its confidence score.
			for (Object x : links) {
				TextLinks.TextLink textLink = TextApiHelper.asTextLink(x);
				int start = textLink.getStart();
				int end = textLink.getEnd();
				int count = ClassifierConfigHelper.getEntityCount(textLink);
				KeyedStore entityScores = new KeyedStore(count);
				for (int i = 0; i < count; i++) {
					String entity = textLink.getEntity(i);
					float score = ClassifierConfigHelper.getScore(textLink, entity);
					entityScores.put(entity, score);
				}
				spans.add(new SpanInfo(start, end, entityScores));
			}
			return new LinksResult(plainText, spans);
		}
		// Below SDK 28 the whole request goes to the shared helper instead of the platform request
		// API.
		return this.helper.generateLinks(request);
	}
}
