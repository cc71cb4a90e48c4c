package com.mc.cpyr.chat.ui

import app.ad.reward.AwardAdManager
import app.message.viewmodel.MessageViewModel

/** The chat home's binding, for its helpers. */
fun getBindingOf(fragment: HomeFragment) = fragment.getBindingOf()

/** Offers the first row's red packet (the guide's tap and the auto-open). */
fun openFirstItemOf(fragment: HomeFragment) = fragment.openFirstItem()

/** Plays the reward ad that comes before the packet [message] opens; [AdStatusConsumer] opens it once the ad closes. */
fun checkAndOpenRedPacket(fragment: HomeFragment, message: MessageViewModel, position: Int, shouldAutoClose: Boolean) =
    AwardAdManager.show2(fragment.childFragmentManager, AdStatusConsumer(fragment, message, position, shouldAutoClose))
