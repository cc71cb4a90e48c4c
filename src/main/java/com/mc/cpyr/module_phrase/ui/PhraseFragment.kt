/*
 * Shows a grid of phrase items and a grid of tag choices, both fed by an activity-scoped
 * PhraseViewModel; tapping a tag submits it as an answer. LiveData observers drive the screen: a
 * new list creates or updates the adapters and restarts a five-second overlay timer, result data
 * rewrites the count texts, progress values start coin animations toward the toolbar wallet, and
 * every fourth correct count requests an ad. The overlay is attached over the view of the tag
 * returned by findTag, and that tag is marked selected. loadData wires everything in order, and
 * onDestroyView cancels the timer and drops both adapters.
 */
package com.mc.cpyr.module_phrase.ui

import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.context.AppContextHolder
import app.ad.dialog4.AdManager
import app.feature.main.common.state.reward.RewardChecker
import app.actions.ActionDispatcher
import app.feature.main.common.wallet.data.source.WalletManager
import app.animation.fly.AnimationLauncher
import app.animation.fly.FlyAnimator
import app.animation.fly.LottieConfig
import app.animation.fly.ModelDispatcher
import app.animation.fly.SpanFormatter
import app.feature.main.phrase.R
import app.feature.main.phrase.base.BaseBindingFragment
import app.feature.main.phrase.databinding.PhraseBinding
import app.phrase.model.Range as PhraseData
import app.phrase.model.StampedStyle
import app.phrase.model.StoredItem
import app.phrase.model.Tag
import app.award.provider.AwardViewModelFactory
import app.award.provider.PhraseViewModel
import app.award.list.AwardListAdapter
import app.award.list.ItemAdapter
import app.session.data.core.SessionManager
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/phrase/new")
class PhraseFragment : BaseBindingFragment<PhraseBinding>(), View.OnClickListener {

    /**
     * Scoped to the activity, so other fragments of the same activity using this factory get the
     * same instance.
     */
    private val viewModel: PhraseViewModel by lazy {
        ViewModelProvider(requireActivity(), AwardViewModelFactory()).get(PhraseViewModel::class.java)
    }
    /**
     * One helper per fragment, used both to attach the overlay and to remove it.
     */
    private val adManagerLazy: LottieConfig by lazy {
        LottieConfig()
    }
    /**
     * The pending delayed-overlay coroutine, kept so that a new list or the view's destruction can
     * cancel it before another one starts.
     */
    private var loadJob: Job? = null

    /**
     * Both adapters are created on the first list emission and then reused, and they are nulled
     * when the view is destroyed.
     */
    private var phraseAdapter: ItemAdapter? = null
    private var suggestionAdapter: AwardListAdapter? = null

    private var overlayView: View? = null

    /**
     * Starts at Int.MAX_VALUE, so a tap on the count text before any result arrives does nothing.
     */
    private var remainingSeconds: Int? = Int.MAX_VALUE

    override fun getLayoutId(): Int = R.layout.fragment_phrase

    /**
     * Both grids use four columns and scroll vertically.
     */
    private fun setupRecyclerViews() {
        binding.phraseList.layoutManager = GridLayoutManager(requireContext(), 4,
            RecyclerView.VERTICAL, false)
        binding.suggestionList.layoutManager = GridLayoutManager(requireContext(), 4,
            RecyclerView.VERTICAL, false)
        val sessionManager = SessionManager
        sessionManager.prepare()
        if (sessionManager.isActive()) {
        }
    }

    override fun onClick(view: View?) {
        // Acts only once the countdown is zero or below; for example, a style total of 5 gives 5 -
        // 5 = 0, and the tap opens the result.
        if (view == binding.countText) {
            if (remainingSeconds!! <= 0) {
                viewModel.showResult(requireActivity())
            }
        }
    }

