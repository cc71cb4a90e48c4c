package app.ui.tabs.fragment

import ad.config.ConfigManager
import ad.config.model.TabConfig.SdkEntry
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.badge.BadgeSettable
import app.bootstrap.SdkManager
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.base.common.core.ui.page.FragmentTabActivity
import app.log2.Logger
import app.router.fragment.FragmentResolver
import app.router.fragment.FragmentRouter
import app.ui.tabs.style.TabPage
import com.google.android.material.tabs.TabLayout
import io.reactivex.rxjava3.core.Observable

/**
 * Tab 辅助工具类。
 * <p>
 * Tab helper for fragments, badges and broadcasts.
 * </p>
 */
object TabFragmentHelper {
    init {
        // 调用结果未使用。
        StringDecoder.decode(byteArrayOf(), 217)
    }

    /**
     * 根据 Tab 类型查找对应的 Tab 状态配置。
     *
     * @param type Tab 类型。
     * @return 对应的 Tab 状态配置，找不到返回 null。
     */
    fun findTab(type: String): SdkEntry? {
        return findByType(getTabStates(), type)
    }

    /**
     * 创建或加载 Tab 对应的 Fragment。
     *
     * @param activity 宿主 Activity。
     * @param tabState Tab 状态配置。
     * @param isSignInBoot 传给 FragmentRouter 的标志，默认 true。
     * @return Fragment 异步结果。
     */
    fun createFragment(
        activity: FragmentActivity,
        tabState: SdkEntry,
        isSignInBoot: Boolean = true
    ): Observable<Fragment> {
        // 按类型选择创建方式。
        when (tabState.type) {
            StringDecoder.decode(byteArrayOf(), 150) -> {
                // 此类型要求宿主为 FragmentTabActivity。
                if (activity !is FragmentTabActivity) {
                    return Observable.error(IllegalStateException(ByteStringDecryptor.decode(byteArrayOf(), 70)))
                }
                // 由 FragmentResolver 创建 Fragment。
                val resolver = FragmentResolver(activity, tabState)
                return resolver.resolve()
            }

            StringDecoder.decode(byteArrayOf(), 209) -> {
                // 标志开启时直接返回失败。
                if (SdkManager.checkPermissionFlag()) {
                    return Observable.error(IllegalStateException(ByteStringDecryptor.decode(byteArrayOf(), 192)))
                }
                // 通过 FragmentRouter 加载 Fragment。
                return FragmentRouter(tabState, activity, isSignInBoot, false).loadFragment()
            }

            else -> {
                // 未知类型统一作为非法状态返回。
                return Observable.error(IllegalStateException(ByteStringDecryptor.decode(byteArrayOf(), 209)))
            }
        }
    }

    /**
     * 过滤无效 Tab，保证进入 UI 的数据可用。
     *
     * @param tabStates 原始 Tab 列表。
     * @return 过滤后的 Tab 列表。
     */
    fun filterValidTabs(tabStates: List<TabPage>): List<TabPage> {
        val validTabs: MutableList<TabPage> = tabStates.toMutableList()
        val it = validTabs.iterator()
        // 仅保留启用且已有 Fragment 的 Tab。
        while (it.hasNext()) {
            val tabState = it.next()
            if (!tabState.isEnabled() || tabState.fragment == null) {
                it.remove()
            }
        }
        return validTabs
    }

    /**
     * 根据 Tab 类型获取 TabLayout 的具体 Tab。
     *
     * @param tabLayout MaterialTabLayout。
     * @param tabStates Tab 状态列表。
     * @param type Tab 类型。
     * @return TabLayout 的 Tab，找不到返回 null。
     */
    fun getTabAt(tabLayout: TabLayout, tabStates: List<TabPage>, type: Int): TabLayout.Tab? {
        val index = indexOfType(tabStates, type)
        if (index < 0) {
            Logger.logDebug(
                StringDecoder.decode(byteArrayOf(), 182),
                ByteStringDecryptor.decode(byteArrayOf(), 44) + type
            )
            return null
        }
        return tabLayout.getTabAt(index)
    }

    /**
     * 更新 Tab 徽标数字。
     *
     * @param tabLayout MaterialTabLayout。
     * @param tabStates Tab 状态列表。
     * @param type Tab 类型。
     * @param count 徽标数字。
     */
    fun setBadgeCount(tabLayout: TabLayout, tabStates: List<TabPage>, type: Int, count: Int) {
        // 找不到对应 Tab 直接忽略，避免空指针。
        val tab = getTabAt(tabLayout, tabStates, type)
        if (tab == null) {
            Logger.logDebug(
                ByteStringDecryptor.decode(byteArrayOf(), 79),
                StringDecoder.decode(byteArrayOf(), 237) + type
            )
            return
        }
        // 只有 BadgeSettable 视图才接受徽标更新。
        val customView = tab.customView
        if (customView is BadgeSettable) {
            customView.setBadge(count)
        }
    }

