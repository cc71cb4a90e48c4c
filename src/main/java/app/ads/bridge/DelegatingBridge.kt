/*
 * Forwards every PluginBridge call to an implementation resolved through the router, so callers
 * can use this one object whether or not such an implementation exists. Each call reads delegate
 * afresh. When it is null, getters return an empty string, false or the no-op config, and void
 * calls do nothing. Only the two launch methods have their own fallback, which starts the intent
 * directly.
 */
package app.ads.bridge

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.file.open.Router
import app.codec.StringDecoder

object DelegatingBridge : PluginBridge {

    // Looked up through the router on every access; null when no implementation is registered.
    val delegate: PluginBridge?
        get() = Router.navigate(StringDecoder.decryptString(byteArrayOf(), 120)) as PluginBridge?

    override fun getVersion(): String {
        return delegate?.getVersion() ?: ""
    }

    override fun getSessionId(): String {
        return delegate?.getSessionId() ?: ""
    }

    override fun preload(context: Context) {
        delegate?.preload(context)
    }

    override fun isReady(): Boolean {
        return delegate?.isReady() ?: false
    }

    override fun reset() {
        delegate?.reset()
    }

    override fun setListener(listener: Tracker) {
        delegate?.setListener(listener)
    }

    override fun setEventListener(eventListener: Tracker) {
        delegate?.setEventListener(eventListener)
    }

    override fun addTracker(tracker: Tracker) {
        delegate?.addTracker(tracker)
    }

    override fun removeTracker(tracker: Tracker) {
        delegate?.removeTracker(tracker)
    }

    override fun pause() {
        delegate?.pause()
    }

    override fun resume() {
        delegate?.resume()
    }

    override fun launch(context: Context, intent: Intent) {
        // Reading the delegate once into a local means the null check and the call use the same
        // lookup instead of resolving through the router twice.
        val bridge = delegate
        if (bridge != null) {
            bridge.launch(context, intent)
        } else {
            // Starting an activity from a non-Activity context, such as an application context,
            // needs FLAG_ACTIVITY_NEW_TASK. An Activity context can start it in its own task.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun launchInNewTask(context: Context, intent: Intent) {
        val bridge = delegate
        if (bridge != null) {
            bridge.launchInNewTask(context, intent)
        } else {
            // This is the same fallback as launch, so without a delegate the new-task flag is
            // still added only for non-Activity contexts.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun getConfig(): Interceptor2 {
        return delegate?.getConfig() ?: Interceptor2.getNoop()
    }

    override fun showAd(activity: Activity): Boolean {
        return delegate?.showAd(activity) ?: false
    }

}
