package app.activity

import oOo00ooO.oO00oOo0.oooOOoOo.o00OOO0.OOOO0O0

class ApiResponse {
    @OOOO0O0("videoDaily")
    val videoDaily: String? = null

    @OOOO0O0("res")
    private val res: Int = 0

    @OOOO0O0("code")
    val code: Int = 0

    @OOOO0O0("data")
    private val data: List<Any>? = null

    @OOOO0O0("timestamp")
    private val timestamp: String? = null

    @OOOO0O0("message")
    val message: String = ""
}
