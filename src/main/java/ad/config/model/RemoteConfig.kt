/*
 * Holds a remotely supplied ad configuration as a Gson-mapped model: string fields start out
 * holding decoded constants, and typed getters turn that text into numbers and flags. Numeric
 * settings are property delegates backed by Limiter, each built from a default source and a
 * Callable that parses one text field and yields null when the text is empty, matches a decoded
 * marker (TTL sources only) or is not a number. The Callables and DefaultTtl read the instance's
 * fields when they run, so they see the values held at that moment. The delegate sources are
 * @Transient, so Gson neither writes nor fills them. AdItem and AdSlot model the per-scene and
 * per-placement entries.
 */
package ad.config.model

import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.delegate.Limiter
import com.google.gson.annotations.SerializedName
import java.util.concurrent.Callable
import kotlin.math.max

class RemoteConfig {
    /**
     * Each initializer runs on every construction, so every decoder call here is repeated once per
     * field per instance, and these decoded values are what the fields hold until something
     * overwrites them.
     */
    @EncodedName("a4")
    val bannerId: String = StringDecoder.decode(byteArrayOf(), 138)
    @EncodedName("a5")
    val interstitialId: String = StringDecoder.decode(byteArrayOf(), 209)
    @EncodedName("a6")
    val rewardId: String = ByteStringDecryptor.decode(byteArrayOf(), 238)
    @EncodedName("a7")
    val splashId: String = StringDecoder.decode(byteArrayOf(), 110)
    @EncodedName("a8")
    val nativeId: String = ByteStringDecryptor.decode(byteArrayOf(), 25)
    @EncodedName("a9")
    private val feedId: String = ByteStringDecryptor.decode(byteArrayOf(), 190)
    @EncodedName("s")
    val ttlKey: String? = StringDecoder.decode(byteArrayOf(), 226)
    @EncodedName("t")
    val ttlSeconds: String? = ByteStringDecryptor.decode(byteArrayOf(), 162)
    @EncodedName("u")
    val videoId: String? = StringDecoder.decode(byteArrayOf(), 116)
    @EncodedName("v")
    val configKey: String? = StringDecoder.decode(byteArrayOf(), 21)
    @EncodedName("w")
    val adKey: String? = StringDecoder.decode(byteArrayOf(), 175)
    @EncodedName("x")
    val splashTitle: String? = ByteStringDecryptor.decode(byteArrayOf(), 172)
    @EncodedName("y")
    private val dialogText: String = ByteStringDecryptor.decode(byteArrayOf(), 224)
    @EncodedName("z")
    private val closeText: String = StringDecoder.decode(byteArrayOf(), 237)
    @EncodedName("a1")
    val shareUrl: String = ByteStringDecryptor.decode(byteArrayOf(), 82)
    @EncodedName("b1")
    val shareText: String = ByteStringDecryptor.decode(byteArrayOf(), 233)
    @EncodedName("c1")
    val titleText: String = ""
    @EncodedName("d1")
    val descriptionText: String = StringDecoder.decode(byteArrayOf(), 77)
    @EncodedName("e1")
    val fallbackTitle: String = ByteStringDecryptor.decode(byteArrayOf(), 17)
    @EncodedName("f1")
    val fallbackUrl: String = ByteStringDecryptor.decode(byteArrayOf(), 21)
    @EncodedName("g1")
    val adTag: String = ""
    @EncodedName("h1")
    val clickUrl: String = StringDecoder.decode(byteArrayOf(), 194)
    @EncodedName("i1")
    val impressionUrl: String = StringDecoder.decode(byteArrayOf(), 220)
    @EncodedName("j1")
    val gotoUrl: String = ByteStringDecryptor.decode(byteArrayOf(), 131)
    @EncodedName("a2")
    val downloadUrl: String? = ByteStringDecryptor.decode(byteArrayOf(), 195)
    @EncodedName("a3")
    val coverUrl: String = ByteStringDecryptor.decode(byteArrayOf(), 99)
    @EncodedName("b2")
    val iconUrl: String? = StringDecoder.decode(byteArrayOf(), 64)
    @EncodedName("c2")
    val styleKey: String = ByteStringDecryptor.decode(byteArrayOf(), 225)
    @EncodedName("d2")
    val subtitle: String = ByteStringDecryptor.decode(byteArrayOf(), 89)
    @EncodedName("e2")
    val footerText: String = StringDecoder.decode(byteArrayOf(), 166)
    @EncodedName("f")
    private val ttlFallback: String? = ""
    @EncodedName("g")
    val userAgent: String = ""
    @EncodedName("g2")
    private val headerText: String? = ByteStringDecryptor.decode(byteArrayOf(), 181)
    @EncodedName("k")
    val sessionTimeout: String? = ByteStringDecryptor.decode(byteArrayOf(), 88)
    @EncodedName("q")
    val nativeKey: String? = null
    @EncodedName("r")
    val searchKey: String? = null
    @EncodedName("m")
    val popupPlacements: List<AdSlot>? = null
    @EncodedName("o")
    val homeUrl: String? = null
    @EncodedName("p")
    val privacyUrl: String? = null
    @EncodedName("l")
    val feedPlacements: List<AdSlot>? = null
    @EncodedName("h")
    val splashPlacements: List<AdSlot>? = null
    @EncodedName("n")
    val exitPlacements: List<AdSlot>? = null
    @EncodedName("f2")
    val bannerPlacements: List<AdSlot>? = null
    @EncodedName("i")
    val interstitialPlacements: List<AdSlot>? = null
    @EncodedName("j")
    val rewardPlacements: List<AdSlot>? = null
    @EncodedName("e")
    val cacheTtlText: String? = ByteStringDecryptor.decode(byteArrayOf(), 81)

