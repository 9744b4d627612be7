package app.compat;

import android.content.SharedPreferences;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

/**
 * Owner of the onboarding cards: the UI scope and handler their actions run on, the events they
 * record, the remote config, the follow-up steps to show and the seen flags of the steps.
 */
public final class OnboardingHost {
    public static final String SEEN_KEY = "dralalio.launcher.key.ONBOARDING_SEEN";
    public final SharedPreferences preferences;
    public final Handler handler;
    public final CoroutineScope uiScope;
    public final ConfigStore config;
    public final List<String> tracker = new ArrayList<>();
    public final List<Long> steps = new ArrayList<>();

    public OnboardingHost(SharedPreferences preferences, Handler handler, CoroutineScope uiScope,
            ConfigStore config) {
        this.preferences = preferences;
        this.handler = handler;
        this.uiScope = uiScope;
        this.config = config;
    }

    public boolean isSeen(long bit) {
        return (preferences.getLong(SEEN_KEY, 0L) & bit) != 0L;
    }

    public void markSeen(long bit) {
        preferences.edit().putLong(SEEN_KEY, preferences.getLong(SEEN_KEY, 0L) | bit).apply();
    }
}
