package app.sdk.init

import ad.config.ConfigManager
import app.bootstrap.SdkManager
import app.codec.ByteStringDecryptor

object Checker {

    // True when the config value is empty or equals the fixed comparison value.
    fun isConfigEmptyOrMatches(): Boolean {
        val value = ConfigManager.getString(ByteStringDecryptor.decryptString(byteArrayOf(), 124))
        return value.isEmpty() || value == ByteStringDecryptor.decryptString(byteArrayOf(), 84)
    }

    fun checkPermissionFlag(): Boolean {
        return SdkManager.checkPermissionFlag()
    }
}
