/*
 * Holds remote switches parsed from JSON and turns them into Boolean checks. SerializedName fields
 * use fixed JSON keys, and Gson gives that annotation precedence over any naming strategy.
 * EncodedName fields get their key from AnnotatedFieldNamingStrategy when Gson is built with it.
 * Every field is a nullable String, so absent keys stay null, and each check compares one field
 * with a constant decoded afresh on each call. equals and hashCode cover all fifteen fields.
 */
package ad.config.model

import com.google.gson.annotations.SerializedName
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder

class RemoteConfig2 {
    /**
     * The strategy passes this value to Resolver.resolve, and if that returns null, the field name
     * n1Code itself becomes the JSON key.
     */
    @EncodedName("n1") private var n1Code: String? = null
    @EncodedName("o1") private var o1Code: String? = null
    @SerializedName("tool") private var tool: String? = null
    @SerializedName("phone") private var phone: String? = null
    @SerializedName("ggl") private var ggl: String? = null
    @SerializedName("ccy") private var currency: String? = null
    @SerializedName("wd") private var wd: String? = null
    @SerializedName("lottery") private var lottery: String? = null
    @SerializedName("yx") private var yx: String? = null
    @EncodedName("p1") private var p1Code: String? = null
    @SerializedName("csy") private var csy: String? = null
    @SerializedName("r_enable") private var rEnable: String? = null
    @SerializedName("r_enable2") private var rEnable2: String? = null
    @SerializedName("r_report") private var rReport: String? = null
    @SerializedName("c_enable") private var cEnable: String? = null

    fun getN1Code(): String? = n1Code
    fun getTool(): String? = tool
    fun getYx(): String? = yx

    /**
     * Exact, case-sensitive comparison; a field left null by parsing passes only if the decoded
     * constant is also null.
     */
    fun checkP1(): Boolean = p1Code == ByteStringDecryptor.decryptString(byteArrayOf(), 109)
    fun checkCurrency(): Boolean = currency == StringDecoder.decode(byteArrayOf(), 72)
    fun checkLottery(): Boolean = lottery == StringDecoder.decode(byteArrayOf(), 170)

    // A missing value counts as enabled.
    fun checkREnable(): Boolean {
        val v = rEnable ?: return true
        // Unlike checkRReport, an empty string is not treated as missing here and is compared as
        // it is.
        return v == StringDecoder.decode(byteArrayOf(), 22)
    }

    // An empty value is compared as if it were missing.
    fun checkRReport(): Boolean {
        val normalized: String? = if (rReport.isNullOrEmpty()) null else rReport
        // Kotlin == accepts null on either side, so an absent report value gives a plain
        // comparison result and no exception.
        return normalized == StringDecoder.decode(byteArrayOf(), 132)
    }

    // A missing value counts as enabled.
    fun checkREnable2(): Boolean {
        val value = rEnable2 ?: return true
        // Uses a different decoder from checkREnable, so the two switches are compared against
        // separately decoded constants.
        return value == ByteStringDecryptor.decryptString(byteArrayOf(), 254)
    }

    // c_enable: the TA scene's switch
    fun isEnabled(): Boolean = cEnable == "1"

    fun checkGgl(): Boolean = ggl == StringDecoder.decode(byteArrayOf(), 239)

    override fun toString(): String {
        // Prints tool, n1Code, o1Code, phone, lottery, ggl, currency, yx, p1Code and csy between
        // decoded labels. The wd, r_ and c_ fields are not printed, so configs that differ only in
        // those fields print alike.
        return ByteStringDecryptor.decryptString(byteArrayOf(), 122) + tool + ByteStringDecryptor.decryptString(byteArrayOf(), 158) + n1Code +
                StringDecoder.decode(byteArrayOf(), 168) + o1Code + ByteStringDecryptor.decryptString(byteArrayOf(), 252) + phone +
                StringDecoder.decode(byteArrayOf(), 115) + lottery + StringDecoder.decode(byteArrayOf(), 206) + ggl +
                StringDecoder.decode(byteArrayOf(), 253) + currency + ByteStringDecryptor.decryptString(byteArrayOf(), 235) + yx +
                ByteStringDecryptor.decryptString(byteArrayOf(), 114) + p1Code + StringDecoder.decode(byteArrayOf(), 158) + csy
    }

    /**
     * Compares every field by value, using the same field set that hashCode folds, so equal
     * objects share a hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoteConfig2) return false
        return tool == other.tool && n1Code == other.n1Code && o1Code == other.o1Code &&
                phone == other.phone && ggl == other.ggl && currency == other.currency &&
                wd == other.wd && lottery == other.lottery && yx == other.yx &&
                p1Code == other.p1Code && csy == other.csy && rEnable == other.rEnable &&
                rEnable2 == other.rEnable2 && rReport == other.rReport && cEnable == other.cEnable
    }

    /**
     * A 31-multiplier fold that counts null as 0. For example, if only tool is set, with hash h,
     * the result is h times 31^14, wrapping on Int overflow, and an all-null config hashes to 0.
     */
    override fun hashCode(): Int {
        var result = tool?.hashCode() ?: 0
        result = 31 * result + (n1Code?.hashCode() ?: 0)
        result = 31 * result + (o1Code?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (ggl?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (wd?.hashCode() ?: 0)
        result = 31 * result + (lottery?.hashCode() ?: 0)
        result = 31 * result + (yx?.hashCode() ?: 0)
        result = 31 * result + (p1Code?.hashCode() ?: 0)
        result = 31 * result + (csy?.hashCode() ?: 0)
        result = 31 * result + (rEnable?.hashCode() ?: 0)
        result = 31 * result + (rEnable2?.hashCode() ?: 0)
        result = 31 * result + (rReport?.hashCode() ?: 0)
        result = 31 * result + (cEnable?.hashCode() ?: 0)
        return result
    }
}
