/*
 * Plays one raw sound through a single lazily created MediaPlayer; release frees it so the next
 * play creates it again.
 */
package app.animation.fly

import android.content.Context
import android.media.MediaPlayer
import app.ui.resources.RawRes

object SoundPlayer {

    private var player: MediaPlayer? = null
    fun play(context: Context) {
        if (player == null) player = MediaPlayer.create(context.applicationContext, RawRes.sound)
        player?.start()
    }

    fun release() {
        player?.release()
        player = null
    }
}
