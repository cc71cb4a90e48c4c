package app.activity

import app.annotation.FieldAlias
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.common.context.AppContextHolder
import app.log.Logger
import com.google.gson.Gson

data class ActivityConfig(
    @FieldAlias("answer")
    private val answer: String? = null,
    @FieldAlias("appid")
    private val appid: String? = null,
    @FieldAlias("bonus")
    private val bonus: String? = null,
    @FieldAlias("bubble")
    private val bubble: String? = null,
    @FieldAlias("extraBag")
    private val extraBag: String? = null,
    @FieldAlias("ggl")
    private val ggl: String? = null,
    @FieldAlias("loginDaily")
    private val loginDaily: String? = null,
    @FieldAlias("luckyStar")
    private val luckyStar: String? = null,
    @FieldAlias("newPack")
    private val newPack: String? = null,
    @FieldAlias("news")
    private val news: String? = null,
    @FieldAlias("openPack")
    private val openPack: String? = null,
    @FieldAlias("stepReward")
    private val stepReward: String? = null,
    @FieldAlias("turntable")
    private val turntable: String? = null,
    @FieldAlias("turntableExtra")
    private val turntableExtra: String? = null,
    @FieldAlias("video")
    private val video: String? = null,
    @FieldAlias("goldenEgg")
    private val goldenEgg: String? = null,
    @FieldAlias("chat")
    private val chat: String? = null,
    @FieldAlias("watch")
    private val watch: String? = null,
    @FieldAlias("wallpaper")
    private val wallpaper: String? = null,
    @FieldAlias("welfare")
    private val welfare: String? = null,
)
{
    fun getGson(): Gson {
        return AppContextHolder.getApplication().getGson()
    }

    fun getLogger(): Logger.AdLoader {
        val logger: Logger.AdLoader = Logger.forTag(StringDecoder.decode(byteArrayOf(), 87))
        return logger
    }

    fun getLoginDaily(): LoginDailyConfig? {
        return try {
            getGson().fromJson(loginDaily, LoginDailyConfig::class.java)
        } catch (e: Exception) {
            getLogger().log(StringDecoder.decode(byteArrayOf(), 96) + (e.message + "]"))
            null
        }
    }

    fun getWelfare(): CoinConfig? {
        return try {
            getGson().fromJson(welfare, CoinConfig::class.java)
        } catch (e: Exception) {
            getLogger().log(ByteStringDecryptor.decode(byteArrayOf(), 244) + (e.message + "]"))
            e.printStackTrace()
            null
        }
    }

    fun getGgl(): GglConfig? {
        return try {
            getGson().fromJson(ggl, GglConfig::class.java)
        } catch (e: Exception) {
            getLogger().log(StringDecoder.decode(byteArrayOf(), 20) + (e.message + "]"))
            null
        }
    }

    fun getBonus(): BonusConfig? {
        return try {
            getGson().fromJson(bonus, BonusConfig::class.java)
        } catch (e: Exception) {
            getLogger().log(StringDecoder.decode(byteArrayOf(), 243) + (e.message + "]"))
            null
        }
    }

    fun getStepReward(): StepRewardConfig? {
        return try {
            getGson().fromJson(stepReward, StepRewardConfig::class.java)
        } catch (e: Exception) {
            getLogger().log(ByteStringDecryptor.decode(byteArrayOf(), 176) + (e.message + "]"))
            null
        }
    }

    fun getAnswer(): AnswerTimingConfig? {
        return try {
            getGson().fromJson(answer, AnswerTimingConfig::class.java)
        } catch (e: Exception) {
            getLogger().log(ByteStringDecryptor.decode(byteArrayOf(), 141) + (e.message + "]"))
            e.printStackTrace()
            null
        }
    }

    fun getExtraBag(): ExtraBagTimingConfig? {
        return try {
            getGson().fromJson(extraBag, ExtraBagTimingConfig::class.java)
        } catch (e: Exception) {
            getLogger().log(StringDecoder.decode(byteArrayOf(), 221) + (e.message + "]"))
            null
        }
    }

    fun getLuckyStar(): LuckyStarInfo? {
        return try {
            getGson().fromJson(luckyStar, LuckyStarInfo::class.java)
        } catch (e: Exception) {
            getLogger().log(ByteStringDecryptor.decode(byteArrayOf(), 58) + (e.message + "]"))
            null
        }
    }

    fun getTurntable(): TurntableConfig? {
        return try {
            getGson().fromJson(turntable, TurntableConfig::class.java)
        } catch (e: Exception) {
            getLogger().log(StringDecoder.decode(byteArrayOf(), 35) + (e.message + "]"))
            null
        }
    }

    fun getTurntableExtra(): TurntableExtraInfo? {
        return try {
            getGson().fromJson(turntableExtra, TurntableExtraInfo::class.java)
        } catch (e: Exception) {
            getLogger().log(StringDecoder.decode(byteArrayOf(), 121) + (e.message + "]"))
            null
        }
    }

    fun getVideoExtra(): VideoRewardConfig? {
        return try {
            getGson().fromJson(video, VideoRewardConfig::class.java)
        } catch (e: Exception) {
            getLogger().log(ByteStringDecryptor.decode(byteArrayOf(), 12) + (e.message + "]"))
            null
        }
    }

    fun getVideoTask(): VideoTaskInfo? {
        return try {
            getGson().fromJson(goldenEgg, VideoTaskInfo::class.java)
        } catch (e: Exception) {
            getLogger().log(ByteStringDecryptor.decode(byteArrayOf(), 120) + (e.message + "]"))
            null
        }
    }

    fun getVideoPack(): ChatConfig? {
        return try {
            getGson().fromJson(chat, ChatConfig::class.java)
        } catch (e: Exception) {
            getLogger().log(ByteStringDecryptor.decode(byteArrayOf(), 9) + (e.message + "]"))
            null
        }
    }

    fun getOpenPack(): OpenPackConfig? {
        return try {
            getGson().fromJson(openPack, OpenPackConfig::class.java)
        } catch (e: Exception) {
            getLogger().log(StringDecoder.decode(byteArrayOf(), 108) + (e.message + "]"))
            null
        }
    }

    fun getBubble(): BubbleConfig? {
        return try {
            getGson().fromJson(bubble, BubbleConfig::class.java)
        } catch (e: Exception) {
            getLogger().log(StringDecoder.decode(byteArrayOf(), 143) + (e.message + "]"))
            null
        }
    }

    fun getNews(): NewsConfig? {
        return try {
            getGson().fromJson(news, NewsConfig::class.java)
        } catch (e: Exception) {
            getLogger().log(StringDecoder.decode(byteArrayOf(), 32) + (e.message + "]"))
            null
        }
    }

    fun getWatch(): String? {
        return watch
    }

    fun getWallpaper(): WallpaperInfo? {
        return try {
            getGson().fromJson(wallpaper, WallpaperInfo::class.java)
        } catch (e: Exception) {
            getLogger().log(StringDecoder.decode(byteArrayOf(), 230) + (e.message + "]"))
            null
        }
    }
}
