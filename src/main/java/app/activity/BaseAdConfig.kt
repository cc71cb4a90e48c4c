/*
 * Open base that adds a Gson-mapped ecpm string, empty when absent.
 */
package app.activity

import com.google.gson.annotations.SerializedName

open class BaseAdConfig(
    @field:SerializedName("ecpm")
    private val ecpm: String = ""
)
