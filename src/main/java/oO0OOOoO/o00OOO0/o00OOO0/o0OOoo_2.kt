/*
 * Four toast makers, each building a toast with Toast.makeText from the given context, message and
 * duration and returning it without showing it.
 */
package oO0OOOoO.o00OOO0.o00OOO0

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * 提示框：oooOOoOo 普通，OOOO0O0 错误，o000Oooo 资源文字，o0OOoo 信息
 */
object o0OOoo_2 {

    fun oooOOoOo(context: Context, message: CharSequence, duration: Int, withIcon: Boolean): Toast =
        Toast.makeText(context, message, duration)

    fun OOOO0O0(context: Context, message: CharSequence, duration: Int, withIcon: Boolean): Toast =
        Toast.makeText(context, message, duration)

    /**
     * Here message is a string resource id, which makeText resolves through the context's
     * resources.
     */
    fun o000Oooo(context: Context, @StringRes message: Int, duration: Int, withIcon: Boolean): Toast =
        Toast.makeText(context, message, duration)

    fun o0OOoo(context: Context, message: CharSequence, duration: Int, withIcon: Boolean): Toast =
        Toast.makeText(context, message, duration)
}