    fun getTabStates(): List<SdkEntry?> {
        // 从配置读取四个固定位置的 Tab。
        val tabs: MutableList<SdkEntry?> = ArrayList<SdkEntry?>()

        val firstTab: SdkEntry? = ConfigManager.getRemoteConfig()?.clickConfig?.tabFirst
        tabs.add(firstTab)

        val secondTab: SdkEntry? = ConfigManager.getRemoteConfig()?.clickConfig?.tabSecond
        tabs.add(secondTab)

        val thirdTab: SdkEntry? = ConfigManager.getRemoteConfig()?.clickConfig?.tabThird
        tabs.add(thirdTab)

        val fourthTab: SdkEntry? = ConfigManager.getRemoteConfig()?.clickConfig?.tabFourth
        tabs.add(fourthTab)

        return tabs
    }

    fun findByType(tabStates: List<SdkEntry?>, type: String): SdkEntry? {
        for (tabState in tabStates) {
            if (tabState?.type == type) {
                return tabState
            }
        }
        return null
    }

    fun indexOfType(tabStates: List<TabPage>, type: Int): Int {
        for (i in tabStates.indices) {
            if (tabStates[i].type == type) {
                return i
            }
        }
        return -1
    }

    /**
     * 发送携带位置与 Tab 类型的本地广播。
     *
     * @param context 上下文。
     * @param position 点击位置。
     * @param type Tab 类型。
     */
    fun broadcastPosition(context: Context, position: Int, type: Int) {
        Logger.logDebug(
            ByteStringDecryptor.decode(byteArrayOf(), 203),
            StringDecoder.decode(byteArrayOf(), 161) + position +
                StringDecoder.decode(byteArrayOf(), 12) + type
        )
        val intent = Intent(StringDecoder.decode(byteArrayOf(), 217))
        intent.putExtra(ByteStringDecryptor.decode(byteArrayOf(), 245), position)
        intent.putExtra(ByteStringDecryptor.decode(byteArrayOf(), 50), type)
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /**
     * 发送携带 Tab 类型与可见性的本地广播。
     *
     * @param context 上下文。
     * @param type Tab 类型。
     * @param visible 是否可见。
     */
    fun broadcastVisibility(context: Context, type: Int, visible: Boolean) {
        Logger.logDebug(
            StringDecoder.decode(byteArrayOf(), 237),
            ByteStringDecryptor.decode(byteArrayOf(), 24) + type +
                ByteStringDecryptor.decode(byteArrayOf(), 100) + visible
        )
        val intent = Intent(ByteStringDecryptor.decode(byteArrayOf(), 224))
        intent.putExtra(ByteStringDecryptor.decode(byteArrayOf(), 39), type)
        intent.putExtra(StringDecoder.decode(byteArrayOf(), 7), visible)
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /**
     * 为已启用且尚无 Fragment 的 Tab 创建 Fragment。
     *
     * @param tabs Tab 列表。
     */
    fun loadFragments(tabs: List<TabPage>) {
        Logger.logDebug(
            ByteStringDecryptor.decode(byteArrayOf(), 12),
            StringDecoder.decode(byteArrayOf(), 227)
        )
        // 逐个 Tab 处理是否需要创建 Fragment。
        for (tabState in tabs) {
            // 跳过未启用的 Tab。
            if (!tabState.isEnabled()) {
                Logger.logDebug(
                    ByteStringDecryptor.decode(byteArrayOf(), 164),
                    ByteStringDecryptor.decode(byteArrayOf(), 189) + tabState.title +
                        StringDecoder.decode(byteArrayOf(), 217)
                )
                continue
            }
            // 跳过已有 Fragment 的 Tab。
            if (tabState.fragment != null) {
                continue
            }
            var fragment: Fragment? = null
            // 创建失败时仅打印异常。
            try {
                // 优先直接创建 Fragment。
                fragment = tabState.createFragment()
                if (fragment == null) {
                    // 若未直接返回 Fragment，再通过异步结果获取。
                    fragment = tabState.createFragments()?.blockingFirst()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            tabState.fragment = fragment
        }
        Logger.logDebug(
            StringDecoder.decode(byteArrayOf(), 184),
            ByteStringDecryptor.decode(byteArrayOf(), 65)
        )
    }

    /**
     * 控制 Tab 徽标红点显示。
     *
     * @param tabLayout MaterialTabLayout。
     * @param tabStates Tab 状态列表。
     * @param type Tab 类型。
     * @param visible 是否显示。
     */
    fun setBadgeVisible(tabLayout: TabLayout, tabStates: List<TabPage>, type: Int, visible: Boolean) {
        // 找不到对应 Tab 时只记录日志。
        val tab = getTabAt(tabLayout, tabStates, type)
        if (tab == null) {
            Logger.logDebug(
                ByteStringDecryptor.decode(byteArrayOf(), 48),
                StringDecoder.decode(byteArrayOf(), 57) + type
            )
            return
        }
        // 只有实现徽标接口的视图才允许更新。
        val customView = tab.customView
        if (customView is BadgeSettable) {
            customView.setBadge(visible)
        }
    }
}
