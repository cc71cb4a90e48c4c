/*
 * Shows a page of step history: a horizontal list of step records that snaps into place, a large
 * count for the selected record, progress and minute figures worked out from that count, and a
 * banner ad. initView connects the back button, the ad, the list and the LiveData observer. Each
 * emission rebuilds stepItems, marks only the last record as selected and scrolls to it. Taps and
 * scroll stops both go through selectStep, which moves the single selected flag, refreshes the
 * texts and redraws the adapter.
 */
package com.mc.cpyr.walk_run.module_step.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.ad.dialog4.AdManager
import app.base.viewmodel.BaseViewModel
import app.base.viewmodel.BindingFragment
import app.ui.decoration.LinearSpacingDecoration
import com.app.core.common.device.statusbar.StatusBarHelper
import app.ui.dialog3.formatFloat
import com.app.core.module.step.databinding.StepBinding
import app.steps.model.StepRecord
import app.steps.adapter.StepAdapter
import app.steps.viewmodel.StepHistoryViewModel
import app.codec.StringDecoder
import ui.util.display.DimensionUtils

/**
 * 步数页
 */
@Route(path = "/steep/page/home")
class StepFragment : BindingFragment<StepBinding>() {


    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): StepBinding {
        return StepBinding.inflate(inflater, container, false)
    }

    /**
     * Built with NewInstanceFactory, so StepHistoryViewModel must have a no-argument constructor;
     * it is scoped to this fragment and backs viewModel below.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        )[StepHistoryViewModel::class.java]
    }

    private val stepAdapter = StepAdapter()
    // 存储完整的步数列表对象
    private val stepItems = mutableListOf<StepRecord>()

    override fun initView() {
        StatusBarHelper.setStatusBarLightMode(requireActivity(), true)

        // 左上角返回按钮
        binding.titleBar.setBackClickListener {
            requireActivity().finish()
        }

        // 广告
        loadBannerAd()

        // Runs before the observer is registered, so the adapter and layout manager are already in
        // place when data first arrives.
        initStepList()

        // 数据订阅
        viewModel.records.observe(this) { group ->
            group ?: return@observe
            // Clearing first means each emission replaces the list instead of adding to it.
            stepItems.clear()
            binding.stepCountText.text = "${group.items?.lastOrNull()?.height}"
            updateProgressDisplay(group.items?.lastOrNull()?.height ?: 0)

            // Only the final item is added with the selected flag: with 3 items the check sees
            // sizes 0, 1, 2 against 2, so the third record gets true.
            group.items?.forEach { item ->
                if (stepItems.size == (group.items?.size ?: 0) - 1) {
                    stepItems.add(StepRecord(true, group.count, item.height, item.timestamp))
                } else {
                    stepItems.add(StepRecord(false, group.count, item.height, item.timestamp))
                }
            }
            stepAdapter.setNewData(stepItems)
            // Scrolls to the last record, the one just marked selected.
            binding.stepRecycler.scrollToPosition(stepItems.size - 1)
        }
    }

    private fun loadBannerAd() {
        val adContainer = binding.adContainer
        // 加载广告
        AdManager.showAd(StringDecoder.decode(byteArrayOf(), 92), adContainer, this, AdManager.createViewHolder(), AdStatusCallback)
    }

    private fun initStepList() {
        // 初始化RecyclerView
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.stepRecycler.layoutManager = layoutManager

        binding.stepRecycler.adapter = stepAdapter

        // Converts 4 dp to pixels and passes it as the second spacing argument of
        // LinearSpacingDecoration.
        val sideSpacing = DimensionUtils.dpToPx(requireContext(), 4)
        binding.stepRecycler.addItemDecoration(LinearSpacingDecoration(0, sideSpacing))

        // 列表点击
        stepAdapter.setOnItemClickListener { adapter, view, position ->
            selectStep(position)
        }

        // 监听滚动停止后选中吸附项
        val snapHelper = LinearSnapHelper()
        // Makes the list settle with one item centred after a fling.
        snapHelper.attachToRecyclerView(binding.stepRecycler)
        binding.stepRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // 检查RecyclerView是否滚动停止
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.childCount > 0) {
                    // 使用LinearSnapHelper获取中心吸附项
                    val snapPosition = try {
                        val centerView = snapHelper.findSnapView(recyclerView.layoutManager)
                        // Reads the adapter position of the centred view; any exception here gives
                        // null, so nothing gets selected.
                        centerView?.layoutParams?.let { (it as RecyclerView.LayoutParams).viewAdapterPosition }
                    } catch (e: Exception) {
                        null
                    }

                    // 选中步数
                    snapPosition?.let { selectStep(it) }
                }
            }
        })
    }


    /**
     * Does nothing if the record is already selected, so repeated snaps onto the same item cause
     * no redraw.
     */
    private fun selectStep(position: Int) {
        // 检查当前点击的项是否已经是选中状态
        if (stepItems[position].reached == false) {
            // 取消之前选中的项
            stepItems.find { it.reached == true }?.reached = false

            // 设置当前选中的项
            stepItems[position].reached = true

            binding.stepCountText.text = "${stepItems[position].steps}"
            updateProgressDisplay(stepItems[position].steps)

            // 更新Adapter
            stepAdapter.notifyDataSetChanged()
        }
    }

    private fun updateProgressDisplay(steps: Int) {
        // Progress is steps divided by 2000; for example, 3000 steps gives 1.5, formatted through
        // formatFloat(2).
        val progress = steps.toFloat() / 2000
        binding.progressText.text = progress.formatFloat(2)
        // Minutes are 60 times progress, truncated; for example, 3000 steps gives 90 and 1500
        // gives 45.
        binding.minuteText.text = (60 * progress).toInt().toString()
    }

    /**
     * Hands BindingFragment the same lazily created instance.
     */
    override fun obtainViewModel(): BaseViewModel = viewModel

    private val viewModel by viewModelLazy

    /**
     * Ignores every ad status.
     */
    object AdStatusCallback : (AdStatus) -> Unit {
        override fun invoke(status: AdStatus) {
            // 广告状态不做处理
        }

    }
}
