/*
 * A cold-risk index entry that adds a date string to the inherited index and description.
 */
package app.weather

import com.google.gson.annotations.SerializedName

class ColdRisk : Described() {

    @SerializedName("date")
    private var date: String = ""
}
