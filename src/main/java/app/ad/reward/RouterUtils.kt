/*
 * Inline extensions open an ARouter route from an Activity, Fragment or Context, passing the
 * target string as one string extra, and give JSON conversion shortcuts that delegate to
 * JsonHelper. The route path and the extra key are each built at runtime by a decoder call.
 */
package app.ad.reward

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.json.JsonHelper
import com.alibaba.android.arouter.launcher.ARouter

internal inline fun Activity.navigateFromActivity(target: String) {
	ARouter.getInstance()
		.build(StringDecoder.decode(byteArrayOf(), 219))
		.withString(ByteStringDecryptor.decryptString(byteArrayOf(), 146), target)
		.navigation(this@navigateFromActivity)
}

internal inline fun Any.toJson(): String? = JsonHelper.toJson(this)
internal inline fun <T> String.fromJson(clazz: Class<T>): T? = JsonHelper.fromJson(this, clazz)

/**
 * Navigation uses requireContext(), so it throws if the fragment is not attached.
 */
internal inline fun Fragment.navigateFromFragment(target: String) {
	ARouter.getInstance()
		.build(ByteStringDecryptor.decryptString(byteArrayOf(), 191))
		.withString(ByteStringDecryptor.decryptString(byteArrayOf(), 52), target)
		.navigation(requireContext())
}

internal inline fun Context.navigateFromContext(target: String) {
	ARouter.getInstance()
		.build(StringDecoder.decode(byteArrayOf(), 74))
		.withString(StringDecoder.decode(byteArrayOf(), 250), target)
		.navigation(this@navigateFromContext)
}
