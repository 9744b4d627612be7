/*
 * Routes a button tap to one of two targets by kind, casting the stored target to the type that
 * kind needs.
 */
package app.compat;

import android.view.View;

// An error button's tap: kind 17 retries, kind 18 signs out.
public final class ErrorClickAction implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ErrorClickAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 17 takes the sign-out path. A target of the wrong type fails with
        // ClassCastException only when the button is tapped.
        if (kind == 17) {
            ((ErrorActionListener) target).onRetry();
        } else {
            ((SignOutAction) target).signOut();
        }
    }
}
