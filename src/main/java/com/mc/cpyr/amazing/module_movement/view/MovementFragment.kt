/*
 * Shows the movement home screen, registered with ARouter: a vertical list of bucket items from
 * HistoryViewModel, a styled title, a banner ad, and a toolbar with back and menu actions.
 * initView wires all of these up. List content arrives only through the updates LiveData, and each
 * emission replaces the adapter's items. Tapping an item flags it as accepting, redraws that row
 * and reports its position to the view model; tapping an item that is already accepting only shows
 * a toast.
 */
package com.mc.cpyr.amazing.module_movement.view

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import app.ad.dialog4.AdManager
import app.base.viewmodel.BaseViewModel
import app.base.viewmodel.BindingFragment
import app.animation.fly.SpanFormatter
import app.ui.dialog3.ToastUtils
import app.sync.batch.Batch.Bucket
import com.app.core.module.movement.databinding.MovementBinding
import app.main.module.core.feature.ui.adapter.CardAdapter
import app.history.ui.HistoryViewModel
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.sdk.init.RouteHelper

@Route(path = "/movement/page/home")
class MovementFragment : BindingFragment<MovementBinding>() {

    /**
     * The view model is created on first access with NewInstanceFactory, so HistoryViewModel needs
     * a no-argument constructor. It is scoped to this fragment and survives configuration changes
     * with it.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(HistoryViewModel::class.java)
    }
    private val adapter = CardAdapter()


    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MovementBinding = MovementBinding.inflate(inflater, container, false)


    override fun obtainViewModel(): BaseViewModel = viewModel

    override fun initView() {
        setupRecyclerView()
        setupTitle()
        loadBannerAd()

        binding.toolbar.setBackClickListener {
            requireActivity().finish()
        }

        binding.toolbar.setMenuClickListener {
            RouteHelper.navigate(
                requireContext(),
                StringDecoder.decode(byteArrayOf(), 154)
            )
        }

        // Observing with the fragment as owner ties delivery to its lifecycle. A null bucket
        // passes null items to the adapter.
        viewModel.updates.observe(this) { bucket ->
            adapter.setItems(bucket?.items)
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as? Bucket.Item
            // The accepting flag is the guard that keeps the same item from being reported to the
            // view model twice.
            if (item != null && item.accepting) {
                //提示用户
                ToastUtils.showToast(ByteStringDecryptor.decryptString(byteArrayOf(), 167))
                return@setOnItemClickListener
            }
            item?.accepting = true
            adapter.notifyItemChanged(position)
            viewModel.markItemDone(position)
        }

    }

    private fun setupTitle() {
        val title = binding.titleText
        val keywords = arrayOf<String?>()
        title.text = SpanFormatter.colorWordsStyled(
            StringDecoder.decode(byteArrayOf(), 226),
            keywords,
            Color.parseColor(StringDecoder.decode(byteArrayOf(), 79)),
            false
        )
    }

    private fun loadBannerAd() {
        AdManager.showAd(
            StringDecoder.decode(byteArrayOf(), 182),
            binding.adContainer,
            this,
            AdManager.createViewHolder()
        ) { status: AdStatus -> }
    }
}
