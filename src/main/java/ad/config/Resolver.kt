/*
 * Maps a string key to a text value by trying five nested tables in a fixed order and stopping at
 * the first non-null result. Each table switches on the key's hashCode, then confirms the match by
 * comparing the key with a string built at call time by StringDecoder.decode or
 * ByteStringDecryptor.decryptString, and on success returns the matching TextTable call. Each
 * table is a Kotlin object, so its init block of discarded calls runs once, on the first call that
 * reaches that table. No state is kept between lookups, and comparison strings are rebuilt on
 * every hash match.
 */
package ad.config

import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.text.TextTable

/**
 * Stateless entry point; callers normally use resolve, but the nested tables are public and can be
 * queried directly, which skips the tables before them.
 */
object Resolver {
    // Asks each table in turn and returns the first match.
    fun resolve(key: String): String? {
        // The hash values the tables switch on do not overlap (97–100, 101–122 and 3056–3428,
        // 3459–3521, 3552–3583, 3614–3645), so a key can match in at most one table. The order
        // only decides how many tables are loaded and queried before a hit. For example, the empty
        // string has hashCode 0, which no table lists, so all five return null and so does
        // resolve.
        return BasicLookup.lookup(key)
            ?: ExtendedLookup.lookup(key)
            ?: ShortLookup.lookup(key)
            ?: PairLookup.lookup(key)
            ?: TailLookup.lookup(key)
    }

    /**
     * First table, and the only one that every resolve call reaches; each later table loads only
     * once every table before it has returned null at least once.
     */
    object BasicLookup {
        /**
         * This block runs during class initialization. If any of these calls throws, the first
         * resolve fails with ExceptionInInitializerError, and later accesses to BasicLookup fail
         * with NoClassDefFoundError instead of running the block again.
         */
        init {
            // Results are not used; the calls run once when the object is loaded.
            ByteStringDecryptor.decryptString(byteArrayOf(), 202)
            ByteStringDecryptor.decryptString(byteArrayOf(), 19)
            ByteStringDecryptor.decryptString(byteArrayOf(), 223)
            ByteStringDecryptor.decryptString(byteArrayOf(), 66)
        }

        // Matches by hash first, then by the decoded key.
        fun lookup(key: String): String? {
            // A matching hash alone is not proof, since distinct strings can share a hashCode, and
            // the equality test inside each arm rejects such a collision. The when has no else, so
            // a hash that matches no arm, or an arm whose comparison fails, falls through to the
            // null below.
            when (key.hashCode()) {
                // The comparison string is built only when this arm is chosen, and again on every
                // call that reaches it; nothing caches it.
                97 -> if (key == StringDecoder.decode(byteArrayOf(-2), 159)) return TextTable.textForHash97()
                98 -> if (key == ByteStringDecryptor.decryptString(byteArrayOf(), 221)) return TextTable.textForHash98()
                99 -> if (key == ByteStringDecryptor.decryptString(byteArrayOf(), 157)) return TextTable.textForHash99()
                100 -> if (key == StringDecoder.decode(byteArrayOf(-94), 198)) return TextTable.textForHash100()
            }
            // Null here tells resolve to try ExtendedLookup next.
            return null
        }
    }

