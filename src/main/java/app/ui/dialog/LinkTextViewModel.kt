package app.ui.dialog

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.analytics.lifecycle.R
import app.system.CrashReporter
import app.base.common.core.framework.arch.viewmodel.BaseViewModel
import app.common.context.AppContextHolder
import app.base.common.core.ui.color.ColorUtil
import app.bootstrap.LogDispatcher
import app.bootstrap.SdkManager
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import common.state.MutableState

/**
 * ViewModel exposing a title and a description text with clickable links.
 */
class LinkTextViewModel : BaseViewModel() {

    val headerTitle = MutableState<CharSequence>()
    val description = MutableState<CharSequence>()

    /**
     * Wraps [text] and attaches a clickable span to each known link
     * phrase, each wired to its own action.
     */
    fun buildLinkSpannable(text: CharSequence): SpannableStringBuilder {
        val builder = SpannableStringBuilder(text)

        addLinkToSpannable(builder, ByteStringDecryptor.decrypt(byteArrayOf(), 209)) {
            LogDispatcher.log(StringDecoder.decode(byteArrayOf(), 232))
            CrashReporter.sendReport()
        }

        addLinkToSpannable(builder, StringDecoder.decode(byteArrayOf(), 59)) {
            LogDispatcher.log(ByteStringDecryptor.decrypt(byteArrayOf(), 119))
            CrashReporter.sendDebugReport()
        }

        return builder
    }

    /** Publishes the title built from the app name. */
    fun setupTitle() {
        headerTitle.value = ByteStringDecryptor.decrypt(byteArrayOf(), 247) + SdkManager.getAppName()
    }

    /**
     * Search [spannable] for [linkText] and set a [ClickableSpan] that
     * invokes [onClick] when tapped. Silently no-ops if the phrase is
     * not present.
     */
    fun addLinkToSpannable(
        spannable: SpannableStringBuilder,
        linkText: String,
        onClick: () -> Unit
    ) {
        val startIndex = spannable.indexOf(linkText)
        if (startIndex == -1) return

        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (widget is TextView) widget.highlightColor = Color.TRANSPARENT
                onClick.invoke()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ColorUtil.getColor(AppContextHolder.getThemeColor())
                ds.isUnderlineText = true
            }
        }, startIndex, startIndex + linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Builds the linked description text and publishes it to [description].
     */
    fun setupSpannable() {
        val builder = buildLinkSpannable(AppContextHolder.getString(R.string.report_crash_text))
        description.value = builder
    }

    fun load() {
        setupTitle()
        setupSpannable()
    }
}
