/*
 * Shows a channel's list of ShareInfo items with ad slots, plus pull-to-refresh, paging and an
 * empty view. initView reads the channel id and name from the arguments and passes them to the
 * view model. bindData sends refresh results to handleResult, which replaces the list through
 * appendItems. It sends load-more results to showItems, which appends a page. startRefresh and
 * onLoadMore ask the view model for the first or the next page with loadNews(true) or
 * loadNews(false). The ad-aware adapter and the view model's dataSource are shared by these paths,
 * and dataSource is told about refreshes and their outcome.
 */
package app.items.list

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import ad.feed.render.AdSlotRenderer
import app.ad.scene.AdSceneTag
import app.android.util.ThemeUtils
import app.android.util.WindowUtils
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.databinding.ItemListBinding
import app.logging.core.AdLogger
import app.menu.model.Resource
import app.model.LoadRequest
import app.share.model.ShareInfo
import app.ui.base.BaseBindingFragment
import app.widget.bridge.LayoutIds
import lib.adapter.ListItemAdapter
import androidx.recyclerview.widget.DividerItemDecoration

class ItemListFragment : BaseBindingFragment<ItemListBinding, HotNewsViewModel>() {

    /**
     * The adapter is built on first use, and it reads viewModel.channelName and
     * viewModel.dataSource at that moment, so the view model must already be set up; both ad
     * bindings go onto this one adapter instance.
     */
    val adapter by lazy {
        ListItemAdapter().apply {
            AdSlotRenderer.bindAdSource(requireActivity(), this, viewModel.channelName)
            AdSlotRenderer.bindAdStatusListener(requireActivity(), this, viewModel.dataSource)
        }
    }

    private fun onResultChanged(resource: Resource<List<ShareInfo>>) {
        handleResult(resource)
    }

    private fun onItemsChanged(resource: Resource<List<ShareInfo>>) {
        showItems(resource.data)
    }

    private fun onRefresh() {
        startRefresh()
    }

    /**
     * Passing false asks for the next page, and its result reaches showItems through
     * loadMoreLiveData.
     */
    private fun onLoadMore() {
        viewModel.loadNews(false)
    }

    private fun onRetryClick(view: View) {
        startRefresh()
    }

    /**
     * The reload button closes the hosting activity instead of loading again.
     */
    private fun onReloadClick(view: View) {
        finishActivity()
    }

