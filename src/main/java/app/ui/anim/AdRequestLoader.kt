/*
 * Reads a Lottie composition from assets on the IO dispatcher and returns the pending load wrapped
 * together with its scope.
 */
package app.ui.anim

import app.common.context.AppContextHolder
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import lib.async.ext.AsyncTask

/** Loads a Lottie animation from the app's assets off the main thread. */
class AdRequestLoader(private val params: AdRequestParams) {

    fun load(scope: CoroutineScope): AsyncTask<LottieComposition> {
        val deferred = scope.async(Dispatchers.IO) {
            val result = LottieCompositionFactory.fromAssetSync(
                AppContextHolder.get(), params.assetPath, params.cacheKey.ifEmpty { null }
            )
            // A failed load rethrows the loader's exception, or an exception carrying the asset
            // path when there is none. The deferred then ends in failure instead of yielding null.
            result.value ?: throw (result.exception ?: IllegalStateException(params.assetPath))
        }
        return AsyncTask(scope, deferred)
    }
}
