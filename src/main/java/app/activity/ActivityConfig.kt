/*
 * Holds raw JSON text for each activity and turns it into a typed config object on request. Gson
 * reads each field as a plain string, and each getter then parses its field into the matching type
 * every time it is called; nothing is cached. The shared Gson instance comes from the application
 * object, so the application must already be set up when a getter runs. When parsing throws, the
 * getter logs a line and returns null, so callers see bad JSON the same way as an absent value.
 */
package app.activity

import com.google.gson.annotations.SerializedName
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.common.context.AppContextHolder
import app.log.Logger
import com.google.gson.Gson

/**
 * Every field defaults to null, so a key missing from the source JSON leaves its getter with
 * nothing to parse. Fields are private, so callers reach them only through the getters below.
 */
data class ActivityConfig(
    @SerializedName("answer")
    private val answer: String? = null,
    @SerializedName("appid")
    private val appid: String? = null,
    @SerializedName("bonus")
    private val bonus: String? = null,
    @SerializedName("bubble")
    private val bubble: String? = null,
    @SerializedName("extraBag")
    private val extraBag: String? = null,
    @SerializedName("ggl")
    private val ggl: String? = null,
    @SerializedName("loginDaily")
    private val loginDaily: String? = null,
    @SerializedName("luckyStar")
    private val luckyStar: String? = null,
    @SerializedName("newPack")
    private val newPack: String? = null,
    @SerializedName("news")
    private val news: String? = null,
    @SerializedName("openPack")
    private val openPack: String? = null,
    @SerializedName("stepReward")
    private val stepReward: String? = null,
    @SerializedName("turntable")
    private val turntable: String? = null,
    @SerializedName("turntableExtra")
    private val turntableExtra: String? = null,
    @SerializedName("video")
    private val video: String? = null,
    @SerializedName("goldenEgg")
    private val goldenEgg: String? = null,
    @SerializedName("chat")
    private val chat: String? = null,
    @SerializedName("watch")
    private val watch: String? = null,
    @SerializedName("wallpaper")
    private val wallpaper: String? = null,
    @SerializedName("welfare")
    private val welfare: String? = null,
)
{
    /**
     * Fetched from the application on each call rather than stored in a field, so the data class
     * itself holds no Gson reference.
     */
    fun getGson(): Gson {
        return AppContextHolder.getApplication().getGson()
    }

    /**
     * A new tagged logger is built on each call; it is used only in the failure branches below.
     */
    fun getLogger(): Logger.AdLoader {
        val logger: Logger.AdLoader = Logger.forTag(StringDecoder.decode(byteArrayOf(), 87))
        return logger
    }

    /**
     * Uses the same pattern as most getters below: parse one string field into its type, catch any
     * Exception (including Gson's syntax errors), log it and return null. With Gson, a null field
     * parses to null without throwing.
     */
    fun getLoginDaily(): LoginDailyConfig? {
        return try {
            getGson().fromJson(loginDaily, LoginDailyConfig::class.java)
        } catch (e: Exception) {
            // The log line is a decoded prefix, then the exception message, then a closing "]".
            // The message may be null, which string concatenation renders as "null".
            getLogger().log(StringDecoder.decode(byteArrayOf(), 96) + (e.message + "]"))
            null
        }
    }

    /**
     * Unlike most getters, this one also prints the stack trace after logging.
     */
    fun getWelfare(): CoinConfig? {
        return try {
            getGson().fromJson(welfare, CoinConfig::class.java)
        } catch (e: Exception) {
            getLogger().log(ByteStringDecryptor.decode(byteArrayOf(), 244) + (e.message + "]"))
            e.printStackTrace()
            null
        }
    }

    /**
     * A payload whose shape does not fit GglConfig throws, which the catch turns into null.
     */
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

    /**
     * This getter also prints the stack trace on failure, as the welfare getter does.
     */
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

    /**
     * This getter parses luckyStar into LuckyStarInfo.
     */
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

    /**
     * Reads the video field, not a field named after the method.
     */
    fun getVideoExtra(): VideoRewardConfig? {
        return try {
            getGson().fromJson(video, VideoRewardConfig::class.java)
        } catch (e: Exception) {
            getLogger().log(ByteStringDecryptor.decode(byteArrayOf(), 12) + (e.message + "]"))
            null
        }
    }

    /**
     * Parses the goldenEgg field into VideoTaskInfo, so this method depends on the "goldenEgg"
     * JSON key.
     */
    fun getVideoTask(): VideoTaskInfo? {
        return try {
            getGson().fromJson(goldenEgg, VideoTaskInfo::class.java)
        } catch (e: Exception) {
            getLogger().log(ByteStringDecryptor.decode(byteArrayOf(), 120) + (e.message + "]"))
            null
        }
    }

    /**
     * Parses the chat field into ChatConfig, even though the method name refers to a pack.
     */
    fun getVideoPack(): ChatConfig? {
        return try {
            getGson().fromJson(chat, ChatConfig::class.java)
        } catch (e: Exception) {
            getLogger().log(ByteStringDecryptor.decode(byteArrayOf(), 9) + (e.message + "]"))
            null
        }
    }

    /**
     * Parses openPack into OpenPackConfig with the same null-on-failure handling.
     */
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

    /**
     * Returns null either when news is absent or when it fails to parse.
     */
    fun getNews(): NewsConfig? {
        return try {
            getGson().fromJson(news, NewsConfig::class.java)
        } catch (e: Exception) {
            getLogger().log(StringDecoder.decode(byteArrayOf(), 32) + (e.message + "]"))
            null
        }
    }

    /**
     * Only getter that returns its field as raw text without parsing, so it can never fail or log.
     */
    fun getWatch(): String? {
        return watch
    }

    /**
     * Last parsed field: on failure it logs and returns null like the others.
     */
    fun getWallpaper(): WallpaperInfo? {
        return try {
            getGson().fromJson(wallpaper, WallpaperInfo::class.java)
        } catch (e: Exception) {
            getLogger().log(StringDecoder.decode(byteArrayOf(), 230) + (e.message + "]"))
            null
        }
    }
}
