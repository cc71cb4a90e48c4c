/*
 * Wallet home screen, reachable through its ARouter path. When the base class calls onLazyLoad,
 * the fragment records a page view and fills two ad slots. It then wires the entry buttons and the
 * coin observer and builds the card and menu grids. Last, it asks WeChat for authorization without
 * user interaction; the result either fills in the user header or shows a login prompt whose taps
 * repeat the request with the flag set to true. Every step goes through requireBinding, so this
 * sequence needs the view to exist.
 */
package com.mc.cpyr.running.module_purse.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.ad.dialog4.AdBannerViewHolder
import app.ad.dialog4.AdManager
import app.base.log.DebugLog
import app.log.Logger
import app.base.ui.BaseBindingFragment
import app.bootstrap.LogDispatcher
import app.bootstrap.SdkManager
import app.cache.entries.EntryProvider
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.launch.Launcher
import ad.config.ConfigManager
import app.messages.sender.MessageSender
import app.purse.Defaults
import app.purse.Strings
import app.purse.databinding.FragmentPurseBinding
import app.sdk.init.Router
import app.ui.decoration.GridSpacingDecoration
import app.ui.dialog3.FormatUtils
import app.ui.menu.HomeMenuAdapter
import app.ui.menu.ServiceMenuAdapter
import app.ui.tabs.fragment.TabFragmentHelper
import app.viewmodel.AdViewModel
import app.wechat.auth.model.OAuthToken
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.wxsdk.WXManager
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import common.util.DimensionUtils

@Route(path = "/wallet/fm/home")
class PurseFragment : BaseBindingFragment<FragmentPurseBinding>() {

    /**
     * Activity 作用域的视图模型
     */
    private val accountViewModel by lazy {
        // Taken from the activity's ViewModelStore, so other fragments in the same activity get
        // the same instance.
        ViewModelProvider(requireActivity())[AdViewModel::class.java]
    }

    /**
     * 钱包入口信息视图模型
     */
    private val purseViewModel by lazy {
        // Activity-scoped source of the entry lists: primary entries feed the card grid and
        // secondary entries feed the menu grid.
        ViewModelProvider(requireActivity())[EntryProvider::class.java]
    }

    /**
     * 主入口列表适配器
     * 延迟初始化
     */
    private val recordAdapter by lazy {
        ServiceMenuAdapter()
    }

    /**
     * 副入口网格列表适配器
     * 延迟初始化
     */
    private val listAdapter by lazy {
        HomeMenuAdapter()
    }

    private val wxManager by lazy {
        // Lazy, so requireActivity only runs at the first auth request, after the fragment is
        // attached.
        WXManager(requireActivity(), this)
    }

    /**
     * 初始化View Binding
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPurseBinding {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        return FragmentPurseBinding.inflate(inflater, container, false)
    }

    /**
     * 初始化视图，设置点击监听器
     */
    private fun bindClickListeners() {
        requireBinding().content.launchEntry.setOnClickListener { view ->
            MessageSender.trackLaunchEntryClick()
            Launcher.launch(requireContext())
        }

        // Bound to viewLifecycleOwner, so the observer is removed with the view and never writes
        // to a destroyed binding. For example, 123456 shows "123456" and f = 1.23456, which is
        // above 0.001, so the value text is FormatUtils.formatFloat(12.3456, 2). For 100, f =
        // 0.001 is not greater than 0.001, so the fixed decoded text is shown.
        AppConfig.instance.getLevelLiveData().observe(viewLifecycleOwner, Observer<Int> { value ->
            requireBinding().content.tvCoin.setText("" + value)
            val f = value.toFloat() / 100000
            if (f > 0.001) {
                requireBinding().content.tvCoinValue.setText("" + FormatUtils.formatFloat(
                    value.toFloat() / 10000,
                    2
                ) + "")
            } else {
                requireBinding().content.tvCoinValue.setText(StringDecoder.decode(byteArrayOf(), 30))
            }
        })

        // Each entry records its click before navigating, so the event is logged even if
        // navigation fails.
        requireBinding().content.mainEntry.setOnClickListener {
            MessageSender.trackMainEntryClick()
            Router.openMainPage(requireContext())
        }

        requireBinding().content.loginEntry.setOnClickListener {
            MessageSender.trackLoginEntryClick()
            Router.openLoginPage(requireContext())
        }

    }

    private fun requestWxLogin() {
        // The first request passes false, whereas taps on the login prompt pass true.
        wxManager.requestAuth(wxCallback, false)
    }

    /**
     * 微信授权结果回调
     */
    private val wxCallback = object : WXManager.ResultListener {
        override fun onResult(code: Int, token: OAuthToken?) {
            // Only code 200 counts as success. A 200 with a null token does nothing: there is no
            // broadcast and the header is not updated.
            if (code == 200) {
                token?.let {
                    LogDispatcher.broadcast(
                        ByteStringDecryptor.decode(byteArrayOf(), 161),
                        mapOf(StringDecoder.decode(byteArrayOf(), 113) to ByteStringDecryptor.decode(byteArrayOf(), 182))
                    )
                    bindUserInfo(it)
                }
            } else {
                // Any other code broadcasts a failure event and resets the header to the
                // logged-out state.
                LogDispatcher.broadcast(
                    ByteStringDecryptor.decode(byteArrayOf(), 57),
                    mapOf(
                        ByteStringDecryptor.decode(byteArrayOf(), 173) to
                            ByteStringDecryptor.decode(byteArrayOf(), 246)
                    )
                )
                bindUserInfo(null)
            }
        }
    }

