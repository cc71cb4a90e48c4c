package app.connectivity.monitor

/** A scene's action: what runs when its scene is dispatched. */
abstract class SceneAction {
    abstract fun execute()
}
