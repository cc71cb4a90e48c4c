/*
 * Holds at most one AdHostContainer session and presents it as an AdTarget. A caller attaches a
 * session, ad views are then placed into that session's parent view group, and releaseSession
 * closes the session and drops it. When the session has no activity of its own, the activity is
 * found by unwrapping the parent view's context through ActivityLocator.
 */
package ad.nativead.cache

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ad.host.AdHostContainer
import app.ad.target.AdTarget
import app.ads.util.ActivityLocator
import androidx.lifecycle.LifecycleOwner
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder

/**
 * Exposes an [AdHostContainer] session as an [AdTarget].
 */
class AdContainer : AdTarget {

    private var session: AdHostContainer? = null

    /**
     * Does nothing when no session is attached.
     */
    fun releaseSession() {
        session?.close()
        session = null
    }

    fun currentSession(): AdHostContainer? = session

    /**
     * Replaces any attached session without closing the old one.
     */
    fun attachSession(session: AdHostContainer) {
        this.session = session
    }

    override fun getParent(): ViewGroup? = session?.parent
    /**
     * Prefers the session's own activity and only then walks the parent view's context.
     */
    override fun getActivity(): Activity? =
        session?.activity
            ?: getParent()?.context?.let { ActivityLocator.findActivity(it) }

    fun getContext(): Context? = session?.activity ?: session?.parent?.context

    /**
     * Returns null unless the resolved context leads to a FragmentActivity.
     */
    fun getFragmentHost(): LifecycleOwner? = getContext()?.let { ActivityLocator.findFragmentActivity(it) }

    override fun addADView(contentView: View?, msg: String?) {
        if (contentView == null) throw Exception(ByteStringDecryptor.decrypt(byteArrayOf(), 220) + msg + "]")
        val p = getParent() ?: throw Exception(StringDecoder.decode(byteArrayOf(), 211) + msg + "]")
        // Clears the parent first, so the container holds only the new view.
        p.removeAllViews()
        p.addView(contentView)
    }

    companion object {
        init {
            // Decoded once when the class is loaded; the result is unused.
            ByteStringDecryptor.decrypt(byteArrayOf(), 26)
        }
    }
}
