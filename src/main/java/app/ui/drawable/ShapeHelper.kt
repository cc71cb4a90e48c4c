/*
 * Builds View backgrounds from flat numeric shape values for a normal state and six Android view
 * states: checked, checkable, focused, pressed, selected and enabled. For each state, a Drawable
 * passed in by the caller wins; otherwise createBackground builds a GradientDrawable, or returns
 * null when every value for that state is zero. A shared Counter tallies how many states ended up
 * with a drawable. applyBackground uses that tally to leave the background alone, set the normal
 * drawable directly, or assemble a StateListDrawable. All sizes are given in dp and converted
 * through the Context extensions.
 */
package app.ui.drawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import common.util.ext.dpToPxFloat
import common.util.ext.dpToPxInt

// 设置背景资源，也可直接设置

private fun View.dpToPxInt(dp: Float): Int {
    // Forwards to the Context extension so createBackground, written as a View extension, can
    // convert dp without naming context.
    return context.dpToPxInt(dp)
}

/**
 * Float variant used for corner radii, dash width and gap, and the gradient radius; only stroke
 * width goes through the Int variant, because setStroke takes an Int width.
 */
private fun View.dpToPxFloat(dp: Float): Float {
    return context.dpToPxFloat(dp)
}

/**
 * Builds one state's GradientDrawable, or returns null when the state has nothing set. The counter
 * is incremented only on the non-null path, so after all seven calls its count equals the number
 * of states that produced a drawable. Zero means "not set" for every parameter, so a value that is
 * really zero, such as gradientOrientation 0 or color 0, cannot by itself make a state count.
 */
