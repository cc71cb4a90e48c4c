package ad.config.model

/** The config's "b" block (slot ids, URLs, TTLs and limits): RemoteConfig of this package. */
typealias BidConfig = RemoteConfig
