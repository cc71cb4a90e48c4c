/*
 * Holds one reward record whose properties are filled from JSON keys named by @SerializedName,
 * which Gson matches against incoming data. Every property starts as null, so any key missing from
 * the JSON leaves its property null. equals and hashCode both cover the same 28 properties,
 * including the private loginDate, so two records count as equal only when every value matches.
 * toString joins decoded label pieces with each property value, in declaration order.
 */
package app.activity

import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import com.google.gson.annotations.SerializedName

/**
 * 任务奖励数据
 */
class TaskRewards {
    // 注解值为各字段对应的键名
    @SerializedName("loginDate")
    private var loginDate: String? = null

    /**
     * loginDay, amount and dailyReward have private setters, so other code can read them but can
     * change them only through Gson's reflective field writes or inside this class.
     */
    @SerializedName("loginDay")
    var loginDay: Int? = null
        private set

    @SerializedName("amount")
    var amount: String? = null
        private set

    /**
     * isNew and amountDay are typed String while most counters are Int?, so the JSON values for
     * these keys must be strings or Gson will fail to convert them.
     */
    @SerializedName("isNew")
    var isNew: String? = null

    @SerializedName("amountDay")
    var amountDay: String? = null

    @SerializedName("bonus")
    var bonus: Int? = null

    @SerializedName("bubble")
    var bubble: Int? = null

    @SerializedName("stepReward")
    var stepReward: Int? = null

    @SerializedName("turntable")
    var turntable: Int? = null

    @SerializedName("turntableExtra")
    var turntableExtra: Int? = null

    @SerializedName("ggl")
    var ggl: Int? = null

    @SerializedName("answer")
    var answer: Int? = null

    @SerializedName("wallpaper")
    var wallpaper: Int? = null

    @SerializedName("extraBag")
    var extraBag: Int? = null

    @SerializedName("openPack")
    var openPack: Int? = null

    @SerializedName("luckyStar")
    var luckyStar: Int? = null

    @SerializedName("loginDaily")
    var loginDaily: Int? = null

    @SerializedName("news")
    var news: Int? = null

    @SerializedName("video")
    var video: Int? = null

    @SerializedName("daily")
    var daily: Int? = null

    @SerializedName("goldenEgg")
    var goldenEgg: Int? = null

    @SerializedName("chat")
    var chat: Int? = null

    @SerializedName("watch")
    var watch: Int? = null

    /**
     * videoDaily is a String rather than an Int, unlike the other per-activity counters around it.
     */
    @SerializedName("videoDaily")
    var videoDaily: String? = null

    @SerializedName("dailyReward")
    var dailyReward: String? = null
        private set

    /**
     * step1, step2 and step3 are separate nullable counters from stepReward above; each is
     * compared and hashed on its own.
     */
    @SerializedName("step1")
    var step1: Int? = null

    @SerializedName("step2")
    var step2: Int? = null

    @SerializedName("step3")
    var step3: Int? = null

