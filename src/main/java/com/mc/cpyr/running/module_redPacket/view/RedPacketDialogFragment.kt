/*
 * Puts a progress view over the dialog, lets touches push it toward its maximum, and claims a gold
 * reward when it completes. onResume loads the task for goldType, builds the overlay once and
 * restores the saved progress. It also swaps the window callback so every touch goes through the
 * registered listeners. A lifted finger or a fling schedules updateProgress. Completion runs
 * rewardLoader, which requests the reward, shows the amount, logs an event and plays a closing
 * animation. isClosing, rewardShown and progressEnabled are shared flags that gate updateProgress,
 * and onStop saves the progress for the next session.
 */
package com.mc.cpyr.running.module_redPacket.view

import android.animation.Animator
import android.os.Bundle
import android.view.ActionMode
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer

import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType
import com.vellafen.openlib.ui.web.WebDialogFragment

import app.bootstrap.LogDispatcher
import lib.running.module.common.ext.gone
import lib.running.module.common.ext.visible
import lib.running.module.redpacket.data.config.GoldTask
import lib.running.module.redpacket.data.remote.response.RewardResult
import lib.running.module.redpacket.res.AdManagerHolder
import lib.running.module.redpacket.res.RedPacketDrawables
import lib.running.module.redpacket.res.RedPacketIds
import lib.running.module.redpacket.res.RedPacketStrings
import lib.running.module.redpacket.res.event.ProgressChangedEvent
import app.redpacket.gesture.LabelConfig
import lib.running.module.redpacket.res.support.TouchEventListener
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import lib.storage.base.kv.store.impl.KeyValueStore

import org.greenrobot.eventbus.EventBus

/**
 * Routing path under which this dialog is looked up through ARouter.
 */
@Route(path = "/redpacket/webDialogFragment/proxy")
class RedPacketDialogFragment : WebDialogFragment(), TouchEventListener {
    var lottieView: LottieAnimationView? = null
    /**
     * Set once a reward result arrives. The next updateProgress then swaps the icon back to the
     * coin and clears the title.
     */
    var rewardShown: Boolean = false
    var progressView: CircularProgressView? = null
    var iconView: ImageView? = null
    /**
     * Task for the current goldType, filled lazily by loadMetrics. Its count is the amount
     * requested and displayed, and its timestamp is the maximum duration in seconds.
     */
    var metrics: GoldTask? = null
    /**
     * Set to true in onResume. Until then, updateProgress changes icons but starts no animation.
     */
    private var progressEnabled: Boolean = false
    var titleView: TextView? = null
    /**
     * Defaults to 100 and is replaced by the view's mMaxProgress when the overlay is built.
     */
    private var progressMax: Int = 100
    /**
     * Every touch reaching the replaced window callback is handed to each listener here.
     * addListener keeps the list free of duplicates.
     */
    private val listeners = ArrayList<TouchEventListener>()
    var gestureDetector: GestureDetector? = null