    /**
     * Largest table, reached only when BasicLookup returned null. It covers two separate hash
     * bands, 101–122 and 3056–3428, with gaps the when leaves unmatched; for example, a key
     * hashing to 3100 gets null at once.
     */
    object ExtendedLookup {
        /**
         * Runs once, when resolve first reaches this table. As with BasicLookup, a throwing call
         * here leaves ExtendedLookup failing on every later access.
         */
        init {
            // Results are not used; the calls run once when the object is loaded.
            StringDecoder.decode(byteArrayOf(-6), 159)
            ByteStringDecryptor.decryptString(byteArrayOf(), 137)
            ByteStringDecryptor.decryptString(byteArrayOf(), 25)
            StringDecoder.decode(byteArrayOf(-110), 250)
            StringDecoder.decode(byteArrayOf(65), 40)
            ByteStringDecryptor.decryptString(byteArrayOf(), 221)
            StringDecoder.decode(byteArrayOf(-100), 247)
            ByteStringDecryptor.decryptString(byteArrayOf(), 216)
            StringDecoder.decode(byteArrayOf(53), 88)
            ByteStringDecryptor.decryptString(byteArrayOf(), 215)
            StringDecoder.decode(byteArrayOf(46), 65)
            StringDecoder.decode(byteArrayOf(37), 85)
            ByteStringDecryptor.decryptString(byteArrayOf(), 42)
            ByteStringDecryptor.decryptString(byteArrayOf(), 95)
            ByteStringDecryptor.decryptString(byteArrayOf(), 18)
            ByteStringDecryptor.decryptString(byteArrayOf(), 178)
            ByteStringDecryptor.decryptString(byteArrayOf(), 136)
            StringDecoder.decode(byteArrayOf(-76), 194)
            StringDecoder.decode(byteArrayOf(-41), 160)
            StringDecoder.decode(byteArrayOf(-115), 245)
            StringDecoder.decode(byteArrayOf(-26), 159)
            StringDecoder.decode(byteArrayOf(-70), 192)
            ByteStringDecryptor.decryptString(byteArrayOf(), 172)
            StringDecoder.decode(byteArrayOf(-98, -81), 252)
            ByteStringDecryptor.decryptString(byteArrayOf(), 105)
            ByteStringDecryptor.decryptString(byteArrayOf(), 98)
            ByteStringDecryptor.decryptString(byteArrayOf(), 202)
            StringDecoder.decode(byteArrayOf(), 90)
            ByteStringDecryptor.decryptString(byteArrayOf(), 9)
            StringDecoder.decode(byteArrayOf(-104, -87), 240)
            ByteStringDecryptor.decryptString(byteArrayOf(), 60)
            StringDecoder.decode(byteArrayOf(), 139)
            StringDecoder.decode(byteArrayOf(), 192)
            ByteStringDecryptor.decryptString(byteArrayOf(), 125)
            ByteStringDecryptor.decryptString(byteArrayOf(), 54)
            ByteStringDecryptor.decryptString(byteArrayOf(), 163)
            StringDecoder.decode(byteArrayOf(), 84)
            ByteStringDecryptor.decryptString(byteArrayOf(), 102)
            StringDecoder.decode(byteArrayOf(), 197)
            ByteStringDecryptor.decryptString(byteArrayOf(), 31)
            StringDecoder.decode(byteArrayOf(-115, -71), 236)
            StringDecoder.decode(byteArrayOf(18, 39), 115)
            ByteStringDecryptor.decryptString(byteArrayOf(), 30)
            StringDecoder.decode(byteArrayOf(), 21)
            ByteStringDecryptor.decryptString(byteArrayOf(), 235)
            StringDecoder.decode(byteArrayOf(-38, -29), 187)
        }

