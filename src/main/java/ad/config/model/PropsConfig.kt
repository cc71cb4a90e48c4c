package ad.config.model

/** The config's "b" block under the name the scene console gives it: RemoteConfig of this package. */
typealias PropsConfig = RemoteConfig
