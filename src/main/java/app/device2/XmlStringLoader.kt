/*
 * Loads name/value string pairs from an XML stream and caches them as a list and as a map keyed by
 * name. Subclasses supply the stream and the tag that wraps the pairs. Reading `entries` while it
 * is empty triggers `loadEntries`, which parses the stream with `readEntries` and replaces both
 * caches under a lock. `getString` only reads the map and never loads, so it returns "" for every
 * name until a load has run.
 */
package app.device2

import android.content.Context
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.common.context.AppContextHolder
import app.log.Logger
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

/**
 * 字符串加载器
 */
abstract class XmlStringLoader {

    /**
     * 数据存储实体类
     */
    data class StringEntry(val name: String, var value: String)

    /**
     * 字符串在内存中的数据缓存，为空时先加载
     */
    var entries: MutableList<StringEntry> = mutableListOf()
        get() = field.ifEmpty {
            /**
             * Because this getter only loads while the list is empty, a file with no entries, or a
             * failed load, causes a fresh load attempt on every read.
             */
            try {
                loadEntries()
            } catch (e: Exception) {
                // A failed load is logged rather than rethrown, so callers get the empty list.
                Logger.error(
                    e,
                    StringDecoder.decode(byteArrayOf(), 209) + rootTag +
                        ByteStringDecryptor.decryptString(byteArrayOf(), 108)
                )
            }
            /**
             * This returns the backing field, which `loadEntries` has just replaced if the load
             * succeeded.
             */
            field
        }
        private set

    /**
     * 按名称索引的字符串缓存
     */
    private val entryMap = HashMap<String, StringEntry>(16)

    /**
     * 子类提供 XML 资源的输入流
     */
    @Throws(IOException::class)
    abstract fun openStream(): InputStream

    /**
     * 解析资源的单元根标签
     */
    abstract val rootTag: String

    /**
     * 获取用于资源加载的上下文
     */
    val context: Context
        get() = AppContextHolder.appContext()

    /**
     * 解析 XML 内容为 StringEntry 列表
     */
    @Throws(IOException::class, XmlPullParserException::class)
    fun readEntries(parser: XmlPullParser): MutableList<StringEntry> {
        // Fails with XmlPullParserException unless the parser sits on the start tag of `rootTag`.
        parser.require(XmlPullParser.START_TAG, null, rootTag)
        val entries = mutableListOf<StringEntry>()
        var currentEntry: StringEntry? = null

        // Parsing stops at the end tag named `rootTag`. For example, <root><a>x</a><b/></root>
        // gives [a="x", b=""].
        while (parser.next() != XmlPullParser.END_TAG || parser.name != rootTag) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    currentEntry?.let { skipElement(parser) }
                    currentEntry = StringEntry(parser.name, "")
                }

                XmlPullParser.TEXT -> {
                    // Each text event overwrites the value, so the last text inside an element
                    // wins. Text that appears while no entry is open is ignored.
                    currentEntry?.value = parser.text ?: ""
                }

                XmlPullParser.END_TAG -> {
                    // An end tag with no open entry adds nothing.
                    currentEntry?.let { entries.add(it) }
                    currentEntry = null
                }
            }
        }
        return entries
    }

    /**
     * 跳过当前 XML 元素及其所有子元素
     */
    @Throws(IOException::class, XmlPullParserException::class)
    fun skipElement(parser: XmlPullParser) {
        if (parser.eventType != XmlPullParser.START_TAG) throw IllegalStateException()
        var depth = 1
        // Depth counts nested tags. For <a><b/></a>, the depth goes 1, 2, 1, 0 and stops at the
        // end tag of a.
        while (depth != 0) {
            when (parser.next()) {
                XmlPullParser.START_TAG -> depth++
                XmlPullParser.END_TAG -> depth--
            }
        }
    }

    /**
     * 从 XML 文件加载字符串资源
     */
    @Throws(IOException::class, XmlPullParserException::class)
    fun loadEntries() {
        val xmlParser = XmlPullParserFactory.newInstance().newPullParser()
        xmlParser.setFeature(StringDecoder.decode(byteArrayOf(), 16), false)

        openStream().use { inputStream ->
            InputStreamReader(inputStream, ByteStringDecryptor.decryptString(byteArrayOf(), 144)).use { reader ->
                xmlParser.setInput(reader)

                // This skips the prolog so that the document's root element is checked against
                // `rootTag`.
                while (xmlParser.next() != XmlPullParser.START_TAG) {}

                val parsedEntries = readEntries(xmlParser)

                // The list and the map are swapped together. Clearing the map drops names from an
                // earlier load. For a duplicate name, the map keeps the later entry, while the
                // list keeps both.
                synchronized(this) {
                    entries = parsedEntries
                    entryMap.clear()
                    parsedEntries.forEach { entry ->
                        entryMap[entry.name] = entry
                    }
                }
            }
        }

    }

    /**
     * Get string by name with O(1) lookup
     */
    fun getString(name: String): String =
        entryMap[name]?.value ?: ""

    /**
     * 在assets中引入资源文件
     */
    class AssetStringLoader(
        private val assetName: String,
        override val rootTag: String
    ) : XmlStringLoader() {
        /**
         * A missing asset throws IOException, which the `entries` getter logs.
         */
        @Throws(IOException::class)
        override fun openStream(): InputStream =
            context.assets.open(assetName)
    }

    /**
     * 资源工厂类
     */
    companion object LoaderFactory {
        /**
         * This always builds an asset-backed loader.
         */
        fun create(filename: String, rootTag: String): XmlStringLoader =
            AssetStringLoader(assetName = filename, rootTag = rootTag)
    }


}