    @SerializedName("lotteStyleCtr")
    val lotteStyleCtr: NavigationConfig? = null

    @SerializedName("animStyleCtr")
    private val animStyleCtr: Array<NavigationConfig>? = null

    // Parsed once from cacheTtlText; -1 means not read yet, unparsable text gives 0.
    fun loadCacheTtl(): Long {
        // The cache is filled on the first call only: "30" stores 30, while null or "abc" stores
        // 0. Later calls return the stored value even if cacheTtlText changes.
        if (cachedCacheTtl == -1L) {
            val ttl = cacheTtlText?.toIntOrNull()

            cachedCacheTtl = ttl?.toLong() ?: 0L
        }

        return cachedCacheTtl
    }

    val cacheTtl: Long
        get() = loadCacheTtl()

    val retryCount: Int
        get() = descriptionText.toIntOrNull() ?: 3

    val fallbackRetryCount: Int
        get() = fallbackTitle.toIntOrNull() ?: 3

    val hasImpressionUrl: Boolean
        get() = impressionUrl == ByteStringDecryptor.decode(byteArrayOf(), 217)

    val hasFallbackUrl: Boolean
        get() = fallbackUrl == StringDecoder.decode(byteArrayOf(), 172)

    val hasDialogText: Boolean
        get() = dialogText == StringDecoder.decode(byteArrayOf(), 223)

    val hasHeaderText: Boolean
        get() = headerText == StringDecoder.decode(byteArrayOf(), 43)

    val hasShareUrl: Boolean
        get() = shareUrl == ByteStringDecryptor.decode(byteArrayOf(), 189)

    val hasGotoUrl: Boolean
        get() = gotoUrl == StringDecoder.decode(byteArrayOf(), 210)

    @Transient
    @JvmField
    var cachedCacheTtl: Long = -1L

    @Transient
    @JvmField
    val dataTtlSource: LongSource = LongSource(Callable {
        val text = ttlKey
        val unset = text.isNullOrEmpty() || text == ByteStringDecryptor.decode(byteArrayOf(), 231)
        val value = if (unset) null else text
        value?.toLongOrNull()
    })
    @Transient
    @JvmField
    val adTtlSource: LongSource = LongSource(Callable {
        val text = ttlSeconds
        val unset = text.isNullOrEmpty() || text == StringDecoder.decode(byteArrayOf(), 9)
        val value = if (unset) null else text
        value?.toLongOrNull()
    })
    @Transient
    @JvmField
    val bannerTtlSource: LongSource = LongSource(Callable {
        val text = videoId
        val unset = text.isNullOrEmpty() || text == ByteStringDecryptor.decode(byteArrayOf(), 207)
        val value = if (unset) null else text
        value?.toLongOrNull()
    })
    @Transient
    @JvmField
    val splashTtlSource: LongSource = LongSource(Callable {
        val text = downloadUrl
        val unset = text.isNullOrEmpty() || text == ByteStringDecryptor.decode(byteArrayOf(), 215)
        val value = if (unset) null else text
        value?.toLongOrNull()
    })

