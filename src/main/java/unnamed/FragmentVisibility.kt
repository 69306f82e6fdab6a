package unnamed

/** Screen visibility as the stack reports it, independent of the fragment lifecycle. */
interface FragmentVisibility {
    /** Told when the screen comes to the top of the stack and when it leaves it. */
    interface Resumable {
        fun onResumeFragment()

        fun onPauseFragment()
    }
}
