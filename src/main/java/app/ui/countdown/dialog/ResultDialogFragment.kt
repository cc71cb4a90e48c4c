/*
 * Shows a full-screen dialog that summarises a timed session: its start time, its end time, and
 * the whole hours and minutes between them. Callers build it through newInstance, which packs both
 * millisecond timestamps into the arguments Bundle. onActivityCreated reads them back, formats
 * each with format2 and a decoded pattern, and fills in the elapsed text.
 */
package app.ui.countdown.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.framework.core.dialog.BaseDialogFragment
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.main.core.feature.countdown.databinding.ResultBinding
import app.countdown.slide.format2

class ResultDialogFragment : BaseDialogFragment() {

    private lateinit var binding: ResultBinding

    override val dialogWidth: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT

    override val dialogHeight: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT

    override val dialogBackground: Drawable?
        get() = ColorDrawable(Color.TRANSPARENT)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? {
        binding = ResultBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // If arguments is null the timestamp falls back to 0L; a missing key also yields 0L,
        // because Bundle.getLong defaults to zero.
        val startTime = arguments?.getLong(StringDecoder.decode(byteArrayOf(), 175)) ?: 0L
        val endTime = arguments?.getLong(StringDecoder.decode(byteArrayOf(), 162)) ?: 0L
        binding.startText.text = format2(startTime, StringDecoder.decode(byteArrayOf(), 30))
        binding.endText.text = format2(endTime, StringDecoder.decode(byteArrayOf(), 109))
        updateElapsedText(startTime, endTime)
        // Unlike the countdown dialog, neither button sets a result code; both only dismiss, even
        // after state has been saved.
        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.okButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Integer division truncates: 5,400,000 ms gives hours = 1 and minutes = (5,400,000 -
     * 3,600,000) / 60,000 = 30. Seconds are dropped, so 59,999 ms shows 0 hours and 0 minutes.
     */
    fun updateElapsedText(startTime: Long, endTime: Long) {
        // Whole hours and the remaining whole minutes between the two timestamps
        val elapsedTime = endTime - startTime
        val hours = elapsedTime / 1000 / 60 / 60
        val minutes = (elapsedTime - (hours * 60 * 60 * 1000)) / 1000 / 60
        binding.elapsedText.text = hours.toString() + "" + minutes.toString() + ""
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        init {
            StringDecoder.decode(byteArrayOf(), 197)
            ByteStringDecryptor.decryptString(byteArrayOf(), 173)
            StringDecoder.decode(byteArrayOf(), 196)
        }

        /**
         * Stores startTime and endTime as longs under decoded keys; the arguments Bundle is kept
         * when the fragment is recreated, which constructor parameters would not be.
         */
        fun newInstance(startTime: Long, endTime: Long): ResultDialogFragment {
            val bundle = Bundle().apply {
                putLong(StringDecoder.decode(byteArrayOf(), 101), startTime)
                putLong(ByteStringDecryptor.decryptString(byteArrayOf(), 124), endTime)
            }
            return ResultDialogFragment().apply {
                arguments = bundle
            }
        }
    }
}