    /**
     * Both branches set the same views: avatar, nickname, info visibility, login layout visibility
     * and the three click listeners. Each auth result therefore fully replaces the previous header
     * state.
     */
    private fun bindUserInfo(userInfo: OAuthToken?) {
        if (DebugLog.isEnabled(1)) Logger.d(StringDecoder.decode(byteArrayOf(), 81) + userInfo)
        if (userInfo == null) {
            if (DebugLog.isEnabled(1)) Logger.d(ByteStringDecryptor.decode(byteArrayOf(), 63))

            // The default avatar is loaded without the circle crop used for remote avatars.
            Glide.with(this)
                .load(Defaults.avatar)
                .into(requireBinding().content.ivAvatar)
            requireBinding().content.tvNickname.text = StringDecoder.decode(byteArrayOf(), 234)
            requireBinding().content.tvUserInfo.visibility = View.GONE
            requireBinding().content.layoutLogin.visibility = View.VISIBLE
            // The login layout, nickname and avatar all start the same tracked auth request with
            // true, so any of them retries login.
            requireBinding().content.layoutLogin.setOnClickListener {
                MessageSender.trackLoginClick()
                wxManager.requestAuth(wxCallback, true)
            }
            requireBinding().content.tvNickname.setOnClickListener {
                MessageSender.trackLoginClick()
                wxManager.requestAuth(wxCallback, true)

            }
            requireBinding().content.ivAvatar.setOnClickListener {
                MessageSender.trackLoginClick()
                wxManager.requestAuth(wxCallback, true)
            }
        } else {
            // The remote head image is circle-cropped to fit the round avatar slot.
            Glide.with(this)
                .load(userInfo.headImgUrl)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(requireBinding().content.ivAvatar)

            requireBinding().content.tvUserInfo.visibility = View.VISIBLE
            requireBinding().content.tvUserInfo.text =
                StringDecoder.decode(byteArrayOf(), 117) + getString(Strings.userInfoSuffix)
            requireBinding().content.layoutLogin.visibility = View.GONE
            requireBinding().content.tvNickname.text = userInfo.nickname
            // Empty listeners replace the login ones, so after login, taps on these views no
            // longer start auth.
            requireBinding().content.layoutLogin.setOnClickListener { }
            requireBinding().content.tvNickname.setOnClickListener { }
            requireBinding().content.ivAvatar.setOnClickListener { }
        }


    }

    /**
     * 初始化数据加载
     */
    override fun onLazyLoad() {
        super.onLazyLoad()
        // Order matters: loadAds also binds the listeners and builds the grids, and it runs before
        // the auth request, whose callback writes into views that loadAds has already set up.
        MessageSender.trackPageShow()
        loadAds()
        requestWxLogin()
    }

    /**
     * 初始化副入口菜单列表
     */
    private fun initMainList() {
        // 创建网格布局管理器 (2列)
        val layoutManager = GridLayoutManager(context, 2)
        // Two columns with 10dp spacing; the data is read once from the view model at this point
        // and not re-observed.
        requireBinding().content.rvMenu.layoutManager = layoutManager
        requireBinding().content.rvMenu.adapter = listAdapter
        // 添加间距装饰
        requireBinding().content.rvMenu.addItemDecoration(
            GridSpacingDecoration(
                DimensionUtils.dp2px(
                    requireContext(),
                    10
                )
            )
        )

        // 设置数据
        listAdapter.setList(purseViewModel.getSecondaryEntries())
    }


    /**
     * 初始化内容
     */
    private fun initContent() {
        // Cards are set up before the menu. An early return in initCardList does not stop the menu
        // from being built.
        initCardList()
        initMainList()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * 初始化主功能卡片列表
     */
    private fun initCardList() {

        // The card area is shown only when three things hold: the tab is found, the permission
        // flag is false, and neither remote switch returns false. A missing remote config makes
        // `null == false` false, so it does not hide the cards.
        val secureEnabled =
            TabFragmentHelper.findTab(StringDecoder.decode(byteArrayOf(), 223)) != null && !SdkManager.checkPermissionFlag()
        // 远程配置关闭任一开关或入口不可用时隐藏卡片区域
        if (ConfigManager.getRemoteConfig()?.appConfig
                ?.checkREnable() == false || ConfigManager.getRemoteConfig()?.appConfig
                ?.checkREnable2() == false || !secureEnabled
        ) {
            // On this path rvCards never receives a layout manager or adapter, which is harmless
            // because the whole area is gone.
            requireBinding().content.layoutCards.visibility = View.GONE
            return
        }

        // Three columns with the same 10dp spacing as the menu grid.
        val layoutManager = GridLayoutManager(context, 3)
        val info = requireBinding().content.rvCards
        info.layoutManager = layoutManager
        info.adapter = recordAdapter
        info.addItemDecoration(GridSpacingDecoration(DimensionUtils.dp2px(requireContext(), 10)))
        // 设置数据
        recordAdapter.setList(purseViewModel.getPrimaryEntries())

    }


    /**
     * 加载广告
     */
    private fun loadAds() {
        // 显示顶部广告
        AdManager.showAd(
            ByteStringDecryptor.decode(byteArrayOf(), 188), requireBinding().adContainer, this,
            AdManager.createViewHolder()
        ) { event ->
            when (event) {
                // Only a successful show is tracked. Every other AdStatus is ignored, and the
                // banner slot below tracks nothing.
                AdStatus.SHOW_SUCCESS -> MessageSender.trackAdShown()
                else -> {
                }
            }
        }

        // 显示横幅广告
        AdManager.showAd(
            StringDecoder.decode(byteArrayOf(), 44),
            requireBinding().content.bannerContainer,
            this,
            AdBannerViewHolder()
        ) { event ->
        }

        // 绑定点击事件
        bindClickListeners()

        // 初始化内容
        initContent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
