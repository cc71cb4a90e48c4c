/*
 * Finds a cached APK whose label equals the string passed to show, remembers it, and then runs a
 * three-step sequence that calls AppTaskManager.killBackgroundApps, deletes the chosen file and
 * reports the freed space. The steps depend on show succeeding first: findApk stores the match in
 * selectedApp and sets the cancel text, and cleanApk later reads and clears that same reference.
 * The results are written into sceneInfo as the cancel text, the icon and the footer.
 */
package app.install.popup.scenes

import android.graphics.Color
import androidx.fragment.app.Fragment
import app.ad.dao.AppItem
import app.ad.dao.Prompt
import app.ad.dao.Section
import app.ad.dao.Step
import app.cache.file.FileScanner
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.fingerprint.verify.FingerprintFragment
import app.menu.model.ResultCallback
import app.popup.manager.PopupScene
import app.system.AppTaskManager
import app.system.PairLogger
import app.util.FileHelper
import app.util.SpanBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicReference

class AppInstallPopupScenes : PopupScene() {
    /**
     * Held atomically because findApk writes it on the IO dispatcher while getSelectedApp may read
     * it from another thread.
     */
    private val selectedApp = AtomicReference<AppItem>()

    /**
     * Returns false without scanning when param is not a String or is empty; otherwise the result
     * is whether a matching cached file was found.
     */
    override suspend fun show(param: Any?): Boolean {
        PairLogger.instance.logDebug(ByteStringDecryptor.decryptString(byteArrayOf(), 67), ByteStringDecryptor.decryptString(byteArrayOf(), 1) + param)
        
        val appPrefix = param as? String
        if (appPrefix.isNullOrEmpty()) return false
        
        return findApk(appPrefix)
    }
    
    override fun findFragmentFromBack(callback: ResultCallback<Fragment, Boolean>): Fragment {
        return FingerprintFragment.newInstance(callback)
    }

    override fun getScenePolicy(): Section {
        val flow = mutableListOf<Step>()
        
        // Steps run in list order, so step two deletes the app stored by show; each step waits 700
        // ms and returns true whatever its call did.
        flow.add(Step(ByteStringDecryptor.decryptString(byteArrayOf(), 132),  {
            AppTaskManager.killBackgroundApps()
            delay(700)
            true
        }))
        
        flow.add(Step(StringDecoder.decode(byteArrayOf(), 170),  {
            cleanApk()
            delay(700)
            true
        }))

        flow.add(Step(ByteStringDecryptor.decryptString(byteArrayOf(), 219),  {
            delay(700)
            true
        }))

        return Section(ByteStringDecryptor.decryptString(byteArrayOf(), 68), "", flow)
    }

    /**
     * Null before a successful show and again after cleanApk has run.
     */
    fun getSelectedApp(): AppItem? = selectedApp.get()
    
    override fun createSceneInfo(): Prompt {
        val info = Prompt(
            6,
            ByteStringDecryptor.decryptString(byteArrayOf(), 154),
            StringDecoder.decode(byteArrayOf(), 19),
            "",
            StringDecoder.decode(byteArrayOf(), 123),
            StringDecoder.decode(byteArrayOf(), 25),
            SpanBuilder.build(
                ByteStringDecryptor.decryptString(byteArrayOf(), 244),
                arrayOf(),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), 253))
            ),
            StringDecoder.decode(byteArrayOf(), 165),
            StringDecoder.decode(byteArrayOf(), 45)
        )
        info.countdown = 20
        
        return info
    }
    
    /**
     * The scan runs on the IO dispatcher and matches on label, not packageName; the first match
     * wins when labels repeat, and on no match selectedApp keeps its old value.
     */
    suspend fun findApk(pkgName: String): Boolean {
        return withContext(Dispatchers.IO) {
            val apks = FileScanner.scanCacheFiles()
            val target = apks.find { it.label == pkgName }
            
            target?.let {
                selectedApp.set(it)
                sceneInfo.cancelText = it.packageName + StringDecoder.decode(byteArrayOf(), 202)
                true
            } ?: false
        }
    }
    
    /**
     * totalSpace stays 0 when nothing is selected or delete returns false, so the footer then
     * shows formatSize(0); selectedApp is cleared either way, so a second call frees nothing.
     */
    suspend fun cleanApk() = withContext(Dispatchers.IO) {
        var totalSpace = 0L
        
        selectedApp.get()?.let { app ->
            if (FileHelper.delete(app.category)) {
                // For example, an app.size of 5000000 makes totalSpace 5000000, which is the value
                // passed to formatSize.
                totalSpace += app.size
            }
        }
        
        selectedApp.set(null)
        
        // 格式化清理空间大小
        val sizeText = FileHelper.formatSize(totalSpace).toString()
        val footerText =
            "${StringDecoder.decode(byteArrayOf(), 228)}$sizeText${ByteStringDecryptor.decryptString(byteArrayOf(), 10)}"
        
        // 更新UI显示
        sceneInfo.icon = StringDecoder.decode(byteArrayOf(), 128)
        // sizeText appears inside footerText and is also passed on its own in the array to
        // SpanBuilder.build.
        sceneInfo.footer = SpanBuilder.build(
            footerText,
            arrayOf(sizeText),
            Color.parseColor(StringDecoder.decode(byteArrayOf(), 91))
        )
    }

    companion object {
        // Decoded once when the class is loaded; the result is not kept.
        init {
            StringDecoder.decode(byteArrayOf(), 141)
        }
    }
}
