package app.anim

/** Told when an animation starts and when it ends (AnimatorCallback kind 2). */
interface AnimationCallback {
    fun onStart()

    fun onEnd()
}
