/*
 * Shows the app's own launcher icon, or hides the view when Checker.isConfigEmptyOrMatches()
 * returns false. The check runs once, at construction.
 */
package com.tz.abs.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import app.sdk.init.Checker
import com.google.android.material.imageview.ShapeableImageView

class IconImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ShapeableImageView(context, attrs, defStyleAttr) {

    init {
        if (Checker.isConfigEmptyOrMatches()) {
            visibility = VISIBLE
            // If the icon cannot be loaded, setImageDrawable is skipped, so the view keeps
            // whatever drawable its layout attributes gave it.
            val drawable = getAppIcon()
            if (drawable != null) setImageDrawable(drawable)
        } else {
            visibility = GONE
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun getAppIcon(): Drawable? {
        // Any failure, such as the package lookup throwing, is printed and becomes a null result.
        try {
            val packageManager = context.packageManager
            val applicationInfo = packageManager.getApplicationInfo(
                context.packageName,
                0
            )
            return applicationInfo.loadIcon(packageManager)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
