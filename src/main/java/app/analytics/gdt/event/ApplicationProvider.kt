/*
 * Supplies the running Application, taken from AppContextHolder, as a function object that can
 * serve as a lazy initializer.
 */
package app.analytics.gdt.event

import android.app.Application
import app.common.context.AppContextHolder

object ApplicationProvider : () -> Application {
    override fun invoke(): Application {
        return AppContextHolder.getApplication()
    }
}
