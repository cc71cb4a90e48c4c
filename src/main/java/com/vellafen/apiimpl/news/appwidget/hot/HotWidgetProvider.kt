/*
 * Home-screen widget provider that owns the list model the list factory reads and drives refresh
 * work. Companion setters write items, status and keyword into one model held in an atomic
 * reference. onUpdate pushes a new HotWidgetView to each widget id. Enabling the first instance
 * schedules refresh work, and disabling the last instance cancels all work. One matching broadcast
 * repaints an empty widget with status 1 and always enqueues delayed work.
 */
package com.vellafen.apiimpl.news.appwidget.hot

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.core.base.service.feed.WidgetLog
import app.share.model.ShareInfo
import app.widget.hot.HotWidgetUpdater
import app.widget.hot.view.HotWidgetView
import app.widget.hot.work.WorkScheduler
import app.model.ItemListModel
import app.codec.core.text.strings.StringCodec
import app.codec.StringDecoder
import java.util.concurrent.atomic.AtomicReference

class HotWidgetProvider : AppWidgetProvider() {

    companion object {

        /**
         * Returns the held model, creating and storing a new one only if the reference holds null.
         */
        val state: ItemListModel
            get() {
                var model = stateRef.get()
                if (model == null) {
                    model = ItemListModel()
                    stateRef.set(model)
                }
                return model
            }

        /**
         * The single model shared by these setters, onReceive and the list factory's snapshots.
         */
        private val stateRef = AtomicReference(ItemListModel())

        init {
            // 类加载时解码一次
            StringDecoder.decode(byteArrayOf(), 150)
            StringDecoder.decode(byteArrayOf(), 39)
            StringDecoder.decode(byteArrayOf(), 122)
        }

        fun setItems(items: List<ShareInfo>?) {
            state.setItems(items)
        }

        fun setStatus(status: Int) {
            state.state = status
        }

        /**
         * A null keyword is stored as an empty string, so text is never set to null here.
         */
        fun setKeyword(keyword: String?) {
            state.text = keyword ?: ""
        }

    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        WidgetLog.log(StringDecoder.decode(byteArrayOf(), 163), StringDecoder.decode(byteArrayOf(), 146))
        // The check comes after the base call and the log, so both still run when any argument is
        // null; each widget id gets its own freshly updated view.
        if (context == null || appWidgetManager == null || appWidgetIds == null) return
        for (appWidgetId in appWidgetIds) {
            val hotWidgetView = HotWidgetView()
            hotWidgetView.update()
            appWidgetManager.updateAppWidget(appWidgetId, hotWidgetView)
        }
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        WidgetLog.log(StringDecoder.decode(byteArrayOf(), 76), StringDecoder.decode(byteArrayOf(), 87))

        WorkScheduler.scheduleRefresh()
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        WidgetLog.log(StringCodec.decode(byteArrayOf(), 202), StringCodec.decode(byteArrayOf(), 138))
        WorkScheduler.cancelAll()
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        WidgetLog.log(StringCodec.decode(byteArrayOf(), 25), StringDecoder.decode(byteArrayOf(), 251))
    }

    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        WidgetLog.log(StringDecoder.decode(byteArrayOf(), 197), StringDecoder.decode(byteArrayOf(), 163))
    }

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        WidgetLog.log(StringCodec.decode(byteArrayOf(), 228), StringDecoder.decode(byteArrayOf(), 116))
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        if (context == null || intent == null) return
        val action = intent.action ?: return
        WidgetLog.log(StringCodec.decode(byteArrayOf(), 80), StringDecoder.decode(byteArrayOf(), 176) + action)
        // Only this one decoded action is acted on; any other action is logged and ignored.
        if (action == StringDecoder.decode(byteArrayOf(), 175)) {
            // 没有数据时置为加载中并刷新控件
            if (state.items.isNullOrEmpty()) {
                // Status is set before repainting so both the repaint and any list re-read see the
                // new value.
                setStatus(1)
                HotWidgetUpdater.update()
                HotWidgetUpdater.notifyDataChanged()
            }
            // Delayed work is enqueued whether or not the list was empty, so a widget that already
            // shows items still gets refreshed later.
            WorkScheduler.enqueueDelayed()
        }
    }

}
