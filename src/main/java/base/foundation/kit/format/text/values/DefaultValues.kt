package base.foundation.kit.format.text.values

/** Default texts of the scene logs. */
object DefaultValues {
    /** The prefix of a scene's error line. */
    fun prefix(): String = "[scene] "
}
