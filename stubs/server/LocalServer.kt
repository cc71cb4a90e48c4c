/*
 * Runs a JSON HTTP server in the same process, on a loopback port the system picks, so baseUrl
 * knows the port as soon as the object is made; requests are answered only after start(), and
 * stop() ends serving with no delay. Each request goes through the synchronized handle, which logs
 * "METHOD path" in calls and picks a handler by the exact path. Any other path gets a 404. An
 * exception thrown while handling, such as bad Base64 or JSON in a body or query value, becomes a
 * 500 reply that carries its text. Each config setter raises a version number that the config
 * documents and the versions list report as strings, so every set shows up as a newer version.
 * Coin users, red-pack users, withdrawals and sessions are kept only in this object's maps and
 * lists, and every call shares them for as long as the server exists.
 */
package server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale

/**
 * Stands in for the app's servers, which can't be had here: the config server (app config, auto
 * config and their versions), the weather server (the forecast a test sets) and the coin server (eCPM reports, coin reports, withdrawals,
 * withdrawal history, openid binding, withdrawal options). It listens on loopback only; the
 * system property app.server.url (see app.network.http.ServerSetting) points the app at it.
 *
 * The withdraw server (`run/…`, RunRepository) takes one Base64url(JSON) query value too.
 *
 * Red-pack user calls (sign-in, details, wallet, withdrawal, WeChat binding, awards) carry their fields as one
 * Base64url(JSON) query value; the server keeps the users in memory and answers with their details.
 *
 * Coin calls carry Base64Url(JSON) bodies signed with MD5 over the app's ids, the call's values and a
 * salt: the server checks each signature with the salts it is given (the app's salts are hidden
 * strings) and refuses a call whose signature does not match. It keeps each user's balance,
 * coin records, withdrawals, eCPM reports and bound openid in memory; it signs nothing.
 */
