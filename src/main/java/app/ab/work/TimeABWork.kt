package app.ab.work

import app.ui.holder.flag.DefaultFlagStore

/** Runs when the time limit's deadline comes: re-checks the limit, once (checkLimit schedules the next). */
class TimeABWork : DefaultFlagStore() {
    override fun isFlagSet(): Boolean = false

    override suspend fun fetchFlag(): Boolean {
        TimeLimitManager.updateState()
        return true
    }

    override fun toDuration(direction: Int): Long = 0L
}
