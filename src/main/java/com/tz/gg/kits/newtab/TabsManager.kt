/*
 * Drives a tab strip tied to a view pager: `init` attaches the selection listener and pager, then
 * loads pages from the binding, keeps the valid ones, feeds them to the adapter and gives each tab
 * a custom view. The whole load runs again each time `AuditManager.enabledLiveData` reports a
 * change. A local broadcast receiver is registered on ON_CREATE and unregistered on ON_DESTROY,
 * and it sets a badge count or badge visibility on one tab. Tab positions and `adapter2.mItems`
 * indexes are treated as the same thing throughout.
 */
package com.tz.gg.kits.newtab

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.log2.Logger
import app.ui.tabs.fragment.TabFragmentHelper
import app.base.kit.common.tabs.TabsView
import app.base.kit.common.tabs.adapter.TabsAdapter
import app.badge.TabViewFactory
import app.ui.tabs.style.TabPage
import app.audit.AuditManager
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.host.core.page.activity.fragment.FragmentTabActivity
import app.host.core.page.live.observer.ObserverWrapper
import com.google.android.material.tabs.TabLayout

class TabsManager(
    private val owner: FragmentTabActivity,
    private val binding: TabsView
) : LifecycleObserver {
    /**
     * Built on first use with the activity's fragment manager, so one adapter instance serves
     * every reload.
     */
    private val adapter2 by lazy {
        TabsAdapter(owner.supportFragmentManager)
    }

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab == null) return
            val pos = tab.position
            // The tab's position is used directly as an index into the adapter's items, so tab i
            // must match item i.
            binding.onTabSelected(pos, adapter2.mItems[pos])
        }
    }

    /**
     * Handles only the single action in the `when`; any other action is logged and ignored.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) {
                return
            }
            val action = intent.action
            Logger.logDebug(
                StringDecoder.decode(byteArrayOf(), 19),
                StringDecoder.decode(byteArrayOf(), 141) + action
            )
            when (action) {
                ByteStringDecryptor.decode(byteArrayOf(), 70) -> {
                    // Missing extras fall back to -1 for position and count and to false for
                    // visibility.
                    val pos = intent.getIntExtra(StringDecoder.decode(byteArrayOf(), 59), -1)
                    val show = intent.getBooleanExtra(ByteStringDecryptor.decode(byteArrayOf(), 14), false)
                    val count = intent.getIntExtra(ByteStringDecryptor.decode(byteArrayOf(), 84), -1)
                    Logger.logDebug(
                        ByteStringDecryptor.decode(byteArrayOf(), 155),
                        ByteStringDecryptor.decode(byteArrayOf(), 170) + show +
                            ByteStringDecryptor.decode(byteArrayOf(), 168) + count
                    )
                    // A positive count wins over the visibility flag; for example count 3 sets the
                    // number 3, while a missing count (-1) with show true only makes the badge
                    // visible.
                    if (count > 0) {
                        TabFragmentHelper.setBadgeCount(binding.tabLayout, adapter2.mItems, pos, count)
                    } else {
                        TabFragmentHelper.setBadgeVisible(binding.tabLayout, adapter2.mItems, pos, show)
                    }
                }
            }
        }
    }

    fun setupTabs() {
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)
        // Linking the layout to the pager makes the tabs follow the pager's adapter, which
        // `setItems` attaches later.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    fun decorateTabs() {
        Logger.logDebug(
            ByteStringDecryptor.decode(byteArrayOf(), 6),
            ByteStringDecryptor.decode(byteArrayOf(), 147) + binding.tabLayout.tabCount
        )
        // Runs after the adapter is updated, so each existing tab is paired with the item at the
        // same index and gets both a title and a factory-built view.
        for (i in 0 until binding.tabLayout.tabCount) {
            val tab = binding.tabLayout.getTabAt(i)
            if (tab == null) continue
            val item = adapter2.mItems[i]
            val view = TabViewFactory.instance.factory.invoke(owner, tab, item)
            Logger.logDebug(
                StringDecoder.decode(byteArrayOf(), 19),
                StringDecoder.decode(byteArrayOf(), 63) + i +
                    ByteStringDecryptor.decode(byteArrayOf(), 147) + item.title
            )
            tab.text = item.title
            tab.customView = view
        }
    }

    /**
     * The lifecycle observer is added last; the lifecycle then brings it up to the activity's
     * current state, which triggers `onCreate` and the receiver registration.
     */
    fun init() {
        setupTabs()
        observeChanges()
        owner.lifecycle.addObserver(this)
    }

    fun observeChanges() {
        // Loads once right away, and then again on every value the audit flag delivers to the
        // observer.
        loadTabs()
        AuditManager.enabledLiveData.observe(owner, ObserverWrapper<Boolean> {
            Logger.logDebug(
                StringDecoder.decode(byteArrayOf(), 182),
                StringDecoder.decode(byteArrayOf(), 244) + it
            )
            loadTabs()
        })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        Logger.logDebug(
            ByteStringDecryptor.decode(byteArrayOf(), 66),
            StringDecoder.decode(byteArrayOf(), 222)
        )
        val filter = IntentFilter()
        filter.addAction(StringDecoder.decode(byteArrayOf(), 115))
        // Registered with the local manager, so only broadcasts sent inside this app reach the
        // receiver.
        LocalBroadcastManager.getInstance(owner).registerReceiver(receiver, filter)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Logger.logDebug(
            ByteStringDecryptor.decode(byteArrayOf(), 57),
            StringDecoder.decode(byteArrayOf(), 213)
        )
        // Pairs with the registration in `onCreate`, so the receiver does not outlive the
        // activity.
        LocalBroadcastManager.getInstance(owner).unregisterReceiver(receiver)
    }

    fun setItems(list: List<TabPage>?) {
        Logger.logDebug(
            StringDecoder.decode(byteArrayOf(), 142),
            ByteStringDecryptor.decode(byteArrayOf(), 62) + list?.size
        )
        // The adapter is attached only once, and later calls just replace its contents.
        if (binding.viewPager.adapter == null) {
            binding.viewPager.adapter = adapter2
        }
        adapter2.update(list)
        // Decorating must follow `update`, otherwise the custom views would be built from the old
        // items.
        decorateTabs()
    }

    fun selectTab(pos: Int) {
        // The helper turns the position into a tab using the current items; a null result means no
        // selection happens.
        val tab = TabFragmentHelper.getTabAt(binding.tabLayout, adapter2.mItems, pos)
        tab?.select()
    }

    fun loadTabs() {
        Logger.logDebug(
            ByteStringDecryptor.decode(byteArrayOf(), 93),
            StringDecoder.decode(byteArrayOf(), 192)
        )
        val xTabs = binding.pages
        // A null or empty page list stops the load early and leaves the tabs that are already
        // shown.
        if (xTabs.isNullOrEmpty()) {
            Logger.logInfo(
                ByteStringDecryptor.decode(byteArrayOf(), 203),
                StringDecoder.decode(byteArrayOf(), 125)
            )
            return
        }
        // Fragments are loaded for every page first, then only the pages the helper accepts become
        // tabs.
        TabFragmentHelper.loadFragments(xTabs)
        val list = TabFragmentHelper.filterValidTabs(xTabs)
        setItems(list)
        binding.refresh()
        Logger.logDebug(
            ByteStringDecryptor.decode(byteArrayOf(), 202),
            ByteStringDecryptor.decode(byteArrayOf(), 190)
        )
    }

    companion object {
        init {
            // Decodes one string when the class loads; the result is not kept.
            StringDecoder.decode(byteArrayOf(), 118)
        }
    }
}
