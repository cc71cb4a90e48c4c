/*
 * Shows a full-screen, transparent countdown dialog that ticks once per second. It displays the
 * seconds left, then a closing message, and finally dismisses itself with an OK result. The
 * binding is created in createBinding, and an Rx interval counter then drives it from
 * onActivityCreated. That work is subscribed on the IO scheduler and observed on the main thread,
 * so every text change happens on the UI thread.
 */
package app.ui.countdown.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.framework.core.dialog.BaseDialogFragment
import app.codec.StringDecoder
import app.animation.fly.DelayedTaskScheduler
import app.main.core.feature.countdown.databinding.CountdownBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class CountdownDialogFragment : BaseDialogFragment() {

    /**
     * Assigned in createBinding; reading it before then throws
     * UninitializedPropertyAccessException, so the tick handler relies on the view already being
     * created.
     */
    private lateinit var binding: CountdownBinding

    override val dialogWidth: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT

    override val dialogHeight: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT

    override val dialogBackground: Drawable?
        get() = ColorDrawable(Color.TRANSPARENT)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? {
        binding = CountdownBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // intervalCount is both the length passed to the counter and the base for the numbers
        // shown; audioIndex is the last tick that still shows a number.
        val intervalCount = 5L
        val audioIndex = 2L
        DelayedTaskScheduler(this).intervalCounter(TimeUnit.SECONDS, intervalCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = { count ->
                            // Ticks 0..2 show the remaining seconds, tick 3 shows the final text,
                            // any later tick closes the dialog with an OK result.
                            if (0L > count || audioIndex < count) {
                                if (count == 3L) {
                                    binding.elapsedText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                                    binding.elapsedText.text = StringDecoder.decode(byteArrayOf(), 128)
                                } else {
                                    // Records RESULT_OK through the base class, then dismisses
                                    // even if state was already saved, which avoids
                                    // IllegalStateException after onSaveInstanceState.
                                    setResultCode(Activity.RESULT_OK)
                                    dismissAllowingStateLoss()
                                }
                            } else {
                                // Worked numbers: tick 0 shows 5 - 0 - 2 = 3, tick 1 shows 2, and
                                // tick 2 shows 1.
                                val remaining = intervalCount - count - audioIndex
                                binding.elapsedText.text = remaining.toString() + ""
                            }
                        }
                )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 190)
        }
    }
}
