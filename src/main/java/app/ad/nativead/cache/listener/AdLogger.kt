/*
 * Writes debug log lines for ad load events received through the ADManager.o00OOO0 listener, and
 * shares one logger through a lazily created singleton. Each callback builds its message from
 * describeParam, and the status callback also uses statusToString and errorDetails. Status and
 * parameter fields are turned into readable text, and failure details are added only for load-fail
 * statuses. Every message goes to AdPlatformName.debug.
 */
package app.ad.nativead.cache.listener

import app.ads.wrapper.AdPlatformName
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.sdk.ad.error.AdListener
import com.vimedia.ad.common.ADDefine.ADResult
import com.vimedia.ad.common.ADManager
import com.vimedia.ad.common.ADParam

class AdLogger : ADManager.o00OOO0 {
    companion object {
        @JvmStatic
        val instance by lazy { AdLogger() }

        /**
         * This block runs once, when the companion object is initialized. That happens before
         * instance is first returned.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 20)
        }
    }

    /**
     * 广告位加载状态改变回调
     *
     * @param param  广告参数
     * @param status {@link ADParam#ADItemStaus_Loading, @link ADParam#ADItemStaus_LoadSuccess
     * @link ADParam#ADItemStaus_LoadFail}
     */
    override fun o000Oooo(param: ADParam?, status: Int) {
        // Each status change is logged as the parameter description, then the status label, then
        // the error details. The error details are empty for every status except load-fail.
        AdPlatformName.debug(ByteStringDecryptor.decrypt(byteArrayOf(), 199), ByteStringDecryptor.decrypt(byteArrayOf(), 161) + describeParam(param) + " " + statusToString(status) + " " + errorDetails(param, status))
    }

    /**
     * 广告位加载结果回调
     *
     * @param param  广告参数
     * @param result 结果：加载成功，加载失败
     */
    override fun OOOO0O0(param: ADParam?, result: ADResult, error: AdListener?) {
        // A success logs only the parameter. On failure, error?.describe() is concatenated as
        // well, so a null error appears in the message as the text "null".
        if (result == ADResult.SUCCESS) {
            AdPlatformName.debug(StringDecoder.decode(byteArrayOf(), 52),
                    ByteStringDecryptor.decrypt(byteArrayOf(), 33) + describeParam(param))
        } else {
            AdPlatformName.debug(StringDecoder.decode(byteArrayOf(), 49),
                    ByteStringDecryptor.decrypt(byteArrayOf(), 223) + describeParam(param) + ByteStringDecryptor.decrypt(byteArrayOf(), 78) + error?.describe())
        }
    }

    /**
     * @param param 广告参数
     */
    override fun o00OOO0(param: ADParam?) {
        // This callback logs only the parameter description, under its own tag and prefix.
        AdPlatformName.debug(ByteStringDecryptor.decrypt(byteArrayOf(), 244), StringDecoder.decode(byteArrayOf(), 207) + describeParam(param))
    }

    /**
     * @param param 广告参数
     */
    override fun oooOOoOo(param: ADParam?) {
    }

    /**
     * Each known status constant is mapped to a label, and anything else maps to an empty label. A
     * value that matches none of the constants, say 42, gives just "[42]".
     */
    fun statusToString(status: Int): String {
        var text: String
        text = if (status == ADParam.ADItemStaus_Loading) {
            StringDecoder.decode(byteArrayOf(), 165)
        } else if (status == ADParam.ADItemStaus_LoadFail) {
            ByteStringDecryptor.decrypt(byteArrayOf(), 86)
        } else if (status == ADParam.ADItemStaus_LoadSuccess) {
            StringDecoder.decode(byteArrayOf(), 62)
        } else if (status == ADParam.ADItemStaus_LoadUnknow) {
            ByteStringDecryptor.decrypt(byteArrayOf(), 222)
        } else if (status == ADParam.ADItemStaus_Opening) {
            StringDecoder.decode(byteArrayOf(), 155)
        } else if (status == ADParam.ADItemStaus_Opened) {
            ByteStringDecryptor.decrypt(byteArrayOf(), 236)
        } else if (status == ADParam.ADItemStaus_Closing) {
            StringDecoder.decode(byteArrayOf(), 63)
        } else if (status == ADParam.ADItemStaus_Closed) {
            StringDecoder.decode(byteArrayOf(), 127)
        } else {
            ""
        }
        // The raw number is appended even when the status is known, so the log always shows both
        // the label and the number.
        text += "[$status]"
        return text
    }

    fun describeParam(param: ADParam?): String {
        // For a null parameter, a fixed placeholder text is returned instead of any fields.
        if (param == null) {
            return StringDecoder.decode(byteArrayOf(), 100)
        }
        // The fields appear in a fixed order: position name, type, strategy name, platform name,
        // id and ecpm. Each one is preceded by its own separator text.
        return ByteStringDecryptor.decrypt(byteArrayOf(), 15) + param.positionName + StringDecoder.decode(byteArrayOf(), 117) + param.type + ByteStringDecryptor.decrypt(byteArrayOf(), 91) + param.strategyName + ByteStringDecryptor.decrypt(byteArrayOf(), 51) + param.platformName + ByteStringDecryptor.decrypt(byteArrayOf(), 21) + param.id + StringDecoder.decode(byteArrayOf(), 47) + param.ecpm

    }

    fun errorDetails(param: ADParam?, status: Int): String {
        if (status != ADParam.ADItemStaus_LoadFail) {
            return ""
        }
        // Without a loadError there is nothing to report, so a load-fail with no error object also
        // gives an empty string.
        val error = param?.loadError ?: return ""
        val stringBuilder = StringBuilder()
        stringBuilder.append(StringDecoder.decode(byteArrayOf(), 150))
        // Each error field is added only when it is non-null and non-empty, and it is wrapped in
        // its own prefix and suffix. The detail field has no suffix of its own; the closing text
        // follows it.
        if (!error.code.isNullOrEmpty()) {
            stringBuilder.append(ByteStringDecryptor.decrypt(byteArrayOf(), 8))
            // The lambda is invoked immediately, so this appends the current value of the field.
            stringBuilder.append({ error.code }())
            stringBuilder.append(StringDecoder.decode(byteArrayOf(), 50))
        }
        if (!error.message.isNullOrEmpty()) {
            stringBuilder.append(ByteStringDecryptor.decrypt(byteArrayOf(), 96))
            stringBuilder.append({ error.message }())
            stringBuilder.append(StringDecoder.decode(byteArrayOf(), 143))
        }
        if (!error.domain.isNullOrEmpty()) {
            stringBuilder.append(StringDecoder.decode(byteArrayOf(), 223))
            stringBuilder.append({ error.domain }())
            stringBuilder.append(ByteStringDecryptor.decrypt(byteArrayOf(), 246))
        }
        if (!error.detail.isNullOrEmpty()) {
            stringBuilder.append(ByteStringDecryptor.decrypt(byteArrayOf(), 146))
            stringBuilder.append({ error.detail }())
        }
        // The closing text is always appended. An error whose fields are all empty therefore still
        // yields the opening and closing texts.
        stringBuilder.append(ByteStringDecryptor.decrypt(byteArrayOf(), 204))
        return stringBuilder.toString()
    }
}