        // Matches by hash first, then by the decoded key.
        fun lookup(key: String): String? {
            // Each arm pairs one hash constant with one comparison string and one TextTable call.
            // A new arm needs a constant not already in this when, because Kotlin takes only the
            // first matching branch and a duplicate would never be reached.
            when (key.hashCode()) {
                101 -> if (key == ByteStringDecryptor.decryptString(byteArrayOf(), 196)) return TextTable.textForHash101()
                102 -> if (key == ByteStringDecryptor.decryptString(byteArrayOf(), 70)) return TextTable.textForHash102()
                103 -> if (key == StringDecoder.decode(byteArrayOf(88), 63)) return TextTable.textForHash103()
                104 -> if (key == StringDecoder.decode(byteArrayOf(-17), 135)) return TextTable.textForHash104()
                105 -> if (key == StringDecoder.decode(byteArrayOf(123), 18)) return TextTable.textForHash105()
                106 -> if (key == StringDecoder.decode(byteArrayOf(49), 91)) return TextTable.textForHash106()
                107 -> if (key == ByteStringDecryptor.decryptString(byteArrayOf(), 74)) return TextTable.textForHash107()
                108 -> if (key == StringDecoder.decode(byteArrayOf(-78), 222)) return TextTable.textForHash108()
                109 -> if (key == ByteStringDecryptor.decryptString(byteArrayOf(), 155)) return TextTable.textForHash109()
                110 -> if (key == StringDecoder.decode(byteArrayOf(-121), 233)) return TextTable.textForHash110()
                111 -> if (key == ByteStringDecryptor.decryptString(byteArrayOf(), 43)) return TextTable.textForHash111()
                112 -> if (key == ByteStringDecryptor.decryptString(byteArrayOf(), 64)) return TextTable.textForHash112()
                113 -> if (key == StringDecoder.decode(byteArrayOf(-46), 163)) return TextTable.textForHash113()
                114 -> if (key == ByteStringDecryptor.decryptString(byteArrayOf(), 85)) return TextTable.textForHash114()
                115 -> if (key == ByteStringDecryptor.decryptString(byteArrayOf(), 118)) return TextTable.textForHash115()
                116 -> if (key == ByteStringDecryptor.decryptString(byteArrayOf(), 119)) return TextTable.textForHash116()
                117 -> if (key == ByteStringDecryptor.decryptString(byteArrayOf(), 56)) return TextTable.textForHash117()
                118 -> if (key == StringDecoder.decode(byteArrayOf(-8), 142)) return TextTable.textForHash118()
                119 -> if (key == StringDecoder.decode(byteArrayOf(-69), 204)) return TextTable.textForHash119()
                120 -> if (key == ByteStringDecryptor.decryptString(byteArrayOf(), 139)) return TextTable.textForHash120()
                121 -> if (key == ByteStringDecryptor.decryptString(byteArrayOf(), 88)) return TextTable.textForHash121()
                122 -> if (key == ByteStringDecryptor.decryptString(byteArrayOf(), 200)) return TextTable.textForHash122()
                3056 -> if (key == StringDecoder.decode(byteArrayOf(), 133)) return TextTable.textForHash3056()
                3057 -> if (key == ByteStringDecryptor.decryptString(byteArrayOf(), 152)) return TextTable.textForHash3057()
                3058 -> if (key == StringDecoder.decode(byteArrayOf(), 199)) return TextTable.textForHash3058()
                3059 -> if (key == ByteStringDecryptor.decryptString(byteArrayOf(), 10)) return TextTable.textForHash3059()
                3060 -> if (key == ByteStringDecryptor.decryptString(byteArrayOf(), 232)) return TextTable.textForHash3060()
                3061 -> if (key == StringDecoder.decode(byteArrayOf(92, 106), 61)) return TextTable.textForHash3061()
                3062 -> if (key == ByteStringDecryptor.decryptString(byteArrayOf(), 181)) return TextTable.textForHash3062()
                3063 -> if (key == ByteStringDecryptor.decryptString(byteArrayOf(), 251)) return TextTable.textForHash3063()
                3064 -> if (key == ByteStringDecryptor.decryptString(byteArrayOf(), 11)) return TextTable.textForHash3064()
                3087 -> if (key == StringDecoder.decode(byteArrayOf(), 15)) return TextTable.textForHash3087()
                3088 -> if (key == ByteStringDecryptor.decryptString(byteArrayOf(), 21)) return TextTable.textForHash3088()
                3118 -> if (key == StringDecoder.decode(byteArrayOf(), 133)) return TextTable.textForHash3118()
                3119 -> if (key == ByteStringDecryptor.decryptString(byteArrayOf(), 56)) return TextTable.textForHash3119()
                3149 -> if (key == StringDecoder.decode(byteArrayOf(-101, -86), 255)) return TextTable.textForHash3149()
                3150 -> if (key == ByteStringDecryptor.decryptString(byteArrayOf(), 1)) return TextTable.textForHash3150()
                3180 -> if (key == StringDecoder.decode(byteArrayOf(-115, -68), 232)) return TextTable.textForHash3180()
                3181 -> if (key == ByteStringDecryptor.decryptString(byteArrayOf(), 175)) return TextTable.textForHash3181()
                3211 -> if (key == StringDecoder.decode(byteArrayOf(-58, -9), 160)) return TextTable.textForHash3211()
                3212 -> if (key == ByteStringDecryptor.decryptString(byteArrayOf(), 173)) return TextTable.textForHash3212()
                3242 -> if (key == ByteStringDecryptor.decryptString(byteArrayOf(), 139)) return TextTable.textForHash3242()
                3243 -> if (key == StringDecoder.decode(byteArrayOf(91, 105), 60)) return TextTable.textForHash3243()
                3273 -> if (key == StringDecoder.decode(byteArrayOf(), 71)) return TextTable.textForHash3273()
                3304 -> if (key == ByteStringDecryptor.decryptString(byteArrayOf(), 65)) return TextTable.textForHash3304()
                3335 -> if (key == ByteStringDecryptor.decryptString(byteArrayOf(), 212)) return TextTable.textForHash3335()
                3366 -> if (key == StringDecoder.decode(byteArrayOf(), 154)) return TextTable.textForHash3366()
                3397 -> if (key == ByteStringDecryptor.decryptString(byteArrayOf(), 252)) return TextTable.textForHash3397()
                3428 -> if (key == ByteStringDecryptor.decryptString(byteArrayOf(), 213)) return TextTable.textForHash3428()
            }
            // Null here sends resolve on to ShortLookup.
            return null
        }
    }

