package sdk.ads.manager.core

import android.content.Context
import app.common.context.AppContextHolder

/**
 * Holds the ad layer's manager and the wallpaper callback for the live wallpaper. Until the ad layer
 * sets them there is no manager (so no preview dialog) and the callback draws no preview image.
 */
class AdManagerHolder private constructor() {

    var adManager: AdManager? = null

    var wallpaperCallback: WallpaperCallback = object : WallpaperCallback {
        override fun onSurfaceCreated(isPreview: Boolean) {}
        override fun onSurfaceDestroyed(isPreview: Boolean) {}
        override fun getPreviewImageRes(): Int = 0
    }

    fun getContext(): Context = AppContextHolder.get()

    companion object {
        private val holder by lazy { AdManagerHolder() }

        @JvmStatic
        fun getInstance(): AdManagerHolder = holder
    }
}
