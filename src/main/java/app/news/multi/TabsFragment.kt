/*
 * Shows a tabbed pager of news lists. The arguments give an index and a key, the view model loads
 * a list of ShareToken entries for that key, and each entry becomes one page and one tab. Loading
 * starts in initView, and results arrive through newsLiveData into handleResource. showItems
 * attaches the adapter on first data, then fills it and relabels the tabs. The tab object that the
 * view model finds by key is told onCreate, onResume and onDestroy alongside this fragment's own
 * lifecycle, and the empty view doubles as a retry button.
 */
package app.news.multi

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.main.core.ad.AdLogger
import app.ad.scene.AdSceneTag
import app.ad.scene.AdConfig
import app.share.model.ShareToken
import app.menu.model.Resource
import app.ui.base.BaseBindingFragment
import app.widget.bridge.LayoutIds
import app.main.feature.content.databinding.StringExtensions
import app.news.loader.NewsCacheManager
import ad.feed.render.AdSlotRenderer
import app.news.list.NewsListFragment
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import com.google.android.material.tabs.TabLayout

class TabsFragment : BaseBindingFragment<StringExtensions,NewsMultiViewModel>() {

    companion object {
        init {
            // Decoded values are not used.
            ByteStringDecryptor.decrypt(byteArrayOf(), 73)
            StringDecoder.decode(byteArrayOf(), 3)
            ByteStringDecryptor.decrypt(byteArrayOf(), 6)
        }

        /**
         * Stores index and key in the arguments bundle so they stay with the fragment when it is
         * recreated.
         */
        fun newInstance(index: Int, key: String): TabsFragment {
            val bundle = Bundle()
            bundle.putInt(ByteStringDecryptor.decrypt(byteArrayOf(), 140), index)
            bundle.putString(StringDecoder.decode(byteArrayOf(), 216), key)
            return TabsFragment().apply {
                arguments = bundle
            }
        }
    }

    var index = -1
    var key = ""

    /**
     * Lazy, so childFragmentManager is only used once the adapter is first needed; the pages are
     * child fragments of this one.
     */
    val adapter by lazy { TabsAdapter(childFragmentManager) }

    override fun createViewModel(): NewsMultiViewModel {
        return ViewModelProvider(this, ViewModelFactory()).get(NewsMultiViewModel::class.java)
    }

    override fun getLayoutId(): Int =LayoutIds.fragmentTabs

    override fun initView() {
        arguments.also {
            // A missing bundle yields index 0 and an empty key.
            index = it?.getInt(ByteStringDecryptor.decrypt(byteArrayOf(), 111)) ?: 0
            key = it?.getString(ByteStringDecryptor.decrypt(byteArrayOf(), 192), "") ?: ""
        }
        // Notifies the tab registered under key, if there is one, and then starts the first load.
        viewModel.findTab(key)?.onCreate()
        loadData()

    }

    override fun bindData() {
        viewModel.newsLiveData.observe(viewLifecycleOwner) {
            handleResource(it)
        }
    }

    /**
     * Hides the spinner in every case. The empty view is shown only when no pages exist yet, so an
     * empty or failed reload keeps earlier pages visible.
     */
    fun handleResource(resource: Resource<List<ShareToken>>) {
        binding.loadingView.visibility = View.GONE
        if (resource.isSuccess) {
            val data = resource.data
            if (data.isNullOrEmpty()) {
                if(adapter.getItems().isNullOrEmpty()) {
                    binding.emptyLayout.emptyView.visibility = View.VISIBLE
                }
            } else {
                showItems(data)
            }
        } else {
            if(adapter.getItems().isNullOrEmpty()) {
                binding.emptyLayout.emptyView.visibility = View.VISIBLE
            }
            // A failure also shows a short toast, even when old pages remain.
            Toast.makeText(requireContext(), ByteStringDecryptor.decrypt(byteArrayOf(), 148), Toast.LENGTH_SHORT).show()
        }
    }

    fun showItems(items: List<ShareToken>) {
        // Attaches the adapter only when data first arrives, so the pager stays bare while
        // loading.
        if (binding.viewPager.adapter == null) {
            binding.viewPager.adapter = adapter
        }
        adapter.setItems(items)

        // Must come after setItems, because setupWithViewPager rebuilds the tabs from the adapter
        // on notifyDataSetChanged, which drops titles set before it.
        updateTabTitles()
    }

    fun updateTabTitles() {
        val tabCount = binding.tabLayout.tabCount
        if (tabCount > 0) {
            // Tab i maps to items[i]. Each tab gets the item's appKey as its text and a custom
            // title view built from the whole item.
            for (index in 0 until tabCount) {
                val tabAt = binding.tabLayout.getTabAt(index)
                if (tabAt != null) {
                    val title = adapter.getItems()?.get(index)
                    if (title != null ) {

                        tabAt.setText(title.appKey)
                        tabAt.customView = AdSlotRenderer.createTitleText(requireContext(), title)
                    }
                }
            }
        }
    }

    fun loadData() {
        AdLogger.instance.log(
            AdSceneTag,
            StringDecoder.decode(byteArrayOf(), 193),
            StringDecoder.decode(byteArrayOf(), 144) + this,
            null
        )
        // Shows the spinner and hides the empty view before the request; handleResource reverses
        // this when a result arrives.
        binding.loadingView.visibility = View.VISIBLE
        binding.emptyLayout.emptyView.visibility = View.GONE
        viewModel.loadTab(key, index)
    }

    override fun initListener() {
        // Selecting a tab moves the pager to the same position.
        binding.tabLayout.addOnTabSelectedListener(ViewPagerTabListener(binding.viewPager))
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        binding.emptyLayout.emptyView.setOnClickListener {
            loadData()
        }
    }

    class ViewPagerTabListener(val viewPager: ViewPager) : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab == null) {
                return
            }
            viewPager.currentItem = tab.position
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.findTab(key)?.onDestroy()
        // Only the fragment whose index equals the configured retryCount starts an async cache of
        // its key when its view is destroyed.
        if(index == AdConfig.instance.retryCount) {
            NewsCacheManager.instance.cacheAsync(key)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.findTab(key)?.onResume()
    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page; pages off screen stay
     * at STARTED.
     */
    inner class TabsAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private var items: List<ShareToken>? = null
        override fun getCount(): Int {
            // There are zero pages until setItems is called.
            return items?.size ?:0
        }

        override fun getItem(position: Int): Fragment {
            val shareToken = items?.get(position)
            // Each page is a new list fragment for the shared key and the token at that position.
            return NewsListFragment.newInstance(key , shareToken)
        }

        fun setItems(items: List<ShareToken>) {
            this.items = items
            notifyDataSetChanged()
        }

        fun getItems(): List<ShareToken>? {
            return items
        }
    }
}
