package app.wechat.auth.model

import oOo00ooO.oO00oOo0.oooOOoOo.o00OOO0.OOOO0O0

open class BaseResult(
    @field:OOOO0O0("errcode") private val errCode: Int? = 0,
    @field:OOOO0O0("errmsg") val errMsg: String? = ""
)