    /**
     * Reached only after both BasicLookup and ExtendedLookup return null for a key; its three arms
     * sit at 3459, 3490 and 3521.
     */
    object ShortLookup {
        init {
            // Results are not used; the calls run once when the object is loaded.
            ByteStringDecryptor.decryptString(byteArrayOf(), 55)
            StringDecoder.decode(byteArrayOf(-108, -91), 251)
            StringDecoder.decode(byteArrayOf(17, 32), 97)
        }

        // Matches by hash first, then by the decoded key.
        fun lookup(key: String): String? {
            // A key hashing to 3459 is compared once and, if it is not equal, yields null without
            // trying the other two arms, since when picks at most one branch.
            when (key.hashCode()) {
                3459 -> if (key == ByteStringDecryptor.decryptString(byteArrayOf(), 160)) return TextTable.textForHash3459()
                3490 -> if (key == ByteStringDecryptor.decryptString(byteArrayOf(), 123)) return TextTable.textForHash3490()
                3521 -> if (key == ByteStringDecryptor.decryptString(byteArrayOf(), 119)) return TextTable.textForHash3521()
            }
            return null
        }
    }

    /**
     * Two-arm table at 3552 and 3583, consulted fourth in resolve's chain.
     */
    object PairLookup {
        init {
            // Results are not used; the calls run once when the object is loaded.
            StringDecoder.decode(byteArrayOf(-53, -6), 186)
            ByteStringDecryptor.decryptString(byteArrayOf(), 112)
        }

        // Matches by hash first, then by the decoded key.
        fun lookup(key: String): String? {
            // As in the other tables, a hash match whose comparison fails ends here with null, and
            // resolve moves on to TailLookup.
            when (key.hashCode()) {
                3552 -> if (key == ByteStringDecryptor.decryptString(byteArrayOf(), 137)) return TextTable.textForHash3552()
                3583 -> if (key == ByteStringDecryptor.decryptString(byteArrayOf(), 218)) return TextTable.textForHash3583()
            }
            return null
        }
    }

    /**
     * Last table in the chain; if it returns null, resolve returns null for the key.
     */
    object TailLookup {
        init {
            // Results are not used; the calls run once when the object is loaded.
            ByteStringDecryptor.decryptString(byteArrayOf(), 53)
            ByteStringDecryptor.decryptString(byteArrayOf(), 152)
        }

        // Matches by hash first, then by the decoded key.
        fun lookup(key: String): String? {
            // Reaching this point means all five objects have been initialized, so every init
            // block in Resolver has run once.
            when (key.hashCode()) {
                3614 -> if (key == StringDecoder.decode(byteArrayOf(71, 118), 52)) return TextTable.textForHash3614()
                3645 -> if (key == ByteStringDecryptor.decryptString(byteArrayOf(), 136)) return TextTable.textForHash3645()
            }
            // Final fallback of the whole chain: a null here becomes the result of resolve.
            return null
        }
    }
}
