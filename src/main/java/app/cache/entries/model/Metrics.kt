package app.cache.entries.model

/** A task's numbers read from its config: how many (coins, rounds), how often, and the limit. */
interface Metrics {
    val count: Int
    val size: Int
    val timestamp: Long
}
