package sdk.ads.manager.core

/** What the live wallpaper reports to the ad layer, and the image it draws in preview (0: none). */
interface WallpaperCallback {
    fun onSurfaceCreated(isPreview: Boolean)
    fun onSurfaceDestroyed(isPreview: Boolean)
    fun getPreviewImageRes(): Int
}
