package app.activity

import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import oOo00ooO.oO00oOo0.oooOOoOo.o00OOO0.OOOO0O0

/**
 * 任务奖励数据
 */
class TaskRewards {
    // 注解值为各字段对应的键名
    @OOOO0O0("loginDate")
    private var loginDate: String? = null

    @OOOO0O0("loginDay")
    var loginDay: Int? = null
        private set

    @OOOO0O0("amount")
    var amount: String? = null
        private set

    @OOOO0O0("isNew")
    var isNew: String? = null

    @OOOO0O0("amountDay")
    var amountDay: String? = null

    @OOOO0O0("bonus")
    var bonus: Int? = null

    @OOOO0O0("bubble")
    var bubble: Int? = null

    @OOOO0O0("stepReward")
    var stepReward: Int? = null

    @OOOO0O0("turntable")
    var turntable: Int? = null

    @OOOO0O0("turntableExtra")
    var turntableExtra: Int? = null

    @OOOO0O0("ggl")
    var ggl: Int? = null

    @OOOO0O0("answer")
    var answer: Int? = null

    @OOOO0O0("wallpaper")
    var wallpaper: Int? = null

    @OOOO0O0("extraBag")
    var extraBag: Int? = null

    @OOOO0O0("openPack")
    var openPack: Int? = null

    @OOOO0O0("luckyStar")
    var luckyStar: Int? = null

    @OOOO0O0("loginDaily")
    var loginDaily: Int? = null

    @OOOO0O0("news")
    var news: Int? = null

    @OOOO0O0("video")
    var video: Int? = null

    @OOOO0O0("daily")
    var daily: Int? = null

    @OOOO0O0("goldenEgg")
    var goldenEgg: Int? = null

    @OOOO0O0("chat")
    var chat: Int? = null

    @OOOO0O0("watch")
    var watch: Int? = null

    @OOOO0O0("videoDaily")
    var videoDaily: String? = null

    @OOOO0O0("dailyReward")
    var dailyReward: String? = null
        private set

    @OOOO0O0("step1")
    var step1: Int? = null

    @OOOO0O0("step2")
    var step2: Int? = null

    @OOOO0O0("step3")
    var step3: Int? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskRewards) return false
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

    override fun toString(): String {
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
