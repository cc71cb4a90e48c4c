package app.ad.config.remote.param

/**
 * The parameter callback AdSdk registers with the VIMedia ADManager (setADParamCallback); the SDK
 * calls it back only for ads that fill.
 */
class AdParamProvider
