/*
 * Turns a tab type into a Fragment wrapped in a Resource, and holds red packet activity lifecycle
 * callbacks. loadData runs loadDataSync in the activity's lifecycleScope and passes the result to
 * the callback. loadDataSync finds the tab, awaits the first fragment the request emits and turns
 * each failure into an error Resource. onCleared unregisters the same callbacks that
 * registerLifecycleCallbacks added.
 */
package app.redpacket.viewmodel

import ad.config.model.TabConfig
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.base.viewmodel.BaseViewModel
import app.common.context.AppContextHolder
import app.menu.model.AdCallback
import app.menu.model.Resource
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.redpacket.gesture.RedPacketLifecycle
import app.ui.tabs.fragment.TabFragmentHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitFirstOrNull

class NewsViewModel : BaseViewModel() {

    /**
     * Created on first access, so register and unregister both use this one instance.
     */
    val callbacks by lazy {
        RedPacketLifecycle()
    }

    fun registerLifecycleCallbacks() {
        AppContextHolder.getApplication().registerActivityLifecycleCallbacks(callbacks)
    }

    override fun onCleared() {
        AppContextHolder.getApplication().unregisterActivityLifecycleCallbacks(callbacks)
        super.onCleared()
    }

    fun loadData(activity: FragmentActivity, type: String, callback: AdCallback<Resource<Fragment>>) {
        activity.lifecycleScope.launch {
            callback.accept(loadDataSync(activity, type))
        }
    }

    suspend fun loadDataSync(activity: FragmentActivity, type: String): Resource<Fragment> {
        val result: Resource<Fragment>? = run {
            val tab = TabFragmentHelper.findTab(type)
                ?: return@run Resource.error(message = ByteStringDecryptor.decryptString(byteArrayOf(), 193))

            val fragmentRequest = TabFragmentHelper.createFragment(activity, tab)

            // Catches any Throwable from the await, so a failing fragment request becomes an error
            // Resource carrying the exception message instead of propagating.
            try {
                val fragment = fragmentRequest.awaitFirstOrNull()

                // An empty stream makes awaitFirstOrNull return null, which falls through to an
                // error Resource.
                if (fragment != null) {
                    return@run Resource.success(fragment)
                }

                Resource.error(message = StringDecoder.decode(byteArrayOf(), 211))
            } catch (e: Throwable) {
                e.printStackTrace()
                Resource.error(message = ByteStringDecryptor.decryptString(byteArrayOf(), 177) + e.message)
            }
        }
        // Falls back to a generic error when no result was produced.
        return result ?: Resource.error(message = StringDecoder.decode(byteArrayOf(), 12))
    }
}
