/*
 * Overlays a Lottie finger animation on a target view inside a container and stops it when the
 * owning lifecycle is destroyed. The constructor registers the helper as an observer, so onDestroy
 * cancels the view most recently created by showAt. showAt builds the view through
 * createAnimationView, positions it relative to the container and adds it. removeFromParent
 * detaches whatever view the caller passes back.
 */
package com.tz.scenes.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.airbnb.lottie.LottieAnimationView
import app.android.util.DensityUtils

class FingerHelper(private var imageAssetsFolder: String, private var animationFile: String, private var repeat: Boolean, private val lifecycleOwner: LifecycleOwner) :
    DefaultLifecycleObserver {

    private var animationView: LottieAnimationView? = null

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Only cancels the animation; the view stays in its parent until removeFromParent is called.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun clearAnim() {
        animationView?.cancelAnimation()
    }

    // DefaultLifecycleObserver 不会分发注解事件，需在此处清理动画
    override fun onDestroy(owner: LifecycleOwner) {
        clearAnim()
    }

    fun createAnimationView(context: Context): LottieAnimationView {
        return LottieAnimationView(context).apply {
            // 设置动画资源的本地路径
            this.imageAssetsFolder = this@FingerHelper.imageAssetsFolder
            // 设置动画文件的名称
            setAnimation(animationFile)
            if (repeat) {
                // 设置动画播放次数，-1表示无限循环
                repeatCount = -1
            }
            // 开始播放动画
            playAnimation()
        }
    }


    fun removeFromParent(view: View?) {
        view?.let {
            val parent = it.parent
            if (parent != null && parent is ViewGroup) {
                parent.removeView(it)
            }
        }
    }

    fun showAt(groupContainer: ViewGroup, targetView: View, deltaX: Int = 0, deltaY: Int = 0, dp: Float = 60f): View {

        val containerLocation = IntArray(2)
        val targetViewLocation = IntArray(2)
        groupContainer.getLocationInWindow(containerLocation)
        targetView.getLocationInWindow(targetViewLocation)
        val context = groupContainer.context
        // Overwrites any earlier reference, so only the latest view is cancelled on destroy.
        animationView = createAnimationView(context)
        val width = DensityUtils.dpToPx(dp)
        val height = DensityUtils.dpToPx(dp)
        //动画偏移
        animationView!!.x = (targetViewLocation[0] - containerLocation[0] + targetView.width / 2 + deltaX).toFloat()
        animationView!!.y = (targetViewLocation[1] - containerLocation[1] + (targetView.height - height) / 2 + deltaY).toFloat()
        val params = ViewGroup.LayoutParams(
            width,
            height
        )
        groupContainer.addView(animationView, params)
        return animationView!!
    }
}
