/*
 * Maps a type key to a LinkSpec that holds an index from Constants, a label and a target read from
 * string resources, and the key itself.
 */
package app.ui.dialog

import app.analytics.lifecycle.Constants
import app.analytics.lifecycle.R
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.common.context.AppContextHolder

object TypeInfoResolver {
    fun resolve(type: String): LinkSpec {
        val context = AppContextHolder.app()
        // The decoded keys are compared in order on every call, and the first equal one wins; an
        // unmatched key gets index 0 with empty label and target but keeps the key.
        return when (type) {
            StringDecoder.decryptString(byteArrayOf(), 51) ->
                LinkSpec(
                    Constants.indexA,
                    context.getString(R.string.a_label),
                    context.getString(R.string.a_target),
                    type,
                )
            ByteStringDecryptor.decryptString(byteArrayOf(), 66) ->
                LinkSpec(
                    Constants.indexB,
                    context.getString(R.string.b_label),
                    context.getString(R.string.b_target),
                    type,
                )
            StringDecoder.decryptString(byteArrayOf(), 138) ->
                LinkSpec(
                    Constants.indexC,
                    context.getString(R.string.c_label),
                    context.getString(R.string.c_target),
                    type,
                )
            else -> LinkSpec(
                0,
                StringBuilder().toString(),
                StringBuilder().toString(),
                type,
            )
        }
    }
}
