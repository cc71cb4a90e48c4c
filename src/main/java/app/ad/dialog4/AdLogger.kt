/*
 * Implements AdCallback by writing one log line per ad event, with each text decoded at call time
 * from a byte array and a number through StringDecoder or ByteStringDecryptor. No state is kept
 * between calls, so the callbacks may arrive in any order.
 */
package app.ad.dialog4

import app.log.Logger
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder

/**
 * 广告日志记录器
 * 用于记录广告相关事件
 */
open class AdLogger : AdCallback {
    
    companion object {
        // 每次调用都按固定标签创建日志记录器
        private fun getLogger(): Logger.Printer {
            // The tag is decoded again on every call, and a new printer is created each time.
            val tag = StringDecoder.decodeString(byteArrayOf(), 255)
            return Logger.create(tag)
        }
    }
    
    override fun onStart() {
        getLogger().log(StringDecoder.decodeString(byteArrayOf(), 224))
    }
    
    override fun onPause() {
        getLogger().log(StringDecoder.decodeString(byteArrayOf(), 16))
    }
    
    override fun onResume() {
        getLogger().log(StringDecoder.decodeString(byteArrayOf(), 89))
    }
    
    override fun onStop() {
        getLogger().log(ByteStringDecryptor.decryptString(byteArrayOf(), 21))
    }
    
    override fun onAdShow(): Boolean {
        // This is the only event that logs nothing; it returns whatever the AdCallback default
        // gives.
        return super.onAdShow()
    }
    
    override fun onClick() {
        getLogger().log(ByteStringDecryptor.decryptString(byteArrayOf(), 230))
    }
    
    override fun onClose() {
        getLogger().log(ByteStringDecryptor.decryptString(byteArrayOf(), 174))
    }
    
    override fun onError(message: String) {
        // The caller's message is appended unchanged after the decoded prefix.
        getLogger().log(StringDecoder.decodeString(byteArrayOf(), 248) + message)
    }
    
    override fun onReward() {
        getLogger().log(StringDecoder.decodeString(byteArrayOf(), 38))
    }
}
