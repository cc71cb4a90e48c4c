/*
 * Checks that three error handlers, each placed in a flow's catch block, turn a failure into
 * exactly one ValueHolder.ValueHolderPair emission. The collect helper builds a flow that throws
 * at once and hands the collector and the exception to the handler under test. It then gathers
 * whatever the handler emits into a list for the test to inspect.
 */
package app.rpg.repository

import app.ads.config.AwardInfo
import app.ads.config.UserInfo
import app.common.core.base.util.state.ValueHolder
import com.mc.cpyr.rgp.model.repo.impl.GroupChatUnreadCountLambda
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ErrorEmittersTest {

    /**
     * The flow runs under runBlocking, so the list is complete when collect returns. A handler
     * that rethrows makes the test fail instead of returning.
     */
    private fun <T> collect(block: suspend (FlowCollector<ValueHolder<T>>, Throwable) -> Unit): List<ValueHolder<T>> {
        val seen = mutableListOf<ValueHolder<T>>()
        runBlocking {
            flow<ValueHolder<T>> { throw IllegalStateException("server down") }
                .catch { block(this, it) }
                .collect { seen += it }
        }
        return seen
    }

    @Test
    fun aFailedFlowEndsWithOneErrorValue() {
        val unread = collect<Int> { c, e -> GroupChatUnreadCountLambda(c, e) }
        assertEquals(1, unread.size)
        assertTrue(unread[0] is ValueHolder.ValueHolderPair)
        // For the unread count, the error value carries no data, so data reads null.
        assertNull(unread[0].data)

        val award = collect<AwardInfo> { c, e -> RpgRepositoryAwardErrorLambda().invoke(c, e) }
        assertTrue(award.single() is ValueHolder.ValueHolderPair)

        val user = collect<UserInfo> { c, e -> ErrorEmitLambda().invoke(c, e) }
        assertTrue((user.single() as ValueHolder.ValueHolderPair).isError)
    }
}
