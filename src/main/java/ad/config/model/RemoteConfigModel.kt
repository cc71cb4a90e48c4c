package ad.config.model

/** The config's "b" block under the name the debug console gives it: RemoteConfig of this package. */
typealias RemoteConfigModel = RemoteConfig
