package app.router.fragment

import androidx.fragment.app.Fragment
import ad.config.model.AdConfig
import io.reactivex.rxjava3.functions.BiFunction

// Holds a shared function that maps an index and a FragmentKey to a Fragment.
class FragmentCache {
    companion object {
        @JvmField
        val instance: FragmentCache = FragmentCache()

        @JvmField
        var fragmentCache: BiFunction<Int, FragmentKey, Fragment>? = null

    }

    fun getFragmentCache(): BiFunction<Int, FragmentKey, Fragment>? = fragmentCache

    class FragmentKey(
        config: AdConfig,
        splashVisible: Boolean,
        ad: Boolean
    ) {
        fun setSplashVisible(splashVisible: Boolean) {
        }
    }
}
