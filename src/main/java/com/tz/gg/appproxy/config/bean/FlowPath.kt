/*
 * Describes a flow as a source, a style, optional parameters and an ordered list of path entries,
 * each holding a path name and an ad name. Parsing is lazy: the accessors call parser() first,
 * which fills a name lookup, an ordered name list and a combined flow key. Deserialization resets
 * these caches so they are rebuilt. Equality and hashing use only the flow key.
 */
package com.tz.gg.appproxy.config.bean

import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import common.params.paramMapOf
import java.io.Serializable

class FlowPath(
    val from: String,
    val style: String,
    val paths: List<String>,
    val senseParams: String = StringBuilder().toString()
) : Serializable {

    @Transient
    private var pathNames: MutableList<String> = ArrayList()

    @Transient
    private var pathHash: Map<String, PathAd> = emptyMap()

    @Transient
    private var rawFlowKey: String = StringBuilder().toString()

    // Deserialization skips the initializers of the transient fields: set them up again
    private fun readObject(input: java.io.ObjectInputStream) {
        input.defaultReadObject()
        pathNames = ArrayList()
        pathHash = emptyMap()
        rawFlowKey = StringBuilder().toString()
    }

    // Builds the path lookup and the flow key on first use
    private fun parser() {
        // Runs only when there are paths and no lookup yet. pathNames is cleared first, so a
        // rebuild cannot append duplicate names.
        if (paths.isNotEmpty() && pathHash.isNullOrEmpty()) {
            var hash: MutableMap<String, PathAd> = HashMap()
            pathNames.clear()
            for (path in paths) {
                var adName = if (!path.isNullOrEmpty()) {
                    // Each entry splits on a decoded separator: the first piece is the name and
                    // the second is the ad name. Later pieces are dropped, and a missing piece
                    // becomes an empty string.
                    var split = path.split(StringDecoder.decode(byteArrayOf(), 77))
                    when {
                        split.isEmpty() -> PathAd(StringBuilder().toString(), StringBuilder().toString())
                        split.size == 1 -> PathAd(split[0], StringBuilder().toString())
                        split.size > 1 -> PathAd(split[0], split[1])
                        else -> PathAd(StringBuilder().toString(), StringBuilder().toString())
                    }
                } else {
                    PathAd(StringBuilder().toString(), StringBuilder().toString())
                }
                // With duplicate names, the map keeps the last PathAd, but pathNames still holds
                // one name per entry, so step numbers follow the list order.
                hash[adName.name] = adName
                pathNames.add(adName.name)
            }
            pathHash = hash
        }
        // Computed once: from, style and the trimmed senseParams are joined, then a slash, then
        // the joined raw path entries.
        if (rawFlowKey.isNullOrEmpty()) {
            var params = senseParams.trim()
            rawFlowKey = paths.joinToString(StringDecoder.decode(byteArrayOf(), 78)) {
                it
            }
            rawFlowKey = arrayOf(from, style, params).joinToString(StringDecoder.decode(byteArrayOf(), 237)) {
                it
            } + "/" + rawFlowKey
        }
    }

    val flowKey: String
        get() {
            parser()
            return rawFlowKey
        }

    /**
     * Wraps the flow key in a one-entry parameter map under a decoded key name.
     */
    val param: Map<String, String>
        get() = paramMapOf(ByteStringDecryptor.decode(byteArrayOf(), 126) to flowKey)

    fun containsPath(name: String): Boolean {
        parser()
        if (name.isEmpty()) return false
        return pathHash.containsKey(name)
    }

    fun containsStep(index: Int): Boolean {
        val path = getStepPath(index)
        return containsPath(path)
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj == null || obj.javaClass != this.javaClass) {
            return false
        }
        val it = obj as FlowPath
        // Both sides are parsed because their cached keys start out empty.
        parser()
        it.parser()
        return rawFlowKey == it.rawFlowKey
    }

    fun getPathAdName(path: String): String {
        parser()
        if (path.isEmpty()) {
            return StringBuilder().toString()
        }
        val ad = pathHash[path]
        return ad?.adName ?: StringBuilder().toString()
    }

    fun getStepAdName(index: Int) = getPathAdName(getStepPath(index))

    /**
     * Steps count from 1, so step 1 reads pathNames[0]. Step 0, or a step past the end, returns an
     * empty string, which containsPath then rejects.
     */
    fun getStepPath(index: Int): String {
        parser()
        val i = index - 1
        if (i in pathNames.indices) return pathNames[i]
        return StringBuilder().toString()
    }

    override fun hashCode(): Int {
        parser()
        return rawFlowKey.hashCode() * 31
    }

    class PathAd(val name: String, val adName: String) {

        override fun equals(obj: Any?): Boolean {
            if (this === obj) {
                return true
            }
            return obj is PathAd && name == obj.name && adName == obj.adName
        }

        override fun hashCode(): Int {
            return name.hashCode() * 31 + adName.hashCode()
        }

        override fun toString(): String {
            return StringDecoder.decode(byteArrayOf(), 151) + name +
                    ByteStringDecryptor.decode(byteArrayOf(), 197) + adName +
                    StringDecoder.decode(byteArrayOf(), 113)
        }
    }
}
