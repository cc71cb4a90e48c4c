/*
 * Binds FrameItemDelegate rows to LoadRequest items for an ad slot. When the item holds no
 * presenter, binding starts an ad request for the slot and reports its result through the
 * AdCallback. When the item already holds a presenter, binding hands it the row's host container
 * and makes no new request.
 */
package app.feed.item

import ads.controller.state.AdResult
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.ad.host.AdHostContainer
import app.ad.host.AdPresenter
import app.ad.request.AdRequestInfo
import app.menu.model.AdCallback
import app.model.LoadRequest
import app.widget.bridge.R
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class FrameItemDelegateTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * The parent is only used for inflation and is never attached.
     */
    private val parent = FrameLayout(activity)

    @Test
    fun firstBindRequestsTheSlotsAdForTheRow() {
        val results = mutableListOf<AdResult<AdRequestInfo>>()
        val delegate = FrameItemDelegate(activity, AdCallback { results.add(it) })
        val holder = delegate.onCreateViewHolder(LayoutInflater.from(activity), parent)
        // A LoadRequest with no presenter (callback null) makes the bind start a request.
        val item = LoadRequest("feed_slot", null, null)
        delegate.onBindViewHolder(holder, item)
        // The ad result arrives through the main looper, so it is idled before the results are
        // read.
        ShadowLooper.idleMainLooper()

        assertEquals(R.id.feed_frame, holder.itemView.id)
        // No ad network fills here: the slot's request is answered with an error and no load is kept
        assertEquals("feed_slot", results.single().data?.adName)
        assertEquals(AdStatus.ERROR, results.single().status)
        // After the error the item still has no presenter, so a later bind would request again.
        assertNull(item.callback)
    }

    @Test
    fun laterBindHandsTheNewRowToTheSameLoad() {
        val hosts = mutableListOf<AdHostContainer>()
        val results = mutableListOf<AdResult<AdRequestInfo>>()
        val delegate = FrameItemDelegate(activity, AdCallback { results.add(it) })
        val holder = delegate.onCreateViewHolder(LayoutInflater.from(activity), parent)
        val item = LoadRequest("feed_slot", null, null)
        // A presenter set beforehand stands for a load already under way; it records every host
        // container it is given.
        item.callback = object : AdPresenter {
            override fun handleAd(adHostContainer: AdHostContainer): Boolean = hosts.add(adHostContainer)
            override fun close() {}
        }
        delegate.onBindViewHolder(holder, item)

        // The holder's own presenter is the container passed on, and no result is reported because
        // no request is made.
        assertSame(holder.presenter, hosts.single())
        assertTrue(results.isEmpty())
    }
}
