package app.platform.cfg.client.sync

import com.vimedia.core.kinetic.api.Constant.CFGTYPE

/** What a config sync asks the config SDK for: the config types and whether it logs verbosely. */
class SyncConfig private constructor(val types: List<CFGTYPE>, val verbose: Boolean) {

    class ConfigBuilder {
        private val types = mutableListOf<CFGTYPE>()
        private var verbose = false

        /** The ad positions config. */
        fun requestAd() = apply { types += CFGTYPE.CTYPE_AD }

        /** The MM (billing switch) config. */
        fun requestMm() = apply { types += CFGTYPE.CTYPE_MM }

        /** The online parameters (delivered with the game config). */
        fun requestParams() = apply { types += CFGTYPE.CTYPE_GAME }

        fun setVerbose(verbose: Boolean) = apply { this.verbose = verbose }

        fun build(): SyncConfig = SyncConfig(types.distinct(), verbose)
    }
}
