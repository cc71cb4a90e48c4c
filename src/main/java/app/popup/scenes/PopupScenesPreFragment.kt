package app.popup.scenes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import app.ad.delay.PopupScenesViewModel

import com.tz.scenes.utils.FingerHelper

import app.menu.model.ResultCallback
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.scenes.main.databinding.PopupScenesPreBinding
import app.cache.file.EventBus
import app.library.ui.base.fragment.binding.BaseBindingFragment

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Fragment that fills a popup from the activity-scoped view model and reports dismissal through
 * onDismissCallback, either when the button is clicked or after the model's delay runs out.
 */
class PopupScenesPreFragment : BaseBindingFragment<PopupScenesPreBinding>() {
    /**
     * Taken from requireActivity(), so this fragment shares one PopupScenesViewModel instance with
     * other users of the same activity.
     */
    private val viewModel: PopupScenesViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PopupScenesViewModel::class.java)
    }
    /**
     * Keeps the view returned by fingerHelper.showAt so onDestroyView can hand it to
     * removeFromParent; it stays null if showAt never ran.
     */
    private var contentView: View? = null
    private val fingerHelper by lazy {
        FingerHelper(
            ByteStringDecryptor.decode(byteArrayOf(), 166),
            ByteStringDecryptor.decode(byteArrayOf(), 160),
            true,
            this
        )
    }
    /**
     * Set only by newInstance and cleared after its first use, so the callback fires at most once.
     */
    private var onDismissCallback: ResultCallback<Fragment, Boolean>? = null


    fun bindPopupContent() {
        binding.icon.setImageResource(viewModel.adController.iconRes)
        binding.title.text = viewModel.adController.info.title
        binding.desc.text = viewModel.adController.info.desc
        binding.button.text = viewModel.adController.info.buttonText

        val button = binding.button
        // showAt is given the button, so it runs at once only when the button is already laid out
        // with no pending layout; otherwise it waits for the next layout pass.
        if (ViewCompat.isLaidOut(button) && !button.isLayoutRequested()) {
            if (isVisible)
                contentView = fingerHelper.showAt(
                    binding.layout, binding.button, dp = 130f
                )
        } else {
            button.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int, top: Int,
                    right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int,
                    oldRight: Int, oldBottom: Int
                ) {
                    // Removing the listener first makes it one-shot, so later layout changes never
                    // call showAt again or overwrite contentView.
                    v.removeOnLayoutChangeListener(this)
                    if (isVisible)
                        contentView = fingerHelper.showAt(
                            binding.layout, binding.button, dp = 130f
                        )
                }
            })
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
        fingerHelper.removeFromParent(contentView)
    }

    override fun onViewCreated() {
        super.onViewCreated()
        bindPopupContent()
        setupClickListeners()

        // Auto-dismiss timer that races the button click in setupClickListeners.
        viewScope().launch {
            // The model's delay is multiplied by 1000 and passed to delay() as milliseconds, so a
            // value of 3 waits 3000 ms and 0 resumes at once.
            val delay = viewModel.model.delay * 1000L
            delay(delay)
            invokeDismissCallback(viewModel.adController.info.dismissOnDone)
        }
    }

    fun setupClickListeners() {
        // A click posts the model's event first and then dismisses, so the event is sent even when
        // the timer has already used up the callback.
        binding.button.setOnClickListener {
            // 事件埋点逻辑
            EventBus.post(
                viewModel.model.eventName,
                mapOf(
                    ByteStringDecryptor.decode(byteArrayOf(), 250) to
                        StringDecoder.decode(byteArrayOf(), 123)
                )
            )

            // 对话框被点击，处理关闭操作
            invokeDismissCallback(viewModel.adController.info.dismissOnDone)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PopupScenesPreBinding =
        PopupScenesPreBinding.inflate(
            inflater,
            container,
            false
        )

    /**
     * Reading and then nulling the callback means that whichever of the click or the timer comes
     * second does nothing.
     */
    fun invokeDismissCallback(dismiss: Boolean) {
        onDismissCallback?.onResult(this, dismiss)
        onDismissCallback = null
    }

    companion object {
        init {
            // Decoded once when the class is loaded; the result is not used.
            ByteStringDecryptor.decode(byteArrayOf(), 187)
        }

        /**
         * Use this instead of the constructor, because it is the only place onDismissCallback is
         * assigned.
         */
        fun newInstance(onDismissCallback: ResultCallback<Fragment, Boolean>): PopupScenesPreFragment {
            val fragment = PopupScenesPreFragment()
            fragment.onDismissCallback = onDismissCallback
            return fragment
        }
    }
}
