/*
 * Checks the order AdPresenter follows on a CLOSE status: the attached callback hears it first,
 * then the row view is hidden, the presenter marks itself closed and its callback is dropped. A
 * local subclass supplies an empty start so only the status path runs.
 */
package ads.controller.state

import android.view.View
import app.ad.request.AdRequestInfo
import app.menu.model.AdCallback
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdPresenterTest {

    class Presenter : AdPresenter() {
        override fun start() {}
    }

    @Test
    fun aCloseReachesTheListenerBeforeThePresenterLetsGo() {
        val presenter = Presenter().apply { adSession = AdRequestInfo("feed") }
        val row = View(RuntimeEnvironment.getApplication())
        val statuses = mutableListOf<AdStatus>()
        presenter.attach(row, AdCallback { statuses.add(it.status) })

        presenter.dispatchStatus(AdStatus.CLOSE, "")

        assertEquals(listOf(AdStatus.CLOSE), statuses)
        assertEquals(View.GONE, row.visibility)
        assertTrue(presenter.isClosed())
        assertNull(presenter.callback)
    }
}
