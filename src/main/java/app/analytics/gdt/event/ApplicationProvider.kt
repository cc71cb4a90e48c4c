package app.analytics.gdt.event

import android.app.Application
import app.common.core.context.application.holder.AppContextHolder

object ApplicationProvider : () -> Application {
    override fun invoke(): Application {
        return AppContextHolder.getApplication()
    }
}
