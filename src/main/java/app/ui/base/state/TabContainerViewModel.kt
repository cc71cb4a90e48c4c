/*
 * Turns a tab key into a Fragment wrapped in a Resource and hands it to a callback. loadData picks
 * the path: a key equal to a decoded constant goes to loadCachedData, which builds the fragment
 * synchronously through AdFragmentManager, while any other key runs loadDataSync in a coroutine on
 * the activity's lifecycle scope. Each failure becomes Resource.error with a decoded message.
 */
package app.ui.base.state

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.ad.scene.AdFragmentManager
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.menu.model.AdCallback
import app.menu.model.Resource
import app.ui.tabs.fragment.TabFragmentHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitFirstOrNull

class TabContainerViewModel : ViewModel() {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 59)
        }
    }

    suspend fun loadDataSync(activity: FragmentActivity,
        key : String): Resource<Fragment> {
        val configTabs = TabFragmentHelper
        // An unknown key ends here, before any fragment is created.
        val tab = configTabs.findTab(key) ?: return Resource.error(ByteStringDecryptor.decryptString(byteArrayOf(), 104))

        val createFragment = configTabs.createFragment(activity, tabState = tab)
        try {
            val awaitCreateFragment =
            createFragment.awaitFirstOrNull()

            if (awaitCreateFragment == null) {

                return Resource.error(ByteStringDecryptor.decryptString(byteArrayOf(), 205))
            }
            return Resource.success(awaitCreateFragment)

        } catch (e: Throwable) {
            // Rethrowing keeps lifecycle cancellation from being reported as a load error.
            if (e is CancellationException) throw e
            e.printStackTrace()
        }
        return Resource.error(ByteStringDecryptor.decryptString(byteArrayOf(), 34))
    }

    fun loadCachedData(
        activity: FragmentActivity,
        key : String,
        callback: AdCallback<Resource<Fragment>>
        ) {

        // This path calls the callback before loadCachedData returns.
        val fragment =   AdFragmentManager.getLazyInstance().createFragment(0, StringDecoder.decode(byteArrayOf(), 129))

        if(fragment != null) {
            callback.accept(Resource.success(fragment!!))
        }
        else{
            callback.accept(Resource.error(ByteStringDecryptor.decryptString(byteArrayOf(), 109)))

        }
    }

    fun loadData(
        activity: FragmentActivity,
        key : String,
        callback: AdCallback<Resource<Fragment>>
        ) {

        if(key == ByteStringDecryptor.decryptString(byteArrayOf(), 239)){
            loadCachedData(activity,key,callback)
        } else {
            // If the activity is destroyed first, the coroutine is cancelled and the callback
            // never runs.
            activity.lifecycleScope.launch(){
                val data = loadDataSync(activity,key)
                callback.accept(data)
            }

        }

    }
}