    /**
     * Setup click listener for progressView.
     */
    private fun setupClickListener() {
        progressView?.setOnClickListener {
            // Tapping the progress view shows the collected tip when the balance is already
            // sufficient, otherwise the progress tip. A null goldType throws here.
            if (AppConfig.hasSufficientBalance(goldType!!)) {
                context?.let {
                    Toast.makeText(it, RedPacketStrings.goldCollectedTip, Toast.LENGTH_SHORT).show()
                }
            } else {
                context?.let {
                    Toast.makeText(it, RedPacketStrings.goldProgressTip, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * True from playCloseAnimation until 600 ms after the animation ends. While it is true,
     * updateProgress returns early.
     */
    var isClosing: Boolean = false
    var goldType: GoldType? = GoldType.NEWS
    /**
     * Registered with setOnComplete on the progress view. It does nothing unless the fragment is
     * resumed, goldType is set and metrics are loaded. It also does nothing when purchaseGold
     * returns null. The observer is bound to viewLifecycleOwner, so results after the view is
     * destroyed are dropped.
     */
    private val rewardLoader: (() -> Unit) = {
        if (goldType != null && isResumed) {
            metrics?.let { metrics ->
                val data = AppConfig.purchaseGold(goldType!!, metrics.count.toString())
                data?.observe(viewLifecycleOwner, Observer<RewardResult> { grant ->
                    rewardShown = true
                    // A task count of 50 shows as "+50".
                    titleView?.text = "+" + metrics.count.toString()
                    broadcastReward(grant.amount)
                    playCloseAnimation()
                })
            }
        }
    }
    private val animatorListener: Animator.AnimatorListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {
        }

        override fun onAnimationCancel(animation: Animator?) {
        }

        // The title stays visible for 600 ms. Then the animation and title are hidden, updates are
        // allowed again, and the icon returns, as gold if the balance is now sufficient.
        override fun onAnimationEnd(animation: Animator?) {
            titleView?.visible()
            titleView?.postDelayed({
                lottieView?.gone()
                titleView?.gone()
                isClosing = false
                iconView?.visible()
                if (AppConfig.hasSufficientBalance(goldType!!)) {
                    iconView?.setImageResource(RedPacketDrawables.iconGold)
                }
            }, 600)
        }

        // Hides the icon so only the animation shows while it plays.
        override fun onAnimationStart(animation: Animator?) {
            iconView?.gone()
        }
    }

    /**
     * Update progress and ui of the progressView.
     */
    private fun updateProgress(value: Int) {
        // Once the balance is sufficient, any running progress is stopped and the gold icon stays.
        // No further progress is animated.
        if (AppConfig.hasSufficientBalance(goldType!!)) {
            progressView!!.cancelAnimation()
            iconView?.setImageResource(RedPacketDrawables.iconGold)
            return
        }
        if (isClosing) return
        if (rewardShown) {
            iconView?.setImageResource(RedPacketDrawables.iconCoin)
            titleView?.gone()
            titleView?.text = ""
        }
        if (progressEnabled && progressView != null) {
            // A running animation is stopped and its returned value is added on top.
            var nextValue = value + if (progressView!!.isRunning()) {
                progressView!!.cancelAnimation()
            } else {
                0
            };

            val view = progressView?.let {
                it
            }
            // With value 100 and a running animation whose cancelAnimation returns 30, the target
            // passed here is 130. An idle view gets 100.
            view?.setProgressWithAnimator(nextValue)
        }
    }

    /**
     * Shared by the GestureDetector and touchListener, so the downEvent recorded in onDown is the
     * one replayed on ACTION_UP.
     */
    private val gestureListener = GestureListener()
    private val touchListener = object : TouchEventListener {
        override fun handleTouchEvent(event: MotionEvent?): Boolean {
            // Lifting the finger counts as a fling from the last down event.
            if (event?.action == MotionEvent.ACTION_UP) {
                // onFling ignores its arguments, so the zero velocities do not matter. Any lift
                // schedules an update, even when downEvent is still null.
                gestureListener.onFling(gestureListener.downEvent, event, 0f, 0f)
            } else {
                this@RedPacketDialogFragment.gestureDetector?.onTouchEvent(event)
            }
            return super.handleTouchEvent(event)
        }
    }
    /**
     * Installed as the dialog window's callback. Only touch and key dispatch do work: touches are
     * fanned out to the listeners, and both kinds are forwarded to the dialog. The other hooks
     * return false or null or do nothing.
     */
    private val windowCallback: Window.Callback = object : Window.Callback {
        override fun dispatchKeyShortcutEvent(event: KeyEvent?): Boolean {
            return false
        }

        override fun onCreatePanelView(featureId: Int): View? {
            return null
        }

        override fun onWindowAttributesChanged(attrs: WindowManager.LayoutParams?) {
        }

        override fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean {
            return false
        }

        override fun onContentChanged() {
        }

        override fun dispatchGenericMotionEvent(event: MotionEvent?): Boolean {
            return false
        }

        override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
            listeners.forEach {
                it.handleTouchEvent(event)
            }
            // Listeners see the event before the dialog does, and the dialog's result is returned.
            // A null event throws here.
            return dialog?.dispatchTouchEvent(event!!) ?: false
        }

        override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
            return false
        }

        override fun onAttachedToWindow() {
        }

        override fun onPanelClosed(featureId: Int, menu: Menu) {
        }

        override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean {
            return false
        }

        override fun onWindowFocusChanged(hasFocus: Boolean) {
        }

        override fun onDetachedFromWindow() {
        }

        override fun onWindowStartingActionMode(callback: ActionMode.Callback?): ActionMode? {
            return null
        }

        override fun dispatchTrackballEvent(event: MotionEvent?): Boolean {
            return false
        }

        override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
            return dialog?.dispatchKeyEvent(event!!) ?: false
        }

        override fun onPreparePanel(featureId: Int, view: View?, menu: Menu): Boolean {
            return false
        }

        override fun onSearchRequested(searchEvent: SearchEvent?): Boolean {
            return false
        }

        override fun onActionModeStarted(mode: ActionMode?) {
        }

        override fun onSearchRequested(): Boolean {
            return false
        }

        override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent?): Boolean {
            return false
        }

        override fun onActionModeFinished(mode: ActionMode?) {
        }

        override fun onWindowStartingActionMode(
            callback: ActionMode.Callback?,
            type: Int
        ): ActionMode? {
            return null
        }
    }

