package app.console

/** A delay of the scenes' config as the console shows it: its name and its seconds ("-" when unset). */
internal fun describeDelay(delay: Long, name: String): String =
    name + "=" + (if (delay > 0L) "${delay}s" else "-")
