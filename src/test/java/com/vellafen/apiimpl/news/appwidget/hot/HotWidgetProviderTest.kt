/*
 * Drives the hot-news home-screen widget through Robolectric's shadow AppWidgetManager and the
 * synchronous test WorkManager. HotWidgetProvider keeps its keyword, items and status in static
 * state, and each test sets that state through the setters before a widget is created, redrawn or
 * listed. The two refresh workers are looked up as unique work named after their classes.
 */
package com.vellafen.apiimpl.news.appwidget.hot

import android.appwidget.AppWidgetManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.work.WorkInfo
import app.android.util.AppHolder
import app.share.model.ShareInfo
import app.widget.bridge.LayoutIds
import app.widget.bridge.TransitionType
import app.widget.hot.view.HotWidgetView
import app.widget.hot.work.HotNewsWorker
import app.widget.hot.work.HotTimeWorker
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.TestServers

@RunWith(RobolectricTestRunner::class)
class HotWidgetProviderTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aPlacedWidgetShowsTheDayAndKeywordAndSchedulesItsRefreshUntilRemoved() {
        AppHolder.init(app)
        val work = TestServers.workManager(app)
        HotWidgetProvider.setKeyword("天气")

        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // createWidget calls the provider's update for a new widget id with the given layout;
        // getViewFor returns the view those RemoteViews were applied to.
        val id = widgets.createWidget(HotWidgetProvider::class.java, LayoutIds.widget_hot_news)
        val view = widgets.getViewFor(id)
        assertEquals("天气", view.findViewById<TextView>(TransitionType.tv_keyword).text.toString())
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, while the names array is indexed
        // from zero: on a Wednesday, day is 4 and WEEKDAY_NAMES[3] is expected.
        val day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        assertEquals(HotWidgetView.WEEKDAY_NAMES[day - 1], view.findViewById<TextView>(TransitionType.tv_week).text.toString())

        // Gives null until work exists under the worker's class name, and also when more than one
        // entry exists.
        fun state(worker: Class<*>) = work.getWorkInfosForUniqueWork(worker.name).get().singleOrNull()?.state
        HotWidgetProvider().onEnabled(app)
        assertEquals(WorkInfo.State.ENQUEUED, state(HotNewsWorker::class.java))
        // the minute tick starts at once
        assertTrue(state(HotTimeWorker::class.java) in setOf(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING))
        HotWidgetProvider().onDisabled(app)
        // Cancelled work stays listed under its unique name, so the state reads CANCELLED rather
        // than null.
        assertEquals(WorkInfo.State.CANCELLED, state(HotNewsWorker::class.java))
        assertEquals(WorkInfo.State.CANCELLED, state(HotTimeWorker::class.java))
    }

    @Test
    fun theListShowsEightRowsWithTheItemsTitlesAndTheLoadingTextForTheRest() {
        AppHolder.init(app)
        HotWidgetProvider.setItems(listOf(ShareInfo().apply { title = "first"; shareUrl = "https://news.test/1" }))
        val factory = HotListService.RemoteViewsFactoryImpl(app)
        factory.onCreate()

        // The count stays eight however few items there are: one item gives one titled row and
        // seven filler rows.
        assertEquals(8, factory.count)
        val row = factory.getViewAt(0)!!.apply(app, null)
        assertTrue(row.findViewById<TextView>(TransitionType.tv_title).text.toString().endsWith("first"))
        // Index 1 lies past the single item, so it is a filler row whose empty view shows.
        val empty = factory.getViewAt(1)!!.apply(app, null)
        assertEquals(android.view.View.VISIBLE, empty.findViewById<TextView>(TransitionType.tv_empty).visibility)
    }

    @Test
    fun theRefreshButtonOfAnEmptyWidgetShowsTheLoadingStateAndAsksForTheNews() {
        AppHolder.init(app)
        val work = TestServers.workManager(app)
        HotWidgetProvider.setItems(emptyList())
        HotWidgetProvider.setStatus(2)
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(HotWidgetProvider::class.java, LayoutIds.widget_hot_news)

        widgets.getViewFor(id).findViewById<View>(TransitionType.view_refresh).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, HotWidgetProvider.state.state)
        // single throws unless exactly one entry exists, so the click must schedule the refresh
        // once under that name.
        val refresh = work.getWorkInfosForUniqueWork(HotNewsWorker::class.java.name).get().single()
        // asked for at once
        assertTrue(refresh.state in setOf(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING))
    }

    @Test
    fun theMinuteTickRedrawsThePlacedWidgetAndComesBackAtTheNextMinute() {
        AppHolder.init(app)
        HotWidgetProvider.setKeyword("天气")
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(HotWidgetProvider::class.java, LayoutIds.widget_hot_news)
        // The keyword changes after placement, so the new text can only come from the tick
        // redrawing the existing widget.
        HotWidgetProvider.setKeyword("股票")

        val tick = HotTimeWorker()
        assertTrue(runBlocking { tick.fetchFlag() })
        assertEquals("股票", widgets.getViewFor(id).findViewById<TextView>(TransitionType.tv_keyword).text.toString())
        // toDuration(0) is the wait before the next tick, in milliseconds. It must be whole
        // seconds within one minute, so 43000 passes while 43500 and 0 fail.
        val wait = tick.toDuration(0)
        assertTrue(wait in 1000L..60000L && wait % 1000 == 0L)
    }
}
