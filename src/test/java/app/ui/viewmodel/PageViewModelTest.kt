/*
 * Checks that counts passed to PageViewModel.refreshCounts are stored, and that a separate
 * PageViewModel then loads them into its four LiveData fields.
 */
package app.ui.viewmodel

import app.ui.model.PageCounts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import server.TestServers

@RunWith(RobolectricTestRunner::class)
class PageViewModelTest {

    @Test
    fun submittedCountsAreStoredAndShownByTheNextPage() {
        PageViewModel().refreshCounts(PageCounts(pages = 1, comments = 2, likes = 3, shares = 4))
        // The save finishes asynchronously and ends with a toast, so the test waits for that toast
        // before building the next model.
        assertTrue(TestServers.awaitMain { ShadowToast.getLatestToast() != null })

        val next = PageViewModel()
        assertTrue(TestServers.awaitMain { next.pagesCount.value != null })
        // The four values must come back in the order pages, comments, likes, shares.
        assertEquals(listOf(1, 2, 3, 4), listOf(next.pagesCount.value, next.commentsCount.value, next.likesCount.value, next.sharesCount.value))
    }
}
