package ad.config

/** The config and auto-config documents that AppConfigManager publishes: the Gson target RemoteConfig. */
typealias AppConfigPolicy = RemoteConfig
