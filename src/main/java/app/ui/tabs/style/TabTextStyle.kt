package app.ui.tabs.style

import app.codec.ByteStringDecryptor
import app.ui.tabs.TabDefaults

object TabTextStyle {
    var textSize: Float = 14f
    var selectedColor: Int = 0
    var defaultColor = TabDefaults.DEFAULT_COLOR

    init {
        ByteStringDecryptor.decryptString(byteArrayOf(), 248)
    }

}