    @Transient
    @JvmField
    val interstitialTtlSource: LongSource = LongSource(Callable {
        // The text is fixed as empty, so isEmpty() is true, the decoder after || is never
        // evaluated, and this Callable yields null on every call. The same holds for the exit and
        // feed sources below.
        val text = ""
        val unset = text.isEmpty() || text == ByteStringDecryptor.decode(byteArrayOf(-47), 225)
        val value = if (unset) null else text
        value?.toLongOrNull()
    })

    @Transient
    @JvmField
    val exitTtlSource: LongSource = LongSource(Callable {
        val text = ""
        val unset = text.isEmpty() || text == ByteStringDecryptor.decode(byteArrayOf(47), 31)
        val value = if (unset) null else text
        value?.toLongOrNull()
    })

    @Transient
    @JvmField
    val feedTtlSource: LongSource = LongSource(Callable {
        val text = ""
        val unset = text.isEmpty() || text == ByteStringDecryptor.decode(byteArrayOf(99), 83)
        val value = if (unset) null else text
        value?.toLongOrNull()
    })

    @Transient
    @JvmField
    val interstitialLimiter: Limiter<Int> = Limiter(FixedValue(50), Callable {
        val text = configKey
        val value = if (text.isNullOrEmpty()) null else text

        value?.toIntOrNull()?.let { max(it, 1) }
    })

    @Transient
    @JvmField
    val splashLimiter: Limiter<Int> = Limiter(FixedValue(50), Callable {
        val text = splashTitle
        val value = if (text.isNullOrEmpty()) null else text

        value?.toIntOrNull()?.let { max(it, 1) }
    })

    @Transient
    @JvmField
    val adLimiter: Limiter<Int> = Limiter(FixedValue(50), Callable {
        val text = adKey
        val value = if (text.isNullOrEmpty()) null else text

        value?.toIntOrNull()?.let { max(it, 1) }
    })

    @Transient
    @JvmField
    val footerLimiter: Limiter<Int> = Limiter(FixedValue(50), Callable {
        val text = iconUrl
        val value = if (text.isNullOrEmpty()) null else text

        value?.toIntOrNull()?.let { max(it, 1) }
    })

    @Transient
    @JvmField
    val sessionTimeoutLimiter: Limiter<Long> = Limiter(FixedLongValue(120L), Callable {
        val text = sessionTimeout
        val value = if (text.isNullOrEmpty()) null else text

        value?.toLongOrNull()?.let { max(it, 1L) }
    })

    /**
     * Reading any of these properties goes through the Limiter's getValue, so the result depends
     * on the Limiter logic together with its two sources.
     */
    val dataTtl: Long by dataTtlSource

    val adTtl: Long by adTtlSource

    val bannerTtl: Long by bannerTtlSource

    val splashTtl: Long by splashTtlSource

    val interstitialTtl: Long by interstitialTtlSource

    val exitTtl: Long by exitTtlSource

    val feedTtl: Long by feedTtlSource

    val interstitialLimit: Int by interstitialLimiter

    /**
     * splashLimit, adLimit and footerLimit are declared var, so Limiter must also serve as a
     * writable delegate. The remaining delegated properties are read-only.
     */
    var splashLimit: Int by splashLimiter

    var adLimit: Int by adLimiter

    var footerLimit: Int by footerLimiter

    val sessionTimeoutLimit: Long by sessionTimeoutLimiter

    // The scenes' part of the block, as the scene console (app.console.ConsoleFragment2) reads it:
    // each scene's ad items, daily limit and mode, and the delays (seconds) before its ads.
    @SerializedName("msgTtl")
    val msgTtl: Long = 0L
    @SerializedName("lkTtl")
    val lkTtl: Long = 0L
    @SerializedName("uLkTtl")
    val uLkTtl: Long = 0L
    @SerializedName("lkMsg")
    val lkMsg: Long = 0L
    @SerializedName("adCfg")
    val adCfg: Long = 0L
    @SerializedName("uAdCfg")
    val uAdCfg: Long = 0L
    @SerializedName("privacyTtl")
    val privacyTtl: Long = 0L
    @SerializedName("appUrl")
    val appUrl: String? = null
    @SerializedName("homeMode")
    val homeMode: String? = null
    @SerializedName("homeMax")
    val homeMax: Int = 0
    @SerializedName("homeItems")
    val homeItems: List<AdItem>? = null
    @SerializedName("batName")
    val batName: String? = null
    @SerializedName("batLevel")
    val batLevel: Int = 0
    @SerializedName("batInterval")
    val batInterval: Long = 0L
    @SerializedName("batItems")
    val batItems: List<AdItem>? = null
    @SerializedName("lkScreenMax")
    val lkScreenMax: Int = 0
    @SerializedName("lkScreenItems")
    val lkScreenItems: List<AdItem>? = null
    @SerializedName("uLkMode")
    val uLkMode: String? = null
    @SerializedName("uLkMax")
    val uLkMax: Int = 0
    @SerializedName("uLkItems")
    val uLkItems: List<AdItem>? = null
    @SerializedName("powerMode")
    val powerMode: String? = null
    @SerializedName("powerItems")
    val powerItems: List<AdItem>? = null
    @SerializedName("extraState")
    val extraState: String? = null
    @SerializedName("extraItems")
    val extraItems: List<AdItem>? = null

