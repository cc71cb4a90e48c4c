/*
 * Sets the text once, at construction, to SdkManager's LSN, a dash, then 1 if the SDK is ready or
 * 0 if not. For example, an LSN of 42 while ready gives 42-1.
 */
package com.tz.abs.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.bootstrap.SdkManager
import app.codec.ByteStringDecryptor
import ui.widget.text.applyTextColor

class LSNTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        this.text = "${SdkManager.getLsn()}-${if (SdkManager.isReady()) 1 else 0}"
        this.applyTextColor(Color.parseColor(ByteStringDecryptor.decode(byteArrayOf(), 173)))
    }

}