private fun View.createBackground(
    counter: Counter,
    cornerRadius: Float,
    topTopRadius: Float,
    topBottomRadius: Float,
    bottomBottomRadius: Float,
    bottomTopRadius: Float,
    color: Int,
    strokeColor: Int,
    strokeWidth: Float,
    strokeDashWidth: Float,
    strokeDashGap: Float,
    gradientOrientation: Int,
    gradientType: Int,
    gradientColorStart: Int,
    gradientColorCenter: Int,
    gradientColorEnd: Int,
    gradientCenterX: Float,
    gradientCenterY: Float,
    gradientRadius: Float,
): Drawable? {
    // All eighteen values must be zero to skip the state; any single non-zero value, even only a
    // dash gap, produces a drawable and a count.
    if (cornerRadius.isZeroFloat() && topTopRadius.isZeroFloat() && topBottomRadius.isZeroFloat() && bottomBottomRadius.isZeroFloat() && bottomTopRadius.isZeroFloat()
        && color.isZeroInt() && strokeColor.isZeroInt() && strokeWidth.isZeroFloat() && strokeDashWidth.isZeroFloat() && strokeDashGap.isZeroFloat()
        && gradientOrientation.isZeroInt() && gradientType.isZeroInt() && gradientColorStart.isZeroInt() && gradientColorCenter.isZeroInt() && gradientColorEnd.isZeroInt()
        && gradientCenterX.isZeroFloat() && gradientCenterY.isZeroFloat() && gradientRadius.isZeroFloat()
    ) {
        // Returning before counter.increment keeps empty states out of the tally that
        // applyBackground relies on.
        return null
    }
    // A new instance per call, so no two states share one drawable object.
    val gradientDrawable = GradientDrawable()

    //圆角
    gradientDrawable.cornerRadii = if (cornerRadius == 0f) {  //顺序 左上 左上 右上 右上 右下 右下 左下 左下
        // Per-corner path, taken only when cornerRadius is exactly zero: topTopRadius sets
        // top-left, bottomTopRadius top-right, bottomBottomRadius bottom-right and topBottomRadius
        // bottom-left. Each value is used for both the x and y radius, and corners left at zero
        // stay square.
        floatArrayOf(
            dpToPxFloat(topTopRadius),
            dpToPxFloat(topTopRadius),
            dpToPxFloat(bottomTopRadius),
            dpToPxFloat(bottomTopRadius),
            dpToPxFloat(bottomBottomRadius),
            dpToPxFloat(bottomBottomRadius),
            dpToPxFloat(topBottomRadius),
            dpToPxFloat(topBottomRadius)
        )
    } else {
        // Any non-zero cornerRadius overrides all four corner values; for example, cornerRadius 8
        // with topTopRadius 20 yields eight entries of dpToPxFloat(8), and the 20 is ignored.
        floatArrayOf(
            dpToPxFloat(cornerRadius),
            dpToPxFloat(cornerRadius),
            dpToPxFloat(cornerRadius),
            dpToPxFloat(cornerRadius),
            dpToPxFloat(cornerRadius),
            dpToPxFloat(cornerRadius),
            dpToPxFloat(cornerRadius),
            dpToPxFloat(cornerRadius)
        )
    }

    // A solid color takes priority, and every gradient value is then ignored. With color 0 and all
    // three gradient colors 0, no fill color is set, leaving only the corners and stroke.
    if (color != 0) {  //背景颜色
        gradientDrawable.setColor(color)
    } else if (gradientColorStart != 0 || gradientColorCenter != 0 || gradientColorEnd != 0) {
        // Taken when any one gradient color is non-zero, and all three are always passed; 0 is
        // fully transparent in ARGB, so a gradient given only a start color fades from that color
        // into transparent.
        gradientDrawable.colors = intArrayOf(gradientColorStart, gradientColorCenter, gradientColorEnd)
        // Passed through unchanged, so it must be one of GradientDrawable's gradient type
        // constants; 0 is LINEAR_GRADIENT.
        gradientDrawable.gradientType = gradientType
        // Set for every gradient type, although only linear gradients are drawn along an
        // orientation.
        gradientDrawable.orientation = toOrientation(gradientOrientation)
        //设置中心点
        if (gradientType == GradientDrawable.RADIAL_GRADIENT) {
            //设置中心点
            gradientDrawable.setGradientCenter(
                if (gradientCenterX == 0f) 0.5f else gradientCenterX,
                if (gradientCenterY != 0f) gradientCenterY else 0.5f
            )
            // The center set just above treats a coordinate of 0 as unset and uses 0.5, the middle
            // of the bounds; for example, centerX 0 and centerY 0.2 give (0.5, 0.2). The radius is
            // converted from dp like the other sizes and applies only to radial gradients.
            gradientDrawable.gradientRadius = dpToPxFloat(gradientRadius)
        }
    }

    // Reached for every non-empty state, whichever color branch ran, so a state with only a stroke
    // or only a radius still counts.
    counter.increment()//有值就自增
    //设置边框, 虚线
    gradientDrawable.setStroke(dpToPxInt(strokeWidth), strokeColor, dpToPxFloat(strokeDashWidth), dpToPxFloat(strokeDashGap))

    // setStroke runs for every drawable built here, even when all stroke values are zero; a dash
    // width of 0 draws a solid line.
    return gradientDrawable
}

/**
 * Maps 0 to 7 onto the eight orientations, 45 degrees apart in clockwise order starting from
 * top-to-bottom; for example, 2 gives RIGHT_LEFT and 6 gives LEFT_RIGHT. Any other value, negative
 * or too large, falls back to TOP_BOTTOM, the same as 0 or unset.
 */
private fun toOrientation(gradientOrientation: Int): GradientDrawable.Orientation {
    return when (gradientOrientation) {
        0 -> GradientDrawable.Orientation.TOP_BOTTOM
        1 -> GradientDrawable.Orientation.TR_BL
        2 -> GradientDrawable.Orientation.RIGHT_LEFT
        3 -> GradientDrawable.Orientation.BR_TL
        4 -> GradientDrawable.Orientation.BOTTOM_TOP
        5 -> GradientDrawable.Orientation.BL_TR
        6 -> GradientDrawable.Orientation.LEFT_RIGHT
        7 -> GradientDrawable.Orientation.TL_BR
        else -> GradientDrawable.Orientation.TOP_BOTTOM
    }
}