    private fun setupDialogViews() {
        var decorView = dialog?.window?.decorView
        val found = decorView?.findViewById<View?>(RedPacketIds.progressViewId)
        // The overlay is built only while the progress view id is missing from the decor view, so
        // later resumes do not add it again.
        if (found == null) {
            // Replace the callback to listening for touch event.
            dialog?.window?.callback = windowCallback

            // Inflate layout and setup views.
            decorView = dialog?.window?.decorView
            decorView?.let { view ->
                val root = View.inflate(context, AdManagerHolder.dialogLayout, null)
                (decorView as ViewGroup).addView(root, -1, -1)
                progressView = decorView!!.findViewById(RedPacketIds.progressViewId)
                iconView = decorView!!.findViewById(RedPacketIds.iconId)
                titleView = decorView!!.findViewById(RedPacketIds.titleId)
                decorView!!.findViewById<View?>(RedPacketIds.unusedId)
                lottieView = decorView!!.findViewById(RedPacketIds.lottieId)
                // A missing or non-Int stored value restores progress to 0.
                val storedProgress =
                    KeyValueStore.getInstance().getValue<Any?>(ByteStringDecryptor.decrypt(byteArrayOf(), 244)) as? Int
                        ?: 0
                progressView?.setProgress(storedProgress)
                progressView?.setOnComplete(rewardLoader)
                progressView?.let { progress ->
                    progressMax = progress.mMaxProgress / 1
                    // A timestamp of 30 gives 30000 ms. Without one, the view's own mMaxDuration
                    // is rounded down to whole seconds, for example 15500 becomes 15000.
                    progress.setMaxDuration((metrics?.timestamp?.toInt()
                        ?: (progress.mMaxDuration / 1000)) * 1000)
                }

                setupClickListener()
                // Because onResume sets progressEnabled before this runs, the view starts
                // animating toward its maximum as soon as it is built.
                updateProgress(progressMax)
            }
        }
    }

    /**
     * Loads the task only once. It stays null while goldType is null.
     */
    private fun loadMetrics() {
        if (metrics == null) {
            metrics = goldType?.let(AppConfig::getAssetOf)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Created before onResume, so the touch listener already has a detector when touches start
        // arriving.
        this.gestureDetector = GestureDetector(context, gestureListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Order matters here. progressEnabled and metrics must be ready before setupDialogViews, so
     * the first update animates and uses the task's duration.
     */
    override fun onResume() {
        super.onResume()
        this.progressEnabled = true
        loadMetrics()
        setupDialogViews()
        addListener(this.touchListener)
    }

    override fun onStop() {
        super.onStop()
        // Any running animation is cancelled before reading mProgress, so the saved value is where
        // it stopped. The event is posted only after the value is stored.
        this.progressView?.let { progress ->
            val runningAnimation = progress.isRunning()
            if (runningAnimation) progress.cancelAnimation()
            val storedValue = progress.mProgress
            KeyValueStore.getInstance().putValue(StringDecoder.decode(byteArrayOf(), 210), storedValue)
            EventBus.getDefault().post(ProgressChangedEvent())
        }
    }

    /**
     * Duplicates are detected with contains, so resuming again does not register touchListener
     * twice.
     */
    fun addListener(handler: TouchEventListener) {
        if (!listeners.contains(handler)) {
            listeners.add(handler)
        }
    }

    /**
     * Only onDown and onFling do anything. onDown records the down event, and onFling schedules a
     * progress update. The rest are no-ops.
     */
    inner class GestureListener : GestureDetector.OnGestureListener {
        var downEvent: MotionEvent? = null

        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent?,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            flingProgress()
            return true
        }

        override fun onDown(e: MotionEvent?): Boolean {
            downEvent = e
            return false
        }

        override fun onSingleTapUp(e: MotionEvent?): Boolean {
            return false
        }

        override fun onShowPress(e: MotionEvent?) {
        }

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent?,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            return false
        }

        override fun onLongPress(e: MotionEvent?) {
        }

        /**
         * After 500 ms, pushes the progress target to the view's maximum. If an animation was
         * still running, the value returned by cancelling it is added on top.
         */
        fun flingProgress() {
            progressView?.let { progress ->
                progress.postDelayed({
                    updateProgress(progress.mMaxProgress / 1)
                }, 500)
            }
        }
    }

    /**
     * isClosing is set first, so progress updates arriving during the animation are ignored.
     */
    private fun playCloseAnimation() {
        isClosing = true
        lottieView?.visible()
        lottieView?.addAnimatorListener(animatorListener)
        lottieView?.playAnimation()
    }

    private fun broadcastReward(amount: Int) {
        // Only NEWS and VIDEO rewards are logged. The event name depends on the type, and the
        // parameters carry the granted amount as a string plus the pair from
        // LabelConfig.getDefaultLabels().
        if (goldType == GoldType.NEWS || goldType == GoldType.VIDEO) {
            val eventName = if (goldType == GoldType.NEWS) {
                StringDecoder.decode(byteArrayOf(), 18)
            } else {
                StringDecoder.decode(byteArrayOf(), 248)
            }
            LogDispatcher.broadcast(
                eventName,
                mapOf(
                    ByteStringDecryptor.decrypt(byteArrayOf(), 141) to amount.toString(),
                    LabelConfig.getDefaultLabels()
                )
            )
        }
    }
}
