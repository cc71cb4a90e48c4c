/*
 * Prefixes a value with decoded text unless the SDK permission flag is set, when the value is
 * returned unchanged.
 */
package app.animation.fly

import app.bootstrap.SdkManager
import app.codec.StringDecoder

object PrefixResolver {

    /**
     * 标志开启时原样返回，否则在前面加上固定前缀
     */
    fun resolve(value: String): String {
        return if (SdkManager.checkPermissionFlag())
            value
        else
            StringDecoder.decode(byteArrayOf(), 231) + value
    }
}