class LocalServer(
    private val signSalt: String = "",
    private val checksumSalt: String = "",
) {
    private val gson = Gson()
    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    private var config: JsonObject = JsonObject().apply { add("params", JsonObject()) }
    private var configVersion = 1L
    private var autoConfig: JsonObject = JsonObject().apply { add("params", JsonObject()) }
    private var autoConfigVersion = 1L
    private var weather: JsonObject? = null

    /** The type names that the versions list gives the config and the auto config. */
    var configType = ""
    var autoConfigType = ""

    /** The withdrawal options the coin server offers: money and its price in coins. */
    var withdrawOptions: List<Pair<String, Int>> = listOf("0.3" to 3000, "1" to 10000, "5" to 50000)

    class User {
        var balance = 0
        var openId = ""
        val coinRecords = mutableListOf<Pair<String, Int>>()
        val withdrawals = mutableListOf<JsonObject>()
        val ecpmReports = mutableListOf<String>()
    }

    private val users = HashMap<String, User>()

    /** Every call received, as "METHOD path", oldest first. */
    val calls: MutableList<String> = mutableListOf()

    val baseUrl: String
        get() = "http://127.0.0.1:${http.address.port}/"

    init {
        http.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                reply(exchange, 500, JsonObject().apply { addProperty("code", 500); addProperty("message", e.toString()) })
            }
        }
    }

    fun start(): LocalServer = apply { http.start() }

    fun stop() = http.stop(0)

    @Synchronized
    fun setConfig(json: String) {
        config = JsonParser.parseString(json).asJsonObject
        configVersion++
    }

    @Synchronized
    fun setAutoConfig(json: String) {
        autoConfig = JsonParser.parseString(json).asJsonObject
        autoConfigVersion++
    }

    /** The forecast the weather server answers (`weather/forecast`), as the weather API's JSON; none until set. */
    @Synchronized
    fun setWeather(json: String) {
        weather = JsonParser.parseString(json).asJsonObject
    }

    @Synchronized
    fun user(appId: String, lsn: String): User = users.getOrPut("$appId/$lsn") { User() }

    @Synchronized
    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        calls.add("${exchange.requestMethod} $path")
        when (path) {
            "config/app" -> reply(exchange, 200, document(config, configVersion))
            "config/auto" -> reply(exchange, 200, document(autoConfig, autoConfigVersion))
            "config/versions" -> reply(exchange, 200, versions())
            "coins/getCon/v4", "coins/Withdraw/v4", "coins/Deduct/v4", "coins/History/v4",
            "coins/getVideoW/v4", "coins/Coinscfg/v4" -> reply(exchange, 200, coinCall(path, readBody(exchange)))
            "redPackUser/v5/guest_login", "redPackUser/v5/wx_login", "redPackUser/v5/get_user", "redPackUser/v5/wallet",
            "redPackUser/v5/withdraw", "redPackUser/v5/bind_wx", "redPackUser/v5/quick_award_common" ->
                reply(exchange, 200, redPackUser(path, queryValue(exchange)))
            "weather/forecast" -> weather?.let { reply(exchange, 200, it) }
                ?: reply(exchange, 404, JsonObject().apply { addProperty("code", 404); addProperty("message", path) })
            "redPackMsg/v1/get_session", "redPackMsg/v1/send_msg" -> reply(exchange, 200, redPackMsg(path, queryValue(exchange)))
            "run/userConfig", "run/withdraw5", "run/withdraw03", "run/withdrawHistory", "run/withdrawList",
            "run/updateUserInfo" -> reply(exchange, 200, runCall(path, queryValue(exchange)))
            else -> reply(exchange, 404, JsonObject().apply { addProperty("code", 404); addProperty("message", path) })
        }
    }

    private fun document(data: JsonObject, version: Long) = JsonObject().apply {
        addProperty("code", 200)
        addProperty("message", "")
        addProperty("status", "")
        add("data", data)
        addProperty("mT", version.toString())
    }

    private fun versions() = JsonObject().apply {
        addProperty("code", 200)
        addProperty("message", "")
        add("data", JsonArray().apply {
            add(JsonObject().apply { addProperty("type", configType); addProperty("mt", configVersion.toString()) })
            add(JsonObject().apply { addProperty("type", autoConfigType); addProperty("mt", autoConfigVersion.toString()) })
        })
        addProperty("mT", "")
    }

    private fun readBody(exchange: HttpExchange): JsonObject {
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8).trim()
        val json = String(Base64.getUrlDecoder().decode(text), Charsets.UTF_8)
        return JsonParser.parseString(json).asJsonObject
    }

    private fun JsonObject.text(name: String): String = get(name)?.takeUnless { it.isJsonNull }?.asString ?: ""

    private fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun signed(body: JsonObject, salt: String, vararg values: String): Boolean {
        val source = listOf("appid", "prjid", "cha", "lsn", "imei").joinToString("") { body.text(it) } +
            values.joinToString("") + salt
        return md5(source) == body.text("sign")
    }

    private fun answer(code: Int, message: String, now: Long) = JsonObject().apply {
        addProperty("res", if (code == 200) 1 else 0)
        addProperty("code", code)
        addProperty("message", message)
        addProperty("timestamp", now.toString())
    }

    private fun coinCall(path: String, body: JsonObject): JsonObject {
        val now = System.currentTimeMillis()
        val ok = when (path) {
            "coins/getCon/v4" -> signed(body, signSalt, body.text("timestamp"), "", "", body.text("ecpm"))
            "coins/Withdraw/v4" -> signed(body, signSalt, body.text("type"), body.text("coins"), body.text("isDouble"), body.text("timestamp"))
            "coins/Deduct/v4" -> signed(body, checksumSalt, body.text("coins"), body.text("package"), body.text("openid"))
            "coins/getVideoW/v4" -> signed(body, signSalt, body.text("timestamp"), body.text("package"), body.text("openid"))
            else -> signed(body, signSalt)
        }
        if (!ok) return answer(403, "sign", now)
        val user = user(body.text("appid"), body.text("lsn"))
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(now))
        return when (path) {
            "coins/getCon/v4" -> {
                user.ecpmReports.add(body.text("ecpm"))
                answer(200, "", now).apply { addProperty("data", body.text("ecpm")) }
            }
            "coins/Withdraw/v4" -> {
                val coins = body.text("coins").toIntOrNull() ?: return answer(400, "coins", now)
                user.balance += coins
                user.coinRecords.add(today to coins)
                answer(200, "", now).apply {
                    addProperty("num", coins)
                    addProperty("amount", user.balance)
                    addProperty("amountDay", user.coinRecords.filter { it.first == today }.sumOf { it.second }.toString())
                }
            }
            "coins/Deduct/v4" -> {
                val coins = body.text("coins").toIntOrNull() ?: return answer(400, "coins", now)
                when {
                    body.text("openid").isEmpty() || body.text("openid") != user.openId -> answer(401, "openid", now)
                    coins <= 0 || coins > user.balance -> answer(402, "balance", now)
                    else -> {
                        user.balance -= coins
                        user.withdrawals.add(JsonObject().apply {
                            addProperty("date", today)
                            addProperty("amount", coins.toString())
                            addProperty("desc", body.text("package"))
                            addProperty("orderId", "${user.withdrawals.size + 1}")
                        })
                        withdrawState(user, today, now)
                    }
                }
            }
            "coins/History/v4" -> withdrawState(user, today, now)
            "coins/getVideoW/v4" -> {
                user.openId = body.text("openid")
                answer(200, "", now).apply { add("data", JsonArray()) }
            }
            else -> answer(200, "", now).apply {
                add("data", JsonArray().apply {
                    withdrawOptions.forEach { (money, coins) ->
                        add(JsonObject().apply { addProperty("money", money); addProperty("coins", coins.toString()); addProperty("times", "1") })
                    }
                })
            }
        }
    }

    /** The red-pack users by user id: a guest per app install (appid/lsn), a WeChat user per openid. */
    private val redPackUsers = HashMap<String, JsonObject>()

    private fun queryValue(exchange: HttpExchange): JsonObject {
        val value = exchange.requestURI.rawQuery.orEmpty().split('&')
            .firstOrNull { it.startsWith("value=") }?.removePrefix("value=") ?: ""
        val json = String(Base64.getUrlDecoder().decode(java.net.URLDecoder.decode(value, "UTF-8")), Charsets.UTF_8)
        return JsonParser.parseString(json).asJsonObject
    }

    private fun redPackUser(path: String, body: JsonObject): JsonObject {
        val refused = { code: Int, message: String -> JsonObject().apply { addProperty("code", code); addProperty("message", message) } }
        val user = when (path) {
            "redPackUser/v5/wx_login" -> {
                val openId = body.text("openid")
                if (openId.isEmpty()) return refused(401, "openid")
                redPackUsers.getOrPut("wx-$openId") { newRedPackUser("wx-$openId", openId) }.apply {
                    addProperty("nickName", body.text("nickName"))
                    addProperty("head", body.text("head"))
                }
            }
            "redPackUser/v5/guest_login" -> {
                val id = "guest-${body.text("appid")}/${body.text("lsn")}"
                redPackUsers.getOrPut(id) { newRedPackUser(id, "") }
            }
            else -> redPackUsers[body.text("userid")]?.takeIf { it.get("apiToken").asString == body.text("apiToken") }
                ?: return refused(401, "token")
        }
        val data: JsonElement = when (path) {
            "redPackUser/v5/bind_wx" -> {
                if (body.text("openid").isEmpty()) return refused(401, "openid")
                user.apply {
                    addProperty("openid", body.text("openid"))
                    addProperty("nickName", body.text("nickName"))
                    addProperty("head", body.text("head"))
                }
            }
            "redPackUser/v5/quick_award_common" -> {
                user.addProperty("redTicket", user.get("redTicket").asInt + redPackAward)
                JsonObject().apply {
                    addProperty("awardType", body.text("scene"))
                    addProperty("award", redPackAward.toString())
                    addProperty("redTicket", user.get("redTicket").asInt)
                }
            }
            "redPackUser/v5/withdraw" -> {
                val tickets = ((body.text("amount").toDoubleOrNull() ?: 0.0) * redPackTicketsPerYuan).toInt()
                when {
                    user.text("openid").isEmpty() -> return refused(401, "openid")
                    tickets <= 0 || tickets > user.get("redTicket").asInt -> return refused(402, "balance")
                }
                user.addProperty("redTicket", user.get("redTicket").asInt - tickets)
                user.getAsJsonArray("withdrawHistory").add(JsonObject().apply {
                    addProperty("date", SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()))
                    addProperty("amount", body.text("amount"))
                    addProperty("desc", body.text("type"))
                })
                wallet(user).apply { addProperty("withdrawSucc", true); addProperty("withdrawMessage", body.text("amount")) }
            }
            "redPackUser/v5/wallet" -> wallet(user)
            else -> user
        }
        return JsonObject().apply { addProperty("code", 200); addProperty("message", ""); add("data", data) }
    }

    /** The withdraw server's withdrawals (its history), oldest first. */
    val runWithdrawals = mutableListOf<JsonObject>()

    /**
     * Withdraw-server calls: a withdrawal needs a positive amount (withdraw5) or an option id
     * (withdraw03), else code 402; the history lists the withdrawals made; the user's details are
     * an empty object.
     */
    private fun runCall(path: String, body: JsonObject): JsonObject {
        val withdrawal = when (path) {
            "run/withdraw5" -> body.text("amount").takeIf { (it.toDoubleOrNull() ?: 0.0) > 0.0 }
                ?: return answer(402, "amount", System.currentTimeMillis())
            "run/withdraw03" -> body.text("idw").ifEmpty { return answer(402, "idw", System.currentTimeMillis()) }
            else -> null
        }
        withdrawal?.let { runWithdrawals.add(JsonObject().apply { addProperty("amount", it) }) }
        val data: JsonElement = when (path) {
            "run/withdrawHistory" -> JsonArray().apply { runWithdrawals.forEach { add(it) } }
            "run/withdrawList" -> JsonArray().apply {
                withdrawOptions.forEach { (money, coins) -> add(JsonObject().apply { addProperty("money", money); addProperty("coins", coins) }) }
            }
            else -> JsonObject()
        }
        return JsonObject().apply { addProperty("code", 200); addProperty("message", ""); add("data", data) }
    }

    /** The chat sessions the message server lists, by id and name. */
    var redPackSessions = listOf("group-1" to "Group 1")

    /** Sessions (`get_session`), and the queue of a session's next messages (`send_msg`, one message a call). */
    private fun redPackMsg(path: String, body: JsonObject): JsonObject {
        val data = JsonArray()
        if (path == "redPackMsg/v1/get_session") {
            redPackSessions.forEachIndexed { index, (id, name) ->
                data.add(JsonObject().apply {
                    addProperty("gid", index + 1); addProperty("sessionId", id); addProperty("sessionName", name)
                })
            }
        } else {
            val session = body.text("session")
            if (redPackSessions.none { it.first == session }) {
                return JsonObject().apply { addProperty("code", 404); addProperty("message", "session") }
            }
            data.add(JsonObject().apply {
                addProperty("sessionId", session); addProperty("minMsgTime", 5); addProperty("maxMsgTime", 9)
                add("queue", JsonArray().apply {
                    add(JsonObject().apply {
                        addProperty("sessionId", session); addProperty("name", "server"); addProperty("type", "0")
                        addProperty("message", "queue ${body.text("queueNum")}"); addProperty("msgTime", System.currentTimeMillis())
                    })
                })
            })
        }
        return JsonObject().apply { addProperty("code", 200); addProperty("message", ""); add("data", data) }
    }

    /** Red tickets a quick award gives, and the tickets one yuan of withdrawal costs. */
    var redPackAward = 100
    var redPackTicketsPerYuan = 10000

    private fun wallet(user: JsonObject) = JsonObject().apply {
        addProperty("redTicket", user.get("redTicket").asInt)
        addProperty("exchange", user.get("redTicket").asInt.toDouble() / redPackTicketsPerYuan)
        add("amountList", JsonArray().apply {
            withdrawOptions.forEachIndexed { index, (money, _) ->
                add(JsonObject().apply { addProperty("amount", money); addProperty("type", index + 1) })
            }
        })
        add("withdrawHistory", user.getAsJsonArray("withdrawHistory").deepCopy())
    }

    private fun newRedPackUser(id: String, openId: String) = JsonObject().apply {
        addProperty("userid", id)
        addProperty("apiToken", md5("$id/${redPackUsers.size}"))
        addProperty("openid", openId)
        addProperty("redTicket", 0)
        add("withdrawHistory", JsonArray())
    }

    private fun withdrawState(user: User, today: String, now: Long) = answer(200, "", now).apply {
        addProperty("daily", user.withdrawals.count { it.get("date").asString == today })
        addProperty("amount", user.balance)
        add("withdrawHistory", JsonArray().apply { user.withdrawals.forEach { add(it) } })
    }

    private fun reply(exchange: HttpExchange, status: Int, body: JsonElement) {
        val bytes = gson.toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
