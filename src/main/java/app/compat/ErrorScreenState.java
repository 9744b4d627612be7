/*
 * Two presets of ErrorStateBase, each with a title, a message and an optional button. One shows a
 * no-network error whose retry button depends on a feature flag. The other shows a forced sign-out
 * error that always has a sign-out button. Each differs in the boolean and the last integer
 * passed.
 */
package app.compat;

import dralalio.launcher.R;

public final class ErrorScreenState extends ErrorStateBase {
    /**
     * The retry button is built only when FeatureFlags.showRetryButton is set; otherwise null is
     * passed and the screen gets no button.
     */
    public ErrorScreenState(ScreenHost host, ScreenController controller, ErrorActionListener retryAction) {
        super(host,
                controller,
                R.string.error_no_network_v2,
                R.string.error_no_network_description,
                null,
                FeatureFlags.showRetryButton
                        ? new ErrorButton(R.string.error_no_network_button,
                        new ErrorClickAction(17, retryAction))
                        : null,
                true,
                48);
    }

    /**
     * The sign-out button is always created and wraps the given signOutAction in its click
     * handler.
     */
    public ErrorScreenState(ScreenHost host, ScreenController controller, SignOutAction signOutAction) {
        super(host,
                controller,
                R.string.account_force_sign_out_error_title,
                R.string.account_force_sign_out_error_message,
                null,
                new ErrorButton(R.string.account_force_sign_out_button,
                        new ErrorClickAction(18, signOutAction)),
                false,
                176);
    }
}
