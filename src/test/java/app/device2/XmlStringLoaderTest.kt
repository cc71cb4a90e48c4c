/*
 * Uses a minimal XmlStringLoader whose stream is empty and not read here. The test gives
 * readEntries a parser already placed on the root tag and expects one name and text pair for each
 * child element, in document order.
 */
package app.device2

import java.io.ByteArrayInputStream
import java.io.StringReader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.xmlpull.v1.XmlPullParserFactory

@RunWith(RobolectricTestRunner::class)
class XmlStringLoaderTest {

    private val loader = object : XmlStringLoader() {
        override val rootTag = "strings"
        override fun openStream() = ByteArrayInputStream(ByteArray(0))
    }

    @Test
    fun eachElementUnderTheRootIsANameAndItsText() {
        val parser = XmlPullParserFactory.newInstance().newPullParser()
        parser.setInput(StringReader("<strings><title>Hello</title><tip>Tap here</tip><empty/></strings>"))
        // The first next() moves onto the <strings> start tag, which is where readEntries expects
        // to begin.
        parser.next()

        // A self-closing element still produces an entry, with "" as its text.
        assertEquals(
            listOf(
                XmlStringLoader.StringEntry("title", "Hello"),
                XmlStringLoader.StringEntry("tip", "Tap here"),
                XmlStringLoader.StringEntry("empty", "")
            ),
            loader.readEntries(parser)
        )
    }
}
