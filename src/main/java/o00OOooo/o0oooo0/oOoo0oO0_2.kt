package o00OOooo.o0oooo0

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * 生命周期的协程作用域（o00OOO0），随生命周期销毁而取消；o00OOooo 在页面恢复（resumed）后执行
 */
object oOoo0oO0_2 {

    fun o00OOO0(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope
}

fun LifecycleCoroutineScope.o00OOooo(block: suspend CoroutineScope.() -> Unit): Job = launchWhenResumed(block)
