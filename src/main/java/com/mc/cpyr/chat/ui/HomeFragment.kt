package com.mc.cpyr.chat.ui

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.doOnLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.core.ext.bus.LiveBus
import com.base.common.core.ext.ui.fragment.mainHandler
import com.base.common.core.ext.ui.fragment.toast
import com.base.common.core.log.printer.LogSwitch
import app.log.Logger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chat.module.common.ui.bar.StatusBarHelper
import com.chat.module.common.util.DisplayUtils
import com.chat.module.data.source.chat.ChatRepository
import com.chat.module.data.source.helper.Navigator
import com.chat.module.data.source.helper.PacketDialogHelper
import com.chat.module.data.source.stat.Tracker
import com.chat.module.data.source.wallet.WalletRepository
import com.chat.module.guide.Guide
import com.chat.module.guide.builder.GuideBuilder
import com.chat.module.guide.listener.OnSlideListener
import com.chat.module.guide.listener.OnTargetClickListener
import com.chat.module.guide.listener.OnVisibilityChangedListener
import com.chat.module.home.R
import com.chat.module.home.adapter.ConversationAdapter
import com.chat.module.home.bean.RedPacketMessage
import com.chat.module.home.databinding.ChatHomeFragmentBinding
import com.chat.module.home.event.OpenRedPacketEvent
import com.chat.module.home.event.RedPacketClickEvent
import com.chat.module.home.event.RedPacketEvents
import com.chat.module.home.user.UserState
import com.chat.module.home.vm.HomeViewModel
import com.chat.module.home.vm.HomeViewModelFactory
import com.framework.common.function.Consumer
import com.framework.mvvm.view.fragment.BaseVmFragment
import app.codec.StringDecoder
import com.guard.strings.core.codec.TextDecoder
import com.mc.cpyr.chat.bean.ConversationBean
import com.mc.cpyr.chat.guide.ChartComponent
import com.mc.cpyr.chat.work.IMWork
import com.mc.cpyr.rgp.model.data.MsgReadState
import com.mc.cpyr.rgp.model.data.MsgType
import com.mc.cpyr.rgp.model.utils.ValueAnimManager
import com.push.lib.notify.badge.BadgeHelper
import com.push.lib.stat.StatAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Ref
import lib.app.base.common.ViewIds
import app.message.viewmodel.MessageViewModel
import app.cache2.CacheManager
import lib.app.base.guide.ChartGuide
import lib.app.base.guide.builder.ChartBuilder
import lib.app.base.guide.callback.ClickCallback
import lib.app.base.guide.callback.DismissCallback
import lib.app.base.guide.callback.FocusCallback
import lib.core.util.android.log.impl.DebugLog
import lib.core.util.android.ui.view.layout.LayoutWaiter
import app.codec.ByteStringDecryptor

