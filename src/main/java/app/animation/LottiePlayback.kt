package app.animation

import com.airbnb.lottie.LottieAnimationView

/** `oOoo0oO0()` is the callers' name for [LottieAnimationView.playAnimation]. */
fun LottieAnimationView.oOoo0oO0() = playAnimation()
