package app.video.fragment.state

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

/** A video page of a content SDK: the fragment that shows it and its player's state. */
interface VideoStateSource {
    fun getFragment(): Fragment?

    fun getVideoState(): LiveData<VideoStateEvent>
}
