/*
 * A dialog base class that, when shouldShowAd() is true, shows an ad before closing and holds back
 * its result until the ad is over. While deferResult is set, setResult stores the value in
 * pendingResult. dismissAllowingStateLoss asks AdManager to load the ad for getPlacementKey(). On
 * CLOSE or ERROR it clears the flag, replays the stored result and then dismisses. When
 * shouldShowAd() is false, both calls go straight to the base class.
 */
package app.ad.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import app.ad.dialog4.AdManager
import app.prefs.pop.PopPresenter
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.base.dialog.ResultDialogFragment
import app.base.presenter.RewardPresenter

abstract class AdDialogFragment<T> : ResultDialogFragment<T>() {
    private var cachedViews: HashMap<Any, Any?>? = null
    private var pendingResult: T? = null
    /**
     * Starts true and is only ever set to false, so after the first ad ends, later results pass
     * straight through.
     */
    private var deferResult = true
    private val viewModel: RewardPresenter by lazy { RewardPresenter(this) }

    abstract fun getPlacementKey(): String
    abstract fun shouldShowAd(): Boolean

    override fun setResult(result: T) {
        // Hold the result back until the ad has been closed
        if (shouldShowAd() && deferResult) {
            pendingResult = result
        } else {
            super.setResult(result)
        }
    }

    override fun dismissAllowingStateLoss() {
        if (shouldShowAd()) {
            AdManager.loadAd(getPlacementKey(), childFragmentManager) { status ->
                when (status) {
                    // A successful show only triggers the popup; the dialog waits for a later
                    // CLOSE or ERROR before dismissing.
                    AdStatus.SHOW_SUCCESS -> {
                        PopPresenter.showPopSeven()
                    }

                    AdStatus.CLOSE, AdStatus.ERROR -> {
                        viewModel.post {
                            // This must be cleared before the replay, or setResult would store the
                            // value in pendingResult again instead of passing it to super.
                            deferResult = false
                            // If no result was set, nothing is delivered, but the dialog still
                            // dismisses.
                            pendingResult?.let { setResult(it) }
                            super.dismissAllowingStateLoss()
                        }
                    }

                    else -> {}
                }
            }
        } else {
            super.dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        // apply hands back the same attributes object, and reassigning it to the window is what
        // makes the new dim amount take effect.
        dialog?.window?.attributes?.apply {
            dimAmount = 0.8f
        }?.let {
            dialog?.window?.attributes = it
        }
    }

    override fun createBackground(): Drawable? {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun clearViewCache() {
        cachedViews?.clear()
    }

    override fun getThemeResId(): Int {
        return -1
    }

    override fun getAnimationStyle(): Int {
        return -1
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
