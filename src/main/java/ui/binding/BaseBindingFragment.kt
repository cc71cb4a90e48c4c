package ui.binding

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.ads.view.AsyncImageView
import com.vellafen.api.biz.ad.entity.ad.AdSource

/**
 * 原生广告视图: the cover view of a native ad that brings no view of its own.
 */
object BaseBindingFragment {

    fun createView(context: Context, coverUrl: String, viewType: Int, owner: LifecycleOwner?): View {
        val view = AsyncImageView(context)
        view.setImageUrl(coverUrl)
        return view
    }

    /**
     * Marks the view with the networks that filled it.
     */
    fun bindViews(view: View, primary: AdSource, secondary: AdSource): View {
        view.contentDescription = if (secondary == AdSource.UNKNOWN) primary.name else primary.name + "/" + secondary.name
        return view
    }
}
