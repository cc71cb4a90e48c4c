/*
 * Reads resource ids that theme attributes point to. getThemeColor falls back to a default
 * whenever the attribute resolves to no resource.
 */
package app.android.util

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import app.autosize.ThemeAttrs
import app.autosize.ThemeDefaults

/**
 * Theme 属性工具类，用于读取当前主题中属性所引用的资源 id。
 */
object ThemeUtils {

    @JvmStatic
    fun Context.getThemeColor(): Int {
       val attr = resolveThemeAttr(ThemeAttrs.THEME_COLOR)
            return if(attr == 0) ThemeDefaults.DEFAULT_COLOR else attr

    }

    @JvmStatic
    fun Context.resolveThemeAttr(@AttrRes attr: Int): Int {
        val out = TypedValue()
        theme.resolveAttribute(attr, out, true)
        // resourceId stays 0 when the attribute is missing or holds a literal value rather than a
        // resource reference.
        return out.resourceId
    }
}
