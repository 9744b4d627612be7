/*
 * Singleton one-argument action that sets the deep-links check title on a TitleParams and shows a
 * message that the check is unavailable below Android 12.
 */
package app.compat;

import dralalio.launcher.R;

public final class DeepLinksCheckAction extends LambdaBase implements GenerateState {
    public static final DeepLinksCheckAction INSTANCE = new DeepLinksCheckAction();

    public DeepLinksCheckAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a TitleParams, or the cast throws.
        TitleParams titleParams = (TitleParams) obj;
        titleParams.setTitle(titleParams.getString(R.string.deep_links_check_title));
        AtomicUpdaterBase.showMessage(titleParams, "Cannot check that on below Android 12", false, false, 6);
        return UnitValue.INSTANCE;
    }
}
