package app.activity

import oOo00ooO.oO00oOo0.oooOOoOo.o00OOO0.OOOO0O0

open class BaseAdConfig(
    @field:OOOO0O0("ecpm")
    private val ecpm: String = ""
)
