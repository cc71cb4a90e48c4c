package app.base.kit.ui.page.core

import android.content.Context

/** The running application, for pages that ask the holder instead of their context. */
class AppContextHolder private constructor() {

    fun current(): Context = app.common.context.AppContextHolder.getApplication()

    companion object {
        private val shared by lazy { AppContextHolder() }

        fun getInstance(): AppContextHolder = shared
    }
}
