/*
 * Once a media player is prepared, sets it to loop and mutes both its left and right channels.
 */
package app.compat;

import android.media.MediaPlayer;

// Tutorial videos loop without sound.
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    @Override
    public void onPrepared(MediaPlayer player) {
        player.setLooping(true);
        player.setVolume(0f, 0f);
    }
}
