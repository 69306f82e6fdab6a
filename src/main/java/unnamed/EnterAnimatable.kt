package unnamed

/**
 * A view that plays its own enter animation: onPreAnimateEnter puts it in the start state before
 * the first draw, animateEnter then plays the animation.
 */
interface EnterAnimatable {
    fun onPreAnimateEnter()
    fun animateEnter()
}
