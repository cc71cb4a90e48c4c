package com.framework.core.app.base.helper

/** The step runner of the page helpers, under the name the popup pages import. */
typealias StepRunner = app.framework.android.common.base.helper.StepRunner
