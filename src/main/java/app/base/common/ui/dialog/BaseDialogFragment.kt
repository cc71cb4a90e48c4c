/*
 * onCreateView plays the enter animation on the binding's root. dismiss plays the exit animation
 * first and closes only when it ends. onStart stretches the window over the whole screen. Results
 * travel through one PublishSubject: setResult emits each result, and onDismiss completes the
 * subject, which ends every subscription.
 */
package app.base.common.ui.dialog

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * 数据绑定对话框：视图由 [createBinding] 给出，窗口背景由 [getBackgroundDrawable] 给出；
 * [setResult] 交出的结果由 [showForResult] 的订阅者收到，对话框关闭时结束
 */
abstract class BaseDialogFragment : DialogFragment() {

    /**
     * A PublishSubject does not replay, so a result set before the caller subscribes is not seen
     * by that caller.
     */
    private val results = PublishSubject.create<Int>()

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    /** 进入动画，-1 为无 */
    open fun getEnterAnimation(): Int = -1

    /** 退出动画，-1 为无 */
    open fun getExitAnimation(): Int = -1

    open fun getBackgroundDrawable(): Drawable? = null

    open fun getFragmentId(): Int = 0

    fun showForResult(manager: FragmentManager, tag: String?): Observable<Int> {
        // show commits a fragment transaction that runs later, so the caller gets the observable
        // and can subscribe before the dialog appears.
        show(manager, tag)
        return results
    }

    fun setResult(result: Int) {
        results.onNext(result)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = createBinding(inflater, container)
        binding.lifecycleOwner = viewLifecycleOwner
        // Any value other than -1 is loaded as an animation resource id.
        if (getEnterAnimation() != -1) {
            binding.root.startAnimation(AnimationUtils.loadAnimation(inflater.context, getEnterAnimation()))
        }
        return binding.root
    }

    override fun dismiss() {
        val root = view
        // With no exit animation, or no view to animate (dismissed before onCreateView), the
        // dialog closes at once.
        if (getExitAnimation() == -1 || root == null) {
            super.dismiss()
            return
        }
        val animation = AnimationUtils.loadAnimation(root.context, getExitAnimation())
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // Calls DialogFragment's dismiss directly. Calling this class's dismiss here would
                // start the exit animation again instead of closing.
                super@BaseDialogFragment.dismiss()
            }
        })
        root.startAnimation(animation)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // A null drawable leaves the theme's window background in place.
            getBackgroundDrawable()?.let { setBackgroundDrawable(it) }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Completing here ends each subscriber's stream whenever the dialog closes, whether by
        // dismiss, back or an outside touch.
        results.onComplete()
    }
}
