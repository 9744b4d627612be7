package app.compat

import android.view.View
import android.widget.VideoView
import androidx.appcompat.widget.AppCompatImageView
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Makes a video card's play icon pause and resume the video; the icon shows while it is paused.
class VideoCardLoader(
    val sheet: TitleParams?,
    val card: View,
    val video: VideoView,
    val playIcon: AppCompatImageView,
    val logo: AppCompatImageView,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        playIcon.visibility = if (video.isPlaying) View.INVISIBLE else View.VISIBLE
        playIcon.setOnClickListener {
            if (video.isPlaying) video.pause() else video.start()
            playIcon.visibility = if (video.isPlaying) View.INVISIBLE else View.VISIBLE
        }
    }
}