    /** One ad of a scene: where it shows, its slot id, its time to live and its state. */
    class AdItem {
        @SerializedName("target")
        val target: String? = null
        @SerializedName("id")
        val id: String? = null
        @SerializedName("ttl")
        val ttl: Long = 0L
        @SerializedName("status")
        val status: String? = null
    }

    /**
     * One ad placement: its paths, a label that also acts as its settings key, a show limit kept
     * as text, and close/deeplink strings that start from decoded constants.
     */
    class AdSlot {
        @SerializedName("path")
        val paths: List<String>? = null

        @EncodedName("k1")
        var label: String = ""

        @EncodedName("l1")
        val maxShowsText: String = ""

        @SerializedName("outNewsSw")
        private val outNewsSw: String? = ""

        /** The slot's switch ("1": on), which its flow pages read. */
        val isLoaded: Boolean get() = outNewsSw == "1"

        /** The settings key of the slot's ad: its label. */
        val settingsKey: String get() = label

        @EncodedName("m1")
        private val maxShowsFallback: String? = ""

        @SerializedName("close")
        val close: String? = StringDecoder.decode(byteArrayOf(), 182)

        @SerializedName("deeplink")
        val deeplink: String? = StringDecoder.decode(byteArrayOf(), 191)

        @Transient
        @JvmField
        var cachedMaxShows: Int = -1

        val hasCloseText: Boolean
            get() {
                val text = close
                // The emptiness check short-circuits, so the decoder runs only for a non-empty
                // close value.
                return !text.isNullOrEmpty() && text == ByteStringDecryptor.decode(byteArrayOf(), 3)
            }

        // Parsed lazily from maxShowsText; stays -1 while the text is not a number.
        val maxShows: Int
            get() {
                // "5" caches 5 for good. Text that is empty or non-numeric leaves -1, so parsing
                // is retried on every read. The text "-1" also keeps retrying, because the cache
                // cannot tell it apart from "unset".
                if (cachedMaxShows == -1) {
                    val limit = maxShowsText.toIntOrNull()
                    if (limit != null) {
                        cachedMaxShows = limit
                    }
                }

                return cachedMaxShows
            }

        override fun toString(): String {
            // Combines decoded pieces with the label, the limit text and the paths. Lists print
            // through their own toString, so a null paths value shows as "null".
            return StringDecoder.decode(byteArrayOf(), 53) + label +
                ByteStringDecryptor.decode(byteArrayOf(), 17) + maxShowsText +
                ByteStringDecryptor.decode(byteArrayOf(), 172) + paths +
                StringDecoder.decode(byteArrayOf(), 98)
        }
    }

    // Default for the Long delegates: cacheTtlText as a number, else 60.
    inner class DefaultTtl : Callable<Long> {
        /**
         * Reads cacheTtlText at each call: "30" gives 30, and "abc" gives 60 without using the
         * decoder. A null or empty value falls back to the decoded text, and if that text is not a
         * number the result is 60.
         */
        override fun call(): Long {
            val text = cacheTtlText
            val value = if (text.isNullOrEmpty()) null else text
            return (value ?: ByteStringDecryptor.decode(byteArrayOf(), 78)).toLongOrNull() ?: 60L
        }
    }

    /**
     * Declared inner because DefaultTtl is inner and needs the enclosing RemoteConfig. Each source
     * therefore pairs that instance's DefaultTtl with one field-parsing Callable.
     */
    inner class LongSource(callable: Callable<Long?>) : Limiter<Long>(DefaultTtl(), callable)
}
