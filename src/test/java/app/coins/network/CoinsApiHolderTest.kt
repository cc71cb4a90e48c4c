/*
 * Sends coin calls built by createCoinsApi to the local test server and checks both the server's
 * rules and the parsing into the app's beans. body() builds each request as a JSON object of lsn,
 * sign and the given fields, then encodes it as Base64Url. Balances build up per lsn, so each test
 * uses its own user id.
 */
package app.coins.network

import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.TestServers

@RunWith(RobolectricTestRunner::class)
class CoinsApiHolderTest {
    init {
        // Init blocks and property initializers run in declaration order, so this touch of the
        // local server happens before the API is created below.
        TestServers.local
    }

    private val api = CoinsApiHolder.instance.createCoinsApi()

    // A body as ApiRequests makes it: Base64Url(JSON), signed with MD5 over the ids, the values and the salt.
    private fun body(lsn: String, vararg values: Pair<String, String>): RequestBody {
        // The string to sign ends with the lsn followed by each value in argument order, with the
        // keys left out. Reordering the pairs therefore changes the signature.
        val signed = "" + "" + "" + lsn + "" + values.joinToString("") { it.second }
        // The hex MD5 goes second, after lsn, and the fields follow in order. Values are pasted in
        // without escaping, so none may contain a quote.
        val fields = (listOf("lsn" to lsn, "sign" to signed.encodeUtf8().md5().hex()) + values)
            .joinToString(",", "{", "}") { "\"${it.first}\":\"${it.second}\"" }
        return fields.encodeUtf8().base64Url().toRequestBody("application/json".toMediaType())
    }

    @Test
    fun coinCallsReachTheServerAndParseIntoTheAppsBeans() = runBlocking {
        // Type 1 adds coins, and the response amount is the running balance: 30 after this call,
        // then 30 + 20 = 50 after the next.
        val added = api.withdraw(body("u1", "type" to "1", "coins" to "30", "isDouble" to "", "timestamp" to "5"))
        assertEquals(200, added.code)
        assertEquals(30, added.amount)
        val again = api.withdraw(body("u1", "type" to "1", "coins" to "20", "isDouble" to "", "timestamp" to "6"))
        assertEquals(50, again.amount)
        // The config call carries only the signed lsn; its first option is expected to offer
        // "3000" coins.
        val options = api.getCoinsConfig(body("u1"))
        assertEquals("3000", options.items!!.first().coins)
    }

    @Test
    fun aCallWhoseSignatureDoesNotMatchIsRefused() = runBlocking {
        // A sign of "0" can never match an MD5 hex digest, so the server refuses the call. The
        // refusal arrives as code 403 inside a parsed bean rather than as a thrown error.
        val forged = """{"lsn":"u2","sign":"0","coins":"99"}""".encodeUtf8().base64Url()
            .toRequestBody("application/json".toMediaType())
        assertEquals(403, api.withdraw(forged).code)
    }

    @Test
    fun aWithdrawalNeedsTheBoundOpenidAndTheBalance() = runBlocking {
        // u3 gets a balance of 10 before any deduction is tried.
        api.withdraw(body("u3", "type" to "1", "coins" to "10", "isDouble" to "", "timestamp" to "1"))
        // No openid is bound to u3 yet, so the deduction is refused with 401.
        val unbound = api.deductCoins(body("u3", "coins" to "5", "package" to "", "openid" to "o3"))
        assertEquals(401, unbound.code)
        // After the video reward call that carries openid o3, the next deduction passes the openid
        // check and fails only on balance (50 > 10, giving 402).
        api.getVideoWatchReward(body("u3", "timestamp" to "2", "package" to "", "openid" to "o3"))
        assertEquals(402, api.deductCoins(body("u3", "coins" to "50", "package" to "", "openid" to "o3")).code)
        // 5 fits inside the balance of 10, so this deduction succeeds and reports 5.
        val paid = api.deductCoins(body("u3", "coins" to "5", "package" to "", "openid" to "o3"))
        assertEquals(5, paid.amount)
        // Only the successful deduction shows up in the history; the two refused ones add no
        // entries.
        assertEquals(1, api.getHistory(body("u3")).history!!.size)
    }
}
