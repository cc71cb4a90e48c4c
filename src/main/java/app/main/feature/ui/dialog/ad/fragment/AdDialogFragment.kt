/*
 * A dialog that offers a rewarded ad, showing a four-column grid of items from the view model, a
 * banner in the ad container and close, cancel and watch buttons. When the activity is created it
 * logs the show and exposure events, fills the grid, wires the buttons and requests the banner.
 * The watch button requests the reward ad. Once that reports LOADED, the dialog stops being
 * dismissible and observes the view model's ad result, and the first emitted result sets RESULT_OK
 * and closes it.
 */
package app.main.feature.ui.dialog.ad.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.codec.StringDecoder
import app.common.ui.task.main.presenter.RewardPresenter
import app.data.ad.viewmodel.AdViewModel
import app.main.feature.ad.manager.AdManager
import app.ad.dialog.CachedViewFragment
import app.activity.AdResult
import app.messages.sender.MessageSender
import app.ui.list.rows.RowAdapter
import app.main.feature.ui.dialog.databinding.AdDialogBinding
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * The constructor payload is copied into the arguments bundle by the init block, and defaults to
 * an empty string.
 */
class AdDialogFragment(payload: String = "") : CachedViewFragment<Int>() {
    companion object {
        private const val PAYLOAD_KEY = "payload"

        init {
            StringDecoder.decode(byteArrayOf(), 182)
        }
    }

    init {
        arguments = Bundle().apply { putString(PAYLOAD_KEY, payload) }
    }

    // Kept in the arguments, so that a dialog rebuilt by the system keeps it
    val payload: String get() = requireArguments().getString(PAYLOAD_KEY, "")
    /**
     * Lazy, so the ViewModelProvider lookup for this fragment happens on first use, which is in
     * setupRecyclerView.
     */
    private val viewModel: AdViewModel by lazy {
        ViewModelProvider(this).get(AdViewModel::class.java)
    }

    private var viewCache: HashMap<Int, View>? = null
    /**
     * Set in createBinding, so every setup method must run after it or the access throws.
     */
    private lateinit var binding: AdDialogBinding
    private val uiHandler = RewardPresenter(this)
    private val adapter: RowAdapter by lazy {
        RowAdapter()
    }
    /**
     * Stays true until the reward ad reports LOADED, and isDismissible returns it.
     */
    var dismissible: Boolean = true

    /**
     * The close button, the cancel button and a received result all dismiss through here, so each
     * of them logs the dismiss event.
     */
    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        MessageSender.trackDialogDismiss()
    }

    /**
     * Only FAIL and LOADED are acted on, and every other status is ignored.
     */
    private fun showAdFragment() {
        AdManager.loadAd(
            StringDecoder.decode(byteArrayOf(), 193), this.childFragmentManager
        ) { status ->
            when (status) {
                AdStatus.FAIL -> MessageSender.trackRewardAdFail()
                AdStatus.LOADED -> {
                    // Set before observing, so isDismissible returns false from this point on.
                    dismissible = false
                    observeResult()
                }
                else -> {

                }
            }
        }
    }

    /**
     * Puts the banner into adContainer with this fragment as owner, and only a failure is tracked.
     */
    private fun loadAd() {
        AdManager.showAd(
            StringDecoder.decode(byteArrayOf(), 237),
            binding.adContainer,
            this
        ) { status ->
            if (status == AdStatus.FAIL) MessageSender.trackBannerAdFail()
        }
    }

    private fun setupViews() {
        setupClickListeners()
        loadAd()
    }


    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            // With 4 columns, 10 items take three rows of 4, 4 and 2.
            layoutManager = GridLayoutManager(this@AdDialogFragment.context, 4)
            adapter = this@AdDialogFragment.adapter
        }
        this.adapter.setItems(viewModel.getItems())
    }

    override fun isDismissible(): Boolean {
        return dismissible
    }

    override fun createBinding(






        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): ViewDataBinding {
        binding = AdDialogBinding.inflate(inflater, viewGroup, false)
        return binding
    }

    /**
     * Runs after createBinding, so binding is ready, and the grid is filled before the buttons and
     * banner are set up.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        MessageSender.trackDialogShow()
        MessageSender.trackDialogExposure()
        setupRecyclerView()
        setupViews()
    }

    /**
     * The observation is deferred through uiHandler.post. If getAdResult returns null, nothing is
     * observed and the dialog stays undismissible.
     */
    private fun observeResult() {
        uiHandler.post(
            object : java.lang.Runnable {
                override fun run() {
                    viewModel.getAdResult(
                        requireContext(),
                        StringDecoder.decode(byteArrayOf(), 71),
                        payload
                    )?.observe(
                        this@AdDialogFragment,
                        object : Observer<AdResult> {
                            // Each emitted result sets RESULT_OK and then dismisses.
                            override fun onChanged(result: AdResult) {
                                setResult(Activity.RESULT_OK)
                                dismissAllowingStateLoss()
                            }
                        }
                    )
                }
            }
        )
    }

    private fun setupClickListeners() {
        binding.closeButton.setOnClickListener { dismissAllowingStateLoss() }

        binding.watchAdButton.setOnClickListener {
            MessageSender.trackAdButtonClick()
            MessageSender.trackRewardEntryClick()
            showAdFragment()
        }

        binding.cancelButton.setOnClickListener {
            MessageSender.trackCancelClick()
            dismissAllowingStateLoss()
        }
    }

    /**
     * Int matches the result type passed to setResult.
     */
    override fun createResultObserver(): ReactiveFragmentResultObserver<Int> {
        return BtnInterfaceObserver(this)
    }

    // Xóa cache view khi view của Fragment bị hủy
    override fun clearViewCache() {
        viewCache?.clear()

    }

    /**
     * The cache is cleared after the superclass has torn down the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
