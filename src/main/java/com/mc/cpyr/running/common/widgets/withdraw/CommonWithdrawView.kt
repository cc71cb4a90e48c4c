/*
 * Shows a grid of toggle items, one per watch-type asset slot, plus a hint text, with an animated
 * finger pointing at the first checked item. createItems builds the states and setData hands them
 * to the adapter, then repositions the finger. Item clicks and hint clicks are forwarded to the
 * listener given to setListener. uncheckItem and showHint change the state later; each moves or
 * removes the finger, which fingerView tracks.
 */
package com.mc.cpyr.running.common.widgets.withdraw

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType
import app.animation.fly.LottieConfig
import app.codec.ByteStringDecryptor
import app.base.core.ui.common.R
import ui.toggle.adapter.ToggleAdapter
import ui.toggle.adapter.ToggleState
import ui.util.display.DimensionUtils
import app.base.core.ui.common.databinding.RewardDialogBinding

class CommonWithdrawView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    interface WithdrawListener {
        fun onItemSelected(position: Int)
        fun onWithdraw()
    }

    /**
     * Inflated straight into this layout, so the bound views are children of this view.
     */
    private val binding = RewardDialogBinding.inflate(LayoutInflater.from(context), this, true)

    private var listener: WithdrawListener? = null

    var items = mutableListOf<ToggleState>()
    private val adapter = ToggleAdapter()

    private val finger by lazy { LottieConfig() }

    /**
     * The finger currently attached to the container, kept so it can be removed before another one
     * is placed.
     */
    private var fingerView: android.view.View? = null

    init {
        // The column count equals the number of slots, falling back to 5 when there is no asset
        // list, the same rule createItems uses.
        val count = AppConfig.getAssetOf(GoldType.WATCH)?.size?: 5
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(context, count)
        adapter.setOnItemClickListener { _, _, position ->
            listener?.onItemSelected(position)
        }
        createItems()
        setData(items)
        if (AppConfig.hasSufficientBalance(GoldType.WATCH)) {
            showHint()
        }
        binding.hintText.setOnClickListener {
            listener?.onWithdraw()
        }
    }

    fun createItems(): MutableList<ToggleState> {
        val count = AppConfig.getAssetOf(GoldType.WATCH)?.size?: 5
        val curCount = AppConfig.getBalanceOf(GoldType.WATCH)?:0 // 进度
        if (items.isNotEmpty()) {
            items.clear()
        }
        repeat(count) {
            // With 5 slots and a balance of 2, slots 0 and 1 are unchecked and slots 2 to 4 are
            // checked.
            items.add(ToggleState(checked = curCount <= it))
        }
        return items
    }

    private fun updateFingerPosition() {
        // The finger targets the first checked item; -1 means no item is checked.
        val index = items.indexOfFirst { it.checked }
        if (index == -1) {
            // 没有可选项，若已有手指则移到提示文本上
            fingerView?.let {
                binding.container.removeView(it)
                placeFinger(binding.hintText)
            }
        } else {
            // 找到可选项，放置手指动画
            binding.recyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this) // 监听一次后移除
                    val itemView = adapter.getViewByPosition(
                        index,
                        R.id.toggle
                    )
                    itemView?.let {
                        placeFinger(it)
                    }
                }
            })
        }
    }

    fun uncheckItem(index: Int) {
        // index must lie within items, or this throws.
        items[index].checked = false
        adapter.notifyItemChanged(index)

        // 取消选中后重新定位手指
        updateFingerPosition()
    }

    fun showHint() {
        // 显示提示文本并移除手指
        fingerView?.let {
            binding.container.removeView(it)
        }
        binding.hintText.text = ByteStringDecryptor.decrypt(byteArrayOf(), 172)
    }

    private fun placeFinger(target: android.view.View) {
        // The finger starts 10 dp left of the target and at half its height, e.g. 40 px down for
        // an item 80 px tall.
        val startX = -DimensionUtils.dpToPx(context, 10) // 起始X坐标
        val startY = target.height/2
        // 移除已有的手指
        fingerView?.let {
            binding.container.removeView(it)
        }

        // 添加并启动新的手指动画
        fingerView = finger.attachTo(binding.container, target, startX, startY)
    }

    fun setData(data: MutableList<ToggleState>) {
        // items is replaced by the given list rather than copied.
        items = data
        adapter.setNewData(items)
        updateFingerPosition()
    }

    fun setListener(listener: WithdrawListener) {
        this.listener = listener
    }
}
