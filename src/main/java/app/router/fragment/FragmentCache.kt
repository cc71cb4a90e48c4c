package app.router.fragment

import androidx.fragment.app.Fragment
import ad.config.model.AdConfig
import ooOOoOo0.o00OOO0.o00OOO0.o000O0.OOOO0O0

// Holds a shared function that maps an index and a FragmentKey to a Fragment.
class FragmentCache {
    companion object {
        @JvmField
        val instance: FragmentCache = FragmentCache()

        @JvmField
        var fragmentCache: OOOO0O0<Int, FragmentKey, Fragment>? = null

    }

    fun getFragmentCache(): OOOO0O0<Int, FragmentKey, Fragment>? = fragmentCache

    class FragmentKey(
        config: AdConfig,
        splashVisible: Boolean,
        ad: Boolean
    ) {
        fun setSplashVisible(splashVisible: Boolean) {
        }
    }
}
