/*
 * Fragment base that builds its view from a data-binding object made by the subclass. onCreateView
 * assigns binding, and onResume and onDestroyView use it, so touching binding before onCreateView
 * throws. The lifecycle owner is attached one frame after onActivityCreated and removed when the
 * view is destroyed.
 */
package app.base.viewmodel

import android.os.Bundle
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

abstract class BindingFragment<T : ViewDataBinding> : BaseFragment() {

    lateinit var binding: T

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T

    /**
     * Returns 0 because the view comes from inflateBinding, not from a layout id.
     */
    override fun getLayoutRes(): Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        scheduleFrameUpdate()
    }

    fun scheduleFrameUpdate() {
        Choreographer.getInstance().postFrameCallback(object : Choreographer.FrameCallback {
            override fun doFrame(frameTimeNanos: Long) {
                // this@BindingFragment is needed because plain this here is the frame callback;
                // the owner is the fragment, not its view lifecycle.
                binding.setLifecycleOwner(this@BindingFragment)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Flushes any queued binding changes each time the fragment resumes.
        binding.executePendingBindings()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.unbind()
        binding.setLifecycleOwner(null)
    }
}