/**
 * 为View动态添加background
 */
fun View.applyBackground(
    normal_cornerRadius: Float,
    normal_topTopRadius: Float,
    normal_topBottomRadius: Float,
    normal_bottomBottomRadius: Float,
    normal_bottomTopRadius: Float,
    normal_color: Int,
    normal_strokeColor: Int,
    normal_strokeWidth: Float,
    normal_strokeDashWidth: Float,
    normal_strokeDashGap: Float,
    normal_gradientOrientation: Int,
    normal_gradientType: Int,
    normal_gradientColorStart: Int,
    normal_gradientColorCenter: Int,
    normal_gradientColorEnd: Int,
    normal_gradientCenterX: Float,
    normal_gradientCenterY: Float,
    normal_gradientRadius: Float,

    android_state_checked_cornerRadius: Float,
    android_state_checked_topTopRadius: Float,
    android_state_checked_topBottomRadius: Float,
    android_state_checked_bottomBottomRadius: Float,
    android_state_checked_bottomTopRadius: Float,
    android_state_checked_color: Int,
    android_state_checked_strokeColor: Int,
    android_state_checked_strokeWidth: Float,
    android_state_checked_strokeDashWidth: Float,
    android_state_checked_strokeDashGap: Float,
    android_state_checked_gradientOrientation: Int,
    android_state_checked_gradientType: Int,
    android_state_checked_gradientColorStart: Int,
    android_state_checked_gradientColorCenter: Int,
    android_state_checked_gradientColorEnd: Int,
    android_state_checked_gradientCenterX: Float,
    android_state_checked_gradientCenterY: Float,
    android_state_checked_gradientRadius: Float,

    android_state_checkable_cornerRadius: Float,
    android_state_checkable_topTopRadius: Float,
    android_state_checkable_topBottomRadius: Float,
    android_state_checkable_bottomBottomRadius: Float,
    android_state_checkable_bottomTopRadius: Float,
    android_state_checkable_color: Int,
    android_state_checkable_strokeColor: Int,
    android_state_checkable_strokeWidth: Float,
    android_state_checkable_strokeDashWidth: Float,
    android_state_checkable_strokeDashGap: Float,
    android_state_checkable_gradientOrientation: Int,
    android_state_checkable_gradientType: Int,
    android_state_checkable_gradientColorStart: Int,
    android_state_checkable_gradientColorCenter: Int,
    android_state_checkable_gradientColorEnd: Int,
    android_state_checkable_gradientCenterX: Float,
    android_state_checkable_gradientCenterY: Float,
    android_state_checkable_gradientRadius: Float,

    android_state_focused_cornerRadius: Float,
    android_state_focused_topTopRadius: Float,
    android_state_focused_topBottomRadius: Float,
    android_state_focused_bottomBottomRadius: Float,
    android_state_focused_bottomTopRadius: Float,
    android_state_focused_color: Int,
    android_state_focused_strokeColor: Int,
    android_state_focused_strokeWidth: Float,
    android_state_focused_strokeDashWidth: Float,
    android_state_focused_strokeDashGap: Float,
    android_state_focused_gradientOrientation: Int,
    android_state_focused_gradientType: Int,
    android_state_focused_gradientColorStart: Int,
    android_state_focused_gradientColorCenter: Int,
    android_state_focused_gradientColorEnd: Int,
    android_state_focused_gradientCenterX: Float,
    android_state_focused_gradientCenterY: Float,
    android_state_focused_gradientRadius: Float,

    android_state_pressed_cornerRadius: Float,
    android_state_pressed_topTopRadius: Float,
    android_state_pressed_topBottomRadius: Float,
    android_state_pressed_bottomBottomRadius: Float,
    android_state_pressed_bottomTopRadius: Float,
    android_state_pressed_color: Int,
    android_state_pressed_strokeColor: Int,
    android_state_pressed_strokeWidth: Float,
    android_state_pressed_strokeDashWidth: Float,
    android_state_pressed_strokeDashGap: Float,
    android_state_pressed_gradientOrientation: Int,
    android_state_pressed_gradientType: Int,
    android_state_pressed_gradientColorStart: Int,
    android_state_pressed_gradientColorCenter: Int,
    android_state_pressed_gradientColorEnd: Int,
    android_state_pressed_gradientCenterX: Float,
    android_state_pressed_gradientCenterY: Float,
    android_state_pressed_gradientRadius: Float,

    android_state_selected_cornerRadius: Float,
    android_state_selected_topTopRadius: Float,
    android_state_selected_topBottomRadius: Float,
    android_state_selected_bottomBottomRadius: Float,
    android_state_selected_bottomTopRadius: Float,
    android_state_selected_color: Int,
    android_state_selected_strokeColor: Int,
    android_state_selected_strokeWidth: Float,
    android_state_selected_strokeDashWidth: Float,
    android_state_selected_strokeDashGap: Float,
    android_state_selected_gradientOrientation: Int,
    android_state_selected_gradientType: Int,
    android_state_selected_gradientColorStart: Int,
    android_state_selected_gradientColorCenter: Int,
    android_state_selected_gradientColorEnd: Int,
    android_state_selected_gradientCenterX: Float,
    android_state_selected_gradientCenterY: Float,
    android_state_selected_gradientRadius: Float,

    android_state_enabled_cornerRadius: Float,
    android_state_enabled_topTopRadius: Float,
    android_state_enabled_topBottomRadius: Float,
    android_state_enabled_bottomBottomRadius: Float,
    android_state_enabled_bottomTopRadius: Float,
    android_state_enabled_color: Int,
    android_state_enabled_strokeColor: Int,
    android_state_enabled_strokeWidth: Float,
    android_state_enabled_strokeDashWidth: Float,
    android_state_enabled_strokeDashGap: Float,
    android_state_enabled_gradientOrientation: Int,
    android_state_enabled_gradientType: Int,
    android_state_enabled_gradientColorStart: Int,
    android_state_enabled_gradientColorCenter: Int,
    android_state_enabled_gradientColorEnd: Int,
    android_state_enabled_gradientCenterX: Float,
    android_state_enabled_gradientCenterY: Float,
    android_state_enabled_gradientRadius: Float,

    normal_selector: Drawable?,
    android_state_checked_selector: Drawable?,
    android_state_checkable_selector: Drawable?,
    android_state_focused_selector: Drawable?,
    android_state_pressed_selector: Drawable?,
    android_state_selected_selector: Drawable?,
    android_state_enabled_selector: Drawable?,
) {
    // One counter is shared by the seven builds below and by the selector loop after them, so at
    // the decision point it holds the number of states that have any drawable.
    val counter = Counter(0)
    // A given Drawable short-circuits the elvis, so that state's eighteen shape values are ignored
    // and createBackground never runs or counts it; that is why given drawables are counted
    // separately afterwards.
    val normal = normal_selector ?: createBackground(
        counter,
        normal_cornerRadius,
        normal_topTopRadius,
        normal_topBottomRadius,
        normal_bottomBottomRadius,
        normal_bottomTopRadius,
        normal_color,
        normal_strokeColor,
        normal_strokeWidth,
        normal_strokeDashWidth,
        normal_strokeDashGap,
        normal_gradientOrientation,
        normal_gradientType,
        normal_gradientColorStart,
        normal_gradientColorCenter,
        normal_gradientColorEnd,
        normal_gradientCenterX,
        normal_gradientCenterY,
        normal_gradientRadius,
    )
    // Same pattern for checked; each state's values are read independently, so an unset state does
    // not inherit anything from normal.
    val givenState_checked = android_state_checked_selector ?: createBackground(
        counter,
        android_state_checked_cornerRadius,
        android_state_checked_topTopRadius,
        android_state_checked_topBottomRadius,
        android_state_checked_bottomBottomRadius,
        android_state_checked_bottomTopRadius,
        android_state_checked_color,
        android_state_checked_strokeColor,
        android_state_checked_strokeWidth,
        android_state_checked_strokeDashWidth,
        android_state_checked_strokeDashGap,
        android_state_checked_gradientOrientation,
        android_state_checked_gradientType,
        android_state_checked_gradientColorStart,
        android_state_checked_gradientColorCenter,
        android_state_checked_gradientColorEnd,
        android_state_checked_gradientCenterX,
        android_state_checked_gradientCenterY,
        android_state_checked_gradientRadius,
    )
    val state_checkable = android_state_checkable_selector ?: createBackground(
        counter,
        android_state_checkable_cornerRadius,
        android_state_checkable_topTopRadius,
        android_state_checkable_topBottomRadius,
        android_state_checkable_bottomBottomRadius,
        android_state_checkable_bottomTopRadius,
        android_state_checkable_color,
        android_state_checkable_strokeColor,
        android_state_checkable_strokeWidth,
        android_state_checkable_strokeDashWidth,
        android_state_checkable_strokeDashGap,
        android_state_checkable_gradientOrientation,
        android_state_checkable_gradientType,
        android_state_checkable_gradientColorStart,
        android_state_checkable_gradientColorCenter,
        android_state_checkable_gradientColorEnd,
        android_state_checkable_gradientCenterX,
        android_state_checkable_gradientCenterY,
        android_state_checkable_gradientRadius,
    )
    val state_focused = android_state_focused_selector ?: createBackground(
        counter,
        android_state_focused_cornerRadius,
        android_state_focused_topTopRadius,
        android_state_focused_topBottomRadius,
        android_state_focused_bottomBottomRadius,
        android_state_focused_bottomTopRadius,
        android_state_focused_color,
        android_state_focused_strokeColor,
        android_state_focused_strokeWidth,
        android_state_focused_strokeDashWidth,
        android_state_focused_strokeDashGap,
        android_state_focused_gradientOrientation,
        android_state_focused_gradientType,
        android_state_focused_gradientColorStart,
        android_state_focused_gradientColorCenter,
        android_state_focused_gradientColorEnd,
        android_state_focused_gradientCenterX,
        android_state_focused_gradientCenterY,
        android_state_focused_gradientRadius,
    )
    // Pressed is built like the others; whether it takes effect depends on the addState order
    // below, not on this build order.
    val state_pressed = android_state_pressed_selector ?: createBackground(
        counter,
        android_state_pressed_cornerRadius,
        android_state_pressed_topTopRadius,
        android_state_pressed_topBottomRadius,
        android_state_pressed_bottomBottomRadius,
        android_state_pressed_bottomTopRadius,
        android_state_pressed_color,
        android_state_pressed_strokeColor,
        android_state_pressed_strokeWidth,
        android_state_pressed_strokeDashWidth,
        android_state_pressed_strokeDashGap,
        android_state_pressed_gradientOrientation,
        android_state_pressed_gradientType,
        android_state_pressed_gradientColorStart,
        android_state_pressed_gradientColorCenter,
        android_state_pressed_gradientColorEnd,
        android_state_pressed_gradientCenterX,
        android_state_pressed_gradientCenterY,
        android_state_pressed_gradientRadius,
    )
    val state_selected = android_state_selected_selector ?: createBackground(
        counter,
        android_state_selected_cornerRadius,
        android_state_selected_topTopRadius,
        android_state_selected_topBottomRadius,
        android_state_selected_bottomBottomRadius,
        android_state_selected_bottomTopRadius,
        android_state_selected_color,
        android_state_selected_strokeColor,
        android_state_selected_strokeWidth,
        android_state_selected_strokeDashWidth,
        android_state_selected_strokeDashGap,
        android_state_selected_gradientOrientation,
        android_state_selected_gradientType,
        android_state_selected_gradientColorStart,
        android_state_selected_gradientColorCenter,
        android_state_selected_gradientColorEnd,
        android_state_selected_gradientCenterX,
        android_state_selected_gradientCenterY,
        android_state_selected_gradientRadius,
    )
    // Once enabled is built, the counter holds the number of states built from shape values; for
    // example, it is 2 if only normal and pressed had non-zero values.
    val state_enabled = android_state_enabled_selector ?: createBackground(
        counter,
        android_state_enabled_cornerRadius,
        android_state_enabled_topTopRadius,
        android_state_enabled_topBottomRadius,
        android_state_enabled_bottomBottomRadius,
        android_state_enabled_bottomTopRadius,
        android_state_enabled_color,
        android_state_enabled_strokeColor,
        android_state_enabled_strokeWidth,
        android_state_enabled_strokeDashWidth,
        android_state_enabled_strokeDashGap,
        android_state_enabled_gradientOrientation,
        android_state_enabled_gradientType,
        android_state_enabled_gradientColorStart,
        android_state_enabled_gradientColorCenter,
        android_state_enabled_gradientColorEnd,
        android_state_enabled_gradientCenterX,
        android_state_enabled_gradientCenterY,
        android_state_enabled_gradientRadius,
    )
    // Adds one per non-null given drawable. Those states skipped createBackground, so every
    // non-null state is counted exactly once; with normal_selector given plus pressed values set,
    // count ends at 2.
    listOfNotNull(normal_selector, android_state_checked_selector, android_state_checkable_selector, android_state_focused_selector, android_state_pressed_selector, android_state_selected_selector, android_state_enabled_selector).forEach { counter.increment() }  //传入的状态也计数
    if (counter.isZero()) {  //所有参数都是默认值, 直接不理会
        // Leaving early keeps whatever background the view already has.
        return
    }
    // Both checks are needed: a count of 1 can come from a single non-normal state, such as only
    // pressed. In that case normal is null, and the state-list path runs so the drawable shows
    // only while pressed.
    if (counter.count == 1 && normal != null) {  //只有normal一个状态, 且值不为null
        // A plain drawable with no state list, so it shows in every state.
        background = normal
    } else {  //超过一个状态, 则分别设置
        // StateListDrawable uses the first entry whose states match, so add order decides
        // priority. A view that is both pressed and enabled shows the pressed drawable, because
        // pressed is added before enabled, and a checked view shows the checked drawable over all
        // later states.
        val stateListDrawable = StateListDrawable()
        if (givenState_checked != null) {
            stateListDrawable.addState(intArrayOf(android.R.attr.state_checked), givenState_checked)
        }
        if (state_checkable != null) {
            // state_checkable matches any view that can be checked, so when set it takes priority
            // over focused, pressed, selected and enabled for such views.
            stateListDrawable.addState(intArrayOf(android.R.attr.state_checkable), state_checkable)
        }
        if (state_focused != null) {
            stateListDrawable.addState(intArrayOf(android.R.attr.state_focused), state_focused)
        }
        if (state_pressed != null) {
            stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), state_pressed)
        }
        if (state_selected != null) {
            stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), state_selected)
        }
        if (state_enabled != null) {
            // Enabled is the last real state, so it applies only when none above match; on enabled
            // views it takes priority over the normal entry.
            stateListDrawable.addState(intArrayOf(android.R.attr.state_enabled), state_enabled)
        }
        if (normal != null) {
            // A spec of {0} matches every state set, so this entry is the fallback when nothing
            // above matches, and it must stay last or it would hide every entry after it.
            stateListDrawable.addState(intArrayOf(0), normal)
        } else if (background != null) {
            // With no normal drawable, the view's current background becomes the fallback, so
            // setting only pressed keeps the old background in other states; it is read here,
            // before the assignment below replaces it.
            stateListDrawable.addState(intArrayOf(0), background)
        }
        background = stateListDrawable
    }
}

/**
 * Used only by the all-zero test in createBackground.
 */
private fun Int.isZeroInt(): Boolean {
    return 0 == this
}

/**
 * Primitive Float comparison, so -0f also counts as zero, while NaN never does.
 */
private fun Float.isZeroFloat(): Boolean {
    return 0f == this
}