    /**
     * Compares every property with ==, which is null-safe structural equality for String and boxed
     * Int. Two fresh instances with all properties null are therefore equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskRewards) return false
        // The property list here must stay identical to the one in hashCode. If a field is added
        // to one but not the other, equal objects may hash differently and break HashMap or
        // HashSet lookups.
        return loginDate == other.loginDate &&
                loginDay == other.loginDay &&
                amount == other.amount &&
                isNew == other.isNew &&
                amountDay == other.amountDay &&
                bonus == other.bonus &&
                bubble == other.bubble &&
                stepReward == other.stepReward &&
                turntable == other.turntable &&
                turntableExtra == other.turntableExtra &&
                ggl == other.ggl &&
                answer == other.answer &&
                wallpaper == other.wallpaper &&
                extraBag == other.extraBag &&
                openPack == other.openPack &&
                luckyStar == other.luckyStar &&
                loginDaily == other.loginDaily &&
                news == other.news &&
                video == other.video &&
                daily == other.daily &&
                goldenEgg == other.goldenEgg &&
                chat == other.chat &&
                watch == other.watch &&
                videoDaily == other.videoDaily &&
                dailyReward == other.dailyReward &&
                step1 == other.step1 &&
                step2 == other.step2 &&
                step3 == other.step3

    }

    override fun hashCode(): Int {
        // Starts at 0 and, for each property in order, multiplies by 31 and adds that property's
        // hash, or 0 when it is null. With all properties null the result is 0. If only step3 is
        // 5, the result is 5, because an Int hashes to its own value. If only step2 is 1, the
        // result is 31, since step3's null then adds 0 after one more multiply. Overflow wraps
        // silently, which is harmless for hashing.
        var result = 0
        result = 31 * result + (loginDate?.hashCode() ?: 0)
        result = 31 * result + (loginDay?.hashCode() ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (isNew?.hashCode() ?: 0)
        result = 31 * result + (amountDay?.hashCode() ?: 0)
        result = 31 * result + (bonus?.hashCode() ?: 0)
        result = 31 * result + (bubble?.hashCode() ?: 0)
        result = 31 * result + (stepReward?.hashCode() ?: 0)
        result = 31 * result + (turntable?.hashCode() ?: 0)
        result = 31 * result + (turntableExtra?.hashCode() ?: 0)
        result = 31 * result + (ggl?.hashCode() ?: 0)
        result = 31 * result + (answer?.hashCode() ?: 0)
        result = 31 * result + (wallpaper?.hashCode() ?: 0)
        result = 31 * result + (extraBag?.hashCode() ?: 0)
        result = 31 * result + (openPack?.hashCode() ?: 0)
        result = 31 * result + (luckyStar?.hashCode() ?: 0)
        result = 31 * result + (loginDaily?.hashCode() ?: 0)
        result = 31 * result + (news?.hashCode() ?: 0)
        result = 31 * result + (video?.hashCode() ?: 0)
        result = 31 * result + (daily?.hashCode() ?: 0)
        result = 31 * result + (goldenEgg?.hashCode() ?: 0)
        result = 31 * result + (chat?.hashCode() ?: 0)
        result = 31 * result + (watch?.hashCode() ?: 0)
        result = 31 * result + (videoDaily?.hashCode() ?: 0)
        result = 31 * result + (dailyReward?.hashCode() ?: 0)
        result = 31 * result + (step1?.hashCode() ?: 0)
        result = 31 * result + (step2?.hashCode() ?: 0)
        result = 31 * result + (step3?.hashCode() ?: 0)
        return result
    }

    /**
     * Builds the text by concatenating label pieces between property values. String concatenation
     * prints a null property as the word null.
     */
    override fun toString(): String {
        // Makes 29 decoding calls per toString, through StringDecoder.decode and
        // ByteStringDecryptor.decryptString: one before each property and one after step3. None of
        // the results are cached, so logging this object repeats all the decoding work. Each call
        // passes a byte array and an integer, and the same StringDecoder call with 215 comes
        // before both loginDay and turntable.
        return StringDecoder.decode(byteArrayOf(), 86) + loginDate + StringDecoder.decode(byteArrayOf(), 215) + loginDay + ByteStringDecryptor.decryptString(
            byteArrayOf(),
            151
        ) + amount + ByteStringDecryptor.decryptString(
            byteArrayOf(),
            221
        ) + isNew + ByteStringDecryptor.decryptString(
            byteArrayOf(),
            37
        ) + amountDay + StringDecoder.decode(
            byteArrayOf(),
            232
        ) + bonus + ByteStringDecryptor.decryptString(byteArrayOf(), 243) + bubble + ByteStringDecryptor.decryptString(
            byteArrayOf(),
            105
        ) + stepReward + StringDecoder.decode(byteArrayOf(), 215) + turntable + StringDecoder.decode(
            byteArrayOf(),
            241
        ) + turntableExtra + ByteStringDecryptor.decryptString(
            byteArrayOf(),
            3
        ) + ggl + StringDecoder.decode(byteArrayOf(), 75) + answer + StringDecoder.decode(
            byteArrayOf(),
            94
        ) + wallpaper + StringDecoder.decode(byteArrayOf(), 203) + extraBag + ByteStringDecryptor.decryptString(
            byteArrayOf(),
            200
        ) + openPack + ByteStringDecryptor.decryptString(
            byteArrayOf(),
            93
        ) + luckyStar + ByteStringDecryptor.decryptString(
            byteArrayOf(),
            149
        ) + loginDaily + StringDecoder.decode(byteArrayOf(), 227) + news + StringDecoder.decode(
            byteArrayOf(),
            136
        ) + video + ByteStringDecryptor.decryptString(
            byteArrayOf(),
            119
        ) + daily + ByteStringDecryptor.decryptString(
            byteArrayOf(),
            116
        ) + goldenEgg + ByteStringDecryptor.decryptString(
            byteArrayOf(),
            82
        ) + chat + StringDecoder.decode(byteArrayOf(), 46) + watch + ByteStringDecryptor.decryptString(
            byteArrayOf(),
            112
        ) + videoDaily + ByteStringDecryptor.decryptString(
            byteArrayOf(),
            212
        ) + dailyReward + StringDecoder.decode(byteArrayOf(), 20) + step1 + ByteStringDecryptor.decryptString(
            byteArrayOf(),
            55
        ) + step2 + ByteStringDecryptor.decryptString(
            byteArrayOf(),
            130
        ) + step3 + ByteStringDecryptor.decryptString(
            byteArrayOf(),
            60
        )

    }
}
