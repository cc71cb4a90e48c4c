package app.talvoza.dialog

import android.os.Bundle
import app.R
import app.dialog.result.ResultDialog

/** The new user's luck packet: its button opens it, with the count of reward videos watched. */
class LuckPacketDialog : ResultDialog() {

    override fun getMessage(): CharSequence =
        getString(R.string.lucky_packet, requireArguments().getInt(KEY_VIDEOS))

    companion object {
        private const val KEY_VIDEOS = "videos"

        fun newInstance(videos: Int) = LuckPacketDialog().apply {
            arguments = Bundle().apply { putInt(KEY_VIDEOS, videos) }
        }
    }
}
