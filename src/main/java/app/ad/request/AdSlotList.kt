/*
 * Wraps a list of AdKeyValue slots and finds one by a chosen field; equality and hashing use only
 * the list.
 */
package app.ad.request

import app.codec.ByteStringDecryptor
import app.codec.StringDecoder

/**
 * 广告位列表
 */
class AdSlotList(val slots: List<AdKeyValue>) {
    /**
     * Index 1 picks type, 2 picks value, and any other index, including 0 or negatives, falls back
     * to namespace.
     */
    fun getSlotField(slot: AdKeyValue, index: Int): String? {
        return when (index) {
            1 -> slot.type
            2 -> slot.value
            else -> slot.namespace
        }
    }

    fun hasType(type: String): Boolean {
        return type == StringDecoder.decode(byteArrayOf(), 224)
    }

    fun hasSlot(slot: AdKeyValue): Boolean {
        return hasType(slot.type)
    }

    fun hasName(name: String): Boolean {
        return name == ByteStringDecryptor.decryptString(byteArrayOf(), 227)
    }

    /**
     * First match wins, so later duplicates are never returned; index 2 with name "a" gives the
     * first slot whose value is "a", and no match or an empty list gives null.
     */
    fun findSlot(name: String, index: Int): AdKeyValue? {
        for (slot in slots) {
            if (getSlotField(slot, index) == name) {
                return slot
            }
        }
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdSlotList) return false

        if (slots != other.slots) return false

        return true
    }

    override fun hashCode(): Int {
        return slots.hashCode()
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 255) +
                slots +
                ")"
    }

    class Builder(){

    }
}
