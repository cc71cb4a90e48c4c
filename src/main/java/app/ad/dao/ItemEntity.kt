package app.ad.dao

/** The row type ItemDao names: the tick row AdDaoImpl reads and writes. */
typealias ItemEntity = Tick
