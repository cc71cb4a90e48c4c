package app.ui.menu

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ItemViewIds
import app.codec.StringDecoder
import app.model3.MenuItem2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PurseMenusTest {

    @Test
    fun serviceMenuShowsItsRowsAndItsFirstRowSendsTheBroadcast() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val received = mutableListOf<String?>()
        // the broadcast's action is a hidden string
        LocalBroadcastManager.getInstance(activity).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                received.add(intent?.action)
            }
        }, IntentFilter(StringDecoder.decode(byteArrayOf(), 139)))
        val adapter = ServiceMenuAdapter()
        adapter.setList(listOf(MenuItem2("Cash", "withdraw", 0), MenuItem2("Help", "", 0), MenuItem2("Share", "", 0)))
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)

        assertEquals(3, list.childCount)
        assertEquals("Cash", list.getChildAt(0).findViewById<TextView>(ItemViewIds.TITLE).text.toString())
        assertEquals("withdraw", list.getChildAt(0).findViewById<TextView>(ItemViewIds.SUBTITLE).text.toString())

        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, received.size)
    }
}
