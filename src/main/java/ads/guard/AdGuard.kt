package ads.guard

import android.content.Context
import android.os.PowerManager
import app.common.context.AppContextHolder
import com.tz.gg.pipe.AdsException

/** Checks that must pass before a scene shows an ad: the screen must be on. */
class AdGuard private constructor() {

    companion object {
        @JvmStatic
        val instance: AdGuard by lazy { AdGuard() }

        @JvmStatic
        fun current(): AdGuard = instance
    }

    /** Throws [AdsException] 1001 while the screen is off. */
    fun checkScreenState() {
        val power = AppContextHolder.application().getSystemService(Context.POWER_SERVICE) as PowerManager
        if (!power.isInteractive) {
            throw AdsException(1001, "screen off")
        }
    }

    fun checkAll() {
        checkScreenState()
    }
}
