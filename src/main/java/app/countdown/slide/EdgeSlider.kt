/*
 * Moves a view around inside its parent in a bounce loop. slideView steps two shared offsets by
 * five pixels in the current direction and reverses at an edge. animateToOffset then animates the
 * view to those offsets and calls slideView again when the animation ends, while the view is still
 * attached. If the parent has not finished layout, the step waits for its next layout change.
 * Offsets and directions live in the singleton, so every view passed in shares one state.
 */
package app.countdown.slide

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import app.codec.ByteStringDecryptor

object EdgeSlider {
    private var enabled = true

    /**
     * Accumulated target offsets; each step adds or subtracts the step size and they are never
     * reset.
     */
    private var offsetX: Int = 0
    private var offsetY: Int = 0
    private var xStep = 5
    private var yStep = 5
    // xState: 1 向右移动, 0 向左移动；yState: 3 向下移动, 2 向上移动
    private var xState = 1
    private var yState = 3

    fun slideView(view: View, layout: ViewGroup, animDuration: Long) {
        if (ViewCompat.isLaidOut(layout) && !layout.isLayoutRequested) {
            if (enabled) {
                // Horizontal step: keep moving right while fully inside, turn right at the left
                // edge, turn left at the right edge, else keep moving left. Example: a parent 300
                // wide and a view 50 wide at x 252 give 302, past the edge, so xState becomes 0
                // and offsetX drops by 5.
                if (view.x > 0 && xState == 1 && view.x + view.width <= layout.width) {
                    offsetX += xStep
                } else if (view.x <= 0) {
                    xState = 1
                    offsetX += xStep
                } else if (view.x + view.width >= layout.width) {
                    xState = 0
                    offsetX -= xStep
                } else if (xState == 0) {
                    offsetX -= xStep
                }

                // The vertical step mirrors the horizontal one, with the upward check first; from
                // the initial yState 3, a view inside the parent falls to the last branch and
                // moves down.
                if (view.y > 0 && yState == 2 && view.y + view.height <= layout.height) {
                    offsetY -= yStep
                } else if (view.y <= 0) {
                    yState = 3
                    offsetY += yStep
                } else if (view.y + view.height >= layout.height) {
                    yState = 2
                    offsetY -= yStep
                } else if (yState == 3) {
                    offsetY += yStep
                }
            }

            animateToOffset(view, layout, offsetX, offsetY, animDuration)
        } else {
            // Edges are measured against layout.width and height, which are valid only after
            // layout, so the same step runs on the next layout change.
            layout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    sender: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so the step fires once; if it stayed, each later layout change
                    // would start another animation loop.
                    sender.removeOnLayoutChangeListener(this)

                    if (enabled) {
                        if (view.x > 0 && xState == 1 && view.x + view.width <= layout.width) {
                            offsetX += xStep
                        } else if (view.x <= 0) {
                            xState = 1
                            offsetX += xStep
                        } else if (view.x + view.width >= layout.width) {
                            xState = 0
                            offsetX -= xStep
                        } else if (xState == 0) {
                            offsetX -= xStep
                        }

                        if (view.y > 0 && yState == 2 && view.y + view.height <= layout.height) {
                            offsetY -= yStep
                        } else if (view.y <= 0) {
                            yState = 3
                            offsetY += yStep
                        } else if (view.y + view.height >= layout.height) {
                            yState = 2
                            offsetY -= yStep
                        } else if (yState == 3) {
                            offsetY += yStep
                        }
                    }

                    animateToOffset(view, layout, offsetX, offsetY, animDuration)
                }
            })
        }
    }

    fun animateToOffset(
        view: View,
        layout: ViewGroup,
        newOffsetX: Int,
        newOffsetY: Int,
        animDuration: Long
    ) {
        val animatorSet = AnimatorSet()

        val animatorY = ObjectAnimator.ofFloat(
            view,
            ByteStringDecryptor.decryptString(byteArrayOf(), 140),
            newOffsetY.toFloat()
        )
        val animatorX = ObjectAnimator.ofFloat(
            view,
            ByteStringDecryptor.decryptString(byteArrayOf(), 17),
            newOffsetX.toFloat()
        )

        animatorX.duration = animDuration
        animatorY.duration = animDuration

        // Both properties animate together over the same duration.
        animatorSet.play(animatorY)?.with(animatorX)

        animatorSet.start()

        // The end callback drives the loop, and each cycle builds a new set that schedules the
        // next step.
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                animatorSet.removeAllListeners()
                if (ViewCompat.isAttachedToWindow(view)) slideView(view, layout, animDuration) // ends once its screen is gone
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
    }
}
