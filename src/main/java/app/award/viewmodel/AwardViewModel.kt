/*
 * Runs an award screen. Construction starts an async load of the award record and fills 26 entry
 * strings. loadAwards sets award, remainingClicks and resultVisible whether the load returns an
 * item, returns null or fails. Each onClick spends one remaining click and gets an award type from
 * AwardConfig. It then either publishes that type or posts the wallet amount for it, writes the
 * new count into award and passes award to refreshAward. Loads run on the io scheduler, and
 * results arrive on the main thread.
 */
package app.award.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.award.config.AwardConfig
import app.award.model.AwardItem
import app.game.switchmap.Wallet
import app.base.viewmodel.BaseViewModel
import app.base.viewmodel.MessageEvent
import app.log.Logger
import com.mc.cpyr.lib_common.dialog.GameAwardType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import ooOOoOo0.o00OOO0.o00OOO0.o000O0.o000O0_2 as Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.random.Random
import kotlin.random.nextInt

/**
 * ViewModel：管理剩余点击次数、奖励状态与条目列表。
 */
class AwardViewModel : BaseViewModel() {
    val awardTypeLive: MutableLiveData<GameAwardType> = MutableLiveData()
    val giftBagAmount: MutableLiveData<Float> = MutableLiveData()
    val goldAmount: MutableLiveData<Float> = MutableLiveData()
    val redPacketAmount: MutableLiveData<Float> = MutableLiveData()
    val toastText: MutableLiveData<String> = MutableLiveData()
    /**
     * Assigned only inside the loadAwards callbacks, and on every outcome; onClick checks
     * isInitialized before touching it.
     */
    private lateinit var award: AwardItem
    val busy: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * This is the default before loading, and the loaded count replaces it. onClick lowers it
     * before testing it, so it can fall below zero.
     */
    private var remainingClicks: Int = 50
    val stateModel: AwardConfig by lazy { AwardConfig() }
    val resultVisible: MutableLiveData<Boolean> = MutableLiveData()
    private val entries = ArrayList<String>()
    val entriesLive: MutableLiveData<ArrayList<String>> = MutableLiveData()
    private var clickCount = 0

    init {
        loadAwards()
        generateEntries()
    }

    /**
     * Reads the wallet's current amount and posts it to the LiveData matching the type; any other
     * type is ignored.
     */
    fun applyAward(type: GameAwardType) {
        val money: Float = Wallet.instance.getAmount()
        when (type) {
            GameAwardType.REDPACKET -> redPacketAmount.setValue(money)
            GameAwardType.GIFTBAG -> giftBagAmount.setValue(money)
            GameAwardType.GOLD -> goldAmount.setValue(money)
            else -> {}
        }
    }

    /**
     * Every path leaves award initialized: a null item or an error falls back to a fresh AwardItem
     * and its default count.
     */
    fun loadAwards() {
        addJob(
            stateModel.loadAwardList(
                "" + ByteStringDecryptor.decryptString(byteArrayOf(), 12)
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<AwardItem?> {
                    override fun accept(t: AwardItem?) {
                        if (t != null) {
                            award = t
                            remainingClicks = t.count
                            resultVisible.setValue(t.enabled)
                            toastText.setValue(StringDecoder.decode(byteArrayOf(), 65) + remainingClicks + "")
                            return
                        }
                        award = AwardItem()
                        remainingClicks = award.count
                        resultVisible.setValue(award.enabled)
                        toastText.setValue(ByteStringDecryptor.decryptString(byteArrayOf(), 220) + remainingClicks + "")
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(err: Throwable) {
                        award = AwardItem()
                        remainingClicks = award.count
                        resultVisible.setValue(award.enabled)
                        toastText.setValue(StringDecoder.decode(byteArrayOf(), 150) + remainingClicks + "")
                        createLogger().log(ByteStringDecryptor.decryptString(byteArrayOf(), 145) + err.message)
                    }
                })
        )
    }

    /**
     * IntRange(0, 5) is inclusive, so the result is one of six values, 0 through 5.
     */
    fun randomGiftIndex(): Int {
        return Random.nextInt(IntRange(0, 5))
    }

    /**
     * Appends 26 entries (index 0 to 25) and never clears the list, so a second call leaves 52.
     * After the remap below, the key digit is 3 with chance 5/10, and each of 5 to 9 with 1/10.
     */
    fun generateEntries() {
        val random = Random.Default
        val range = IntRange(0, 9)
        var index = 0
        while (index <= 25) {
            var key = random.nextInt(range)
            // 首位数字为 0、1、2、4 时统一替换为 3
            if (key == 0 || key == 1 || key == 2 || key == 4) {
                key = 3
            }
            entries.add(
                "" + ByteStringDecryptor.decryptString(byteArrayOf(), 119) +
                        ByteStringDecryptor.decryptString(byteArrayOf(), 100) + key + random.nextInt(range) +
                        ByteStringDecryptor.decryptString(byteArrayOf(), 118) + random.nextInt(range) +
                        random.nextInt(range) + random.nextInt(range) + random.nextInt(range) +
                        StringDecoder.decode(byteArrayOf(), 107) + stateModel.getAwardName()
            )
            // Posts the same list object after each addition, so observers are notified 26 times;
            // setValue must run on the main thread.
            entriesLive.setValue(entries)
            index++
        }
    }

    private fun createLogger(): Logger.Printer {
        return Logger.create(AwardViewModel::class.java.simpleName)
    }

    /**
     * 点击领取：扣减剩余次数，每第 4 次点击发出奖励类型，其余直接更新奖励金额。
     */
    fun onClick(view: View) {
        if (!::award.isInitialized) return // the day's clicks are still loading
        // The decrement comes before the check: at 0 the value becomes -1, the message event fires
        // and award.count is left unchanged.
        remainingClicks -= 1
        if (remainingClicks < 0) {
            uiState.setValue(MessageEvent(ByteStringDecryptor.decryptString(byteArrayOf(), 129)))
            return
        }
        clickCount++
        busy.setValue(true)
        val award: GameAwardType = stateModel.getAwardType()
        // With clickCount 1, 2 or 3 the amount is applied; at 4 and at 8 the type is published
        // instead.
        if (clickCount % 4 == 0) {
            awardTypeLive.setValue(award)
        } else {
            applyAward(award)
        }
        // The this qualifier is needed because the local award above shadows the field; the
        // updated count travels with award into refreshAward.
        this.award.count = remainingClicks
        toastText.setValue(ByteStringDecryptor.decryptString(byteArrayOf(), 201) + remainingClicks + "")
        refreshAward()
    }

    /**
     * Sends the current award to AwardConfig. If loadAward returns null, the safe calls skip
     * subscribing; a success value is ignored and errors are only logged.
     */
    fun refreshAward() {
        addJob(
            stateModel.loadAward(
                "" + ByteStringDecryptor.decryptString(byteArrayOf(), 54), award
            )
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
                    Consumer { _: Any -> },
                    Consumer { err: Throwable ->
                            createLogger().log(ByteStringDecryptor.decryptString(byteArrayOf(), 113) + err.message)
                    }
                )
        )
    }

    companion object {
        init {
            ByteStringDecryptor.decryptString(byteArrayOf(), 57)
        }
    }
}
