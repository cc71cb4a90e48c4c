package app.ad.dao

/**
 * One stored tick row of [ItemDao]: when it was taken, its sequence number and an optional extra
 * value (the columns AdDaoImpl binds and reads).
 */
class Tick(val timestamp: Long, val sequence: Int) {
    var extra: Int? = null
}
