/*
 * Shows a reward dialog whose text depends on the result and showingResult fields, and reports
 * which button was tapped through onOptionSelected. The caller sets these fields and the callback
 * before the view is created. onActivityCreated wires both buttons, fills the views through
 * updateViews when result is present, and attaches a LottieOverlay animation over the primary
 * button once that button has a layout. contentView keeps the current overlay so that it is
 * detached before a new one is attached.
 */
package app.ui.adapter2

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import app.base.ui.dialog.bottom.BaseDialogFragment
import app.base.ui.dialog.util.window.WindowUtils
import app.codec.StringDecoder
import app.ads.config.AwardInfo
import app.settings5.HelperProviderSource
import app.settings5.ResourceIds
import app.ui.feature.reward.databinding.ResultBinding
import app.chat.viewmodel.AppInitProvider
import app.animation.overlay.LottieOverlay
import app.json.ResourcesHelper
import kotlin.random.Random
import O0O0.o000Oooo.o00OOO0.o000Oooo

class ResultDialogFragment : BaseDialogFragment() {
    /**
     * Must be non-null whenever updateViews runs, because updateViews dereferences it with !!.
     * onActivityCreated calls updateViews only when it is set.
     */
    var result: AwardInfo? = null
    /**
     * Picks the layout that updateViews shows: true shows the title and amount, false shows the
     * hint and bonus texts.
     */
    var showingResult = false
    var secondaryOption = false
    /**
     * Receives 1 or 4 from the primary button, depending on secondaryOption, and 2 from the
     * secondary button.
     */
    var onOptionSelected: ((Int) -> Unit)? = null

    private lateinit var binding: ResultBinding
    private val viewModel by lazy { ViewModelProvider(this).get(AppInitProvider::class.java) }
    /**
     * When true, the next updateViews call without a result centres the bonus on 200 instead of
     * the award. It then clears the flag, so only one call is affected.
     */
    var randomizeNext: Boolean = false
    private val helper by lazy { LottieOverlay(HelperProviderSource.instance) }
    /**
     * Overlay view currently attached. It is passed to detach before each new attach so that the
     * previous overlay is removed first.
     */
    private var contentView: View? = null

    companion object {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun handleDismiss(animate: Boolean) {
    }

    override fun onPause() {
        super.onPause()
    }

    override fun getPeekHeight(): Int {
        // Subtracts the value o000Oooo.o000Oooo returns for the context and 48 from the screen
        // height, or subtracts 50 when no context is attached.
        return WindowUtils.screenHeight() - (context?.let { o000Oooo.o000Oooo(it, 48) } ?: 50)
    }

    override fun createBackground(): Drawable {
        // Color 0 is fully transparent in ARGB, so the dialog draws no background of its own.
        return ColorDrawable(0)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ResultBinding {
        // Stored because onActivityCreated and updateViews read the views after inflation.
        binding = ResultBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.primaryButton.setOnClickListener {
            // Dismisses before invoking the callback. Allowing state loss keeps a tap after the
            // state has been saved from throwing.
            dismissAllowingStateLoss()
            // For example, secondaryOption true reports 4 and false reports 1.
            onOptionSelected?.invoke(if (secondaryOption) 4 else 1)
            handleDismiss(true)
        }

        binding.secondaryButton.setOnClickListener {
            dismissAllowingStateLoss()
            onOptionSelected?.invoke(2)
            handleDismiss(true)
        }

        if (result != null) {
            updateViews()
        }

        // Attach the overlay animation to the primary button once it has been laid out
        with(binding.primaryButton) {
            // If the button already has a settled layout, the overlay is attached now. Otherwise
            // attaching waits for the next layout pass, so attachAnimation sees real bounds.
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                helper.detach(contentView)
                contentView = helper.attachAnimation(
                    binding.container.parent as ViewGroup,
                    binding.primaryButton,
                    ResourcesHelper.dpToPx(0f),
                    ResourcesHelper.dpToPx(0f),
                    60f
                )
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removes itself first, so the overlay is attached on the first layout
                        // pass only and not on every later size change.
                        v.removeOnLayoutChangeListener(this)
                        helper.detach(contentView)
                        contentView = helper.attachAnimation(
                            binding.container.parent as ViewGroup,
                            binding.primaryButton,
                            ResourcesHelper.dpToPx(0f),
                            ResourcesHelper.dpToPx(0f),
                            60f
                        )
                    }
                })
            }
        }
    }

    fun updateViews() {
        if (this.showingResult) {
            binding.titleText.visibility = View.VISIBLE
            binding.amountText.visibility = View.VISIBLE
            binding.hintText.visibility = View.GONE
            binding.bonusText.visibility = View.GONE

            val messageText = getString(
                ResourceIds.wonRewardText,
                result!!.award
            )
            // Enlarge the last two characters of the message
            val spannableString = SpannableString(messageText)
            // Requires the message to have at least two characters, since the span runs from
            // length minus 2 to length. Those characters are drawn at 40 pixels.
            spannableString.setSpan(
                AbsoluteSizeSpan(40),
                spannableString.length - 2,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.amountText.text = spannableString

            binding.primaryButton.text = StringDecoder.decode(byteArrayOf(), 12)
        } else {
            binding.titleText.visibility = View.GONE
            binding.amountText.visibility = View.GONE
            binding.hintText.visibility = View.VISIBLE
            binding.bonusText.visibility = View.VISIBLE

            binding.hintText.text = getString(
                ResourceIds.rewardText,
                this.result!!.award
            )
            val randomValue = if (randomizeNext) {
                randomizeNext = false
                // nextInt(-20, 20) excludes 20, so this gives a value from 180 to 219.
                Random.nextInt(-20, 20) + 200
            } else {
                // For example, an award of 100 gives a value from 80 to 119.
                this.result!!.award.toInt() + Random.nextInt(-20, 20)
            }
            // Html.fromHtml renders the formatted pointsHtml string as styled text instead of
            // showing raw tags.
            binding.bonusText.text = Html.fromHtml(getString(
                ResourceIds.pointsHtml,
                randomValue.toString()
            ))
        }
    }
}
