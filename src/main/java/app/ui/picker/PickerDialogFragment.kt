/*
 * Shows a full-screen sheet dialog with a transparent background and wires up its buttons. The
 * base class calls createBinding to inflate the view, and onActivityCreated then attaches the
 * listeners. Confirm reports a positive result before dismissing, while cancel and close only
 * dismiss.
 */
package app.ui.picker

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.dialog.BaseDialogFragment
import app.ui.binding.SheetBinding

class PickerDialogFragment : BaseDialogFragment() {
    lateinit var binding: SheetBinding

    /**
     * * transparent background drawable
     */
    override fun createBackgroundDrawable(): Drawable = ColorDrawable(Color.TRANSPARENT)

    /**
     * * 创建视图
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SheetBinding {
        // The binding is kept in the lateinit field so onActivityCreated can reach the buttons;
        // reading it before this assignment throws.
        binding = SheetBinding.inflate(inflater, container, false)
        return binding
    }

    /**
     * * modify window size
     */
    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeight() = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * * 初始化视图
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.also {
            it.confirmButton.setOnClickListener {
                notifyResult(DialogInterface.BUTTON_POSITIVE)
                // dismissAllowingStateLoss avoids an exception if the state was already saved, at
                // the cost of possibly losing the dismissal on restore.
                dismissAllowingStateLoss()
            }
            it.cancelButton.setOnClickListener {
                dismissAllowingStateLoss()
            }
            it.closeButton.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
