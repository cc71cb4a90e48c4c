/*
 * Supplies rows to a collection widget's list. The service hands out a factory that copies the
 * item list and status from the shared HotWidgetProvider state in onCreate and again on each
 * data-set change. It then builds one HotNewsItemView per row from that copy. Changes to the
 * shared state only reach the list after a data-set change triggers a fresh copy.
 */
package com.vellafen.apiimpl.news.appwidget.hot

import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.core.base.service.feed.WidgetLog
import app.share.model.ShareInfo
import app.widget.hot.view.HotNewsItemView
import app.codec.core.text.strings.StringCodec
import app.codec.StringDecoder

class HotListService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        return RemoteViewsFactoryImpl(this)
    }

    class RemoteViewsFactoryImpl(context: Context) : RemoteViewsFactory {

        /**
         * Snapshot of the provider's list; null before onCreate, and then every row receives a
         * null item.
         */
        private var items: List<ShareInfo>? = null
        /**
         * Status copied from the model's state field and passed unchanged to every row.
         */
        private var itemCount = 0

        override fun onCreate() {
            WidgetLog.log(StringCodec.decode(byteArrayOf(), 219), StringDecoder.decode(byteArrayOf(), 11))
            val model = HotWidgetProvider.state
            this.itemCount = model.state
            this.items = model.items
        }

        override fun onDataSetChanged() {
            // 通知数据更新了
            WidgetLog.log(StringDecoder.decode(byteArrayOf(), 162), StringDecoder.decode(byteArrayOf(), 187))
            val model = HotWidgetProvider.state
            this.itemCount = model.state
            this.items = model.items
        }

        override fun onDestroy() {
            WidgetLog.log(StringDecoder.decode(byteArrayOf(), 234), StringCodec.decode(byteArrayOf(), 238))
        }

        /**
         * The count is eight rows whatever the list holds; with three items, positions 3 to 7 get
         * null from getOrNull and bind as empty.
         */
        override fun getCount(): Int {
            return 8
        }

        override fun getViewAt(position: Int): RemoteViews? {
            // getOrNull keeps short or missing lists from throwing on out-of-range positions.
            val shareInfo = items?.getOrNull(position)
            WidgetLog.log(StringCodec.decode(byteArrayOf(), 178), StringCodec.decode(byteArrayOf(), 127) + shareInfo)
            val hotItem = HotNewsItemView()
            hotItem.bindItemOrEmpty(position, shareInfo, itemCount)
            return hotItem
        }

        override fun getLoadingView(): RemoteViews? {
            return null
        }

        override fun getViewTypeCount(): Int {
            return 1
        }

        /**
         * Ids are just the position and are declared unstable, so rows are not matched across
         * refreshes.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun hasStableIds(): Boolean {
            return false
        }

        companion object {
            init {
                // 类加载时解码一次
                StringDecoder.decode(byteArrayOf(), 231)
            }
        }

    }

}
