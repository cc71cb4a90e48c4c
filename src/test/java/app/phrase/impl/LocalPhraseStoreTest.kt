/*
 * Checks that LocalPhraseStore saves a TimedPair progress and reads the same value back. With
 * nothing stored, it gives a progress starting at position 0 and a counter capped at 50 with a
 * count of 0.
 */
package app.phrase.impl

import app.phrase.model.TimedCounter
import app.phrase.model.TimedPair
import com.tencent.mmkv.ShadowMMKV
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class])
class LocalPhraseStoreTest {

    /**
     * Resetting the shadow before each test stops values written by one test from reaching the
     * next, which the empty-store test depends on.
     */
    @Before
    fun emptyStores() = ShadowMMKV.reset()

    @Test
    fun keepsProgressAsJson() {
        val store = LocalPhraseStore()
        val progress = TimedPair(positionStart = 3, positionEnd = 7, timestamp = 42L)
        store.saveProgress(progress)
        assertEquals(progress, store.getProgress())
    }

    @Test
    fun nothingStoredGivesFreshProgressAndCounter() {
        val store = LocalPhraseStore()
        assertEquals(0, store.getProgress().positionStart)
        val counter = store.getCounter()
        assertEquals(50, counter.maxCount)
        assertEquals(0, counter.count)
    }
}