@Route(path = "/chat/fragment/conversationList")
class HomeFragment() :
    BaseVmFragment<ChatHomeFragmentBinding, HomeViewModel>() {

    private var redPacketOpened = false
    private var dialogShowing = false
    private val imWork: IMWork by lazy(IMWorkFactory.instance)
    private val valueAnimManager: ValueAnimManager by lazy {
        ValueAnimManager(this)
    }
    private lateinit var sessionId: String
    private var baseFactor = 0.432f

    override fun getLayoutId(): Int {
        return R.layout.chat_home_fragment
    }

    private val mAdapter: ConversationAdapter by lazy {
        ConversationAdapter().apply {
            addChildClickViewIds(R.id.red_packet_root)
            setOnItemChildClickListener(object : OnItemChildClickListener {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<Any?, BaseViewHolder>,
                    view: View,
                    position: Int
                ) {
                    if (view.id == R.id.red_packet_root) {
                        val item = adapter.data[position]
                        checkAndOpenRedPacket(item as RedPacketMessage, position)
                    }
                }
            })
        }
    }

    fun checkAndOpenRedPacket(
        item: RedPacketMessage,
        position: Int,
        shouldAutoClose: Boolean = false
    ) {
        if (item.state
                .get() == MsgReadState.CLICK.state
        ) {
            return
        }
        if (UserState.isLimited()) {
            toast(TextDecoder.decode(byteArrayOf(), 119))
            return
        }
        if (item.type == MsgType.NEW_PACKET.type) {
            Tracker.onNewPacketClick()
        } else {
            Tracker.onPacketClick()
        }
        val dialog = OpenRedPacketDialogFragment(shouldAutoClose)
        dialog.viewModel = item
        dialog.clickCallback = PacketSendCallback(this, item, position, shouldAutoClose)
        dialog.showForResult(
            childFragmentManager,
            TextDecoder.decode(byteArrayOf(), 220)
        )
    }

    private fun requestOpenRedPacket(
        item: RedPacketMessage,
        position: Int,
        shouldAutoClose: Boolean
    ) {
        PacketDialogHelper.show(childFragmentManager) {
            openRedPacket(item, position, shouldAutoClose)
        }
    }

    private fun openRedPacket(
        item: RedPacketMessage,
        position: Int,
        shouldAutoClose: Boolean
    ) {
        if (UserState.isIntercepted()) {
            EventBus.getDefault().post(RedPacketClickEvent(item.position))
            return
        }
        LiveBus.getInstance().post(TextDecoder.decode(byteArrayOf(), 75), item)
        showRedPacketDialog()
        getViewModel().markAsRead(item, true)
        mAdapter.apply {
            item.state.set(MsgReadState.CLICK.state)
            setData(position, item)
        }
    }

    fun isLastItemVisible(): Boolean {
        val recyclerView = mBinding.recyclerView
        val layoutManager = recyclerView.layoutManager
        val totalItemCount = mAdapter.data.size
        val lastVisibleItem = (layoutManager as LinearLayoutManager)
            .findLastVisibleItemPosition()
        return lastVisibleItem == totalItemCount - 1
    }

    override fun createViewModel(): HomeViewModel {
        return run {
            ViewModelProvider(
                requireActivity(),
                HomeViewModelFactory()
            ).get(HomeViewModel::class.java)
        }
    }

    private fun observeSessionList() {
        getViewModel().loadConversations(object : Consumer<List<ConversationBean>> {
            override fun accept(t: List<ConversationBean>) {
                if (t.isNotEmpty()) {
                    val id = t[0].sessionId
                    if (id == null) {
                        mBinding.stateLayout.showError(StringDecoder.decode(byteArrayOf(), 30))
                    } else {
                        sessionId = id
                        mBinding.stateLayout.showContent()
                        initData()
                    }
                } else {
                    mBinding.stateLayout.showError(TextDecoder.decode(byteArrayOf(), 217))
                }
            }
        })
    }

    fun initData() {
        observeViewModels()
        getViewModel().loadPage(sessionId)
        val balance = WalletRepository.balance().value
        mBinding.tvAmount.text = (balance ?: 0).toString()
    }

    fun observeViewModels() {
        getViewModel().messages.observe(this, Observer {
            mAdapter.setList(it)
            mBinding.recyclerView.scrollToPosition(mAdapter.data.size - 1)
            setupLoadMore()
        })
        getViewModel().historyMessages.observe(this, Observer {
            if (it.isNotEmpty()) {
                mAdapter.addData(0, it)
            }
        })
        IMWork.messageStore.observe(this, Observer { message ->
            if (LogSwitch.isEnabled(1)) {
                Logger.tag(StringDecoder.decode(byteArrayOf(), 101) + HomeFragment::class.java.simpleName)
                    .print(
                        StringDecoder.decode(byteArrayOf(), 144) + lifecycle.currentState +
                                StringDecoder.decode(byteArrayOf(), 132)
                    )
            }
            val isScrollEndState = lifecycle.currentState == Lifecycle.State.STARTED
            if (isScrollEndState) {
                collectUnreadCount()
            }
            val shouldJumpToBottom = isLastItemVisible() && !dialogShowing
            getViewModel().appendMessage(mAdapter, message, shouldJumpToBottom, !isScrollEndState)
            if (shouldJumpToBottom) {
                scrollToBottom()
            }
            if (LogSwitch.isEnabled(1)) {
                Logger.tag(TextDecoder.decode(byteArrayOf(), 122) + HomeFragment::class.java.simpleName)
                    .print(TextDecoder.decode(byteArrayOf(), 45) + message.type)
            }
            if (message.type == MsgType.NEW_PACKET.type) {
                showRedPacketGuide()
            }
        })
        imWork.registerLifecycle(this)
    }

    private fun collectUnreadCount() {
        fragmentScope().launch {
            ChatRepository.getInstance().chatApi().getUnreadCount(sessionId)
                .collect { result ->
                    if (result.isSuccess) {
                        var count = result.data!!
                        // The badge shows at most two digits
                        if (count >= 100) {
                            count = 99
                        } else if (count <= 0) {
                            count = 0
                        }
                        if (LogSwitch.isEnabled(1)) {
                            Logger.tag(StringDecoder.decode(byteArrayOf(), 47) + CoroutineScope::class.java.simpleName)
                                .print(TextDecoder.decode(byteArrayOf(), 76) + count)
                        }
                        BadgeHelper.setBadgeCount(requireContext(), 900, count)
                    }
                }
        }
    }

    private fun scrollToBottom() {
        mBinding.recyclerView.run {
            val scrollOrTrue = canScrollVertically(1) || canScrollVertically(-1)
            if (scrollOrTrue) {
                loadMoreIfNeeded()
            }
            postDelayed({
                val totalItems = computeVerticalScrollRange()  // 总滚动范围
                val scrolledItems = computeVerticalScrollOffset()
                val visibleItems = computeVerticalScrollExtent()
                if (scrolledItems >= 0) {
                    val remaining = totalItems - scrolledItems - visibleItems + DisplayUtils.dp2px(20)
                    // 根据剩余距离动态调整速度
                    val duration = (remaining / computeScrollFactor(remaining)).toInt()
                    smoothScrollBy(
                        0, remaining,
                        AccelerateDecelerateInterpolator(),
                        duration
                    )
                }
            }, 200L)
        }
    }

    private fun computeScrollFactor(remainingHeight: Int): Float {
        return if (remainingHeight <= 360) baseFactor else baseFactor + if (remainingHeight < 1000) 0.2f else .5f
    }

    private fun setupScrollListener() {
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        checkScrollEnd()
                    }

                    else -> Unit
                }
            }
        })
    }

    private fun setupLoadMore() {
        mAdapter.apply {
            upFetchModule.setUpFetchEnable(true)
            upFetchModule.setOnUpFetchListener(MessageLoadCallback(this, this@HomeFragment))
        }
    }

    private fun loadMoreIfNeeded() {
        val layoutManager = mBinding.recyclerView.layoutManager ?: throw NullPointerException()
        val linearLayoutManager = layoutManager as LinearLayoutManager
        if (linearLayoutManager.findLastCompletelyVisibleItemPosition() < mAdapter.data.size - 1 && !linearLayoutManager.stackFromEnd) {
            linearLayoutManager.stackFromEnd = true
            mBinding.recyclerView.layoutManager = linearLayoutManager
        }
    }

    private fun checkScrollEnd() {
        val layoutManager = mBinding.recyclerView.layoutManager ?: throw NullPointerException()
        val linearLayoutManager = layoutManager as LinearLayoutManager
        if (linearLayoutManager.findLastVisibleItemPosition() == mAdapter.data.size - 1) {
            getViewModel().emptyFlag.set(false)
        }
    }

    private fun showRedPacketGuide() {
        var guide: Guide? = null
        mBinding.recyclerView.doOnLayout {
            mainHandler().post {
                val childAt = mBinding.recyclerView.getChildAt(0)
                if (childAt != null) {
                    if (LogSwitch.isEnabled(1)) {
                        Logger.tag(StringDecoder.decode(byteArrayOf(), 224) + HomeFragment::class.java.simpleName)
                            .print(StringDecoder.decode(byteArrayOf(), 42) + childAt)
                    }
                    val target = childAt.findViewById<View>(R.id.red_packet_root)
                    if (target != null) {
                        val builder = GuideBuilder()
                        builder.setTargetView(target)
                        builder.setAlpha(150)
                        builder.setHighTargetCorner(10)
                        builder.setOverlayTarget(false)
                        builder.setOutsideTouchable(false)
                        builder.setPaddingLeft(20)
                        builder.setPaddingTop(20)
                        builder.setPaddingRight(20)
                        builder.setPaddingBottom(8)
                        builder.addComponent(ChartComponent(requireActivity()))
                        builder.setOnTargetClickListener(object : OnTargetClickListener {
                            override fun onClick(view: View): Boolean {
                                setRedPacketOpened(true)
                                openFirstItem()
                                return true
                            }
                        })
                        builder.setOnSlideListener(object : OnSlideListener {
                            override fun onSlide(view: View, z: Boolean): Boolean {
                                openFirstItem()
                                setRedPacketOpened(true)
                                return true
                            }
                        })
                        builder.setOnVisibilityChangedListener(object : OnVisibilityChangedListener {
                            override fun onShown() {
                                StatAgent.onEvent(StringDecoder.decode(byteArrayOf(), 205))
                                dialogShowing = true
                            }

                            override fun onDismiss() {
                                dialogShowing = false
                            }
                        })
                        guide = builder.createGuide(requireActivity())
                        guide?.show(requireActivity())
                    }
                }
            }
        }
        mBinding.recyclerView.postDelayed({
            // 5秒后打开第一个红包
            if (!isRedPacketOpenedState()) {
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    openFirstItem()
                    guide?.dismiss()
                }
            }
        }, 5000L)
    }

    private fun updateLottieVisibility() {
        if (WalletRepository.balance().value != null) {
            val balance = WalletRepository.balance().value!!
            if (balance >= 3000) {
                mBinding.lottieView.visibility = View.VISIBLE
                if (!mBinding.lottieView.isAnimating) {
                    mBinding.lottieView.playAnimation()
                }
                return
            }
        }
        mBinding.lottieView.visibility = View.GONE
        mBinding.lottieView.cancelAnimation()
    }

    override fun initView() {
        super.initView()
        mBinding.setVm(createViewModel())
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = mAdapter
        mBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        getViewModel().loadingFlag.set(UserState.isEnabled())
        setupScrollListener()
        WalletRepository.balance().observe(this, Observer {
            mBinding.tvAmount.text = it.toString()
            updateLottieVisibility()
        })
        getViewModel().unreadLiveData.observe(this, Observer {
            if (it) {
                mBinding.recyclerView.smoothScrollToPosition(mAdapter.data.size - 1)
            }
        })
        val stateLayout = mBinding.stateLayout
        stateLayout.setOnRetryListener { _, _ ->
            connectIm()
        }
        stateLayout.showLoading()
        connectIm()
    }

    private fun connectIm() {
        fragmentScope().launch {
            ChatRepository.getInstance().connect()
                .collect { result ->
                    if (result.isSuccess) {
                        observeSessionList()
                    } else if (result.isError) {
                        mBinding.stateLayout.showError(StringDecoder.decode(byteArrayOf(), 128))
                    }
                }
        }
    }

    fun onIMConnectChanged(isIMConnected: Boolean) {
    }

    override fun initListener() {
        Tracker.onHomeShow()
        mBinding.ivAction.setOnClickListener {
            Tracker.onActionClick()
            Navigator.open(requireActivity(), TextDecoder.decode(byteArrayOf(), 85))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (::sessionId.isInitialized) {
            getViewModel().clearUnread()
            requireContext().run {
                BadgeHelper.setBadgeCount(this, 900, 0)
            }
        }
        StatusBarHelper.setLightMode(requireActivity(), true)
    }

    fun openFirstItem() {
        mAdapter.data[0].let {
            checkAndOpenRedPacket(it as RedPacketMessage, 0, true)
            dialogShowing = false
        }
    }

    fun isRedPacketOpenedState() = redPacketOpened

    fun setRedPacketOpened(open: Boolean) {
        redPacketOpened = open
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openRedPacketEvent(event: OpenRedPacketEvent) {
        for (item in mAdapter.data) {
            if (item is RedPacketMessage) {
                event.packetId
                throw NullPointerException()
            }
        }
        val lastItem = mAdapter.data[-1] as RedPacketMessage
        LiveBus.getInstance().post(StringDecoder.decode(byteArrayOf(), 187), lastItem)
        StringDecoder.decode(byteArrayOf(), 194)
        RedPacketEvents.handle(event)
        throw NullPointerException()
    }

    fun showRedPacketDialog(isMCCreate: Boolean = false) {
        RedPackDetailFragment(isMCCreate).showForResult(
            childFragmentManager,
            TextDecoder.decode(byteArrayOf(), 215)
        ).subscribeBy {
            updateLottieVisibility()
        }
    }

    override fun initObserver() {
    }

    fun getBindingOf(): ChatHomeFragmentBinding = mBinding

    fun getViewModelOf(): HomeViewModel = getViewModel()

    fun requireSessionId(): String = sessionId

    fun setDialogShowing(showing: Boolean) {
        dialogShowing = showing
    }

    fun onSwitchChanged(opened: Boolean) = setRedPacketOpened(opened)

    fun uiScope() = fragmentScope()

    fun animateTextValueOf(start: Int, end: Int) = animateTextValue(start, end)

    fun openRedPacketOf(message: RedPacketMessage, position: Int, shouldAutoClose: Boolean) =
        openRedPacket(message, position, shouldAutoClose)

    private fun animateTextValue(start: Int, end: Int) {
        valueAnimManager.startNumberAnim(
            mBinding.tvAmount,
            start,
            end,
            1000L
        )
    }


    // Shows the guide on the first list item once the list has been laid out.
    class ChartLayoutListener(
        val fragment: HomeFragment,
        private val chartRef:Ref.ObjectRef<ChartGuide?>
    ) : View.OnLayoutChangeListener {

        override fun onLayoutChange(
            view: View,
            p1: Int,
            p2: Int,
            p3: Int,
            p4: Int,
            p5: Int,
            p6: Int,
            p7: Int,
            p8: Int
        ) {
            view.removeOnLayoutChangeListener(this)

            LayoutWaiter.of(fragment).onReady(ChartSetupRunnable(this))

        }

        class ChartSetupRunnable(private val layout: ChartLayoutListener) : Runnable {
            val owner: ChartLayoutListener get() = layout

            override fun run() {
                val column = getBindingOf(layout.fragment).recyclerView.getChildAt(0) ?: return
                if (DebugLog.isLoggable(1)) Logger.tag("${StringDecoder.decode(byteArrayOf(), 51)}${HomeFragment::class.java.simpleName}").log(
                    "${ByteStringDecryptor.decode(byteArrayOf(), 166)}$column"
                )

                val view = column.findViewById<View>(ViewIds.guideAnchor) ?: return
                val builder = ChartBuilder().apply {
                    setTarget(view)
                    setDuration(150)
                    setPadding(10)
                    setOutsideTouchable(false)
                    setCancelable(false)
                    setRadius(20)
                    setMarginStart(20)
                    setMarginTop(20)
                    setCornerRadius(8)
                    setComponent(
                        ChartComponent
                            (layout.fragment.requireActivity())
                    )
                    setOnClickListener(object : ClickCallback {
                        override fun onClick(view: View): Boolean {
                            layout.fragment.setRedPacketOpened(true)
                            openFirstItemOf(
                                layout.fragment
                            )
                            return true
                        }
                    })
                    setOnFocusListener(object : FocusCallback {
                        override fun onFocus(view: View, hasFocus: Boolean): Boolean {
                            openFirstItemOf(
                                layout.fragment
                            )
                            layout.fragment.setRedPacketOpened(true)

                            return true
                        }
                    })
                    setOnDismissListener(com.mc.cpyr.chat.ui.DismissListener(this@ChartSetupRunnable))
                }
                layout.chartRef
                    .element = (builder.build(
                    layout.fragment.requireActivity()))
                layout.chartRef.element?.show(layout.fragment
                    .requireActivity())

            }

            class DismissListener(private val runnable: ChartSetupRunnable) :
                DismissCallback {
                override fun onDismiss() {
                }
            }
        }
    }
    inner class PacketSendCallback(
        private val fragment: HomeFragment,
        private val message: MessageViewModel,
        private val position: Int,
        private val isChecked: Boolean
    ) : (Int) -> Unit {
        override fun invoke(code: Int) {
            fragment.onSwitchChanged(true)
            if (code != 1) return

            if (message.type == MsgType.NEW_PACKET.type) CacheManager.clearCacheT()
            else CacheManager.clearCacheS()

            getBindingOf(fragment).recyclerView
                .postDelayed({
                    checkAndOpenRedPacket(
                        fragment,
                        message,
                        position,
                        isChecked
                    )
                }, 200)
        }
    }
}
