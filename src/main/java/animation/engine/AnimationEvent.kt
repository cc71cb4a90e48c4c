package animation.engine

/** The animators' event under the name the fly animation imports. */
typealias AnimationEvent = app.ui.common.view.animation.engine.AnimEvent
