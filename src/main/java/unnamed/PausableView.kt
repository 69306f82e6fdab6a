package unnamed

/**
 * Contract for views that react to pause and resume.
 */
interface PausableView {
    /**
     * 뷰가 Pause 되었을 때
     */
    fun onPauseView()

    /**
     * 뷰가 Resume 되었을 때
     */
    fun onResumeView()
}
