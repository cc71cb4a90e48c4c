package app.ad.dao

/**
 * One step of a popup scene: its title and the work it runs. [count] is the step's state in the
 * step list: 2 while it runs, 3 when it is done.
 */
class Step(val name: String, val interaction: suspend () -> Any? = { null }) {
    var count: Int = 0
}
