package app.model

/** A latitude and longitude pair. */
class GeoPoint(var latitude: Double, var longitude: Double)
