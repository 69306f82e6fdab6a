package unnamed

/**
 * Told when a waiting step (the Quavifen queue) starts and when it is over, so the caller can show
 * and hide its loading view.
 */
interface ProgressListener {
    fun onProgressStart()
    fun onProgressFinish()
}
