/*
 * Pushes fresh content to the placed hot-news home-screen widgets and reports whether it
 * succeeded. update, notifyDataChanged and isSupported first require Android 8.0 or later. Each
 * then gets the AppWidgetManager and lists the widget ids registered for the HotWidgetProvider
 * component. update rebuilds a HotWidgetView for each id and hands it to the manager.
 * notifyDataChanged only asks each widget's list to reload its adapter. Exceptions are printed and
 * turned into false rather than thrown.
 */
package app.widget.hot

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Build
import app.android.util.AppHolder
import app.widget.bridge.TransitionType
import app.widget.hot.view.HotWidgetView
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider

object HotWidgetUpdater {

    /**
     * 主动更新小组件
     */
    fun update(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                val manager = getWidgetManager(AppHolder.getContext())
                val provider = ComponentName(
                    AppHolder.getContext(), HotWidgetProvider::class.java
                )
                // Each id gets a new HotWidgetView, so widgets never share one view object. A null
                // id array skips the loop, but the method still returns true.
                manager.getAppWidgetIds(provider)?.forEach {
                    // 01. 构建 RemoteViews
                    val widgetView = HotWidgetView()
                    widgetView.update()
                    // 02. 请求更新
                    manager.updateAppWidget(it, widgetView)
                }
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        } else {
            false
        }
    }

    /**
     * 主动刷新小组件数据
     */
    fun notifyDataChanged(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                val manager = getWidgetManager(AppHolder.getContext())
                val provider = ComponentName(
                    AppHolder.getContext(), HotWidgetProvider::class.java
                )
                manager.getAppWidgetIds(provider)?.forEach {
                    // 请求更新 Widget 中的 CollectionView（刷新 Adapter）。
                    manager.notifyAppWidgetViewDataChanged(it, TransitionType.lv_hot_list)
                }
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        } else {
            false
        }
    }

    /**
     *  判断当前是否已添加小组件，宿主版本需要不低于 Android8.0
     */
    fun isSupported(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mAppWidgetManager = getWidgetManager(context)
            val mHostAppProvider = ComponentName(context, HotWidgetProvider::class.java)
            hasWidgets(mAppWidgetManager, mHostAppProvider)
        } else {
            false
        }
    }

    /**
     * 获取小组件管理器
     */
    fun getWidgetManager(context: Context): AppWidgetManager {
        return context.getSystemService(AppWidgetManager::class.java)
    }

    /**
     * 当前宿主应用是否存在小组件
     */
    fun hasWidgets(manager: AppWidgetManager, provider: ComponentName): Boolean {
        return try {
            // 该方法不需要特殊权限，可以直接获取已添加的所有小组件
            val widgetIdArray = manager.getAppWidgetIds(provider)
            // A null array and an empty array both mean no widget is placed, for example after the
            // user removes the last one.
            widgetIdArray != null && widgetIdArray.isNotEmpty()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
