/*
 * Adapts a VideoStateSource to its Fragment, so it can be passed wherever the functional interface
 * is expected.
 */
package app.router.fragment

import androidx.fragment.app.Fragment
import app.video.fragment.state.VideoStateSource
import ooOOoOo0.o00OOO0.o00OOO0.o000O0.o00OOooo_2

object FragmentExtractor : o00OOooo_2<VideoStateSource, Fragment?> {
    override fun apply(videoStateSource: VideoStateSource): Fragment? {
        return videoStateSource.getFragment()
    }
}
