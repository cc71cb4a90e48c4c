package com.mc.cpyr.chat.ui

import android.view.View
import androidx.fragment.app.Fragment
import com.mc.cpyr.chat.guide.ChartComponent
import com.mc.cpyr.rgp.model.data.MsgType
import kotlin.jvm.internal.Ref
import lib.app.base.common.ViewIds
import app.message.viewmodel.MessageViewModel
import app.cache2.CacheManager
import lib.app.base.guide.ChartGuide
import lib.app.base.guide.builder.ChartBuilder
import lib.app.base.guide.callback.ClickCallback
import lib.app.base.guide.callback.DismissCallback
import lib.app.base.guide.callback.FocusCallback
import lib.core.util.android.log.impl.DebugLog
import app.log.Logger
import lib.core.util.android.ui.view.layout.LayoutWaiter
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder

class HomeFragment : Fragment() {


    // Shows the guide on the first list item once the list has been laid out.
    class ChartLayoutListener(
        private val fragment: HomeFragment,
        private val chartRef:Ref.ObjectRef<ChartGuide?>
    ) : View.OnLayoutChangeListener {

        override fun onLayoutChange(
            view: View,
            p1: Int,
            p2: Int,
            p3: Int,
            p4: Int,
            p5: Int,
            p6: Int,
            p7: Int,
            p8: Int
        ) {
            view.removeOnLayoutChangeListener(this)

            LayoutWaiter.of(fragment).onReady(ChartSetupRunnable(this))

        }

        class ChartSetupRunnable(private val layout: ChartLayoutListener) : Runnable {
            override fun run() {
                val column = getBindingOf(layout.fragment).recyclerView.getChildAt(0) ?: return
                if (DebugLog.isLoggable(1)) Logger.tag("${StringDecoder.decode(byteArrayOf(), 51)}${HomeFragment::class.java.simpleName}").log(
                    "${ByteStringDecryptor.decode(byteArrayOf(), 166)}$column"
                )

                val view = column.findViewById<View>(ViewIds.guideAnchor) ?: return
                val builder = ChartBuilder().apply {
                    setTarget(view)
                    setDuration(150)
                    setPadding(10)
                    setOutsideTouchable(false)
                    setCancelable(false)
                    setRadius(20)
                    setMarginStart(20)
                    setMarginTop(20)
                    setCornerRadius(8)
                    setComponent(
                        ChartComponent
                            (layout.fragment.requireActivity())
                    )
                    setOnClickListener(object : ClickCallback {
                        override fun onClick(view: View): Boolean {
                            layout.fragment.setRedPacketOpened(true)
                            openFirstItemOf(
                                layout.fragment
                            )
                            return true
                        }
                    })
                    setOnFocusListener(object : FocusCallback {
                        override fun onFocus(view: View, hasFocus: Boolean): Boolean {
                            openFirstItemOf(
                                layout.fragment
                            )
                            layout.fragment.setRedPacketOpened(true)

                            return true
                        }
                    })
                    setOnDismissListener(DismissListener(this@ChartSetupRunnable))
                }
                layout.chartRef
                    .element = (builder.build(
                    layout.fragment.requireActivity()))
                layout.chartRef.element?.show(layout.fragment
                    .requireActivity())

            }

            class DismissListener(private val runnable: ChartSetupRunnable) :
                DismissCallback {
                override fun onDismiss() {
                }
            }
        }
    }
    inner class PacketSendCallback(
        private val fragment: HomeFragment,
        private val message: MessageViewModel,
        private val position: Int,
        private val isChecked: Boolean
    ) : (Int) -> Unit {
        override fun invoke(code: Int) {
            fragment.onSwitchChanged(true)
            if (code != 1) return

            if (message.type == MsgType.NEW_PACKET.type) CacheManager.clearCacheT()
            else CacheManager.clearCacheS()

            getBindingOf(fragment).recyclerView
                .postDelayed({
                    checkAndOpenRedPacket(
                        fragment,
                        message,
                        position,
                        isChecked
                    )
                }, 200)
        }
    }
}