    /**
     * Stores the value for onClick; above zero it builds prefix + number + suffix and colours only
     * the number.
     */
    private fun updateCountdownText(seconds: Int) {
        remainingSeconds = seconds
        if (seconds <= 0) {
            binding.countText.text = StringDecoder.decode(byteArrayOf(), 26)
        } else {
            val text = seconds.toString()
            binding.countText.text = SpanFormatter.colorWordsStyled(
                ByteStringDecryptor.decode(byteArrayOf(), 229) + text + StringDecoder.decode(byteArrayOf(), 94),
                arrayOf(text),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), 228)),
                true
            )
        }
    }

    /**
     * Colours only the digits; for a value of 3, just "3" is highlighted.
     */
    private fun setBalanceText(value: Int) {
        val text = value.toString()
        binding.balanceText.text = SpanFormatter.colorWordsStyled(StringDecoder.decode(byteArrayOf(), 154) + text + "", arrayOf(text),
            Color.parseColor(StringDecoder.decode(byteArrayOf(), 225)), true)
    }

    private fun setCoinCount(count: Int) {
        val text = count.toString()
        binding.coinCountText.text = SpanFormatter.colorWordsStyled(
            StringDecoder.decode(byteArrayOf(), 73) + text + "",
            arrayOf(text),
            Color.parseColor(StringDecoder.decode(byteArrayOf(), 64)),
            true
        )
    }

    /**
     * Does nothing unless the tag's view is found in the suggestion grid, and the tag's priority
     * is used as its adapter position when its row is redrawn as selected.
     */
    private fun showOverlay() {
        val child = findOverlayView()
        if (child != null) {
            overlayView = adManagerLazy.attachTo(binding.overlayRoot, child)
            viewModel.findTag()?.let { data ->
                data.selected = true
                suggestionAdapter?.notifyItemChanged(data.priority)
            }
        }
    }

    /**
     * Returns null when there is no tag or no adapter yet; otherwise the view sitting at the tag's
     * priority in the suggestion grid.
     */
    private fun findOverlayView(): View? {
        val result = viewModel.findTag()
        return result?.let { suggestionAdapter?.findViewAt(binding.suggestionList, it.priority) }
    }

    /**
     * The layout managers are set before the observers attach adapters; the page-show event is
     * then reported and an ad is requested into adContainer, with each status passed to
     * handleAdStatus.
     */
    override fun loadData() {
        Log.i(StringDecoder.decode(byteArrayOf(), 111), ByteStringDecryptor.decode(byteArrayOf(), 175))

        setupRecyclerViews()
        bindToolbar()
        observeViewModel()
        ActionDispatcher.reportPageShow()

        AdManager.showAd(ByteStringDecryptor.decode(byteArrayOf(), 173), binding.adContainer, this) { adStatus ->
            handleAdStatus(adStatus)
        }
    }

    /**
     * Removing the current overlay and cancelling the old job keeps at most one timer and one
     * overlay alive.
     */
    private fun scheduleOverlayDismiss() {
        removeOverlay()
        loadJob?.cancel()
        // Shows the overlay again on the selected item after five seconds
        loadJob = pageScope().launch {
            delay(5000L)
            removeOverlay()
            showOverlay()
        }
    }

    private fun removeOverlay() {
        // The reference is cleared right after removal, whatever removeFromParent did with it.
        adManagerLazy.removeFromParent(overlayView)
        overlayView = null
    }

    private fun bindToolbar() {
        // Observed with the fragment itself as owner, not viewLifecycleOwner, and each value is
        // pushed to the toolbar.
        WalletManager.getInstance().ensureAccount().observe(this, object : Observer<Float> {
            override fun onChanged(value: Float) {
                binding.toolbar.setWalletBalance(value)
            }
        })

        binding.toolbar.setToolbarListener(object : CommonHeaderToolbar.ToolbarListener {
            override fun onLeftClick() {
                requireActivity().finish()
            }

            override fun onWalletClick() {
                // A wallet tap only sends a local broadcast; the receiver decides what happens.
                LocalBroadcastManager.getInstance(AppContextHolder.getContext())
                    .sendBroadcast(Intent(StringDecoder.decode(byteArrayOf(), 144)))
            }
        })
        // Routes taps on the count text to onClick.
        binding.countText.setOnClickListener(this)
    }

    private fun observeViewModel() {
        // The first emission builds both adapters and the tag click listener, and later emissions
        // only swap their items; every emission restarts the overlay timer.
        viewModel.phraseList.observe(viewLifecycleOwner, object : Observer<PhraseData> {
            override fun onChanged(data: PhraseData) {
                if (phraseAdapter == null) {
                    phraseAdapter = ItemAdapter(data.items)
                    binding.phraseList.adapter = phraseAdapter
                } else {
                    phraseAdapter?.updateItems(data.items)
                }

                if (suggestionAdapter == null) {
                    suggestionAdapter = AwardListAdapter(data.tags)
                    binding.suggestionList.adapter = suggestionAdapter
                    suggestionAdapter?.setOnItemClickListener(ItemClickListener())
                } else {
                    suggestionAdapter?.updateItems(data.tags)
                }

                scheduleOverlayDismiss()
            }
        })

        viewModel.selectedResult.observe(viewLifecycleOwner, object : Observer<StampedStyle> {
            override fun onChanged(data: StampedStyle) {
                // The coin count comes from selectionRange.positionStart.
                val total = data.selectionRange.positionStart
                setCoinCount(total)

                // Clamped at zero: maxCount 10 and count 12 give -2, and 0 is shown.
                val remaining = data.style.maxCount - data.style.count

                val leftSlideCount = if (remaining > 0) remaining else 0
                setBalanceText(leftSlideCount)

                // A style total of 3 shows 2; reaching 5 shows 0 and enables the result tap.
                val countdown = 5 - data.style.total
                updateCountdownText(countdown)
            }
        })

        viewModel.resultLive.observe(viewLifecycleOwner, object : Observer<StoredItem> {
            override fun onChanged(data: StoredItem) {
                // Finds the changed item in the current list by equality and redraws that row.
                viewModel.phraseList.value?.items?.indexOf(data)?.let { index ->
                    phraseAdapter?.notifyItemChanged(index)
                }
            }
        })

        viewModel.progressLive.observe(viewLifecycleOwner, object : Observer<Int?> {
            override fun onChanged(value: Int?) {
                // For any value, refreshPage runs first. 1 flies five coins from the selected
                // tag's view, returning without animation if that view is not found; 2 flies them
                // from the reward icon.
                refreshPage()
                if (value == 1) {
                    val sourceView = findOverlayView()
                    FlyAnimator.flyBatch(binding.flyContainer, sourceView ?: return, binding.toolbar.getWalletView(), 5, null)
                } else if (value == 2) {
                    FlyAnimator.flyBatch(binding.flyContainer, binding.rewardIcon, binding.toolbar.getWalletView(), 5, null)
                }
            }
        })

        viewModel.correctCountLive.observe(viewLifecycleOwner, object : Observer<Int?> {
            override fun onChanged(value: Int?) {
                // Ads load at counts 4, 8, 12 and so on; null and 0 are skipped.
                if (value != null && value != 0 && value % 4 == 0) {
                    AdManager.loadAd(StringDecoder.decode(byteArrayOf(), 195), childFragmentManager) { adStatus ->
                        handleAdStatusChangeList(adStatus)
                    }
                }
            }
        })
    }

    /**
     * Handles taps on the tag grid.
     */
    inner class ItemClickListener : AwardListAdapter.OnItemClickListener {
        override fun onItemClick(view: View?, position: Int, data: Tag?) {
            // When the reward is not ready, a toast is shown and the overlay stays.
            if (!isRewardReady()) {
                Toast.makeText(requireContext(), getString(R.string.phrase_reward_unavailable), Toast.LENGTH_SHORT).show()
                return
            }

            // The overlay is removed before the null check, so even a null tag hides it.
            removeOverlay()
            if (data == null) {
                return
            }
            ActionDispatcher.reportItemClick()
            viewModel.submitAnswer(requireActivity(), data)
        }
    }

    private fun isRewardReady(): Boolean = RewardChecker.isReady()

    /**
     * Handles the ad loaded after correct answers: success dispatches the model, close refreshes,
     * error plays a hint text, and other statuses are ignored.
     */
    private fun handleAdStatusChangeList(adStatus: AdStatus) {
        when (adStatus) {
            AdStatus.SHOW_SUCCESS -> ModelDispatcher.dispatch()
            AdStatus.CLOSE -> refreshPage()
            AdStatus.ERROR -> {
                val string = getString(R.string.phrase_ad_hint)
                AnimationLauncher.play(string)
            }

            else -> {}
        }
    }

    // Nothing to refresh at the moment
    private fun refreshPage() {

    }

    /**
     * Statuses of the page ad are only reported.
     */
    private fun handleAdStatus(adStatus: AdStatus) {
        when (adStatus) {
            AdStatus.SHOW_SUCCESS -> ActionDispatcher.reportAdShow()
            AdStatus.CLOSE -> ActionDispatcher.reportAdClose()
            else -> {}
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops the delayed coroutine from touching the binding after the view is gone,
        // and nulling the adapters makes the next list emission build fresh ones for the new
        // RecyclerViews.
        loadJob?.cancel()
        removeOverlay()
        phraseAdapter = null
        suggestionAdapter = null
    }

    override fun onResume() {
        super.onResume()
        refreshPage()
        // Sets the shared dispatcher model to PHRASE on every resume.
        ModelDispatcher.model = Model.PHRASE
    }

}
