package app.net.run.request

import com.google.gson.annotations.SerializedName

/** An update of the user's details: its type, and the amount or package it sets. */
class UpdateUserInfoRequest : BaseRequest() {
    @SerializedName("type")
    private var type: String = ""

    @SerializedName("amount")
    private var amount: String? = null

    @SerializedName("pkName")
    private var pkName: String? = null

    fun setType(type: String) {
        this.type = type
    }

    fun setAmount(amount: String) {
        this.amount = amount
    }

    fun setPkName(pkName: String) {
        this.pkName = pkName
    }
}
