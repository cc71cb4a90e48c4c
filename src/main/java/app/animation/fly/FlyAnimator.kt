/*
 * Flies copies of an image from a source view to a target view inside a container, one after
 * another. flyBatch checks the count and makes one flyImage call per copy. flyImage places a
 * temporary ImageView over the source and starts an 800 ms animator. On each frame,
 * interpolatePosition moves the view toward the target. The view is removed when the animation
 * ends, and the optional callback hears about the start, each fraction and the end.
 */
package app.animation.fly

import android.animation.Animator
import android.animation.ValueAnimator
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.ui.resources.LayoutResourceIds

object FlyAnimator {
    init {
        ByteStringDecryptor.decryptString(byteArrayOf(), 40)
    }

    // Each copy starts 200 ms after the previous one; only the first one reports to the callback.
    fun flyBatch(
        container: ViewGroup,
        source: View,
        target: View,
        count: Int,
        callback: ViewFlyAnimator.FlyCallback?
    ) {
        // A zero or negative count logs a warning and starts nothing.
        if (count <= 0) {
            Log.w(StringDecoder.decryptString(byteArrayOf(), 23), StringDecoder.decryptString(byteArrayOf(), 6) + count)
            return
        }
        for (i in 0 until count) {
            // With count 3 the delays are 0, 200 and 400 ms, so the last copy lands 400 + 800 =
            // 1200 ms after the call.
            flyImage(container, source, target, if (i == 0) callback else null, (200 * i).toLong())
        }
    }


    private fun flyImage(container: ViewGroup?, source: View?, target: View?, callback: ViewFlyAnimator.FlyCallback?, startDelay: Long) {
        // If any view is null, a warning is logged and no copy is created.
        if (container == null || source == null || target == null) {
            Log.w(ByteStringDecryptor.decryptString(byteArrayOf(), 16), ByteStringDecryptor.decryptString(byteArrayOf(), 211) + container + StringDecoder.decryptString(byteArrayOf(), 212) + source + ByteStringDecryptor.decryptString(byteArrayOf(), 7) + target)
            return
        }
        // A negative delay is logged and rejected, so no view is added.
        if (startDelay < 0) {
            Log.w(ByteStringDecryptor.decryptString(byteArrayOf(), 82), ByteStringDecryptor.decryptString(byteArrayOf(), 83) + startDelay)
            return
        }
        val containerLocation = IntArray(2)
        container.getLocationInWindow(containerLocation)


        val sourceLocation = IntArray(2)
        source.getLocationInWindow(sourceLocation)
        // Window positions minus the container's window position give the child coordinates that x
        // and y use. For example, a source at window (300, 500) in a container at (0, 100) gives
        // (300, 400).
        val sourceBounds = ViewFlyAnimator.Bounds(
            x = sourceLocation[0] - containerLocation[0],
            y = sourceLocation[1] - containerLocation[1],
            width = source.width,
            height = source.height
        )

        val targetLocation = IntArray(2)
        target.getLocationInWindow(targetLocation)
        val targetBounds = ViewFlyAnimator.Bounds(
            x = targetLocation[0] - containerLocation[0],
            y = targetLocation[1] - containerLocation[1],
            width = target.width,
            height = target.height
        )

        // The copy starts over the source with the source's width and height, and is never resized
        // on its way to the target.
        val flyView = ImageView(container.context).apply {
            setImageResource(LayoutResourceIds.flyImageRes)
            x = sourceBounds.x.toFloat()
            y = sourceBounds.y.toFloat()
            container.addView(this, ViewGroup.LayoutParams(sourceBounds.width, sourceBounds.height))
        }

        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 800
            repeatCount = 0
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { anim ->
                val fraction = anim.animatedValue as Float
                callback?.update(fraction)
                interpolatePosition(flyView, sourceBounds, targetBounds, fraction)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator){
                    callback?.onStart(animation)
                }

                override fun onAnimationEnd(animation: Animator){
                    // A cancelled ValueAnimator also calls onAnimationEnd, so the copy is removed
                    // here even though onAnimationCancel is empty.
                    container.removeView(flyView)
                    callback?.onEnd(this@apply)
                }

                override fun onAnimationCancel(animation: Animator){}
                override fun onAnimationRepeat(animation: Animator){}
            })
        }
        animator.startDelay = startDelay
        animator.start()
    }

    private fun interpolatePosition(
        view: View,
        from: ViewFlyAnimator.Bounds,
        to: ViewFlyAnimator.Bounds,
        fraction: Float
    ) {
        // For example, from x 100 to x 300 at fraction 0.25 gives 150. Only position changes.
        val currentX = from.x + (to.x - from.x) * fraction
        val currentY = from.y + (to.y - from.y) * fraction
        view.x = currentX
        view.y = currentY
    }
}
