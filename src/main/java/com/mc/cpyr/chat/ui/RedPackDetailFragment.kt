/*
 * A full-screen dialog fragment that shows the details of a red-packet award: the sender's icon
 * and name, an award title, a randomly generated success rate and a list of recent claim records.
 * setupViews runs from onCreateBinding once the binding exists. It reads the packet or the detail
 * key from ArgsHolder and observes three LiveData values on the activity-scoped HomeViewModel.
 * Each resultFlow emission sets the title and awardPair, reloads the records and opens a
 * ResultDialogFragment. That dialog's options can replay the reward ad through showAd, whose close
 * handling or the close button ends in finishWithResult, which posts awardPair and dismisses.
 */
package com.mc.cpyr.chat.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ad.reward.AwardAdManager
import app.ad.reward.navigateFromContext
import app.ads.config.AwardInfo
import app.chat.feature.data.model.entity.RecordItem
import app.chat.feature.data.model.session.UserSession
import app.cache2.CacheManager
import app.chat.feature.main.R
import app.chat.feature.main.databinding.RewardDialogBinding
import app.message.viewmodel.MessageKey
import app.message.viewmodel.MessageViewModel
import app.chat.feature.main.entity.toMessageViewModel
import app.chat.feature.main.ui.RecordViewHolder
import app.ui.adapter2.ResultDialogFragment
import app.chat.viewmodel.AppViewModelFactory
import app.chat.viewmodel.HomeViewModel
import app.chat.viewmodel.SharedFloatStore
import app.menu.model.AdCallback
import ads.controller.state.AdResult
import app.ad.request.AdRequestInfo
import app.ui.adapter.impl.LayoutAdapter
import app.ui.adapter.holder.BaseHolder
import app.json.ResourcesHelper
import app.animation.overlay.LottieOverlay
import app.common.ui.stat.AwardSummary
import app.system.DateFormatter
import app.system.WindowHelper
import app.multitype.DelegateAdapter
import app.scaffold.core.base.common.holder.ArgsHolder
import app.scaffold.core.base.common.image.loadImage
import app.scaffold.core.base.common.ui.AppConfig2
import app.scaffold.core.base.common.ui.toast.showToast
import app.scaffold.core.base.fragment.BaseBindingFragment
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.bootstrap.LogDispatcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver
import com.mc.cpyr.rgp.model.data.AwardScene
import com.mc.cpyr.rgp.model.data.MsgType
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.random.Random
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@Route(path = "/chat/fragment/chatAward")
class RedPackDetailFragment(private var trackEvents: Boolean = false) : BaseBindingFragment<Pair<Int, Int>>() {
    /**
     * Holds the award title (as an Int) and its count. It is set only by resultFlow emissions and
     * decides whether finishWithResult posts a result.
     */
    private var awardPair: Pair<Int, Int>? = null
    private var detailInfo: MessageKey? = null
    private var rootView: View? = null
    private lateinit var binding: RewardDialogBinding
    /**
     * The message that opened this screen, taken from ArgsHolder. handleRedPack may change its
     * type in place.
     */
    private var packet: MessageViewModel? = null
    private val redPackModel by lazy { LottieOverlay(R.raw.red_pack_guide) }
    /**
     * Scoped to the activity rather than to this fragment, so awardFlow and the other LiveData
     * values are shared with whatever else in the activity uses HomeViewModel.
     */
    private val chatModel by lazy { ViewModelProvider(requireActivity(), AppViewModelFactory()).get(HomeViewModel::class.java) }
    private val unitLabel = StringDecoder.decryptString(byteArrayOf(), 246)
    private val adapter by lazy {
        DelegateAdapter().apply {
            register(MessageViewModel::class.java, object : LayoutAdapter<MessageViewModel>(R.layout.item_red_pack_record) {
                override fun createHolder(view: View): BaseHolder<MessageViewModel> {
                    return RecordViewHolder(view)
                }
            })
        }
    }
    /**
     * Replaced in setupViews by a random value in [82.0, 96.99). The rate click saves it to
     * SharedFloatStore through getSuccessRate.
     */
    private var successRate = 88.88f

    @SuppressLint("SetTextI18n")
    private fun showRecords(s: String, items: List<RecordItem>?) {
        // A null or empty list leaves the adapter's current rows untouched, including the user's
        // own row.
        if (items.isNullOrEmpty()) return
        var currentTime = System.currentTimeMillis()
        val list: MutableList<MessageViewModel> = mutableListOf()
        // With a signed-in user, the first row is the user, labelled with s and stamped with the
        // current time; a blank nickname falls back to a fixed string.
        val user = UserSession.currentUser()
        if (user != null) {
            val model = MessageViewModel(
                user.avatar,
                if (user.nickname.isNullOrBlank()) ByteStringDecryptor.decryptString(byteArrayOf(), 119) else user.nickname,
                label = ObservableField(s)
            )
            model.time = DateFormatter.formatMillis(currentTime, unitLabel)
            list.add(model)
        }
        items.forEach {
            // Each record is stamped 10 to 299 seconds earlier than the row before it. For
            // example, gaps of 30, 150 and 40 seconds give times 30 s, 180 s and 220 s ago, so the
            // list always runs from newest to oldest.
            currentTime -= (Random.nextInt(10, 300) * 1000).toLong()
            val model = it.toMessageViewModel()
            // The record's own label is replaced by a random number from 200 to 499.
            model.label.set("${Random.nextInt(200, 500)}")
            model.time = DateFormatter.formatMillis(currentTime, unitLabel)
            list.add(model)
        }
        adapter.setItems(list)
        adapter.notifyDataSetChanged()
    }

