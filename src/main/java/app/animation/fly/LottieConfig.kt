/*
 * Builds a Lottie animation view from the configured assets folder and animation file, and places
 * it inside a container next to an anchor view. attachTo reads both views' window positions,
 * creates the view and adds it to the container. removeFromParent detaches a view again and does
 * nothing when the view or its parent is null or the parent is not a ViewGroup.
 */
package app.animation.fly

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.android.util.DensityUtils
import app.animation.oOoo0oO0
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

class LottieConfig(
    var imageAssetsFolder: String = ByteStringDecryptor.decryptString(byteArrayOf(), 72),
    var animationFile: String = StringDecoder.decryptString(byteArrayOf(), 243),
    var loop: Boolean = true,
) {
    fun attachTo(
        container: ViewGroup,
        anchor: View,
        offsetX: Int = 0,
        offsetY: Int = 0,
        size: Float = 60f,
    ): View {
        // Both views are measured in window coordinates so the anchor's position can be expressed
        // relative to the container, which is the space that x and y use.
        val containerLocation = IntArray(2)
        val targetViewLocation = IntArray(2)
        container.getLocationInWindow(containerLocation)
        anchor.getLocationInWindow(targetViewLocation)

        return createLottieView(container.context).apply {
            val widthPx = DensityUtils.dpToPx(size).toInt()
            val heightPx = DensityUtils.dpToPx(size).toInt()

            // The left edge sits at the anchor's horizontal centre, and the view is centred
            // vertically on it. For example, an anchor at window x 300 with width 100 and a
            // container at x 20 give x = 330.
            x = (targetViewLocation[0] - containerLocation[0] + anchor.width / 2 + offsetX).toFloat()
            y = (targetViewLocation[1] - containerLocation[1] + (anchor.height - heightPx) / 2 + offsetY).toFloat()

            container.addView(this, ViewGroup.LayoutParams(widthPx, heightPx))
        }
    }

    fun removeFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }

    private fun createLottieView(context: Context): View = LottieAnimationView(context).apply {
        setImageAssetsFolder(imageAssetsFolder)
        setAnimation(animationFile)
        // When loop is false, repeatCount is left unchanged.
        if (loop) repeatCount = LottieDrawable.INFINITE
        oOoo0oO0()
    }
}
