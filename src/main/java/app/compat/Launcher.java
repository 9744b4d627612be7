package app.compat;

import android.content.Intent;
import android.os.Bundle;

// Starts an activity from a card, with the card's launch options.
public final class Launcher {
    public final Navigator navigator;
    public final Bundle config;

    public Launcher(Navigator navigator, Bundle config) {
        this.navigator = navigator;
        this.config = config;
    }

    public void launch(LaunchParams params, Object a, Object b) {
        Intent intent = new Intent(params.intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        navigator.context.startActivity(intent, config);
    }
}
