/*
 * Renders each PageItem as an item_page row. It builds a progress label from the kind and
 * current/total, colours the tail of the label by completion, and sets the action button's
 * background, text and enabled state from the item's selection and completion. It also picks the
 * icon by kind and shows the total.
 */
package app.pages.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import app.R
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.pages.model2.PageState

class PageAdapter(data: MutableList<PageState.PageItem>) :
    BaseQuickAdapter<PageState.PageItem, BaseViewHolder>(R.layout.item_page, data) {

    init {
        // Registered once at construction, so child-click listeners set on this adapter receive
        // taps on btn_action in every row.
        addChildClickViewIds(R.id.btn_action)
    }

    override fun convert(holder: BaseViewHolder, item: PageState.PageItem) {
        val current: Int = item.current;//当前条数
        val total: Int = item.total;//总条数

        // The label is kind, then a decoded separator, then current/total; for kind 2, current 3
        // and total 5 it ends in "3/5".
        val text: String =
            "${item.kind}${StringDecoder.decode(byteArrayOf(), 255)}${current}/${total}"
        //用spannableString写文字
        val spannableString: SpannableString =
            SpannableString(text);
        // Completion means exact equality, so a current above total gets the progress colour.
        if (current == total) {//如果当前数量等于总数量
            // The colour span starts one character after the first match of the decoded marker and
            // runs to the end; if indexOf returns -1, the span starts at 0 and colours the whole
            // label.
            val start: Int = text.indexOf(ByteStringDecryptor.decrypt(byteArrayOf(), 106))
            spannableString.setSpan(
                //设置 %/% 文字部分颜色
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.color_complete
                    )
                ),
                start + 1,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );

        } else {

            // Same span range as the complete branch; only the marker and the colour differ.
            val start: Int = text.indexOf(ByteStringDecryptor.decrypt(byteArrayOf(), 43))
            spannableString.setSpan(
                //设置 %/% 文字部分颜色
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.color_progress
                    )
                ),
                start + 1,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }

        //设置 %/% 文字
        holder.setText(
            R.id.tv_progress,
            spannableString
        )


        val actionId = R.id.btn_action;
        // Selection takes precedence over completion: a selected item gets the normal background
        // and an enabled button even when current equals total.
        if (item.selected) {//选中时可点击
            holder.setBackgroundResource(actionId, R.drawable.bg_btn_normal) //获取背景并设置
                .setText(actionId, ByteStringDecryptor.decrypt(byteArrayOf(), 164)) //设置文字
                .setEnabled(actionId, true) //可使能
        } else {
            // Unselected items are always disabled; completion only changes the background and the
            // text.
            if (current == total) {
                holder.setBackgroundResource(actionId, R.drawable.bg_btn_complete) //获取背景并设置
                    .setText(actionId, StringDecoder.decode(byteArrayOf(), 65)) //设置文字
                    .setEnabled(actionId, false) //不可使能
            } else {
                holder.setBackgroundResource(actionId, R.drawable.bg_btn_normal) //获取背景并设置
                    .setText(actionId, ByteStringDecryptor.decrypt(byteArrayOf(), 93)) //设置文字
                    .setEnabled(actionId, false) //不可使能
            }
        }
        //按类型设置图标
        if (item.kind == 1) {
            // Only kind 1 gets ic_type_one; every other kind value uses the default icon.
            holder.setImageResource(R.id.iv_icon, R.drawable.ic_type_one);
        } else {
            holder.setImageResource(R.id.iv_icon, R.drawable.ic_type_default);
        }
        // The item's total is placed between two decoded strings.
        holder.setText(
            R.id.tv_total,
            ByteStringDecryptor.decrypt(byteArrayOf(), 132) + item.total + StringDecoder.decode(byteArrayOf(), 95)
        );
    }
}
