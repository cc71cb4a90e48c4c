package app.splash.host

/** A page that shows a splash ad and is told when the ad is done with. */
interface SplashHost {
    fun finishAd(showNext: Boolean)
}
