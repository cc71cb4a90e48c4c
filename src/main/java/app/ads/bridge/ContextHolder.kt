/*
 * Subclasses PreferenceStringLoader, passing the context, a decoded string and the optional string
 * s.
 */
package app.ads.bridge

import android.content.Context
import app.codec.ByteStringDecryptor

class ContextHolder(context: Context,
    s: String = "")
  : PreferenceStringLoader(
  context,
  ByteStringDecryptor.decryptString(
    byteArrayOf(), 241), s)
