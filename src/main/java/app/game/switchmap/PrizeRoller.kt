package app.game.switchmap

import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.animation.fly.ModelDispatcher
import app.actions.SettingsStore
import app.cache.json.JsonStore
import app.ui.dialog3.FormatUtils
import app.common.lib.core.storage.kv.DownloadRecordStore
import app.lib.core.base.json.gson.GsonFactory
import app.log.Logger
import com.google.gson.Gson
import com.mc.cpyr.lib_common.game.bank.Decimal
import com.mc.cpyr.lib_common.utils.Model
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import common.state.MutableState

/**
 * 随机金额控制器
 * 行为：
 * - 按当前模式选择策略表（[TierTable]），在对应区间内随机取值。
 * - [loadSettings] 读取已保存的记录，用于还原上次进度；[Builder.build] 会调用一次。
 * - [updateValue] 更新当前值并持久化。
 */
class PrizeRoller : TierMarker {

    /** 接收到的原始值单位 */
    private var decimal = Decimal.THREE_DECIMAL

    /** 上次保留金额 */
    private var currentValue = 0f

    /** 最大可抽取金额 */
    private var maxValue = 100f

    /** 读取失败或没有记录时使用的值 */
    private var minValue = 0f

    /** 当前正在使用的策略表（可以是默认配置表也可以是自定义配置表） */
    private var activePattern: TierTable? = null

    /** 默认的策略表；CORNUCOPIA、LOTTERY、PHRASE、MINE、SCRATCH 模式下使用 */
    private var defaultPattern: TierTable? = null

    /** 自定义的策略表；CUSTOM 模式下使用 */
    private var customPattern: TierTable? = null

    /** 默认值，随记录一起保存 */
    private var defaultValue = 100f

    /** 保存读取到的当前值，供订阅者观察 */
    private val valueSubject = MutableState<Float>()

    /** 异步管理器，用于统一管理持久化/读取的订阅并方便资源回收 */
    private var subscription: CompositeDisposable? = CompositeDisposable()

    /** Gson 用于序列化 / 反序列化 RewardRecord，用于存储在 DownloadRecordStore */
    private val gson: Gson = GsonFactory.builder().build()

    /** 由 decimal 得到的换算因子 */
    private var unitFactor: Float = 0f

    /** 获取当前会话等级（ActivePattern 中匹配到的等级，若无 Pattern 则返回 1） */
    val currentLevel: Int
        get() = getActivePattern()?.rollValue(currentValue) ?: 1


    /**
     * Builder writes straight into one private PrizeRoller, so each Builder yields a single
     * instance and its setters apply in call order before build.
     */
    class Builder() {
        private val roller = PrizeRoller()

        fun withDecimal(decimal: Decimal): Builder {
            roller.decimal = decimal
            // unitFactor is 0 until this or a loaded record sets it, and roll divides by it, so
            // callers normally call withDecimal.
            roller.setUnitFactor(decimal)
            return this
        }

        fun withMaxValue(value: Float): Builder {
            roller.setMaxValue(value)
            return this
        }

        /**
         * minValue is the fallback whenever loading finds no record, fails, or cannot parse the
         * stored current value.
         */
        fun withMinValue(value: Float): Builder {
            roller.minValue = value
            return this
        }

        fun withDefaultPattern(pattern: TierTable): Builder {
            roller.defaultPattern = pattern
            return this
        }

        fun withCustomPattern(pattern: TierTable): Builder {
            roller.customPattern = pattern
            return this
        }

        fun withDefaultValue(value: Float): Builder {
            roller.defaultValue = value
            return this
        }

        /**
         * build returns before the store read finishes; the loaded values arrive later on the main
         * thread and can overwrite the builder's maxValue and defaultValue.
         */
        fun build(): PrizeRoller {
            roller.loadSettings { }
            return roller
        }
    }


    fun setMaxValue(value: Float) {
        maxValue = value
    }

    private fun setUnitFactor(decimal: Decimal) {
        unitFactor = unitFactor(decimal)
    }

    fun getDefaultValue(): Float {
        return defaultValue
    }


