package app.account.callback

/**
 * The result of a social login: [code] 1 is success; [values] are the user's details by name.
 */
class LoginResult(private val code: Int, private val message: String?, private val values: Map<String, String?> = emptyMap()) {

    fun code(): Int = code

    fun message(): String? = message

    /** Copies the user's details into [target]. */
    fun copyTo(target: MutableMap<String, String?>) {
        target.putAll(values)
    }

    override fun toString(): String = "LoginResult[$code, $message]"
}
