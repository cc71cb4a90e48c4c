package com.framework.core.app.base.ui.ext

import androidx.lifecycle.LifecycleOwner
import app.framework.android.common.base.page.step.StepBinder
import com.framework.core.app.base.helper.StepRunner
import kotlin.coroutines.Continuation

/** Adds a page's step to [runner]: the step waits until [block] resumes its continuation (the first result counts). */
fun bind(owner: LifecycleOwner, runner: StepRunner, block: Continuation<Boolean>.() -> Unit) {
    StepBinder.bind(owner, runner) { continuation -> continuation.block() }
}
