/*
 * Wraps one preference read as a Callable for use with executors. A null stored value yields
 * defaultValue, so call never returns null.
 */
package app.ads.bridge

import android.content.Context
import app.storage.PreferenceStore
import java.util.concurrent.Callable

open class PreferenceStringLoader(
    private val context: Context,
    private val key: String,
    private val defaultValue: String
) : Callable<String?> {

    override fun call(): String {
        return PreferenceStore.getString(context, key, defaultValue)
            ?: defaultValue
    }

}
