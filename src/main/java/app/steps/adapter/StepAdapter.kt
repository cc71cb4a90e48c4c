/*
 * Binds each step record to a list row by showing its formatted date and a vertical progress bar,
 * both coloured by whether the day's goal was reached. Progress is steps divided by goal as a
 * percentage, logged and then truncated to an int.
 */
package app.steps.adapter

import android.util.Log
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.countdown.slide.format2
import app.steps.Layouts
import app.steps.R
import app.steps.model.StepRecord
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mc.cpyr.walk_run.module_step.view.VerticalProgress

class StepAdapter : BaseQuickAdapter<StepRecord, BaseViewHolder>(Layouts.itemStepRecord) {
    
    override fun convert(holder: BaseViewHolder, item: StepRecord) {
        // 设置日期时间
        holder.setText(R.id.tvDate, format2(item.timestamp, ByteStringDecryptor.decryptString(byteArrayOf(), 244)))

        val progressView = holder.getView<VerticalProgress>(R.id.stepProgress)

        //进度条 progress = (count*100/goal)
        val progress = item.steps.toFloat() / item.goal.toFloat() * 100
        Log.i(ByteStringDecryptor.decryptString(byteArrayOf(), 79), StringDecoder.decryptString(byteArrayOf(), 28) + progress)

        // The date text and the bar always share one colour, picked only from the reached flag and
        // not from the computed progress.
        if (item.reached) {
            holder.setTextColorRes(R.id.tvDate, R.color.stepReached)
            progressView.setProgress(progress.toInt(), R.color.stepReached)
        }else{
            holder.setTextColorRes(R.id.tvDate, R.color.stepNotReached)
            progressView.setProgress(progress.toInt(), R.color.stepNotReached)
        }
    }
}
