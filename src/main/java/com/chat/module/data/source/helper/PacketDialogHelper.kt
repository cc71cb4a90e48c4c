package com.chat.module.data.source.helper

import androidx.fragment.app.FragmentManager
import app.ad.reward.AwardAdManager
import app.menu.model.AdCallback
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** Plays the reward ad that comes before a red packet opens; [onClosed] runs once the ad was watched and closed. */
object PacketDialogHelper {

    fun show(manager: FragmentManager, onClosed: () -> Unit) {
        AwardAdManager.show2(manager, AdCallback { result ->
            if (result.status == AdStatus.CLOSE) onClosed()
        })
    }
}
