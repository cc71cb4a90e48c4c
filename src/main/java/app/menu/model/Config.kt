package app.menu.model

open class Config {
    var label = ""

    var value = ""

    var hint = ""

    var description = ""
    var url = ""

    // Accepts the value without storing it.
    fun checkLabel(value: String) {}
    fun checkValue(value: String) {}
    fun checkHint(value: String) {}
}
