package app.kinetic.config

/** The config SDK's result holder, under the name SdkConfigImpl imports. */
typealias ConfigRepository = app.platform.cfg.client.sync.ConfigRepository
