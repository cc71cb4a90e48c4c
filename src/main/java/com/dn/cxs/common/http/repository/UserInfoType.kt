package com.dn.cxs.common.http.repository

/** What an update of the user's details changes: the amount, or the package; [getValues] is the type the server reads. */
enum class UserInfoType(private val values: String) {
    AMOUNT("amount"),
    PACK("pack");

    fun getValues(): String = values
}
