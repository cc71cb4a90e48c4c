package app.steps

/** The layouts of the step rows. */
object Layouts {
    val itemStepRecord = R.layout.item_step_record
}
