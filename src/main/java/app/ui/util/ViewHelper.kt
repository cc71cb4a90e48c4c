/*
 * Screen-size and view-placement helpers for the UI layer. Width and height come from the
 * display's real metrics through the WindowManager, and getLocationRect uses both to fold a view's
 * window position back onto the screen. inflateItem builds a component's view and attaches its
 * placement settings as layout params.
 */
package app.ui.util

import android.content.Context
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import app.codec.ByteStringDecoder
import app.codec.ByteStringDecryptor
import app.ui.component.ItemComponent
import app.ui.layout.ItemLayoutParams

/**
 * 视图助手类
 *
 */
object ViewHelper {
    /**
     * 获取屏幕宽度
     */
    fun getScreenWidth(context: Context): Int {
        val wm = context.getSystemService(ByteStringDecryptor.decryptString(byteArrayOf(), 114)) as WindowManager
        val outMetrics = DisplayMetrics()
        // Real metrics give the full display size, including areas taken by system bars.
        wm.defaultDisplay.getRealMetrics(outMetrics)
        return outMetrics.widthPixels
    }

    /**
     * 获取屏幕高度
     */
    fun getScreenHeight(context: Context): Int {
        val wm = context.getSystemService(ByteStringDecoder.decryptString(byteArrayOf(), 56)) as WindowManager
        val outMetrics = DisplayMetrics()
        wm.defaultDisplay.getRealMetrics(outMetrics)
        return outMetrics.heightPixels
    }

    /**
     * 渲染元素
     */
    fun inflateItem(inflater: LayoutInflater, component: ItemComponent?): View? {
        // A null component yields no view rather than an error.
        if (component == null) return null
        val itemView = component.getView(inflater)
        val lp = ItemLayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        lp.setOffsetX(component.getOffsetX())
        lp.setOffsetY(component.getOffsetY())
        lp.setAnchor(component.getAnchor())
        lp.setFitPosition(component.getFitPosition())
        itemView.layoutParams = lp
        return itemView
    }

    /**
     * 获取[view]在屏幕范围内的矩形位置，并按[offsetX]、[offsetY]反向偏移
     */
    fun getLocationRect(view: View, offsetX: Int, offsetY: Int): Rect {
        val viewLoc = IntArray(2)
        view.getLocationInWindow(viewLoc)
        val screenWidth = ViewHelper.getScreenWidth(view.context)
        val screenHeight = ViewHelper.getScreenHeight(view.context)
        // Modulo folds positions beyond the screen back into range, and negative results are
        // wrapped upward: with width 1080, x 1200 gives 120 and x -100 gives 980.
        val left = viewLoc[0] % screenWidth
        val top = viewLoc[1] % screenHeight
        var finalLeft = left
        var finalTop = top
        if (finalLeft < 0) {
            finalLeft += screenWidth
        }
        if (finalTop < 0) {
            finalTop += screenHeight
        }
        val rect = Rect()
        // Size comes from measuredWidth and measuredHeight, so an unmeasured view gives an empty
        // rect.
        rect.set(finalLeft, finalTop, finalLeft + view.measuredWidth, finalTop + view.measuredHeight)
        // Offsets are subtracted: offsetX 20 shifts both left and right edges 20 pixels to the
        // left.
        rect.offset(-offsetX, -offsetY)
        return rect
    }
}
