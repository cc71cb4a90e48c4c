/*
 * Mutable dialog state: a visibility flag plus text that defaults when omitted.
 */
package app.ui.state

data class MessageState(
    var visible: Boolean,
    var message: String = ""
)
