/*
 * Converts a platform TextClassification into a result that does not depend on the API level,
 * holding its text, an entity-to-confidence map, a list of RemoteActionCompat actions and an
 * optional id. create reads the classification through helper classes. On API 28 and above it
 * copies the id and every RemoteAction. On older versions it builds at most one action from the
 * classification's intent, label and icon. EMPTY and EMPTY_ICON are shared placeholders built once
 * in the static block, and EMPTY_ICON stands in for a missing icon on the older path.
 */
package app.compat;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.textclassifier.TextClassification;

import androidx.core.app.RemoteActionCompat;
import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public final class ClassificationResult {

    public static final IconCompat EMPTY_ICON;
    public static final ClassificationResult EMPTY;

    public final List actions;
    public final EntityMap entities;
    public final String resultId;
    public final String text;

    static {
        // Placeholder icon backed by an empty data array.
        final byte[] emptyData = new byte[0];
        // IconCompat of type 3 whose data is an empty byte array and whose two int fields are
        // zero, so it carries no image content.
        final IconCompat emptyIcon = new IconCompat(3);
        emptyIcon.mObj1 = emptyData;
        emptyIcon.mInt1 = 0;
        emptyIcon.mInt2 = 0;
        EMPTY_ICON = emptyIcon;

        List actions = new ArrayList();
        KeyedStore entities =
                new KeyedStore();
        final EntityMap entityMap = new EntityMap(entities);

        // EMPTY has null text and a null id, no actions and no entities.
        EMPTY = new ClassificationResult(null, actions, entityMap, null);
    }

    public ClassificationResult(final String text, final List actions, final EntityMap entities, final String resultId) {
        this.text = text;
        this.actions = actions;
        this.entities = entities;
        this.resultId = resultId;
    }

    /**
     * Throws NullPointerException when classification is null; context is used only on the pre-28
     * path, to create the PendingIntent.
     */
    public static ClassificationResult create(Context context, TextClassification classification) {
        Objects.requireNonNull(classification);

        final List actions = new ArrayList();
        final Map entities = new KeyedStore();

        String text = ClassificationTextHelper.getText(classification);
        // Stays null below API 28, so callers must treat resultId as optional.
        String resultId = null;
        if (Build.VERSION.SDK_INT >= 28) {
            resultId = TextApiHelper.getId(classification);
        }

        final int entityTypesSize = ClassificationHelper.getEntityCount(classification);
        String entityType;
        // Entity types are read by index, and each is put under its own name with its confidence
        // score as the value.
        for (int i = 0; i < entityTypesSize; i++) {
            entityType = ClassificationHelper.getEntity(classification, i);
            entities.put(entityType, ClassificationHelper.getConfidenceScore(classification, entityType));
        }

        if (Build.VERSION.SDK_INT >= 28) {
            for (Object remoteAction : TextApiHelper.getActions(classification)) {
                RemoteAction action = ClassificationHelper.asRemoteAction(remoteAction);
                // Each element returned by getActions must convert to a RemoteAction; a null
                // result fails here with NullPointerException.
                Objects.requireNonNull(action);

                final IconCompat icon = IconCompat.createFromIcon(RemoteActionHelper.getIcon(action));
                final CharSequence title = RemoteActionHelper.getTitle(action);
                final CharSequence description = RemoteActionHelper.getContentDescription(action);
                final PendingIntent pendingIntent = RemoteActionHelper.getActionIntent(action);

                final RemoteActionCompat actionCompat = new RemoteActionCompat(icon, title, description, pendingIntent);

                actionCompat.mEnabled = RemoteActionHelper.isEnabled(action);
                if (Build.VERSION.SDK_INT >= 28) {
                    actionCompat.mShouldShowIcon = RemoteActionIconHelper.shouldShowIcon(action);
                }

                actions.add(actionCompat);
            }
        } else if (
                ClassificationHelper.getIntent(classification) != null &&
                !TextUtils.isEmpty(ClassificationHelper.getLabel(classification))
        ) {
            // This branch runs only when the intent is non-null and the label is non-empty;
            // otherwise actions stays empty. The request code is the hash of the classification
            // text, and FLAG_UPDATE_CURRENT reuses a matching existing PendingIntent and replaces
            // its extras rather than creating another one.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    context,
                    ClassificationTextHelper.getText(classification).hashCode(),
                    ClassificationHelper.getIntent(classification),
                    PendingIntent.FLAG_UPDATE_CURRENT
            );
            final Drawable drawable = classification.getIcon();
            CharSequence title = ClassificationHelper.getLabel(classification);

            // Without a drawable the action keeps the empty placeholder icon, and mShouldShowIcon
            // is set to false further down.
            IconCompat icon = EMPTY_ICON;
            if (drawable != null) {
                final Drawable localIcon = classification.getIcon();
                final Bitmap localIconBitmap;
                // A BitmapDrawable's bitmap is used directly. Any other drawable is drawn into a
                // new ARGB_8888 bitmap of its intrinsic size, which must be positive because
                // Bitmap.createBitmap rejects zero or negative dimensions.
                if (localIcon instanceof BitmapDrawable) {
                    localIconBitmap = ((BitmapDrawable) localIcon).getBitmap();
                    Objects.requireNonNull(localIconBitmap);
                    icon = new IconCompat(1);
                    icon.mObj1 = localIconBitmap;
                } else {
                    localIconBitmap = Bitmap.createBitmap(localIcon.getIntrinsicWidth(), localIcon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    final Canvas canvas = new Canvas(localIconBitmap);
                    // Bounds cover the whole canvas so the drawable fills the bitmap; for example,
                    // a 48x48 drawable draws into bounds (0, 0, 48, 48).
                    localIcon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    localIcon.draw(canvas);
                    Objects.requireNonNull(localIconBitmap);
                    icon = new IconCompat(1);
                    icon.mObj1 = localIconBitmap;
                }

            }

            // The label serves as both the title and the content description.
            final RemoteActionCompat actionCompat = new RemoteActionCompat(icon, title, title, pendingIntent);
            actionCompat.mShouldShowIcon = drawable != null;
            actions.add(actionCompat);
        }
        return new ClassificationResult(
                text,
                actions,
                new EntityMap(entities),
                resultId
        );
    }

    @Override
    public String toString() {
        // Locale.US keeps the output format independent of the device locale.
        return String.format(Locale.US,
                "TextClassification {text=%s, entities=%s, actions=%s, id=%s}",
                text, entities, actions, resultId);
    }
}
