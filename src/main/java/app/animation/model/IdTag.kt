/*
 * Immutable value pairing an integer id with a tag string, compared and hashed by both fields
 * together.
 */
package app.animation.model

import app.codec.StringDecoder

class IdTag(
    val id: Int,
    val tag: String,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is IdTag
                && this.id == other.id
                && this.tag == other.tag
    }

    /**
     * Combines fields as 31 * id + tag.hashCode(), so id 2 gives 62 plus the tag's hash, and equal
     * objects always hash equally.
     */
    override fun hashCode(): kotlin.Int {
        var result = id
        result = (31 * result) + tag.hashCode()
        return result
    }

    public override fun toString(): kotlin.String =
        StringDecoder.decode(byteArrayOf(), 72) + id +
            StringDecoder.decode(byteArrayOf(), 111) + tag +
            StringDecoder.decode(byteArrayOf(), 204)
}
