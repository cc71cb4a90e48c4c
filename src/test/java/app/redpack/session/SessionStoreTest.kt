/*
 * Checks that SessionStore keeps a UserInfo. After AppHolder is set up with the test application
 * there is no session; a saved one comes back with the same user id and token and reports itself
 * logged in.
 */
package app.redpack.session

import app.ads.config.UserInfo
import app.android.util.AppHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SessionStoreTest {

    /** The saved session is read back (its keys are hidden strings: both undecoded, empty). */
    @Test
    fun keepsTheSession() {
        // init runs first, so the holder has the test application before any SessionStore call.
        AppHolder.init(RuntimeEnvironment.getApplication())
        assertNull(SessionStore.getSession())

        SessionStore.saveSession(UserInfo(apiToken = "token", userId = "u1", nickName = "Ann"))

        val session = SessionStore.getSession()
        assertEquals("u1", session?.userId)
        assertEquals("token", session?.apiToken)
        // Comparing with true instead of using assertTrue lets a null session, whose safe call
        // gives null, fail here.
        assertEquals(true, session?.isLoggedIn())
    }
}
