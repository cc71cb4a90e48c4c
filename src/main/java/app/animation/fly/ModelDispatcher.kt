/*
 * Chooses follow-up actions from two shared mutable settings, model and source, which callers set
 * before calling dispatch. SPLASH and LOTTERY first call their own enter action and then a
 * source-specific action, or a log of table text. ANT only logs, and only when the source is also
 * ANT. A source pairing with no branch does nothing past the enter call, and any other model does
 * nothing.
 */
package app.animation.fly

import app.actions.ActionDispatcher
import app.bootstrap.LogDispatcher
import app.codec.StringDecoder
import app.log.Logger
import app.text.TextTable
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.Source

object ModelDispatcher {

    /**
     * Defaults to SUSPENSE, which matches no branch below, so dispatch with the default source
     * runs only the enter step of the model.
     */
    var source: Source = Source.SUSPENSE
    var model: Model   = Model.LOTTERY

    fun dispatch() {
        when (model) {
            // Every SPLASH dispatch calls enterSplash before looking at the source.
            Model.SPLASH -> {
                ActionDispatcher.enterSplash()
                when (source) {
                    Source.ANT            -> ActionDispatcher.splashFromAnt()
                    Source.TEMP_CABINET   -> ActionDispatcher.splashFromTempCabinet()
                    Source.TEMP_INTER     -> ActionDispatcher.splashFromTempInter()
                    Source.GLOBAL_INTER   -> ActionDispatcher.splashFromGlobalInter()
                    Source.PRELOADER      -> LogDispatcher.log(TextTable.splashPreloaderText())
                    else                  -> Unit
                }
            }
            // Every LOTTERY dispatch calls enterLottery first.
            Model.LOTTERY -> {
                ActionDispatcher.enterLottery()
                when (source) {
                    Source.TEMP_INTER      -> ActionDispatcher.lotteryFromTempInter()
                    Source.TEMP_CABINET    -> ActionDispatcher.lotteryFromTempCabinet()
                    Source.GLOBAL_INTER    -> ActionDispatcher.lotteryFromGlobalInter()
                    Source.LOTTERY         -> LogDispatcher.log(TextTable.lotteryText())
                    else                   -> Unit
                }
            }
            // ANT has no enter step.
            Model.ANT -> {
                when (source) {
                    Source.ANT    -> LogDispatcher.log(TextTable.antText())
                    else          -> Unit
                }
            }
            else -> Unit
        }
    }

    /**
     * Builds a new printer on each call, tagged with the simple class name.
     */
    fun tagLogger(): Logger.Printer = Logger.tag(ModelDispatcher::class.java.simpleName)

    /** 记录当前来源并立即回调给观察者 */
    fun observeSource(observer: (Source) -> Unit) {
        tagLogger().log(StringDecoder.decode(byteArrayOf(), 81) + source.getDesp())
        observer(source)
    }
}
