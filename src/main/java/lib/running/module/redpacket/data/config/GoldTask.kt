package lib.running.module.redpacket.data.config

/** A coin task's config (its coins `count`, its limit `size`, its seconds `timestamp`): AppConfig's Metrics. */
typealias GoldTask = app.cache.entries.model.Metrics
