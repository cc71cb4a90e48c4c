/*
 * Builds a LottieAnimationView from either an asset folder plus animation name or a raw resource
 * id, and places it inside a container over a target view. attachAnimation converts window
 * coordinates into container-relative ones, sizes the view in dp and adds it. detach removes any
 * given view from its ViewGroup parent.
 */
package app.animation.overlay

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.animation.AnimationConstants
import app.animation.oOoo0oO0
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.json.ResourcesHelper
import com.airbnb.lottie.LottieAnimationView

class LottieOverlay(
    private var assetsFolder: String = ByteStringDecryptor.decode(byteArrayOf(), 104),
    private var animationName: String = StringDecoder.decode(byteArrayOf(), 18),
    private var loop: kotlin.Boolean = true,
) {

    /**
     * Zero means no resource is set, and createAnimationView then loads from assetsFolder and
     * animationName instead.
     */
    private var animationRes: Int = 0

    init {
        // The default assets are served from the bundled animation resource instead
        if (assetsFolder == ByteStringDecryptor.decode(byteArrayOf(), 104) &&
            animationName == StringDecoder.decode(byteArrayOf(), 209)
        ) {
            this.animationRes = AnimationConstants.DEFAULT_RES
        }
    }

    /**
     * Runs the primary constructor with its defaults, init included, then overwrites animationRes;
     * passing 0 falls back to the asset path.
     */
    constructor(animationResId: Int) : this() {
        this.animationRes = animationResId
    }

    fun attachAnimation(
        container: ViewGroup,
        target: View,
        offsetX: Int = 0,
        offsetY: Int = 0,
        sizeDp: Float = 60f,
    ): View {
        // Both locations are in window coordinates, so subtracting the container's gives a
        // position inside the container.
        val containerLoc = IntArray(2)
        val anchorLoc = IntArray(2)
        container.getLocationInWindow(containerLoc)
        target.getLocationInWindow(anchorLoc)

        val animationView = createAnimationView(container.context)
        val widthPx = ResourcesHelper.dpToPx(sizeDp)
        val heightPx = ResourcesHelper.dpToPx(sizeDp)

        // The left edge lands at the target's horizontal midpoint plus offsetX, not centered on
        // it. The y line centers the view vertically: a target at window y 300, a container at
        // 100, a target height of 100 and a 60px view give 200 + 20 = 220.
        animationView.x =
            anchorLoc[0].toFloat() - containerLoc[0] + target.width / 2 + offsetX
        animationView.y =
            anchorLoc[1].toFloat() - containerLoc[1] + (target.height - heightPx) / 2 + offsetY

        val params = ViewGroup.LayoutParams(widthPx, heightPx)
        container.addView(animationView, params)
        return animationView
    }

    /**
     * Does nothing when the view is null or has no ViewGroup parent.
     */
    fun detach(view: View?) {
        if (view == null) return
        val parent = view.parent
        if (parent == null || parent !is ViewGroup) return
        parent.removeView(view)
    }

    private fun createAnimationView(context: Context): View {
        val animationView = LottieAnimationView(context)
        if (animationRes == 0) {
            animationView.setImageAssetsFolder(this.assetsFolder)
            animationView.setAnimation(this.animationName)
        } else {
            animationView.setAnimation(this.animationRes)
        }
        if (loop) {
            // -1 repeats without end; with loop false the view keeps its default repeat count.
            animationView.repeatCount = -1
        }
        animationView.oOoo0oO0()
        return animationView
    }
}
