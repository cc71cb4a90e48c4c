/*
 * Supplies a placement key decoded from a byte string and empties the view cache after the base
 * class tears down the fragment's view.
 */
package app.ad.dialog

import app.codec.ByteStringDecryptor
import java.util.HashMap

abstract class CachedViewFragment<T> : AdDialogFragment<T>() {
    private var viewCache: HashMap<*, *>? = null

    override fun getPlacementKey(): String =
        ByteStringDecryptor.decryptString(byteArrayOf(), 63)

    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
