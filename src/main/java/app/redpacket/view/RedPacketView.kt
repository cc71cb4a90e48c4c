/*
 * Defines what a red packet view offers its controller: it takes progress, reset and gold
 * visibility commands, and reports gesture events back through a TouchStateListener.
 */
package app.redpacket.view

import android.view.ViewGroup
import com.mc.cpyr.running.common.bank.GoldType
import com.mc.cpyr.running.module_redPacket.view.widgets.GestureLayoutView

interface RedPacketView {

    fun updateProgress(progress: Int)

    val container: ViewGroup

    fun reset()

    fun showGold(type: GoldType)

    fun hideGold(type: GoldType)

    fun setUpdateTouchStateListener(touchStateListener: TouchStateListener)

    interface TouchStateListener {

        fun onTouchModeChanged(touchMode: GestureLayoutView.TouchMode)

        fun onTouchStart()

        fun onSwipe(offset: Int)
    }
}
