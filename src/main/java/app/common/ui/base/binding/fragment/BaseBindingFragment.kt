package app.common.ui.base.binding.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleConverter
import io.reactivex.rxjava3.subjects.CompletableSubject

/**
 * A fragment whose view is the binding that [createBinding] gives; [lifecycleConverter] ends a
 * subscription when the view is destroyed.
 */
abstract class BaseBindingFragment<T : ViewDataBinding> : Fragment() {

    lateinit var binding: T

    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): T

    open fun clearViewCache() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding(inflater, container)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /** Ends the upstream when this fragment's view is destroyed. */
    fun <R : Any> lifecycleConverter(): SingleConverter<R, Single<R>> {
        val destroyed = CompletableSubject.create()
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) destroyed.onComplete()
        })
        return SingleConverter { upstream -> upstream.takeUntil(destroyed) }
    }
}