    /**
     * 加载历史的用户积累's值
     */
    override fun loadSettings(onLoaded: (Float) -> Unit) {
        // 已有值时直接回调，不再重复读取
        if (currentValue != 0f) {
            // A current value of exactly 0 counts as not loaded, so with a minValue of 0 every
            // call reads the store again.
            onLoaded(currentValue)
            return
        }
        // If subscription is null the safe call skips the read, and onLoaded is never invoked.
        subscription?.add(
            // 订阅 JsonStore 的读取
            JsonStore.load<RewardRecord>(ByteStringDecryptor.decode(byteArrayOf(), 17), RewardRecord::class.java)
                .observeOn(AndroidSchedulers.mainThread()) // 在主线程处理结果
                .subscribe({ record ->
                    // 读取成功：解析记录或在没有记录时回退到 minValue
                    if (record != null) {
                        /**
                         * subtitle holds the formatted current value written by updateValue; a
                         * missing subtitle gives minValue, and text that toFloat cannot parse also
                         * falls back to minValue.
                         */
                        currentValue = try {
                            record.subtitle?.toFloat() ?: minValue
                        } catch (e: Exception) {
                            logger.info(StringDecoder.decode(byteArrayOf(), 38) + e.message)
                            minValue
                        }
                        /**
                         * The record's count holds the unit saved from decimal.unit; an unknown or
                         * missing unit falls back to THREE_DECIMAL, so a factor of 1000.
                         */
                        setUnitFactor(
                            Decimal.entries.find { decimal -> decimal.unit == record.count } ?: Decimal.THREE_DECIMAL
                        )
                        /**
                         * description and title mirror defaultValue and maxValue as saved by
                         * updateValue; a missing or unparsable field keeps the value already held.
                         */
                        defaultValue = try {
                            record.description?.toFloat() ?: getDefaultValue()
                        } catch (e: Exception) {
                            logger.info(ByteStringDecryptor.decode(byteArrayOf(), 40) + e.message)
                            getDefaultValue()
                        }
                        setMaxValue(
                            try {
                                record.title?.toFloat() ?: getMaxValue()
                            } catch (e: Exception) {
                                logger.info(StringDecoder.decode(byteArrayOf(), 119) + e.message)
                                getMaxValue()
                            }
                        )
                        // 发射读取到的最终 currentValue，允许订阅者同步初始状态
                        valueSubject.emit(currentValue)
                        /**
                         * valueSubject is emitted only on this path; the no-record and error paths
                         * set currentValue without emitting.
                         */
                        logger.info(StringDecoder.decode(byteArrayOf(), 179) + currentValue)
                        onLoaded(currentValue)
                    } else {
                        currentValue = minValue
                        onLoaded(minValue)
                    }
                }, { error ->
                    // 读取失败：记录警告并使用 minValue 作为回退
                    logger.warn(StringDecoder.decode(byteArrayOf(), 181) + error.message)
                    currentValue = minValue
                    onLoaded(minValue)
                })
        )
    }

    /**
     * 返回最大值
     *
     * @return maxValue
     */
    fun getMaxValue(): Float {
        return maxValue
    }

    /**
     * 按当前 decimal 的单位格式化数值
     */
    fun formatValue(value: Float): String {
        return FormatUtils.formatFloat(value, decimal.unit)
    }

