package app.console

/** What the console opens beside its own page: [dialogs] makes the log dialog. */
object Preconditions {
    val dialogs = LogDialog.Factory
}
