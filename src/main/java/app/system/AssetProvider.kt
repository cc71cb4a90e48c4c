/*
 * Supplies an XmlStringLoader whose XML is read from a bundled asset file; a single shared
 * instance is built lazily and loads its entries once, on first access through instance.
 */
package app.system

import app.codec.StringDecoder
import app.device2.XmlStringLoader
import java.io.InputStream

class AssetProvider : XmlStringLoader() {

    companion object {
        /**
         * Kotlin's lazy runs this block once, so every later read of instance returns the same
         * already-loaded object.
         */
        private val instanceHolder = lazy { AssetProvider().apply { loadEntries() } }
        val instance: AssetProvider get() = instanceHolder.value

        init {
            StringDecoder.decode(byteArrayOf(), 134)
        }
    }

    override val rootTag: String
        get() = StringDecoder.decode(byteArrayOf(), 24)

    override fun openStream(): InputStream {
        return context.assets.open(StringDecoder.decode(byteArrayOf(), 14))
    }
}
