/*
 * Maps integer ids to strings produced by StringDecoder.decode and keeps each result in a
 * per-process cache, so a value is computed on first use and reused after that. The named
 * @JvmField values are filled when the object is first loaded, while each @JvmStatic accessor
 * fills its id only when it is called. The four bulk methods each walk ids 0 through 175, so later
 * accessor calls in that range find the cache already filled. Ids outside it, such as 176, 500 to
 * 502 and 600, are filled only by their own field or accessor.
 */
package app.text

import app.codec.StringDecoder

/**
 * The app's table of hidden strings (event names, keys, actions and messages), each handed back
 * undecoded by [StringDecoder]. [loadTexts], [loadBannerTexts], [preload] and [prepare] fill the
 * table's cache of decoded values.
 */
object TextTable {

    /**
     * Must stay declared above every field that calls text. Object properties initialize in source
     * order, so a field placed before this map would call getOrPut on a map that is still null and
     * fail while the object loads. It is keyed by id and nothing here removes entries, so it grows
     * to one entry per distinct id asked for.
     */
    private val cache = HashMap<Int, String>()

    /**
     * Looks the id up first and calls StringDecoder.decode with an empty byte array and the id
     * only on a miss, storing what it returns. For example, the first text(12) decodes and stores,
     * and a later text(12) returns the stored string.
     */
    private fun text(id: Int): String = cache.getOrPut(id) { StringDecoder.decode(byteArrayOf(), id) }

    @JvmField
    val argumentKey: String = text(500)

    @JvmField
    val fragmentTag: String = text(501)

    @JvmField
    val suffix: String = text(502)

    /**
     * Ids 1 to 9 read here also fall inside the bulk loops' range, where getOrPut then finds them
     * already stored.
     */
    @JvmField
    val adSlot: String = text(1)

    @JvmField
    val clickKey: String = text(2)

    @JvmField
    val closeKey: String = text(3)

    @JvmField
    val eventKey: String = text(4)

    @JvmField
    val pathEvent: String = text(5)

    @JvmField
    val prefix: String = text(6)

    @JvmField
    val routeEventKey: String = text(7)

    @JvmField
    val routeTag: String = text(8)

    @JvmField
    val showSuccessKey: String = text(9)

    @JvmStatic
    fun adCallbackLabel(): String = text(10)

    @JvmStatic
    fun adShowEvent(): String = text(11)

    @JvmStatic
    fun antText(): String = text(12)

    @JvmStatic
    fun bannerText(): String = text(13)

    @JvmStatic
    fun batteryChangedAction(): String = text(14)

    @JvmStatic
    fun batteryServiceName(): String = text(15)

    @JvmStatic
    fun cfgGroup(): String = text(16)

    @JvmStatic
    fun chargingRegisterError(): String = text(17)

    @JvmStatic
    fun clickLabel(): String = text(18)

    @JvmStatic
    fun clickText(): String = text(19)

    @JvmStatic
    fun closeClickEvent(): String = text(20)

    @JvmStatic
    fun closeLabel(): String = text(21)

    @JvmStatic
    fun closeText(): String = text(22)

    @JvmStatic
    fun configDisabledMessage(): String = text(23)

    @JvmStatic
    fun cooldownMessage(): String = text(24)

    @JvmStatic
    fun countKey(): String = text(25)

    @JvmStatic
    fun dailyLimitMessage(): String = text(26)

    @JvmStatic
    fun dailyLimitReached(): String = text(27)

    @JvmStatic
    fun defaultText(): String = text(28)

    @JvmStatic
    fun delayLogPrefix(): String = text(29)

    @JvmStatic
    fun delayNotPassedMessage(): String = text(30)

    @JvmStatic
    fun detailText(): String = text(31)

    @JvmStatic
    fun errorLabel(): String = text(32)

    @JvmStatic
    fun errorMessage(): String = text(33)

    @JvmStatic
    fun errorText(): String = text(34)

    @JvmStatic
    fun eventName(): String = text(35)

    @JvmStatic
    fun exitConfirmEvent(): String = text(36)

    @JvmStatic
    fun getBannerAdUnitId(): String = text(37)

    @JvmStatic
    fun getClickEvent(): String = text(38)

    @JvmStatic
    fun getCloseEvent(): String = text(39)

    @JvmStatic
    fun getCountSkipTag(): String = text(40)

    @JvmStatic
    fun getCountStrategyTag(): String = text(41)

    @JvmStatic
    fun getDailyCountTag(): String = text(42)

    @JvmStatic
    fun getDailyResetTag(): String = text(43)

    @JvmStatic
    fun getErrorEvent(): String = text(44)

    @JvmStatic
    fun getErrorMessage(): String = text(45)

    @JvmStatic
    fun getImpressionEvent(): String = text(46)

    @JvmStatic
    fun getInstallTag(): String = text(47)

    @JvmStatic
    fun getLogTag(): String = text(48)

    @JvmStatic
    fun getPrefix(): String = text(49)

    @JvmStatic
    fun getRawKeys(): String = text(50)

