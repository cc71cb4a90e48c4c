package app.talvoza.dialog

import app.dialog.result.ResultDialog

/** Makes the luck-packet dialog for the reward videos watched so far. */
object RewardRequestFactory {
    fun create(videos: Int): ResultDialog = LuckPacketDialog.newInstance(videos)
}
