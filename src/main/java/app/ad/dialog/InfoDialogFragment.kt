/*
 * Shows a dialog of fixed width and content height with a rounded white background, and a boolean
 * argument sets its icon visibility and message. newInstance stores the boolean in the arguments
 * Bundle. onActivityCreated reads it back after onCreateBinding has stored the binding, and the
 * close button dismisses the dialog.
 */
package app.ad.dialog

import android.os.Bundle
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.ui.resources.IconState
import app.ui.dialog3.NoIcon
import app.ui.dialog3.WithIcon
import app.base.dialog.BaseDialogFragment
import common.util.DimensionUtils
import app.base.drawable.RoundedDrawable
import app.ad.databinding.InfoDialogBinding
import java.util.HashMap

class InfoDialogFragment : BaseDialogFragment() {
    private lateinit var binding: InfoDialogBinding
    private var viewCache: HashMap<*, *>? = null

    override val backgroundDrawable: Drawable
        get() {
            val context = context
            // Without a context the drawable keeps its default radius. With a context, 10 goes
            // through DimensionUtils before it is applied.
            val background = RoundedDrawable(context, 0xFFFFFFFF.toInt())
            if (context != null) {
                background.setRadius(DimensionUtils.getDimension(context, 10)
                )
            }
            return background
        }

    override fun getHeight(): Int =
        WindowManager.LayoutParams.WRAP_CONTENT

    override fun getWidth(): Int {
            val context = context
            // Falls back to the raw value 316 when the fragment has no context.
            return if (context != null) {
                DimensionUtils.getDimension(context, 316)
            } else 316
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return InfoDialogBinding.inflate(inflater, container, false).also {
            binding = it
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A missing Bundle or a missing key yields false, which takes the else branch and hides
        // the icon.
        val iconState: IconState = if (arguments?.getBoolean(StringDecoder.decode(byteArrayOf(), 86)) ?: false) {
            NoIcon
        } else {
            binding.iconView.visibility = View.GONE
            binding.messageView.text = ByteStringDecryptor.decryptString(byteArrayOf(), 146)
            WithIcon(Unit)
        }
        // The WithIcon branch only reads its value, so the views set in the else branch stay as
        // they are.
        when (iconState) {
            is WithIcon<*> -> iconState.value

            NoIcon -> {
                binding.iconView.visibility = View.VISIBLE
                binding.messageView.text = ByteStringDecryptor.decryptString(byteArrayOf(), 30)
            }
        }

        binding.closeButton.setOnClickListener {
            // Allowing state loss lets the dismissal go ahead even after the host's state has been
            // saved.
            dismissAllowingStateLoss()
        }
    }

    override fun clearCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 210)
            ByteStringDecryptor.decryptString(byteArrayOf(), 252)
        }

        /**
         * The closable flag goes into the arguments Bundle, which is kept when the fragment is
         * recreated.
         */
        fun newInstance(closable: Boolean) = InfoDialogFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ByteStringDecryptor.decryptString(byteArrayOf(), 57), closable)
            }
        }
    }
}
