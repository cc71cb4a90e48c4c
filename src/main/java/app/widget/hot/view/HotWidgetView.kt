/*
 * Builds the hot-news home-screen widget as RemoteViews. update first fills the date and weekday
 * texts. It then binds the keyword, hot and refresh click targets from HotWidgetProvider.state,
 * and finally attaches the list adapter service with a row click template. Each PendingIntent uses
 * its own request code, 0 to 3, so the system keeps them as separate entries instead of letting
 * one replace another under FLAG_UPDATE_CURRENT. A refresh tap is sent back to HotWidgetProvider
 * as a broadcast.
 */
package app.widget.hot.view

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import app.android.util.AppHolder
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.web.WebPageActivity
import app.widget.bridge.LayoutIds
import app.widget.bridge.TransitionType
import com.vellafen.apiimpl.news.appwidget.hot.HotListService
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import com.vellafen.apiimpl.news.ui.hot.HotInputActivity
import com.vellafen.apiimpl.news.ui.hot.HotNewsActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import ad.feed.render.SdkInitHelper

class HotWidgetView() : RemoteViews(AppHolder.getContext().packageName, LayoutIds.widget_hot_news) {

    companion object {
        // 以 Calendar.DAY_OF_WEEK - 1 为下标取值
        @JvmField
        val WEEKDAY_NAMES: List<String> = listOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
    }

    fun update() {
        updateDateText()
        updateTitleAndClicks()
        setupListAdapter()
    }

    fun updateDateText() {
        val calendar = Calendar.getInstance()
        val day = calendar.get(Calendar.DAY_OF_WEEK)

        val dateFormat = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 20), Locale.getDefault())
        val subDateFormat = SimpleDateFormat(ByteStringDecryptor.decryptString(byteArrayOf(), 195), Locale.getDefault())

        setTextViewText(TransitionType.tv_date, dateFormat.format(calendar.time))
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so day - 1 indexes 0 to 6; Monday
        // is 2 and gives index 1.
        setTextViewText(TransitionType.tv_week, WEEKDAY_NAMES[day - 1])
        setTextViewText(TransitionType.tv_date_sub, subDateFormat.format(calendar.time))
    }

    fun updateTitleAndClicks() {
        val state = HotWidgetProvider.state
        // A non-empty state.text is shown as it is; otherwise a fixed prefix is joined to
        // state.title.
        val displayText =
            state.text.takeIf { it.isNotEmpty() } ?: (ByteStringDecryptor.decryptString(byteArrayOf(), 186) + state.title)
        setTextViewText(TransitionType.tv_keyword, displayText)
        val context = AppHolder.getContext()

        // The input screen receives the current text, which may be empty.
        val menuInputIntent = Intent(AppHolder.getContext(), HotInputActivity::class.java).apply {
            putExtra(ByteStringDecryptor.decryptString(byteArrayOf(), 2), state.text)
        }
        val menuInputPendingIntent = PendingIntent.getActivity(
            context, 0, menuInputIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        setOnClickPendingIntent(TransitionType.tv_keyword, menuInputPendingIntent)

        val text = state.text
        // A non-empty text makes the hot area open WebPageActivity with the text, a key composed
        // from it and the value 2; an empty text opens HotNewsActivity with the title instead.
        val hotIntent = when {
            text.isNotEmpty() -> Intent(AppHolder.getContext(), WebPageActivity::class.java).apply {
                putExtra(StringDecoder.decode(byteArrayOf(), 89), text)
                putExtra(ByteStringDecryptor.decryptString(byteArrayOf(), 105), SdkInitHelper.composeKey(text))
                putExtra(ByteStringDecryptor.decryptString(byteArrayOf(), 200), 2)
            }

            else -> Intent(AppHolder.getContext(), HotNewsActivity::class.java).apply {
                putExtra(StringDecoder.decode(byteArrayOf(), 205), state.title)
            }
        }
        val hotPendingIntent = PendingIntent.getActivity(
            AppHolder.getContext(), 1, hotIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        setOnClickPendingIntent(TransitionType.view_hot, hotPendingIntent)

        val refreshIntent = Intent(AppHolder.getContext(), HotWidgetProvider::class.java).apply {
            // The provider receives this action as a broadcast, so a tap on refresh reaches the
            // provider rather than an activity.
            action = ByteStringDecryptor.decryptString(byteArrayOf(), 237)
        }
        val refreshPendingIntent = PendingIntent.getBroadcast(
            AppHolder.getContext(), 2, refreshIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        setOnClickPendingIntent(TransitionType.view_refresh, refreshPendingIntent)
    }

    fun setupListAdapter() {
        val intent = Intent(AppHolder.getContext(), HotListService::class.java).apply {
            // The intent's own URI form is stored as its data, and Android compares data, but not
            // extras, when it matches intents.
            data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
        }
        setRemoteAdapter(TransitionType.lv_hot_list, intent)

        val activityIntent = Intent(AppHolder.getContext(), HotNewsActivity::class.java).apply {
            putExtra(ByteStringDecryptor.decryptString(byteArrayOf(), 80), TransitionType.lv_hot_list)
        }
        // FLAG_MUTABLE is required because each row's fill-in intent must be merged into this
        // template at click time; an immutable template would drop the row's share URL.
        val pendingIntent = PendingIntent.getActivity(
            AppHolder.getContext(), 3, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        setPendingIntentTemplate(TransitionType.lv_hot_list, pendingIntent)
    }
}
