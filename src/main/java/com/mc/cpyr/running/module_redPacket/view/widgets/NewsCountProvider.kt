/*
 * Exposes the configured news count as a plain () -> Int function, returning 0 when no news asset
 * exists.
 */
package com.mc.cpyr.running.module_redPacket.view.widgets

import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType

object NewsCountProvider : () -> Int {
    override fun invoke(): Int {
        return getNewsValue()
    }

    fun getNewsValue(): Int {
        return AppConfig.instance.getAssetOf(GoldType.NEWS)?.count ?: 0
    }
}
