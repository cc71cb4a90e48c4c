/*
 * A tab item view that shows an icon, a label and a badge, which is either a number or a dot. Each
 * setter saves its value in a field and updates the inflated binding only once it exists, so
 * setters may be called before the view is attached. Every attach inflates a fresh layout, applies
 * the shared TabTextStyle settings to the label and then replays the saved values. As a result,
 * the state survives detaching and reattaching.
 */
package app.badge

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.graphics.Typeface
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.ui.tabs.TabLayouts
import app.ui.tabs.databinding.BadgeBinding
import app.ui.tabs.style.TabTextStyle
import app.base.lib.common.ui.view.ImageLoader
import androidx.databinding.DataBindingUtil

class BadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BadgeSettable {
    /**
     * These fields keep the last requested values so that onAttachedToWindow can reapply them to
     * each new layout.
     */
    var mResId = 0
    var mName: CharSequence = ""
    var mBadgeNumber = 0
    var mBadgeShow = false
    private lateinit var mBinding: BadgeBinding

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        removeAllViews() // each attach starts from a fresh layout
        val binding: BadgeBinding = DataBindingUtil.inflate(
            LayoutInflater.from(
                context
            ), TabLayouts.BADGE, this, true
        )
        mBinding = binding
        // A negative size means no custom text size is set
        if (TabTextStyle.textSize >= 0.0f) {
            binding.nameView.textSize = TabTextStyle.textSize
        }
        // Zero means no color is set; any other value is read as a color state list resource id.
        if (TabTextStyle.textColor != 0) {
            val color: ColorStateList? =
                ContextCompat.getColorStateList(context, TabTextStyle.textColor)
            binding.nameView.setTextColor(color)
        }
        // A value of 1 makes the label bold and 2 sets sans serif; 0 and every other value use the
        // default typeface.
        when (TabTextStyle.textStyle) {
            1 -> {
                binding.nameView.setTypeface(Typeface.DEFAULT_BOLD)
            }

            2 -> {
                binding.nameView.setTypeface(Typeface.SANS_SERIF)
            }

            0 -> {
                binding.nameView.typeface = Typeface.DEFAULT
            }

            else -> {
                binding.nameView.typeface = Typeface.DEFAULT
            }
        }
        ImageLoader.load(binding.imageView, mResId)
        binding.nameView.text = mName
        binding.root.isSelected = isSelected
        // The count is replayed first; a saved dot request then hides the count text, so the dot
        // wins when both were set.
        setBadge(mBadgeNumber)
        if (mBadgeShow) setBadge(mBadgeShow)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mBinding.unbind()
    }

    /**
     * A count hides the dot, and a value of zero or below also hides the count. Before the first
     * attach, only the field is updated.
     */
    override fun setBadge(number: Int) {
        mBadgeNumber = number
        if (!this::mBinding.isInitialized) {
            return
        }
        mBinding.badgeDot.visibility = GONE
        if (number > 0) {
            mBinding.badgeText.visibility = VISIBLE
            mBinding.badgeText.text = number.toString()
        } else {
            mBinding.badgeText.visibility = GONE
        }
    }

    fun setImageResource(resId: Int) {
        mResId = resId
        if (!this::mBinding.isInitialized) {
            return
        }
        ImageLoader.load(mBinding.imageView, resId)
    }

    fun setText(text: CharSequence) {
        mName = text
        if (!this::mBinding.isInitialized) {
            return
        }
        mBinding.nameView.text = text
    }

    /**
     * Both branches hide the count text, so after setBadge(3) and then setBadge(false), no badge
     * is visible.
     */
    override fun setBadge(show: Boolean) {
        mBadgeShow = show
        if (!this::mBinding.isInitialized) {
            return
        }
        mBinding.badgeText.visibility = GONE
        if (show) {
            mBinding.badgeDot.visibility = VISIBLE
        } else {
            mBinding.badgeDot.visibility = GONE
        }
    }
}
