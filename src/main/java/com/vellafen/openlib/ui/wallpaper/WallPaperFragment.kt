package com.vellafen.openlib.ui.wallpaper

import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable

/** The live-wallpaper page: it shows nothing and answers whether the device supports live wallpapers. */
open class WallPaperFragment : Fragment() {

    /** Adds the page under [tag]; emits whether the device supports live wallpapers, then completes. */
    fun show(manager: FragmentManager, tag: String?): Observable<Boolean> {
        manager.beginTransaction().add(this, tag).commitNowAllowingStateLoss()
        val supported = requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER)
        return Observable.just(supported)
    }
}
