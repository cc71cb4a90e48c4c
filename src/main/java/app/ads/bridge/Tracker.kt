/*
 * Tracker is a ResultCallback<String, Int> whose onResult forwards both values to onEvent, so
 * implementers only write onEvent. Constants and the companion's begin flag decode fixed strings
 * when first loaded and discard the results; begin is always true.
 */
package app.ads.bridge

import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.menu.model.ResultCallback

interface Tracker : ResultCallback<String, Int> {
    /** 插件事件：键与代码（即 ResultCallback 的结果） */
    fun onEvent(key: String?, code: Int?)

    override fun onResult(a: String?, b: Int?) = onEvent(a, b)

  object Constants {
    init {
      // 预先解码字符串，结果不使用
      ByteStringDecryptor.decryptString(byteArrayOf(), 196)
      ByteStringDecryptor.decryptString(byteArrayOf(), 109)
      StringDecoder.decode(byteArrayOf(), 192)
      StringDecoder.decode(byteArrayOf(), 87)
    }
  }
    companion object {
        /**
         * Reading begin runs initBegin, whose reference to Constants also runs that object's init
         * block.
         */
        val begin = initBegin()

        private fun initBegin(): Boolean {
            val constants = Constants
            val value = ByteStringDecryptor.decryptString(byteArrayOf(), 31)
            val valueK = ByteStringDecryptor.decryptString(byteArrayOf(), 208)
            val valueA = ByteStringDecryptor.decryptString(byteArrayOf(), 191)
            val valueR = StringDecoder.decode(byteArrayOf(), 148)
            return true
        }
    }
}
