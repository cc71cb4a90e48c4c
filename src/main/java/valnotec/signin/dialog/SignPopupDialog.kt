package valnotec.signin.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.dialog.BaseDialogFragment
import valnotec.signin.databinding.SignPopupBinding

/** The get-up-early sign-in popup: its button confirms the sign-in (result 1) and closes it. */
class SignPopupDialog : BaseDialogFragment() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val binding = SignPopupBinding.inflate(inflater, container, false)
        binding.confirmButton.setOnClickListener {
            notifyResult(1)
            dismiss()
        }
        return binding
    }
}