    /**
     * A null or empty page switches the footer to NO_MORE and leaves the list untouched; otherwise
     * the footer goes back to NORMAL and the page, after viewModel.insertItems(false, ...), is
     * added after the current items.
     */
    fun showItems(data: List<Any>?) {
        AdLogger.log(AdSceneTag, StringDecoder.decryptString(byteArrayOf(), 157), StringDecoder.decryptString(byteArrayOf(), 159))

        if (data.isNullOrEmpty()) {
            binding.swipeRefresh.setLoadState(XSwipeRefreshLayout.LoadState.NO_MORE)
            return
        }
        binding.swipeRefresh.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL)
        adapter.addItems(viewModel.insertItems(false, data))
    }

    /**
     * Replaces the whole adapter contents rather than appending; a null list becomes empty, so the
     * list is cleared.
     */
    fun appendItems(data: List<Any>?) {
        AdLogger.log(AdSceneTag, StringDecoder.decryptString(byteArrayOf(), 19), ByteStringDecryptor.decrypt(byteArrayOf(), 148))
        // 确保 RecyclerView 与当前 Adapter 绑定
        if (binding.recyclerView.adapter == null) {
            // The adapter is attached lazily here, the first time a refresh brings data.
            binding.recyclerView.adapter = adapter
        }
        // Close what the current items hold before they are replaced
        adapter.items().forEach {
            if (it is LoadRequest) {
                it.getCloseable()?.close()
            }
        }
        // The refresh path passes true to insertItems, while showItems passes false.
        adapter.setItems(viewModel.insertItems(true, data.orEmpty()))
    }

    fun handleResult(resource: Resource<List<ShareInfo>>) {
        // The refresh spinner is stopped first, whatever the outcome.
        binding.swipeRefresh.isRefreshing = false
        when {
            resource.isSuccess -> {
                val data = resource.data
                if (!data.isNullOrEmpty()) {
                    appendItems(AdSlotRenderer.promoteTypeOneItem(data))
                } else if (adapter.items().isEmpty()) {
                    binding.emptyLayout.emptyView.visibility = View.VISIBLE
                }
            }

            else -> {
                AdLogger.log(
                    AdSceneTag,
                    StringDecoder.decryptString(byteArrayOf(), 141),
                    StringDecoder.decryptString(byteArrayOf(), 232) + resource.status + StringDecoder.decryptString(byteArrayOf(), 125) + resource.message
                )
                // A failure also keeps stale items on screen; the empty view, which retries on
                // click, appears only over an empty list.
                if (adapter.items().isEmpty()) {
                    binding.emptyLayout.emptyView.visibility = View.VISIBLE
                }
            }

        }
        // Runs after the list is updated; nothing happens when dataSource is null.
        viewModel.dataSource?.onVisibilityChanged(resource.isSuccess)
    }

    fun startRefresh() {
        // dataSource is notified and the empty view hidden before the request, so a retry from the
        // empty view clears it straight away.
        viewModel.dataSource?.onRefresh()
        binding.emptyLayout.emptyView.visibility = View.GONE
        // This avoids showing the pull spinner while a load-more is already running.
        if (!binding.swipeRefresh.isLoadingMore()) {
            binding.swipeRefresh.isRefreshing = true
        }
        viewModel.loadNews(true)
    }

    override fun getLayoutId(): Int {
        return LayoutIds.ITEM_LIST
    }

    override fun initListener() {
        activity?.window?.let { WindowUtils.applyFullScreen(it) }
        binding.emptyLayout.emptyView.visibility = View.GONE
        binding.reloadButton.setOnClickListener(::onReloadClick)
        binding.swipeRefresh.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), with(ThemeUtils) { requireContext().getThemeColor() })
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), 1))
        binding.swipeRefresh.setOnRefreshListener(::onRefresh)
        binding.swipeRefresh.setOnLoadListener(::onLoadMore)
        binding.emptyLayout.emptyView.setOnClickListener(::onRetryClick)
    }

    override fun initView() {
        // Missing arguments or keys give empty strings, so setChannel never receives null.
        val channelId = arguments?.getString(ByteStringDecryptor.decrypt(byteArrayOf(), 24), "") ?: ""
        val channelName = arguments?.getString(StringDecoder.decryptString(byteArrayOf(), 97), "")
            ?: ""

        this.binding.titleText.text = channelName
        // The spinner stays on until handleResult turns it off.
        this.binding.swipeRefresh.isRefreshing = true
        viewModel.setChannel(name = channelName, channel = channelId)
    }

    override fun createViewModel(): HotNewsViewModel {
        return ViewModelProvider(this, ItemListViewModelFactory())[HotNewsViewModel::class.java]
    }

    override fun bindData() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.refreshLiveData.observe(viewLifecycleOwner) {
            onResultChanged(it)
        }
        viewModel.loadMoreLiveData.observe(viewLifecycleOwner) {
            onItemsChanged(it)
        }
    }

    companion object {
        init {
            // Decoded once when the class loads; the results are not kept
            StringDecoder.decryptString(byteArrayOf(), 234)
            StringDecoder.decryptString(byteArrayOf(), 55)
        }

        /**
         * channelName is optional; when it is null no name is stored, and initView falls back to
         * an empty title.
         */
        fun newInstance(channelId: String, channelName: String?): ItemListFragment {
            val fragment = ItemListFragment()
            val args = Bundle()
            args.putString(ByteStringDecryptor.decrypt(byteArrayOf(), 210), channelId)
            channelName?.let {
                args.putString(ByteStringDecryptor.decrypt(byteArrayOf(), 178), it)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
