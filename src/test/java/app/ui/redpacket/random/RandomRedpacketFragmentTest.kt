/*
 * Checks RandomRedpacketFragment against the activity-scoped RandomRedpacketViewModel. One test
 * adds a page before, and another after, the model holds a red packet. It pushes progress through
 * the model's LiveData, closes through the model, and counts the Boolean results passed to the
 * newInstance callback.
 */
package app.ui.redpacket.random

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.ui.redpacket.viewmodel.RandomRedpacketViewModel
import app.ui.redpacket.viewmodel.RedpacketAnimation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RandomRedpacketFragmentTest {

    /**
     * The page plays the red packet's animation and shows how far the opening is; with no red packet it
     * reports false at once; a close reports the view model's result.
     */
    @Test
    fun showsTheOpeningProgress() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = mutableListOf<Boolean>()
        val viewModel = ViewModelProvider(activity)[RandomRedpacketViewModel::class.java]
        // Each call adds another page to the same container, and all of them share the one view
        // model.
        fun show() = RandomRedpacketFragment.newInstance { _: Fragment, result: Boolean -> results.add(result) }.also {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
        }

        show()
        // Without a red packet, the first page reports false during commitNow.
        assertEquals(listOf(false), results)

        viewModel.redpacket = RandomRedpacketViewModel.Redpacket(RedpacketAnimation("n/l/scenes_btn_guide/data.json"))
        val page = show()
        // After the looper is drained, 42 shows as the label text "42%" and as the bar's progress
        // 42.
        viewModel.progressLiveData.value = 42
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("42%", page.binding.openProgressTv.text.toString())
        assertEquals(42, page.binding.openProgress.progress)
        // The page with a red packet has reported nothing yet, so only the first page's false is
        // present.
        assertTrue(results.size == 1)

        viewModel.close(false)
        // Closing through the model adds exactly one more result, carrying the value passed to
        // close.
        assertEquals(listOf(false, false), results)
    }
}
