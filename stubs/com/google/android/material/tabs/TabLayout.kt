package com.google.android.material.tabs

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/**
 * Stands in for material components' TabLayout (com.google.android.material:material is not served
 * here): a scrolling row of tabs. The code in the build names only its [Tab] type.
 */
open class TabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {

    /** One tab of the row. */
    class Tab
}
