/*
 * Parses task configs with Gson from JSON whose numbers arrive as strings under prefixed keys, and
 * reads them back as count, timestamp and size. Missing or non-numeric values give defaults.
 * ActivityConfig holds each task's block as an embedded JSON string that its getters parse.
 */
package app.activity

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Under Robolectric: kotlin.random.Random reads android.os.Build, which fails outside it and then
// breaks every later Robolectric test in the same JVM.
@RunWith(RobolectricTestRunner::class)
class TaskConfigTest {
    private val gson = Gson()

    @Test
    fun readsTheServerNamesOfATaskConfig() {
        val bonus = gson.fromJson(
            """{"bonus_min":"7","bonus_max":"7","bonus_times":"90","bonus_limit":"4"}""",
            BonusConfig::class.java
        )
        // With min and max both 7, the count has no room to vary, so it is exactly 7.
        assertEquals(7, bonus.count)
        assertEquals(90L, bonus.timestamp)
        assertEquals(4, bonus.size)

        val chat = gson.fromJson("""{"chat_min":"2","chat_max":"3","chat_limit":"6"}""", ChatConfig::class.java)
        // Here min and max differ, so the count is only known to lie between them.
        assertTrue(chat.count in 2..3)
        assertEquals(6, chat.size)
    }

    @Test
    fun fallsBackToDefaultsWhenValuesAreMissingOrNotNumbers() {
        val bonus = gson.fromJson("""{"bonus_times":"soon"}""", BonusConfig::class.java)
        assertTrue(bonus.count in 20..30)
        assertEquals(600L, bonus.timestamp)
        assertEquals(10, bonus.size)
        assertEquals(100000, CoinConfig().count)
    }

    @Test
    fun theActivityConfigHandsEachTaskItsOwnBlock() {
        // The goldenEgg, chat and video blocks come back through getVideoTask, getVideoPack and
        // getVideoExtra. The news value is not JSON, so getNews gives null.
        val config = gson.fromJson(
            """{"bonus":"{\"bonus_min\":\"3\",\"bonus_max\":\"3\"}",
               "goldenEgg":"{\"goldenEgg_limit\":\"8\"}","chat":"{\"chat_limit\":\"6\"}",
               "video":"{\"video_limit\":\"2\"}","news":"not json"}""",
            ActivityConfig::class.java
        )
        assertEquals(3, config.getBonus()!!.count)
        assertEquals(8, config.getVideoTask()!!.size)
        assertEquals(6, config.getVideoPack()!!.size)
        assertEquals(2, config.getVideoExtra()!!.size)
        assertEquals(null, config.getNews())
    }
}