    @JvmStatic
    fun getShowEvent(): String = text(51)

    @JvmStatic
    fun getShowSuccessMessage(): String = text(52)

    @JvmStatic
    fun getSplashAdUnitId(): String = text(53)

    @JvmStatic
    fun getTimeStrategyTag(): String = text(54)

    @JvmStatic
    fun getTimeTag(): String = text(55)

    @JvmStatic
    fun getTitle(): String = text(56)

    @JvmStatic
    fun headerText(): String = text(57)

    @JvmStatic
    fun hintText(): String = text(58)

    @JvmStatic
    fun homeCloseEvent(): String = text(59)

    @JvmStatic
    fun homeDelayDisabled(): String = text(60)

    @JvmStatic
    fun homeDelayPending(): String = text(61)

    @JvmStatic
    fun homeDoubleClickEvent(): String = text(62)

    @JvmStatic
    fun homeKey(): String = text(63)

    @JvmStatic
    fun homePrefix(): String = text(64)

    @JvmStatic
    fun homeShowEvent(): String = text(65)

    @JvmStatic
    fun homeSuffix(): String = text(66)

    @JvmStatic
    fun homeTag(): String = text(67)

    @JvmStatic
    fun initTable(): String = text(68)

    @JvmStatic
    fun key(): String = text(69)

    @JvmStatic
    fun labelText(): String = text(70)

    @JvmStatic
    fun lastTimeKey(): String = text(71)

    @JvmStatic
    fun levelExtra(): String = text(72)

    @JvmStatic
    fun levelLogPrefix(): String = text(73)

    /**
     * Reads id 75. Ids 74 and 76 have no accessor here and are touched only by the bulk loops.
     */
    @JvmStatic
    fun loadLabel(): String = text(75)

    @JvmStatic
    fun loadingAnimationPath(): String = text(77)

    @JvmStatic
    fun log(): String = text(78)

    @JvmStatic
    fun lotteryText(): String = text(79)

    @JvmStatic
    fun menuDismiss(): String = text(80)

    @JvmStatic
    fun menuHide(): String = text(81)

    @JvmStatic
    fun menuItemClick(): String = text(82)

    @JvmStatic
    fun menuShow(): String = text(83)

    @JvmStatic
    fun monitorStartMessage(): String = text(84)

    @JvmStatic
    fun noDelayMessage(): String = text(85)

    @JvmStatic
    fun pageKey(): String = text(86)

    @JvmStatic
    fun pageShow(): String = text(87)

    @JvmStatic
    fun plaqueArgKey(): String = text(88)

    @JvmStatic
    fun plaqueEvent(): String = text(89)

    @JvmStatic
    fun plaqueTag(): String = text(90)

    @JvmStatic
    fun popupCloseEvent(): String = text(91)

    @JvmStatic
    fun popupDismissEvent(): String = text(92)

    @JvmStatic
    fun powerConnectedAction(): String = text(93)

    @JvmStatic
    fun powerConnectedMessage(): String = text(94)

    @JvmStatic
    fun powerDisconnectedAction(): String = text(95)

    @JvmStatic
    fun powerDisconnectedMessage(): String = text(96)

    @JvmStatic
    fun powerRegisterError(): String = text(97)

    /**
     * Reads id 99. Id 98 has no accessor and is cached only by the bulk loops.
     */
    @JvmStatic
    fun prepareLabel(): String = text(99)

    @JvmStatic
    fun referralNotMet(): String = text(100)

    @JvmStatic
    fun routeAlias(): String = text(101)

    @JvmStatic
    fun routeKey(): String = text(102)

    @JvmStatic
    fun sceneKey(): String = text(103)

    @JvmStatic
    fun selectionFailed(): String = text(104)

    @JvmStatic
    fun showSuccessLabel(): String = text(105)

    @JvmStatic
    fun showSuccessText(): String = text(106)

    @JvmStatic
    fun splashAdPosition(): String = text(107)

    @JvmStatic
    fun splashPreloaderText(): String = text(108)

    @JvmStatic
    fun stateText(): String = text(109)

    @JvmStatic
    fun statusExtra(): String = text(110)

    /**
     * The number in each textForHash name is not the id it reads: textForHash100 reads 111, and
     * the ids run on by one up to 170 for textForHash99.
     */
    @JvmStatic
    fun textForHash100(): String = text(111)

    @JvmStatic
    fun textForHash101(): String = text(112)

    @JvmStatic
    fun textForHash102(): String = text(113)

    @JvmStatic
    fun textForHash103(): String = text(114)

    @JvmStatic
    fun textForHash104(): String = text(115)

    @JvmStatic
    fun textForHash105(): String = text(116)

    @JvmStatic
    fun textForHash106(): String = text(117)

    @JvmStatic
    fun textForHash107(): String = text(118)

    @JvmStatic
    fun textForHash108(): String = text(119)

    @JvmStatic
    fun textForHash109(): String = text(120)

    @JvmStatic
    fun textForHash110(): String = text(121)

    @JvmStatic
    fun textForHash111(): String = text(122)

    @JvmStatic
    fun textForHash112(): String = text(123)

