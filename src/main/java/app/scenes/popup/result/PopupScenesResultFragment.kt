/*
 * Shows a result popup that, once its views are set up, posts an event named by the shared view
 * model, plays an animation, fills two text views from the popup data and closes itself after a
 * delay. The view model is scoped to the host activity, so this screen reads data that other
 * screens placed there. Closing reports true to the callback given to fragmentNewInstance, at most
 * once.
 */
package app.scenes.popup.result

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.core.startup.internal.loader.Bootstrap
import app.base.core.ui.fragment.binding.BaseBindingFragment
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.menu.model.ResultCallback
import app.scenes.impl.databinding.PopupScenesResultBinding
import app.cache.file.EventBus
import app.ad.delay.PopupScenesViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PopupScenesResultFragment : BaseBindingFragment<PopupScenesResultBinding>() {

    companion object {
        // Runs the bootstrap hook when the class is loaded
        init {
            Bootstrap.ensureLoaded()
        }

        /**
         * The callback is kept in a field, not in arguments, so a fragment the system recreates
         * has none.
         */
        fun fragmentNewInstance(resultCallback: ResultCallback<Fragment, Boolean>): PopupScenesResultFragment {
            return PopupScenesResultFragment().apply {
                this.resultCallback = resultCallback
            }
        }
    }

    private var resultCallback: ResultCallback<Fragment, Boolean>? = null

    /**
     * Resolved on first use, which must come after attachment, because requireActivity throws
     * otherwise.
     */
    private val viewModel: PopupScenesViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PopupScenesViewModel::class.java)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PopupScenesResultBinding {
        return PopupScenesResultBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        super.initViews()
        initData()
        updateUi()

    }

    private fun setupAnimation() {
        with(binding.playAnimationView) {
            imageAssetsFolder = StringDecoder.decode(byteArrayOf(), 79)
            setAnimation(ByteStringDecryptor.decrypt(byteArrayOf(), 17))
            playAnimation()
        }
    }

    fun closeResult() {
        // Clearing the callback makes repeat calls do nothing, so the result is reported only
        // once.
        resultCallback?.also {
            it.onResult(this, true)
            resultCallback = null
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun initData() {
        EventBus.post(
            viewModel.model.eventName,
            mapOf(ByteStringDecryptor.decrypt(byteArrayOf(), 223) to ByteStringDecryptor.decrypt(byteArrayOf(), 52))
        )
        // Closes the result screen once the configured delay (in seconds) has passed
        fragmentScope.launch {
            // Seconds become milliseconds; for example, 3 gives a 3000 ms wait.
            delay(viewModel.model.closeDelaySeconds * 1000L)
            closeResult()
        }
        setupAnimation()
    }

    private fun updateUi() {
        val resultBean = viewModel.popupData.result

        with(binding) {
            tvRes.text = resultBean.resultText
            tvResEn.text = resultBean.resultTextEn
        }
    }
}
