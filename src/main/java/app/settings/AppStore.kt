/*
 * Process-wide holder of a shared Gson instance and one private SharedPreferences file.
 */
package app.settings

import android.content.Context
import android.content.SharedPreferences
import app.core.KeyDecoder
import com.dn.dg.SafeSDK
import com.google.gson.Gson

object AppStore {

    val gson: Gson by lazy { Gson() }

    /**
     * Created on first access, so SafeSDK.context must already be set by then.
     */
    val prefs: SharedPreferences by lazy {
        SafeSDK.context
            .getSharedPreferences(KeyDecoder.decode(byteArrayOf()), Context.MODE_PRIVATE)
    }

}
