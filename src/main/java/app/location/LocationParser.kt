package app.location

import app.model.GeoPoint

object LocationParser {

    /**
     * "30.5,120.1" gives latitude 30.5 and longitude 120.1, and "1,2,3" gives (-1, -1).
     */
    fun parse(location: String): GeoPoint? {

        // (-1, -1) stands for a location that is not two comma-separated values
        val point = GeoPoint(-1.0, -1.0)

        val parts = location.split(',')

        if (parts.size != 2) {

            return point

        }

        // A non-numeric part throws NumberFormatException. For example, "," splits into two empty
        // parts.
        point.latitude = parts[0].toDouble()

        point.longitude = parts[1].toDouble()

        return point

    }

}
