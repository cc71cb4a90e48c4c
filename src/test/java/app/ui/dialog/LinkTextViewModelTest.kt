/*
 * Checks that LinkTextViewModel.load publishes a header title containing the app name from
 * SdkManager and a description equal to the report_crash_text string.
 */
package app.ui.dialog

import app.bootstrap.SdkManager
import app.ui.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LinkTextViewModelTest {

    @Test
    fun loadPublishesATitleWithTheAppNameAndTheAgreementText() {
        val viewModel = LinkTextViewModel()
        // The values are read immediately after load with no looper idle, so load sets them
        // synchronously.
        viewModel.load()
        // the title's prefix is a hidden string (undecoded, empty)
        assertEquals(SdkManager.getAppName(), viewModel.headerTitle.value.toString())
        assertEquals(
            RuntimeEnvironment.getApplication().getString(R.string.report_crash_text),
            viewModel.description.value.toString()
        )
    }
}
