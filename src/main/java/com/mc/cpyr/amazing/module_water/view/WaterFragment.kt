/*
 * Shows a water-count page whose entries come from RecordViewModel's records LiveData. Each update
 * of that list sets the count label, feeds the list adapter and animates a progress view and
 * percent text toward records.size out of 8. The action button opens a PickerDialogFragment and
 * calls recordTime on the view model for each value it emits; once progress is 100 it shows a
 * toast instead. The progress field holds the last animation target and is shared by the observer
 * path and the button.
 */
package com.mc.cpyr.amazing.module_water.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.sdk.init.RouteHelper
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import lib.widget.dialog.picker.value.ValuePicker
import lib.health.module.water.ui.databinding.WaterBinding
import app.ui.picker.PickerDialogFragment
import app.ui.adapter3.DateNumberAdapter
import app.pages.viewmodel.RecordViewModel
import app.pages.model.EntryGroups.DateGroup
import app.ad.dialog4.AdManager
import lib.health.module.common.ext.showToast
import app.base.viewmodel.BaseViewModel
import app.base.viewmodel.BindingFragment
import app.animation.fly.SpanFormatter

@Route(path = "/water/page/home")
class WaterFragment : BindingFragment<WaterBinding>() {

    /**
     * Lazy, so the provider is only asked on first use; NewInstanceFactory builds RecordViewModel
     * through its no-argument constructor.
     */
    private val viewModelHolder = lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[(RecordViewModel::class.java)]
    }

    private val viewModel get() = viewModelHolder.value

    private val adapter = DateNumberAdapter()

    /**
     * Last target percent, from 0 to 100; each new animation starts from it and the action button
     * checks it.
     */
    private var progress = 0f

    private fun setupRecyclerView() {
        binding.recycler.adapter = adapter
        binding.recycler.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    }

    /**
     * Animates whole percents over one second, so going from 0 to 37 shows 0%, 1%, up to 37%.
     */
    private fun animatePercentText(fromPercent: Int, toPercent: Int) {
        val animator = ValueAnimator.ofInt(fromPercent, toPercent)
        animator.duration = 1000L
        animator.addUpdateListener { animation ->
            val animatedValue = animation.animatedValue as Int
            binding.percentText.text = "$animatedValue%"
        }
        animator.start()
    }

    private fun setupTitleText() {
        binding.titleText.text = SpanFormatter.highlightText(
            StringDecoder.decrypt(byteArrayOf(), 24),
            ByteStringDecryptor.decrypt(byteArrayOf(), 64),
            38,
            Color.parseColor(ByteStringDecryptor.decrypt(byteArrayOf(), 130)),
            false
        )
    }

    private fun animateToProgress(groupSize: Int) {
        // the progress is capped at 100 percent
        val newProgress = (groupSize * 100f / 8).coerceAtMost(100f)

        // Animates the progressView property named by the decoded string from the old target to
        // the new one.
        ObjectAnimator.ofFloat(
            binding.progressView,
            StringDecoder.decrypt(byteArrayOf(), 254),
            progress,
            newProgress
        ).apply {
            duration = 1000L
            start()
        }

        // Runs before progress is overwritten so the text starts from the previous value; 37.5 is
        // shown as 37.
        animatePercentText(progress.toInt(), newProgress.toInt())

       // Stored so the next update animates from here and the button sees whether the cap was
       // reached.
       progress = newProgress
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = WaterBinding.inflate(inflater, container, false)

    override fun initView() {
        setupTitleText()
        setupRecyclerView()

        binding.toolbar.setBackClickListener {
            requireActivity().finish()
        }

        binding.toolbar.setMenuClickListener {
            RouteHelper.navigate(requireContext(), ByteStringDecryptor.decrypt(byteArrayOf(), 255))
        }

        binding.actionButton.setOnClickListener {
            // Exact float comparison holds because the cap in animateToProgress sets exactly 100f.
            if (progress == 100f) {
                showToast(StringDecoder.decrypt(byteArrayOf(), 216))
            } else {
                val picker: ValuePicker<Int> = PickerDialogFragment()
                // Each emitted value records one entry through the view model; the chosen value
                // itself is not passed on.
                picker.showForResult(childFragmentManager, ByteStringDecryptor.decrypt(byteArrayOf(), 170))
                    .subscribeBy(onNext = {
                        viewModel.recordTime()
                    })
            }
        }

        val adManager = AdManager.instance
        // Loads an ad into adContainer with this fragment and the manager's default option.
        adManager.showAd(
            StringDecoder.decrypt(byteArrayOf(), 123),
            binding.adContainer,
            this,
            adManager.defaultOption()
        ) {
            // ad status changes are not handled here
        }

        // Bound to this fragment's lifecycle; each new list updates the texts, progress animation
        // and adapter together.
        viewModel.records.observe(this, Observer<ArrayList<DateGroup.GroupItem>> { records ->
            binding.countText.text = StringDecoder.decrypt(byteArrayOf(), 137) + records.size + ""
            binding.percentText.text = "${records.size * 100f / 8}%"
            animateToProgress(records.size)
            adapter.submitList(records)
        })

    }

    override fun obtainViewModel(): BaseViewModel  = viewModel
}
