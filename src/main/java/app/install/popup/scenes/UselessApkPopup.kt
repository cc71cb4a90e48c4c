/*
 * Scans cached app items, keeps a qualifying subset in an atomic list, and offers to delete them
 * through a three-step policy. show runs checkUselessApk on the IO dispatcher, which fills
 * taskList sorted by size and writes the item count into sceneInfo.cancelText. isEnabled reports
 * true only when that list holds three or more items. The middle step of getScenePolicy calls
 * cleanUselessApk, which deletes each listed item, clears taskList and writes the freed total into
 * sceneInfo's icon and footer, so a scan must come first for either to see any items.
 */
package app.install.popup.scenes

import android.graphics.Color
import androidx.fragment.app.Fragment
import app.common.context.AppContextHolder
import app.cache.file.FileScanner
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.ad.dao.AppItem
import app.ad.dao.Prompt
import app.ad.dao.Section
import app.ad.dao.Step
import app.popup.manager.PopupScene
import app.menu.model.ResultCallback
import app.system.PairLogger
import app.ui.fingerprint.FingerprintFragment
import app.util.FileUtils
import app.util.SpanBuilder
import app.util.UsageChecker
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class UselessApkPopup : PopupScene() {

    /**
     * Shared by checkUselessApk, isEnabled and cleanUselessApk. It is null before any scan and
     * after a clean, and every reader treats null like an empty list.
     */
    private val taskList = AtomicReference<List<AppItem>?>()

    companion object PopupHolder {
        init {
            StringDecoder.decode(byteArrayOf(), 66)
        }
    }

    override suspend fun show(params: Any?): Boolean {
        return checkUselessApk()
    }

    override fun isEnabled(params: Any?): Boolean {
        // A null list or one with fewer than three items disables the scene; for example, two
        // qualifying items gives 2 >= 3, which is false.
        return (getTaskList()?.size ?: 0) >= 3
    }

    override fun findFragmentFromBack(resultCallback: ResultCallback<Fragment, Boolean>): Fragment {
        return FingerprintFragment.newInstance(
            resultCallback,
        )
    }

    override fun getScenePolicy(): Section {
        // Only the second step changes state. The first and third steps just wait 700 ms and
        // return true.
        val list = ArrayList<Step>()
        list.add(
            Step(
                StringDecoder.decode(byteArrayOf(), 197),
            ) {
                delay(700)
                true
            })
        list.add(
            Step(
                ByteStringDecryptor.decrypt(byteArrayOf(), 209),
            ) {
                cleanUselessApk()
                delay(700)
                true
            })
        list.add(
            Step(
                StringDecoder.decode(byteArrayOf(), 10),
            ) {
                delay(700)
                true
            })
        return Section(
            ByteStringDecryptor.decrypt(byteArrayOf(), 234),
            "",
            list
        )
    }

    fun getTaskList(): List<AppItem>? {
        return taskList.get()
    }

    override fun createSceneInfo(): Prompt {
        return Prompt(
            1,
            ByteStringDecryptor.decrypt(byteArrayOf(), 152),
            ByteStringDecryptor.decrypt(byteArrayOf(), 54),
            "",
            StringDecoder.decode(byteArrayOf(), 85),
            StringDecoder.decode(byteArrayOf(), 84),
            ByteStringDecryptor.decrypt(byteArrayOf(), 222),
            StringDecoder.decode(byteArrayOf(), 61),
            ""
        ).also {
            it.selectedIndex = 18
        }
    }

    /*
    ** Deletes the collected files and shows the freed size.
    */
    suspend fun cleanUselessApk() {
        withContext(Dispatchers.IO) {
            // Sums the sizes of items whose delete call returned true, so failed deletions are
            // left out of the shown total; sizes 10 and 20 with the second delete failing give 10.
            var isSuccess: Long = 0
            getTaskList()?.forEach {
                if (FileUtils.delete(it.category)) {
                    isSuccess += it.size
                }
            }
            // Cleared even when some deletions failed, so a second clean without a new scan finds
            // nothing and isEnabled turns false.
            taskList.set(null)
            val sizeStr = FileUtils.formatSize(isSuccess).toString()
            val str = StringDecoder.decode(byteArrayOf(), 51) + sizeStr +
                    ByteStringDecryptor.decrypt(byteArrayOf(), 233)

            sceneInfo.icon =
                ByteStringDecryptor.decrypt(byteArrayOf(), 40)
            sceneInfo.footer = SpanBuilder.build(
                str,
                arrayOf(sizeStr),
                Color.parseColor(
                    StringDecoder.decode(byteArrayOf(), 118),),

                )
        }
    }

    // Keeps the items that are in use or older than three days, largest first.
    suspend fun checkUselessApk(): Boolean {
        withContext(Dispatchers.IO) {
            val cacheFiles = FileScanner.scanCacheFiles()
            val pair = ArrayList<AppItem>()
            cacheFiles.forEach {
                val isInUse = UsageChecker.isInUse(AppContextHolder.get(), it.label)
                // Despite its name, this holds the milliseconds elapsed since the item's
                // installTime.
                val installTime = System.currentTimeMillis() - it.installTime
                PairLogger.logDebug(
                    StringDecoder.decode(byteArrayOf(), 215),
                    ByteStringDecryptor.decrypt(byteArrayOf(), 206) + isInUse +
                            StringDecoder.decode(byteArrayOf(), 49) + installTime
                )
                // 72 * 60 * 60 * 1000 is 259,200,000 ms, or three days. That value fits in Int and
                // is widened for the comparison with the Long elapsed time.
                if (isInUse || installTime > 72 * 60 * 60 * 1000) {
                    pair.add(it)
                }
            }
            // Replaces any earlier result, so each scan starts fresh. A scan that keeps nothing
            // stores an empty list, not null.
            taskList.set(pair.sortedByDescending { it.size })
            val str = (getTaskList()?.size ?: 0).toString()
            val centerText = ByteStringDecryptor.decrypt(byteArrayOf(), 241) + str +
                StringDecoder.decode(byteArrayOf(), 95)
            sceneInfo.cancelText = centerText.let {
                SpanBuilder.build(
                    it,
                    arrayOf(str),
                    Color.parseColor(
                        StringDecoder.decode(byteArrayOf(), 165),)
                )
            }
        }
        // Returns true whatever the scan found; whether the scene is offered is decided by
        // isEnabled from the stored list.
        return true
    }
}
