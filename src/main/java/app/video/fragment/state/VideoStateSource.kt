package app.video.fragment.state

import androidx.fragment.app.Fragment

/** A video page of a content SDK: the fragment that shows it. */
interface VideoStateSource {
    fun getFragment(): Fragment?
}
