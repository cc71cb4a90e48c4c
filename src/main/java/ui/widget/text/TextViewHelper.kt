package ui.widget.text

import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * 文字控件的资源设置
 */
object TextViewHelper {

    /** 用颜色资源设置文字颜色 */
    fun applyRes(view: TextView, colorRes: Int) {
        view.setTextColor(ContextCompat.getColor(view.context, colorRes))
    }
}

/** Sets the text colour (a colour value) */
fun TextView.applyTextColor(color: Int) {
    setTextColor(color)
}
