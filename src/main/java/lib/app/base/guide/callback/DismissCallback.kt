package lib.app.base.guide.callback

/** Told when the guide goes. */
interface DismissCallback {
    fun onDismiss()
}
