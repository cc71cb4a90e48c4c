package app.ui.tabs.style

import app.codec.ByteStringDecryptor
import app.ui.tabs.TabDefaults

object TabTextStyle {
    var textSize: Float = 14f
    var selectedColor: Int = 0
    var defaultColor = TabDefaults.DEFAULT_COLOR
    // Colour-state-list resource of the tab names (0: the layout's own) and their style (1 bold, 2 sans serif)
    var textColor: Int = 0
    var textStyle: Int = 0

    init {
        ByteStringDecryptor.decryptString(byteArrayOf(), 248)
    }

}