    /**
     * 更新内部持有的 value 并持久化到 Store
     * @param value 新值
     */
    override fun updateValue(value: Float) {
        // Values at or above the cap are stored as maxValue, e.g. maxValue 100 and value 120 store
        // 100; values below the cap, including negatives, pass through unchanged.
        if (value >= maxValue) {
            currentValue = maxValue
        } else {
            currentValue = value
        }
        val formattedValue = formatValue(currentValue)
        // The field mapping here must match the one loadSettings reads: description is
        // defaultValue, title is maxValue, subtitle is the formatted current value and count is
        // the decimal unit.
        val record = RewardRecord(
            description = defaultValue.toString(),
            title = maxValue.toString(),
            subtitle = formattedValue,
            count = decimal.unit
        )
        val jsonString = gson.toJson(record)
        // 异步写入 Store
        subscription?.add(
            DownloadRecordStore.instance()
                .store(StringDecoder.decode(byteArrayOf(), 213), jsonString)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // This runs only after a successful write; a failed write is just logged, and
                    // currentValue stays updated in memory.
                    SettingsStore.get().setEnabled(true)
                    logger.info(ByteStringDecryptor.decode(byteArrayOf(), 164) + jsonString)
                }, { error ->
                    logger.warn(ByteStringDecryptor.decode(byteArrayOf(), 24) + error.message)
                })
        )
    }

    /**
     * 是否还有剩余额度
     */
    fun hasRemaining(): Boolean {
        // True only while currentValue is below maxValue.
        val remaining = maxValue - currentValue
        return remaining > 0f
    }

    /**
     * 校正 value 防止超出剩余额度
     */
    fun clampRemaining(value: Float): Float {
        // With maxValue 100 and currentValue 95 the remaining amount is 5: a value of 3 returns 3,
        // a value of 5 or 8 returns 5, and once nothing remains it returns 0.
        val remaining = maxValue - currentValue
        return when {
            remaining - value > 0f -> value
            remaining > 0F -> remaining
            else -> 0F
        }
    }

    /**
     * 在当前等级对应的区间内随机取值。
     * - 如果 isCustom 为 true：随机值乘以当前等级。
     * - 如果 isCustom 为 false：直接使用随机值。
     * - 区间为空时使用 1。
     * 结果按 unitFactor 换算，并限制在剩余额度内。
     */
    fun roll(isCustom: Boolean): Float {
        // 获取当前活动的策略表，如果还没匹配到，则返回 0
        val pattern = getActivePattern() ?: return 0f
        // Example: a tier range yields 250 at level 2 and the factor is 1000, so a custom roll
        // gives 500 / 1000 = 0.5 and a default roll gives 0.25, each then clamped by
        // clampRemaining.
        val level = currentLevel
        val value = if (pattern.ranges().isNotEmpty()) {
            val tierIndex = pattern.tierIndex(currentValue)
            // 防止下标超出区间列表
            val clamped = tierIndex.takeIf { it <= pattern.ranges().size - 1 } ?: (pattern.ranges().size - 1)
            pattern.ranges()[clamped].let { range ->
                if (isCustom) (level * range.random()).toFloat() else range.random().toFloat()
            }
        } else {
            logger.warn(PrizeRoller::class.java.simpleName + StringDecoder.decode(byteArrayOf(), 185))
            // With no ranges the raw value is 1, which still goes through the unit division and
            // the clamp.
            1f
        }
        // 转化为（单位 1 / factor），并避免超出
        val clampedValue = clampRemaining(value / unitFactor)
        logger.info(ByteStringDecryptor.decode(byteArrayOf(), 135) + clampedValue)
        return clampedValue
    }

    /**
     * 获取当前活动的策略 Pattern。
     * CUSTOM 模式使用自定义表（customPattern）；
     * CORNUCOPIA、LOTTERY、PHRASE、MINE、SCRATCH 模式使用默认表（defaultPattern）；
     * 其他模式保留上次选中的表。
     */
    fun getActivePattern(): TierTable? {
        // Reading the active pattern also updates activePattern as a side effect, so currentLevel
        // and roll both depend on the current ModelDispatcher model.
        val model = ModelDispatcher.model
        when (model) {
            Model.CUSTOM -> activePattern = customPattern
            Model.CORNUCOPIA, Model.LOTTERY, Model.PHRASE, Model.MINE, Model.SCRATCH -> activePattern = defaultPattern
            else -> {}
        }
        // It stays null until a CUSTOM or default-table model has been seen, and then roll returns
        // 0 and currentLevel returns 1.
        return activePattern
    }

    companion object {
        /**
         * 策略单位配置
         */
        private fun unitFactor(key: Decimal): Float {
            // A when used as an expression over the enum must be exhaustive, so any new Decimal
            // entry needs a factor here.
            return when (key) {
                Decimal.NONE_DECIMAL -> 1F
                Decimal.ONE_DECIMAL -> 10F
                Decimal.TWO_DECIMAL -> 100F
                Decimal.THREE_DECIMAL -> 1000F
            }
        }
    }

    /**
     * The getter asks Logger for a tagged logger on every access rather than caching one.
     */
    private val logger: Logger.AdLoader
        get() = Logger.forTag(ByteStringDecryptor.decode(byteArrayOf(), 66))
}