    @JvmStatic
    fun textForHash113(): String = text(124)

    @JvmStatic
    fun textForHash114(): String = text(125)

    @JvmStatic
    fun textForHash115(): String = text(126)

    @JvmStatic
    fun textForHash116(): String = text(127)

    @JvmStatic
    fun textForHash117(): String = text(128)

    @JvmStatic
    fun textForHash118(): String = text(129)

    @JvmStatic
    fun textForHash119(): String = text(130)

    @JvmStatic
    fun textForHash120(): String = text(131)

    @JvmStatic
    fun textForHash121(): String = text(132)

    @JvmStatic
    fun textForHash122(): String = text(133)

    /**
     * From here the numbers in the names jump to the 3000s while the ids keep counting by one,
     * from 134 for textForHash3056 up to 167 for textForHash3645.
     */
    @JvmStatic
    fun textForHash3056(): String = text(134)

    @JvmStatic
    fun textForHash3057(): String = text(135)

    @JvmStatic
    fun textForHash3058(): String = text(136)

    @JvmStatic
    fun textForHash3059(): String = text(137)

    @JvmStatic
    fun textForHash3060(): String = text(138)

    @JvmStatic
    fun textForHash3061(): String = text(139)

    @JvmStatic
    fun textForHash3062(): String = text(140)

    @JvmStatic
    fun textForHash3063(): String = text(141)

    @JvmStatic
    fun textForHash3064(): String = text(142)

    @JvmStatic
    fun textForHash3087(): String = text(143)

    @JvmStatic
    fun textForHash3088(): String = text(144)

    @JvmStatic
    fun textForHash3118(): String = text(145)

    @JvmStatic
    fun textForHash3119(): String = text(146)

    @JvmStatic
    fun textForHash3149(): String = text(147)

    @JvmStatic
    fun textForHash3150(): String = text(148)

    @JvmStatic
    fun textForHash3180(): String = text(149)

    @JvmStatic
    fun textForHash3181(): String = text(150)

    @JvmStatic
    fun textForHash3211(): String = text(151)

    @JvmStatic
    fun textForHash3212(): String = text(152)

    @JvmStatic
    fun textForHash3242(): String = text(153)

    @JvmStatic
    fun textForHash3243(): String = text(154)

    @JvmStatic
    fun textForHash3273(): String = text(155)

    @JvmStatic
    fun textForHash3304(): String = text(156)

    @JvmStatic
    fun textForHash3335(): String = text(157)

    @JvmStatic
    fun textForHash3366(): String = text(158)

    @JvmStatic
    fun textForHash3397(): String = text(159)

    @JvmStatic
    fun textForHash3428(): String = text(160)

    @JvmStatic
    fun textForHash3459(): String = text(161)

    @JvmStatic
    fun textForHash3490(): String = text(162)

    @JvmStatic
    fun textForHash3521(): String = text(163)

    @JvmStatic
    fun textForHash3552(): String = text(164)

    @JvmStatic
    fun textForHash3583(): String = text(165)

    @JvmStatic
    fun textForHash3614(): String = text(166)

    @JvmStatic
    fun textForHash3645(): String = text(167)

    @JvmStatic
    fun textForHash97(): String = text(168)

    @JvmStatic
    fun textForHash98(): String = text(169)

    @JvmStatic
    fun textForHash99(): String = text(170)

    @JvmStatic
    fun timeWindowMessage(): String = text(171)

    @JvmStatic
    fun totalKey(): String = text(172)

    @JvmStatic
    fun unlockCateType(): String = text(173)

    @JvmStatic
    fun versionKey(): String = text(174)

    @JvmStatic
    fun versionsAssetDir(): String = text(175)

    /**
     * Id 176 lies just past the bulk loops' range of 0 until 176, so viewModelTag is decoded on
     * its first call even after loadTexts has run.
     */
    @JvmStatic
    fun viewModelTag(): String = text(176)

    /**
     * Id 600 is read only here, on demand, since no bulk method reaches it.
     */
    @JvmStatic
    fun getActiveKey(): String = text(600)

    /**
     * Warms the cache for ids 0 through 175, including 0, 74, 76 and 98, which no accessor reads.
     * Ids already stored are skipped by getOrPut, so repeat calls cost only lookups.
     */
    @JvmStatic
    fun loadTexts() {
        for (id in 0 until 176) text(id)
    }

    /**
     * Walks the same ids as loadTexts, 0 through 175. After any one of the four bulk methods has
     * run, the other three find every id already cached.
     */
    @JvmStatic
    fun loadBannerTexts() {
        for (id in 0 until 176) text(id)
    }

    /**
     * Identical to loadTexts, so the order in which callers use the four bulk methods does not
     * change the result.
     */
    @JvmStatic
    fun preload() {
        for (id in 0 until 176) text(id)
    }

    /**
     * Identical to loadTexts. Like the others it returns nothing, and its effect shows only as
     * cache hits in later accessor calls.
     */
    @JvmStatic
    fun prepare() {
        for (id in 0 until 176) text(id)
    }
}