    override fun setupWindow(window: Window) {
        super.setupWindow(window)
        // -1 is MATCH_PARENT for both width and height, so the dialog fills the screen behind a
        // transparent window.
        window.setLayout(-1, -1)
        WindowHelper.transparentWindow(window)
    }

    /**
     * isDouble tells a replay (true) from a first showing. Only when it is false does closing the
     * ad also exit the page and finish with unit.
     */
    fun showAd(isDouble: Boolean, unit: String = StringDecoder.decryptString(byteArrayOf(), 194)) {
        AwardAdManager.show2(childFragmentManager, object : AdCallback<AdResult<AdRequestInfo>> {
            override fun accept(result: AdResult<AdRequestInfo>) {
                when (result.status) {
                    AdStatus.SHOW_SUCCESS -> CacheManager.onAdShow()
                    AdStatus.ERROR -> this@RedPackDetailFragment.showToast(ByteStringDecryptor.decryptString(byteArrayOf(), 113))
                    AdStatus.CLOSE -> {
                        // Every close reloads the common scene, whether or not the page then
                        // finishes.
                        chatModel.loadScene(ByteStringDecryptor.decryptString(byteArrayOf(), 89), AwardScene.common.name)
                        CacheManager.onAdClose()
                        if (!isDouble) {
                            CacheManager.onPageExit()
                            finishWithResult(unit)
                        }
                    }
                    else -> {}
                }
            }
        })
    }

    fun getSuccessRate() = successRate

    @SuppressLint("SetTextI18n")
    private fun handleRedPack(home: AwardInfo) {
        CacheManager.onAwardShow()
        // The first award after onDestroyView cleared awardFlow starts the summary at count 1 with
        // this award's title as the running total.
        if (chatModel.awardFlow.value == null) {
            chatModel.awardFlow.value = AwardSummary(1, home.title())
        } else {
            // Adds this title to the running total, e.g. a label of "30" and a title of "20" give
            // "50" with the count raised by one. A non-numeric label or title makes parseInt
            // throw.
            val l = Integer.parseInt(chatModel.awardFlow.value!!.label()) + Integer.parseInt(home.title())
            chatModel.awardFlow.postValue(
                AwardSummary(chatModel.awardFlow.value!!.count() + 1, l.toString())
            )
        }
        val result = ResultDialogFragment()
        result.showingResult = false
        result.result = home
        packet?.let {
            // A new packet makes only the first result dialog randomize; the type is then set to
            // DEFAULT, so later emissions skip this branch.
            if (it.type == MsgType.NEW_PACKET.type) {
                result.randomizeNext = true
                packet?.type = MsgType.DEFAULT.type
            }
        }
        // actions 1 and 3 replay the reward ad, 4 opens a route, anything else counts as a close
        result.onOptionSelected = { action ->
            when (action) {
                1, 3 -> {
                    CacheManager.onDoubleClick()
                    showAd(true)
                }
                4 -> {
                    // Uses the result dialog's own context, since the dialog is the one being
                    // interacted with.
                    val context = result.requireContext()
                    context.navigateFromContext(StringDecoder.decryptString(byteArrayOf(), 81))
                }
                else -> CacheManager.onDialogClose()
            }
        }
        result.showAllowingLoss(childFragmentManager, ByteStringDecryptor.decryptString(byteArrayOf(), 37))
    }

