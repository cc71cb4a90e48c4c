package app.menu.model

open class Config {
    var label = ""

    var value = ""

    var hint = ""

    var description = ""
    var url = ""

    // The news server's query values: lsn, app version, project id, channel and app id
    var key = ""
    var lan = ""
    var lon = ""
    var req = ""
    var vid = ""

    // Accepts the value without storing it.
    fun checkLabel(value: String) {}
    fun checkValue(value: String) {}
    fun checkHint(value: String) {}
}
