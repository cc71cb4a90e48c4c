/*
 * Shows a refreshable, paged news list for one category and mixes ad items into the results.
 * initView reads categoryId and the optional filter from the arguments that newInstance writes,
 * then starts a first load. Pull-to-refresh, tapping the empty view and the load-more gesture all
 * call the view model's loadNews, passing true for a fresh load and false for load-more. The two
 * LiveData streams observed in bindData are handled differently: newsData replaces the whole list
 * through handleListResult and submitList, while historyData appends through showItems.
 */
package app.news.list

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import ad.feed.render.AdSlotRenderer
import app.ad.scene.AdSceneTag
import app.android.util.ThemeUtils
import app.codec.StringDecoder
import app.codec.TextDecoder
import app.menu.model.Resource
import app.model.LoadRequest
import app.share.model.ShareInfo
import app.share.model.ShareToken
import app.ui.base.BaseBindingFragment
import app.widget.bridge.LayoutIds
import app.widget.bridge.databinding.AdRequestParams
import lib.adapter.ListItemAdapter
import androidx.recyclerview.widget.DividerItemDecoration

class NewsListFragment : BaseBindingFragment<AdRequestParams, NewsSingleViewModel>() {

    /**
     * Stays empty until initView reads the arguments, and each loadNews call and the lazy adapter
     * key on it.
     */
    var categoryId: String = ""
    var filter: ShareToken? = null

    override fun getLayoutId() = LayoutIds.newsList

    /**
     * Created on first access and captures categoryId at that moment, so later changes to
     * categoryId do not reach the ad bindings.
     */
    val adapter by lazy {
        ListItemAdapter().apply {
            AdSlotRenderer.bindAdSource(requireActivity(), this, categoryId)
            AdSlotRenderer.bindAdStatusListener(
                requireActivity(), this, viewModel.getConfigValue(categoryId)
            )
        }
    }

    override fun initView() {
        // Falls back to an empty string when either the arguments or the key are missing.
        categoryId = arguments?.getString(StringDecoder.decode(byteArrayOf(), 75), "") ?: ""
        filter = arguments?.getParcelable(TextDecoder.decode(byteArrayOf(), 54))

        loadData()
    }

    override fun initListener() {
        binding.emptyLayout.emptyView.visibility = View.GONE

        binding.swipeRefresh.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(),
                with(ThemeUtils) { requireContext().getThemeColor() }
            )
        )

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                requireContext(), 1
            )
        )

        binding.swipeRefresh.setOnRefreshListener {
            loadData()
        }

        // Passes false where loadData passes true, which is the only difference between a
        // load-more request and a refresh here.
        binding.swipeRefresh.setOnLoadListener {
            viewModel.loadNews(categoryId, false, filter)
        }

        binding.emptyLayout.emptyView.setOnClickListener {
            loadData()
        }
    }

    override fun bindData() {
        viewModel.newsData.observe(viewLifecycleOwner) {
            handleListResult(it)
        }
        viewModel.historyData.observe(viewLifecycleOwner) {
            showItems(it.data)
        }
    }

    override fun createViewModel(): NewsSingleViewModel {
        return ViewModelProvider(this, NewsSingleViewModelFactory()).get(
            NewsSingleViewModel::class.java
        )
    }

    fun loadData() {
        // The category's config object, if any, is told about the refresh before the request goes
        // out.
        viewModel.getConfigValue(categoryId)?.onRefresh()
        binding.emptyLayout.emptyView.visibility = View.GONE
        // Sets the refresh spinner only while no load-more is running, so the two progress
        // indicators do not show at once.
        if (!binding.swipeRefresh.isLoadingMore()) {
            binding.swipeRefresh.isRefreshing = true
        }
        viewModel.loadNews(categoryId, true, filter)
    }

    fun handleListResult(result: Resource<List<ShareInfo>>) {
        // Stops the spinner whatever the outcome, including an empty or failed result.
        binding.swipeRefresh.isRefreshing = false

        if (result.isSuccess) {
            val list = result.data
            // A successful but empty result leaves the current items in place, and the empty view
            // appears only when the adapter holds nothing.
            if (!list.isNullOrEmpty()) {
                submitList(
                    AdSlotRenderer.promoteTypeOneItem(
                        list
                    )
                )
            } else if (adapter.items().isEmpty()) {
                binding.emptyLayout.emptyView.visibility = View.VISIBLE
            }
        } else {
            AdSceneTag.logScene(
                TextDecoder.decode(byteArrayOf(), 189),
                "${TextDecoder.decode(byteArrayOf(), 50)}${result.status}${StringDecoder.decode(byteArrayOf(), 94)}${result.message}"
            )
            if (adapter.items().isEmpty()) {
                binding.emptyLayout.emptyView.visibility = View.VISIBLE
            }
        }
        // Runs after every result and tells the config object whether the load succeeded.
        viewModel.getConfigValue(categoryId)?.onVisibilityChanged(
            result.isSuccess
        )
    }

    fun submitList(list: List<Any>) {
        AdSceneTag.logScene(StringDecoder.decode(byteArrayOf(), 184), TextDecoder.decode(byteArrayOf(), 68))
        // The adapter is attached only when the first list is submitted.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }
        // Closes the callbacks of pending LoadRequest items before setItems replaces them, since
        // after that they are no longer reachable from the adapter.
        adapter.items().forEach {
            if (it is LoadRequest) {
                it.callback?.close()
            }
        }
        adapter.setItems(
            viewModel.insertAds(
                requireContext(), true, list
            )
        )
    }

    fun showItems(list: List<Any>?) {
        AdSceneTag.logScene(StringDecoder.decode(byteArrayOf(), 204), TextDecoder.decode(byteArrayOf(), 44))
        // A null or empty page sets NO_MORE. Otherwise NORMAL keeps load-more available, and the
        // page is appended with ads inserted, passing false where submitList passes true.
        if (list.isNullOrEmpty()) {
            binding.swipeRefresh.setLoadState(XSwipeRefreshLayout.LoadState.NO_MORE)
        } else {
            binding.swipeRefresh.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL)
            adapter.addItems(
                viewModel.insertAds(
                    requireContext(),
                    false,
                    list
                )
            )
        }
    }

    companion object {
        init {
            // Both results are discarded; the calls only run when the class loads.
            StringDecoder.decode(byteArrayOf(), 225)
            TextDecoder.decode(byteArrayOf(), 123)
        }

        fun newInstance(
            categoryId: String, filter: ShareToken?
        ) = NewsListFragment().apply {
            arguments = Bundle().apply {
                putString(StringDecoder.decode(byteArrayOf(), 107), categoryId)
                // The filter is stored only when it is non-null, so for a null filter initView's
                // getParcelable finds nothing and filter stays null.
                filter?.let {
                    putParcelable(TextDecoder.decode(byteArrayOf(), 66), it)
                }
            }
        }
    }
}
