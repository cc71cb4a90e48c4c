/*
 * Animates copies of a source view flying to a target view inside a shared container. flyCopies
 * starts each copy with a staggered delay. flyView measures both views relative to the container
 * and adds an ImageView that shows the source's image. It then drives an 800 ms value animation
 * from 0 to 1 that moves and resizes the copy, and removes the copy when the animation ends. Only
 * the first copy reports to the caller's callback.
 */
package app.animation.fly

import android.animation.Animator
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.lifecycle.Observer
import animation.engine.AnimationEvent
import animation.engine.AnimatorFactory
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.common.lifecycle.OwnerFinder
import app.log.Logger
import com.mc.cpyr.lib_common.utils.anim.AnimType

object ViewFlyAnimator {
    init {
        StringDecoder.decryptString(byteArrayOf(), 97)
    }

    /**
     * Lets a source view supply the drawable that its flying copy shows; this is checked before
     * the ImageView and background fallbacks.
     */
    interface DrawableProvider {
        fun getDrawable2(): Drawable
    }

    /**
     * Receives the events of the first copy only; update gets the current animated value, from 0
     * to 1.
     */
    interface FlyCallback {
        fun onStart(animator: Animator)
        fun update(value: Float)
        fun onEnd(animator: Animator)
    }

    /**
     * Position relative to the container plus size, in pixels, compared field by field.
     */
    class Bounds(val x: Int, val y: Int, val width: Int, val height: Int) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Bounds) return false
            return x == other.x && y == other.y && width == other.width && height == other.height
        }

        override fun hashCode(): Int {
            var result = x
            result = 31 * result + y
            result = 31 * result + width
            result = 31 * result + height
            return result
        }

        override fun toString(): String {
            return "${ByteStringDecryptor.decryptString(byteArrayOf(), 156)}$x${StringDecoder.decryptString(byteArrayOf(), 16)}$y${StringDecoder.decryptString(byteArrayOf(), 175)}$width${StringDecoder.decryptString(byteArrayOf(), 248)}$height${StringDecoder.decryptString(byteArrayOf(), 178)}"
        }
    }

    /**
     * With count 3 the copies start at 0, 200 and 400 ms, and since each flight takes 800 ms the
     * last one ends at 1200 ms.
     */
    fun flyCopies(
        container: ViewGroup?,
        fromTarget: View?,
        toTarget: View?,
        count: Int,
        callback: FlyCallback
    ) {
        // A zero or negative count only logs a warning, and no copy is created.
        if (count <= 0) {
            Log.w(
                StringDecoder.decryptString(byteArrayOf(), 46),
                "${ByteStringDecryptor.decryptString(byteArrayOf(), 184)}$count"
            )
            return
        }
        var progress = 0
        while (progress < count) {
            // 叠加起来飞，每份延迟 200ms，只有第一份带回调
            flyView(container, fromTarget, toTarget, if (progress == 0) callback else null, progress * 200L)
            progress++
        }
    }

    /**
     * Each Bounds field is interpolated linearly by v; for example, from x 0 to x 100 at v 0.25
     * gives x 25. Width and height are truncated to Int and assigned back through layoutParams, so
     * the view is laid out again at the new size.
     */
    private fun interpolateView(view: View, from: Bounds, to: Bounds, v: Float) {
        val x = from.x + (to.x - from.x) * v
        val y = from.y + (to.y - from.y) * v
        val width = from.width + (to.width - from.width) * v
        val height = from.height + (to.height - from.height) * v
        view.x = x
        view.y = y
        with(view.layoutParams) {
            this.width = width.toInt()
            this.height = height.toInt()
            view.layoutParams = this
        }
    }

    /**
     * Performs a single flight. A null container, source or target, or a negative delay, logs a
     * warning and returns before anything is added to the container.
     */
    private fun flyView(
        container: ViewGroup?,
        fromTarget: View?,
        toTarget: View?,
        callback: FlyCallback?,
        delay: Long
    ) {
        if (container == null || fromTarget == null || toTarget == null) {
            Log.w(
                StringDecoder.decryptString(byteArrayOf(), 86),
                "${StringDecoder.decryptString(byteArrayOf(), 129)}$container${StringDecoder.decryptString(byteArrayOf(), 104)}$fromTarget${ByteStringDecryptor.decryptString(byteArrayOf(), 152)}$toTarget"
            )
            return
        }
        if (delay < 0) {
            Log.w(
                StringDecoder.decryptString(byteArrayOf(), 101),
                "${ByteStringDecryptor.decryptString(byteArrayOf(), 60)}$delay"
            )
            return
        }
        // Window coordinates of all three views are read so that both bounds can be made relative
        // to the container, matching the space used by the copy's x and y.
        val containerLocation = IntArray(2)
        val fromLocation = IntArray(2)
        val toLocation = IntArray(2)
        container.getLocationInWindow(containerLocation)
        fromTarget.getLocationInWindow(fromLocation)
        toTarget.getLocationInWindow(toLocation)
        // For example, a source at window (120, 500) inside a container at (0, 80) gives
        // fromBounds x 120 and y 420.
        val fromBounds = with(fromLocation) {
            Bounds(
                x = this[0] - containerLocation[0],
                y = this[1] - containerLocation[1],
                width = fromTarget.width,
                height = fromTarget.height,
            )
        }
        val toBounds = with(toLocation) {
            Bounds(
                x = this[0] - containerLocation[0],
                y = this[1] - containerLocation[1],
                width = toTarget.width,
                height = toTarget.height,
            )
        }
        // The image is taken from DrawableProvider first, then from an ImageView's drawable, and
        // otherwise from the source's background.
        val copyImageView = ImageView(container.context).apply {
            if (fromTarget is DrawableProvider) {
                this.setImageDrawable((fromTarget as DrawableProvider).getDrawable2())
            } else {
                if (fromTarget is ImageView) {
                    setImageDrawable(fromTarget.drawable)
                } else {
                    background = fromTarget.background
                }
            }
            x = fromBounds.x.toFloat()
            y = fromBounds.y.toFloat()
        }
        // The copy starts with the source's exact place and size, so at first it covers the
        // source.
        container.addView(copyImageView, ViewGroup.LayoutParams(fromBounds.width, fromBounds.height))

        val ownerFinder = OwnerFinder.find(fromTarget.context)
        // The animation runs only when an owner is found for the source's context. It waits delay
        // ms, then runs a value from 0f to 1f over 800 ms with ease-in-out, so each value serves
        // directly as the interpolation fraction.
        ownerFinder?.let { owner ->
            AnimatorFactory().createAnimator(owner, AnimType.VALUE) {
                it.o0ooO(owner, object : Observer<AnimationEvent> {
                    override fun onChanged(event: AnimationEvent) {
                        // Named events carry the current value. It is passed to the callback
                        // before the copy is moved, and an exception from either step is logged so
                        // that later frames still run.
                        if (event.isNamed()) {
                            event.value?.let {
                                try {
                                    callback?.update(it.toFloat())
                                    interpolateView(copyImageView, fromBounds, toBounds, it.toFloat())
                                } catch (e: Exception) {
                                    Logger.withTag(StringDecoder.decryptString(byteArrayOf(), 34))
                                        .error("${ByteStringDecryptor.decryptString(byteArrayOf(), 123)}${e.message}")
                                }
                            }
                        } else if (event.isStart()) {
                            // Start and end events are dereferenced with !!, so they must carry
                            // their animator.
                            callback?.onStart(event.animator!!)
                        } else if (event.isEnd()) {
                            // The copy is removed before onEnd is called, so the callback already
                            // sees the container without it.
                            container.removeView(copyImageView)
                            callback?.onEnd(event.animator!!)
                        }
                    }
                })
            }.startWithDelay(
                delay,
                800,
                AccelerateDecelerateInterpolator(),
                0f,
                1f
            )
        }

    }
}
