package app.session.model

/** A step counter whose day count can be set back to zero. */
interface StepCounter {
    fun resetSteps()
}
