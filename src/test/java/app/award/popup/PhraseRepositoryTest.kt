package app.award.popup

import app.phrase.model.TimedCounter
import com.tencent.mmkv.ShadowMMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class])
class PhraseRepositoryTest {

    /**
     * The quiz state is the phrase store's day counter and selection; with nothing stored, a fresh
     * day of 50 answers. (The store's keys are hidden strings, all empty here, so one stored value
     * would stand for both.)
     */
    @Test
    fun loadsTheQuizStateFromThePhraseStore() = runBlocking {
        ShadowMMKV.reset()

        val state = PhraseRepository().loadPhraseState()

        assertEquals(TimedCounter(timestamp = state.style.timestamp), state.style)
        assertEquals(50, state.style.maxCount)
        assertEquals(0, state.selectionRange.positionEnd)
    }
}
