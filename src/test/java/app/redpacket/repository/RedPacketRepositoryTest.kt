package app.redpacket.repository

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RedPacketRepositoryTest {

    /** The reward range is one of the three weighted ranges, each picked at times (each picker seeds its
     * random numbers with the clock's milliseconds, so the picks here are a few milliseconds apart). */
    @Test
    fun picksOneOfTheWeightedRewardRanges() {
        val ranges = listOf(20..50, 60..70, 150..200)
        val picked = (1..100).map { Thread.sleep(2); RedPacketRepository().createRandomPicker().value }.toSet()

        assertTrue(ranges.containsAll(picked))
        assertTrue(picked.containsAll(ranges))
    }

    /** The countdown state written by fetchNews is read back by fetchTitle. */
    @Test
    fun keepsTheCountdownState() {
        val repository = RedPacketRepository()
        repository.fetchNews("{\"left\":12}").subscribeBy { }
        var read: String? = null
        repository.fetchTitle().subscribeBy { read = it }
        repeat(200) { if (read == null) Thread.sleep(10) }

        assertTrue(read == "{\"left\":12}")
    }
}
