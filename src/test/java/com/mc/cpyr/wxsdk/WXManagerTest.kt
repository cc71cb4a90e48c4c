/*
 * Tests the results WXManager gives for authorization, using a listener that records each code and
 * token. A lifecycle owner kept in RESUMED serves as the page, and the stored records are emptied
 * before each test. The cases are a login nobody completes, a stored login that does not exist, a
 * saved token read back, and the listener being dropped when the owner is destroyed.
 */
package com.mc.cpyr.wxsdk

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.wechat.auth.model.OAuthToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import app.common.lib.core.storage.kv.DownloadRecordStore
import java.util.concurrent.CountDownLatch
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WXManagerTest {

    /** Lets earlier writes to the records finish, then empties them. */
    @Before
    fun emptyRecords() {
        Thread.sleep(20)
        val done = CountDownLatch(1)
        DownloadRecordStore.getDao().get("").oO00OOO({ done.countDown() }, { done.countDown() })
        done.await()
        com.tencent.mmkv.ShadowMMKV.reset()
    }

    /**
     * Starts in RESUMED; moving it to DESTROYED in the last test is what clears the manager's
     * listener.
     */
    private val page = object : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    private val answers = mutableListOf<Pair<Int, OAuthToken?>>()
    private val listener = object : WXManager.ResultListener {
        override fun onResult(code: Int, authInfo: OAuthToken?) {
            answers += code to authInfo
        }
    }

    private fun waitForAnswer() {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (answers.isNotEmpty()) return
            Thread.sleep(10)
        }
    }

    /**
     * Each call builds a new manager on the same page, so anything seen across calls comes from
     * storage and not from a single instance.
     */
    private fun manager() = WXManager(RuntimeEnvironment.getApplication(), page)

    @Test
    fun aWeChatLoginThatNobodyCompletesReportsFailure() {
        manager().requestAuth(listener)
        waitForAnswer()
        // A login that nobody completes gives -104 with no token, together with a cancelled toast.
        assertEquals(listOf(-104 to null), answers)
        assertEquals("cancelled", ShadowToast.getTextOfLatestToast())
        assertEquals(false, manager().isLoggedIn())
    }

    @Test
    fun withoutAStoredTokenTheStoredLoginIsMissing() {
        manager().requestAuth(listener, fromLogin = false)
        waitForAnswer()
        // With fromLogin false and nothing saved, the result is -105 with no token.
        assertEquals(listOf(-105 to null), answers)
    }

    @Test
    fun aSavedTokenIsLoadedBack() {
        val token = OAuthToken().apply { accessToken = "access"; refreshToken = "refresh"; openId = "open-1" }
        manager().uploadUserInfo(token)
        assertTrue(manager().isLoggedIn())
        // Lets the write of the saved token land before it is read back.
        Thread.sleep(50)
        manager().requestAuth(listener, fromLogin = false)
        waitForAnswer()
        // The stored login answers 200 with the saved token, and its openId comes back unchanged.
        assertEquals(200, answers.single().first)
        assertEquals("open-1", answers.single().second?.openId)
    }

    @Test
    fun theListenerIsDroppedWhenThePageCloses() {
        val manager = manager()
        manager.listener = listener
        page.registry.currentState = Lifecycle.State.DESTROYED
        assertNull(manager.listener)
    }
}
