package app.video.fragment.host

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.core.Observable

/** The news channel page of a content SDK, as its provider hands it out to be built. */
interface VideoFragmentHost {

    /** The page the channel is opened from. */
    fun setNavigator(navigator: FragmentActivity)

    /** The channel's fragment, once the SDK has made it. */
    fun build(): Observable<Fragment>
}
