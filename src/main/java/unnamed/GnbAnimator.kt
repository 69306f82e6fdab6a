package unnamed

/** Prepares a screen's GNB for its enter animation. */
object GnbAnimator {

    /** Puts gnb in its start state before the first draw; a GNB without an enter animation is left as it is. */
    @JvmStatic
    fun onPreAnimateEnter(gnb: Any?) {
        (gnb as? EnterAnimatable)?.onPreAnimateEnter()
    }
}
