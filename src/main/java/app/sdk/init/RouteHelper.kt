/*
 * Opens ARouter routes from a Context, carrying one string extra under a decoded key.
 */
package app.sdk.init

import android.content.Context
import app.codec.ByteStringDecryptor
import com.alibaba.android.arouter.launcher.ARouter

fun Context.navigate(route: String,  args: String) {
    ARouter.getInstance().build(route).withString(ByteStringDecryptor.decryptString(byteArrayOf(), 2), args).navigation(this)
}

fun Context.navigate(route: String) {
    // The caller's string travels as the extra, while the route itself is a fixed decoded value.
    navigate(ByteStringDecryptor.decryptString(byteArrayOf(), 113), route)
}

/** The same navigation for callers that name the helper object */
object RouteHelper {
    fun navigate(context: Context, route: String) = context.navigate(route)
}
