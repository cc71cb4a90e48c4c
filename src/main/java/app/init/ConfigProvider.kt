package app.init

import app.codec.StringDecoder
import app.store.local.db.log.tag.Logger

internal object ConfigProvider : () -> Logger.AdLoader {
    override fun invoke(): Logger.AdLoader = Logger.of(StringDecoder.decode(byteArrayOf(), 13))
}
