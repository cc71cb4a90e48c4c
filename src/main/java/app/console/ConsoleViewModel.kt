/*
 * Connects a debug console switch to an on-disk debug marker. syncData loads the marker state into
 * consoleOpen, the screen edits consoleOpen, and applyConsoleSetting writes the value back and
 * turns screen adaptation and console logging on or off to match.
 */
package app.console

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.service.AppConfigManager
import app.autosize.AdaptManager
import app.ads.bridge.DelegatingBridge
import app.base.viewmodel.BaseViewModel
import app.base.util.findActivity
import app.base.util.showToast
import app.bootstrap.DebugFileManager
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.common.core.base.util.android.context.appContext
import com.tencent.mars.xlog.Log
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConsoleViewModel : BaseViewModel() {

    val consoleOpen = MutableLiveData<Boolean>()

    fun initializeLogs() {
        DelegatingBridge.resume()
    }


    suspend fun syncData() {
        withContext(Dispatchers.IO) {
            // postValue is used because this runs off the main thread, so the new value reaches
            // observers only once the main thread runs it.
            consoleOpen.postValue(DebugFileManager.isDebugEnabled())
        }
    }

    fun showLogDialog(view: View) {
        val activity = view.context.findActivity()
        // A view whose context has no activity shows no dialog.
        if (activity != null) {
            val dialog = Preconditions.dialogs.create()
            // The dialog's result is subscribed to but ignored.
            dialog.createDialog(activity.supportFragmentManager,
                    StringDecoder.decode(byteArrayOf(), 141)).subscribeBy {
            }
        }
    }

    fun applyConsoleSetting() { //应用控制台设置
        // A null value, before any sync or edit, counts as off.
        val state = consoleOpen.value == true
        // The marker file is only rewritten when its state differs from the switch.
        if (DebugFileManager.isDebugEnabled() != state) {
            DebugFileManager.updateMarkerFile(state)
        }
        AdaptManager.instance.adaptEnabled = state
        Log.setConsoleLogOpen(state)
    }


    fun refreshConfig() {
        viewModelScope.launch {
            AppConfigManager.getInstance().requestConfig(true)
            // The toast comes after requestConfig returns, inside the same coroutine.
            appContext().showToast(ByteStringDecryptor.decryptString(byteArrayOf(), 50))
        }
    }
}
