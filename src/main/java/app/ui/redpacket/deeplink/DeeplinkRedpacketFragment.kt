/*
 * Plays a looping animation and shows text taken from the deeplink held by an activity-scoped view
 * model, plus a button that opens the deeplink's URL and then reports true. The result goes to the
 * callback given to newInstance. If the view model has no deeplink, the fragment reports false
 * when its view is created and sets up no click handling. Once the button has a layout, a guide
 * overlay animation is attached to it, and the overlay is detached in onDestroyView. The callback
 * fires at most once, because dismissWithResult clears it after invoking it.
 */
package app.ui.redpacket.deeplink

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.animation.overlay.LottieOverlay
import app.file.open.ExternalLauncher
import app.ui.base.view.fragment.binding.BaseBindingFragment
import app.ui.redpacket.databinding.DeeplinkRedpacketBinding
import app.ui.redpacket.viewmodel.DeeplinkRedpacketViewModel

class DeeplinkRedpacketFragment : BaseBindingFragment<DeeplinkRedpacketBinding>() {

    /**
     * Scoped to the activity, so the deeplink is read from a view model shared with the host
     * activity rather than one owned by this fragment.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(DeeplinkRedpacketViewModel::class.java)
    }

    private var onResult: ((Fragment, Boolean) -> Unit)? = null

    /**
     * Passes this fragment so the host can tell which one finished, then clears the callback so a
     * second tap or call does nothing.
     */
    fun dismissWithResult(result: Boolean) {
        onResult?.invoke(this, result)
        onResult = null
    }

    companion object {
        fun newInstance(onResult: ((Fragment, Boolean) -> Unit)?): DeeplinkRedpacketFragment {
            return DeeplinkRedpacketFragment().apply {
                this.onResult = onResult
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DeeplinkRedpacketBinding {
        return DeeplinkRedpacketBinding.inflate(inflater, container, false)
    }

    /**
     * Holds the overlay view returned by attachAnimation; it stays null unless the fragment was
     * visible when the button got its layout.
     */
    private var dpView: View? = null

    private val assetsConfig by lazy {
        LottieOverlay(
            "n/l/scenes_btn_guide/images",
            "n/l/scenes_btn_guide/data.json",
            true
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        assetsConfig.detach(dpView)
    }

    override fun onViewCreated() {
        super.onViewCreated()
        bindContent()
        // Skipped without a deeplink, since bindContent has already reported false and
        // openDeeplink would dereference null.
        if (viewModel.deeplink != null) setupClickListeners()
    }

    private fun bindContent() {
        if (viewModel.deeplink == null) {
            dismissWithResult(false)
            return
        }
        binding.dpLottie.apply {
            setAnimation(viewModel.deeplink!!.animation.path)
            loop(true)
            playAnimation()
        }

        binding.dpTv.text = viewModel.deeplink!!.animation.text
    }

    private fun setupClickListeners() {
        binding.dpBtn.setOnClickListener {
            openDeeplink()
        }

        val btn = binding.dpBtn
        // The isVisible check skips the overlay if the fragment is hidden by the time layout
        // completes; the overlay is anchored to the button inside the root layout.
        val addClick = { anchor: View ->
            if (isVisible) {
                dpView = assetsConfig.attachAnimation(binding.dpRootLayout, anchor, sizeDp = 130f)
            }
        }

        // Attach the overlay once the button has a layout.
        if (ViewCompat.isLaidOut(btn) && !btn.isLayoutRequested) {
            addClick(btn)
        } else {
            btn.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed before attaching so the overlay is added once, not again on every
                    // later relayout of the button.
                    view.removeOnLayoutChangeListener(this)
                    addClick(view)
                }
            })
        }
    }

    private fun openDeeplink() {
        val url = viewModel.deeplink!!.url
        if (url.isNotEmpty()) {
            // The opened Uri is not used further.
            with(ExternalLauncher { }) {
                openUrl(url)
            }
        }
        // Reports true even when the URL is empty and nothing was opened.
        dismissWithResult(true)
    }
}
