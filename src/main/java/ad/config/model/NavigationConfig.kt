package ad.config.model

import ad.serialization.annotation.FieldAlias

class NavigationConfig {

    @FieldAlias("lotteUrl")
    val webUrl: String = ""

    @FieldAlias("openDelay")
    var delaySeconds: Int = 0
        private set

    @FieldAlias("deepLinkUrl")
    val deepLinkUrl: String = ""
}
