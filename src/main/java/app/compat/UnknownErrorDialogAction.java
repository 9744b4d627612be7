/*
 * Fills the given TitleParams with an unknown-error message and a single okay button with no
 * action attached, then returns the unit value. The class keeps no state, so the shared INSTANCE
 * serves every call.
 */
package app.compat;

import dralalio.launcher.R;

public final class UnknownErrorDialogAction extends LambdaBase implements GenerateState {
    public static final UnknownErrorDialogAction INSTANCE = new UnknownErrorDialogAction();

    public UnknownErrorDialogAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        TitleParams instance = (TitleParams) obj;
        // The message text is built from two string resources, the generic unknown-error text and
        // the command-not-allowed text.
        AtomicUpdaterBase.showMessage(instance, PolicyReporter.getString(instance, R.string.error_unknown,
                R.string.command_not_allowed_from_google_play_versions), false, false, 6);
        AtomicUpdaterBase.addButton(instance, instance.getString(R.string.button_okay), null, false, false, false, null, 62);
        // Returns the shared unit value, since the caller gets no data back.
        return UnitValue.INSTANCE;
    }
}
