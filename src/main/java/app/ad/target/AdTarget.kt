package app.ad.target

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/**
 * 广告展示目标: where an ad view goes.
 */
interface AdTarget {
    fun getParent(): ViewGroup?

    fun getActivity(): Activity?

    fun addADView(contentView: View?, msg: String?)
}
