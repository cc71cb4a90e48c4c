/*
 * An ultraviolet index entry that adds a date string to the inherited index and description.
 */
package app.weather

import com.google.gson.annotations.SerializedName

class UltravioletItem:DescribedItem() {

    @SerializedName("date")
    private var date:String=""

}
