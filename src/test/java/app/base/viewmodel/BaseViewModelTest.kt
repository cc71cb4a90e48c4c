/*
 * Checks the loading and error events of BaseViewModel.launch and how BaseFragment reacts to them.
 * Each test idles the main looper before asserting, because the launched block has not run until
 * then. launch first emits ShowLoadingEvent. On success it then emits DismissLoadingEvent; on
 * failure it emits a MessageEvent, unless onError is given, in which case it only hands the
 * exception to that callback.
 */
package app.base.viewmodel

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {

    /**
     * observeForever needs no lifecycle owner, so every value uiState emits is recorded in order
     * for the rest of the test.
     */
    private fun eventsOf(viewModel: BaseViewModel): MutableList<UiEvent?> {
        val events = mutableListOf<UiEvent?>()
        viewModel.uiState.observeForever(Observer { events.add(it) })
        return events
    }

    @Test
    fun launchShowsLoadingRunsTheBlockAndDismisses() {
        val viewModel = BaseViewModel()
        val events = eventsOf(viewModel)
        var ran = false
        viewModel.launch { ran = true }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ran)
        assertEquals(listOf(ShowLoadingEvent, DismissLoadingEvent), events)
    }

    @Test
    fun aFailingBlockBecomesAMessageAndLoadingStaysUntilIt() {
        val viewModel = BaseViewModel()
        val events = eventsOf(viewModel)
        viewModel.launch { throw IllegalStateException("no network") }
        shadowOf(Looper.getMainLooper()).idle()
        // A failure yields exactly two events, so no DismissLoadingEvent follows the message.
        assertEquals(2, events.size)
        assertEquals(ShowLoadingEvent, events[0])
        assertEquals("no network", (events[1] as MessageEvent).message)
    }

    @Test
    fun aFailingBlockReachesTheCallersErrorCallbackInstead() {
        val viewModel = BaseViewModel()
        val events = eventsOf(viewModel)
        val errors = mutableListOf<Exception>()
        viewModel.launch(onError = { errors.add(it) }) { throw IllegalStateException("no network") }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("no network", errors.single().message)
        // With onError given, the exception goes only to the callback, and neither a message nor a
        // dismiss event is emitted.
        assertEquals(listOf(ShowLoadingEvent), events)
    }

    /**
     * Records showLoading and hideLoading calls in shown. onCreateView returns a bare FrameLayout
     * in place of a layout resource, so getLayoutRes can return 0.
     */
    class Page : BaseFragment() {
        val model = BaseViewModel()
        val shown = mutableListOf<String>()
        override fun obtainViewModel(): BaseViewModel = model
        override fun getLayoutRes(): Int = 0
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View = FrameLayout(inflater.context)
        override fun showLoading() { shown.add("loading") }
        override fun hideLoading() { shown.add("hidden") }
    }

    @Test
    fun theFragmentShowsLoadingAndToastsTheViewModelsMessage() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = Page()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        page.model.launch { throw IllegalStateException("try later") }
        shadowOf(Looper.getMainLooper()).idle()
        // The view model emits no DismissLoadingEvent on failure, yet the fragment still hides
        // loading and toasts the message.
        assertEquals(listOf("loading", "hidden"), page.shown)
        assertEquals("try later", ShadowToast.getTextOfLatestToast())
    }
}
