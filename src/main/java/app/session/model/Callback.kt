package app.session.model

/** A routed action that a receiver runs on its broadcast. */
interface Callback {
    fun execute()
}
