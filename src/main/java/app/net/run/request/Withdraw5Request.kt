/*
 * Adds only the amount, sent under the key amount beside the base fields; it stays empty until
 * set.
 */
package app.net.run.request

import com.google.gson.annotations.SerializedName

/** A withdrawal of an amount. */
class Withdraw5Request : BaseRequest() {
    @SerializedName("amount")
    private var withdrawAmount: String = ""

    fun setWithdrawAmount(amount: String) {
        withdrawAmount = amount
    }
}
