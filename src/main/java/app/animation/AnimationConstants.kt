package app.animation

import app.main.R

object AnimationConstants {
    /** The bundled animation that stands for the default assets folder and file. */
    val DEFAULT_RES: Int = R.raw.lottie_default
}
