/*
 * Hosts a gesture layout that shows gold for the current asset type and holds a business fragment
 * in its container. Touch start triggers a balance report on the IO scope, and its result updates
 * AppConfig and the layout on the main thread. Binding a fragment that exposes video state
 * switches the gold type to VIDEO, and video events then drive the layout. Swipes and successful
 * reports share progress through the companion's currentMode. Build first, then bind and add to a
 * container; release cancels pending work.
 */
package app.redpacket.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.log.Logger
import api.request.signing.ApiRequests
import app.codec.ByteStringDecoder
import app.codec.ByteStringDecryptor
import app.bootstrap.LogDispatcher
import app.redpacket.gesture.LabelConfig
import app.system.FragmentHelper
import app.video.fragment.state.VideoStateSource
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType
import com.mc.cpyr.running.module_redPacket.view.widgets.GestureLayoutView
import com.tz.gg.thrid.kuaishou.VideoState
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer

/**
 * 红包组件控制器
 *
 * 负责管理红包组件的完整生命周期，包括Fragment绑定、容器管理和状态控制
 *
 * @param context 应用上下文
 *
 * 功能特性：
 * - 管理红包手势布局
 * - 绑定业务Fragment
 * - 处理触摸状态变化
 * - 管理金币类型（视频/新闻）
 */

class RedPacketComponent(private val context: Context) {

    /** 上下文弱引用 */
    private val contextRef = WeakReference(context)

    /** UI组件引用 */
    private lateinit var gestureLayout: RedPacketView

    /** 当前触摸模式 */
    private var touchMode: GestureLayoutView.TouchMode? = null

    /** 当前金币类型 */
    private var goldType: GoldType = GoldType.NEWS

    /** 协程作用域 */
    val scope: CoroutineScope by lazy {
        // Refresh requests run here on IO; release cancels this scope, so later touch starts
        // launch nothing.
        CoroutineScope(Dispatchers.IO)
    }

    /** 触摸状态监听器 */
    private var touchListener: RedPacketView.TouchStateListener? = null

    init {
        // 初始化组件
        val ctx = contextRef.get()!!

        // 创建触摸状态监听器
        touchListener = object : RedPacketView.TouchStateListener {
            override fun onTouchModeChanged(mode: GestureLayoutView.TouchMode) {
                // 当触摸模式匹配时显示金币
                if (mode == touchMode) {
                    gestureLayout.showGold(goldType)
                }
            }

            override fun onTouchStart() {
                refreshBalance()
            }

            override fun onSwipe(index: Int) {
                // The swipe index goes to the companion, so every instance sees the same progress.
                currentMode = index
            }

        }

        // 创建手势布局并设置监听器
        gestureLayout = GestureLayoutView(ctx).apply {
            setUpdateTouchStateListener(touchListener!!)
        }
    }

    /**
     * 重置组件状态
     */
    fun reset() {
        // Reapplies the shared progress first, then the gold for the current type.
        gestureLayout.updateProgress(currentMode)
        gestureLayout.showGold(goldType)
    }

    /**
     * 重置手势状态
     */
    fun resetGestureState() {
        gestureLayout.reset()
    }

    /**
     * 释放资源
     */
    fun release() {
        // 清理资源
        touchListener = null
        // Running refreshes stop at their next suspension point, and their main-thread updates go
        // with them.
        scope.cancel()
    }

    /**
     * 绑定Fragment到手势布局
     *
     * @param fragment 要绑定的Fragment
     */
    fun bindFragment(fragment: Fragment, adBinding: FragmentManager) {
        // Clears the container so only the fragment placed below remains in it.
        gestureLayout.container.removeAllViews()

        if (fragment is VideoStateSource) {
            // Only this branch changes goldType, so after a video fragment a later non-video bind
            // keeps VIDEO.
            goldType = GoldType.VIDEO
            // The observer is bound to the fragment's lifecycle, so events stop once that fragment
            // is destroyed.
            fragment.getVideoState()
                .observe(fragment, Observer { event ->
                    when (event.videoState) {
                        VideoState.START -> {
                            gestureLayout.showGold(goldType)
                        }

                        VideoState.RESUME -> {
                            gestureLayout.updateProgress(currentMode)
                            gestureLayout.showGold(goldType)
                        }

                        VideoState.ERROR,
                        VideoState.PAUSED -> {
                            // An error and a pause are handled alike: the gesture state is reset.
                            gestureLayout.reset()
                        }

                        else -> {}
                    }

                })
        }

        // Puts the fragment into the container cleared above, using the container's view id.
        FragmentHelper.replaceFragment(
            adBinding,
            fragment,
            gestureLayout.container.id
        )
    }

    /**
     * 刷新余额
     */
    private fun refreshBalance() {
        scope.launch {
            val gold = AppConfig.instance.getAssetOf(goldType)
            // A missing asset is reported as a score of 0.
            val score = gold?.count ?: 0
            try {
                val result = ApiRequests().submitReport(
                    goldType.value,
                    score.toString(),
                    ByteStringDecoder.decrypt(byteArrayOf(), 186),
                    System.currentTimeMillis().toString()
                )
                // UI and LiveData updates must run on the main thread; this is a child of the
                // scope, so it is cancelled with it.
                launch(Dispatchers.Main) {
                    // 更新余额显示
                    if (result.code == 200) {
                        createStore().info(ByteStringDecryptor.decrypt(byteArrayOf(), 12))
                        // After a successful report the shared progress starts again from 0.
                        currentMode = 0
                        AppConfig.instance.getLevelLiveData().value = result.level
                        AppConfig.instance.setAmount(goldType, result.amount)
                        // 显示刷新后的金币
                        gestureLayout.showGold(goldType)
                        LogDispatcher.logEvent(
                            ByteStringDecryptor.decrypt(byteArrayOf(), 2),
                            mapOf(
                                ByteStringDecryptor.decrypt(byteArrayOf(), 83) to result.amount.toString(),
                                LabelConfig.extraParam()
                            )
                        )
                    } else {
                        createStore().error(
                            ByteStringDecoder.decrypt(byteArrayOf(), 210) + result.message +
                                ByteStringDecryptor.decrypt(byteArrayOf(), 161) + result.detail + "]"
                        )
                    }
                }

            } catch (e: Exception) {
                // Catches failures of the request only; exceptions inside the main-thread block
                // above are not caught here.
                createStore().error(ByteStringDecoder.decrypt(byteArrayOf(), 110) + e.message + "]")
            }
        }
    }

    /**
     * 添加到容器
     *
     * @param container 目标容器
     */
    fun addToContainer(container: ViewGroup) {
        // The layout fills the container in both directions.
        container.addView(gestureLayout as View, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * 设置触摸模式
     *
     * @param mode 触摸模式
     */
    fun setTouchMode(mode: GestureLayoutView.TouchMode) {
        touchMode = mode
    }


    companion object {

        /**
         * Shared by all instances and visible across threads.
         */
        @Volatile
        var currentMode: Int = 0

        /**
         * Builds a tagged logger on each call.
         */
        private fun createStore(): Logger.AdLoader = Logger.tag(ByteStringDecryptor.decrypt(byteArrayOf(), 138))

    }
}
