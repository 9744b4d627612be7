/*
 * Holds an error screen's texts and button. show first registers the state with its controller,
 * then inflates the error layout, fills in the title and message, and returns the view for the
 * caller to place. The controller is told before any view exists.
 */
package app.compat;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

// A full-screen error: title, message and an optional button; mask marks the arguments left at
// their defaults.
public abstract class ErrorStateBase {
    public final ScreenHost host;
    public final ScreenController controller;
    public final int titleRes;
    public final int messageRes;
    public final Object image;
    public final ErrorButton button;
    public final boolean dismissable;

    public ErrorStateBase(ScreenHost host, ScreenController controller, int titleRes, int messageRes, Object image, ErrorButton button, boolean dismissable, int mask) {
        this.host = host;
        this.controller = controller;
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.image = image;
        this.button = button;
        this.dismissable = dismissable;
    }

    public View show() {
        controller.show(this);
        // The layout is inflated with no parent, so its root layout params are not applied until
        // the caller adds the view somewhere.
        View view = LayoutInflater.from(host.context).inflate(R.layout.error_screen, null);
        ((TextView) view.findViewById(R.id.title_text_view)).setText(titleRes);
        ((TextView) view.findViewById(R.id.subtitle_text_view)).setText(messageRes);
        TextView action = view.findViewById(R.id.error_button);
        // With no button the view is GONE and takes no room, leaving only the title and message.
        // With a button, its text and click action come from ErrorButton.
        action.setVisibility(button == null ? View.GONE : View.VISIBLE);
        if (button != null) {
            action.setText(button.textRes);
            action.setOnClickListener(button.action);
        }
        return view;
    }
}