    /**
     * Requires binding to be assigned first, because the click listeners and every observer write
     * to binding views.
     */
    fun setupViews() {
        CacheManager.onPageShow()
        bindClickListeners()
        val holder = ArgsHolder.instance
        packet = holder.get(ByteStringDecryptor.decryptString(byteArrayOf(), 84)) as? MessageViewModel
        detailInfo = holder.get(StringDecoder.decryptString(byteArrayOf(), 195)) as? MessageKey
        chatModel.resultFlow.observe(this, Observer<AwardInfo> {
            binding.tvTitle.text = getString(R.string.red_pack_title_format, it.count().toString(), it.conversationId())
            // toInt throws if the title is not numeric. The count is stored as the pair's second
            // value.
            awardPair = it.title().toInt() to it.count()
            loadDetail(it.title())
            handleRedPack(it)
        })
        chatModel.awardFlow.observe(this, Observer<AwardSummary?> {
            binding.tvSubtitle.text = "${ByteStringDecryptor.decryptString(byteArrayOf(), 167)}${it?.count()}${ByteStringDecryptor.decryptString(byteArrayOf(), 252)}"
            binding.tvDesc.text = it?.label()
        })
        // On a match, any earlier overlay is detached before a new one is attached, so at most one
        // animation sits over the banner. rootView keeps the attached view for the next detach.
        chatModel.matchFound.observe(this, Observer<Boolean> {
            if (it) {
                redPackModel.detach(rootView)
                rootView = redPackModel.attachAnimation(
                    binding.bannerContainer, binding.tvBadge, ResourcesHelper.dpToPx(-30f), ResourcesHelper.dpToPx(10f),
                    50f
                )
            } else {
                redPackModel.detach(rootView)
            }
        })
        showPacketInfo()
        // A detail key takes priority: only the records load, and scene loading, loadHome and the
        // success rate are all skipped.
        detailInfo?.let {
            loadDetail(it.title.orEmpty())
            return
        }
        // With neither a detail key nor a packet there is nothing to show, so a toast is shown and
        // no data loads.
        if (packet == null) {
            showToast(StringDecoder.decryptString(byteArrayOf(), 240))
            return
        }
        // Types other than these two load no scene, but loadHome still runs.
        when (packet?.type) {
            MsgType.NEW_PACKET.type -> chatModel.loadScene(StringDecoder.decryptString(byteArrayOf(), 157), AwardScene.newredpack.name)
            MsgType.RED_PACKET.type -> chatModel.loadScene(ByteStringDecryptor.decryptString(byteArrayOf(), 152), AwardScene.common.name)
        }
        chatModel.loadHome()
        // success rate between 82.0 and 96.99
        successRate = Random.nextDouble(82.0, 96.99).toFloat()
        binding.tvRate.text = Html.fromHtml(
            getString(
                R.string.red_pack_rate_format, successRate, ByteStringDecryptor.decryptString(byteArrayOf(), 236)
            )
        )
    }

    override fun getLayoutResId() = AppConfig2.layoutResId()
    override fun getBindingVariable() = AppConfig2.bindingVariable()
    fun bindClickListeners() {
        // The close button finishes with a fixed event string. awardPair is still posted if an
        // award arrived.
        binding.btnClose.setOnClickListener { finishWithResult(ByteStringDecryptor.decryptString(byteArrayOf(), 77)) }
        binding.tvBadge.setOnClickListener {
            val context = requireContext()
            context.navigateFromContext(StringDecoder.decryptString(byteArrayOf(), 75))
        }
        binding.tvRate.setOnClickListener {
            SharedFloatStore.instance.saveRate(getSuccessRate())
            val context = requireContext()
            context.navigateFromContext(StringDecoder.decryptString(byteArrayOf(), 115))
        }
        // The layout manager is set before the adapter. The adapter is the lazy DelegateAdapter
        // that showRecords fills.
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
        }
        binding.recyclerView.apply {
            adapter = this@RedPackDetailFragment.adapter
        }
    }

    private fun finishWithResult(event: String) {
        if (trackEvents) {
            LogDispatcher.broadcast(StringDecoder.decryptString(byteArrayOf(), 38), hashMapOf(ByteStringDecryptor.decryptString(byteArrayOf(), 126) to event))
        }

        // Before any resultFlow emission awardPair is null, so the dialog dismisses without
        // posting a result.
        if (awardPair != null) {
            postResult(awardPair!!)
            dismissAllowingStateLoss()
        } else {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_red_pack_detail, container, false)
        // binding must be assigned before setupViews, or the lateinit access there would throw.
        setupViews()
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.RedPackDialogStyle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the shared summary makes the next screen restart the count at 1 instead of
        // adding to this one's total.
        chatModel.awardFlow.value = null
    }

    private fun loadDetail(s: String) {
        uiScope().launch {
            // Requests 5 to 9 records. A successful result without data changes nothing, and a
            // failure is handed to the result's onFailure.
            chatModel.recordRepository.loadRecords(Random.nextInt(5, 10)).collect {
                if (it.isSuccess()) {
                    if (it.hasData()) showRecords(s, it.data() as List<RecordItem>?)
                } else {
                    it.onFailure()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun showPacketInfo() {
        packet?.let {
            binding.ivIcon.apply {
                // The packet's unreadCount is passed as the failure resource for the icon.
                loadImage(
                    it.name,
                    roundIcon = true,
                    failureRes = it.unreadCount
                )
            }
            binding.tvPacketName.apply {
                text = it.summary
            }
        }
        // The title set here from the detail key is overwritten by any later resultFlow emission.
        detailInfo?.let {
            binding.tvTitle.apply {
                text = getString(R.string.red_pack_title_format, it.count.toString(), it.title)
            }
        }
    }

    companion object {
        init {
            StringDecoder.decryptString(byteArrayOf(), 85)
            StringDecoder.decryptString(byteArrayOf(), 192)
        }
    }

    /**
     * Supplies Pair(0, 0) as the default result for this fragment's result observer.
     */
    override fun bindingBtnInterface() = object : ReactiveFragmentResultObserver<Pair<Int, Int>>() {
        override fun defaultResult() = Pair(0, 0)
    }
}
