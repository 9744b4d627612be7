package app.compat;

import android.content.pm.LauncherApps;
import android.media.AudioManager;
import android.view.textclassifier.TextClassifier;
import android.widget.VideoView;

/** Platform calls kept apart from their callers (API 26 and up). */
public final class LauncherAppsHelper {
    private LauncherAppsHelper() {}

    public static boolean isRequestAccepted(LauncherApps.PinItemRequest request) {
        return request.accept();
    }

    public static TextClassifier wrap(TextClassifier classifier) {
        return classifier;
    }

    // A muted tutorial video must not take the audio focus from the user's music.
    public static void prepareVideoView(VideoView view) {
        view.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
    }
}
