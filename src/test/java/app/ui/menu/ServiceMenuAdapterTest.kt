/*
 * Tests ServiceMenuAdapter: each MenuItem2 shows its title and subtitle in the ItemViewIds.TITLE
 * and SUBTITLE views. A click on the first row sends a local broadcast, which a registered
 * receiver gets once the main looper is idled. laidOut gives the list a parent and a 480×800
 * layout, so getChildAt returns the bound rows.
 */
package app.ui.menu

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ItemViewIds
import app.model3.MenuItem2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ServiceMenuAdapterTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun <A : RecyclerView.Adapter<*>> laidOut(adapter: A): RecyclerView {
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        // The FrameLayout only gives the list a parent; it is not attached to any window.
        FrameLayout(context).addView(list)
        list.measure(0, 0)
        list.layout(0, 0, 480, 800)
        return list
    }

    @Test
    fun rowsShowTheirItemsAndTheFirstSendsItsBroadcast() {
        val adapter = ServiceMenuAdapter()
        // The assertions read the first argument back from TITLE and the second from SUBTITLE. The
        // third is a platform icon resource.
        adapter.setList(listOf(MenuItem2("提现", "秒到账", android.R.drawable.ic_menu_add),
            MenuItem2("记录", "明细", android.R.drawable.ic_menu_agenda)))
        val list = laidOut(adapter)
        assertEquals("秒到账", list.getChildAt(0).findViewById<TextView>(ItemViewIds.SUBTITLE).text)
        assertEquals("记录", list.getChildAt(1).findViewById<TextView>(ItemViewIds.TITLE).text)

        val received = mutableListOf<Intent>()
        // The row's action is a hidden string, empty here.
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) { received.add(intent) }
        }, IntentFilter(""))
        list.getChildAt(0).performClick()
        // LocalBroadcastManager hands sendBroadcast to the main thread, so the looper must be
        // idled before the received intents are counted.
        shadowOf(Looper.getMainLooper()).idle()
        // One click gives exactly one delivered intent.
        assertEquals(1, received.size)
    }
}
