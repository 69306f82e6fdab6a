package unnamed

/**
 * What the option bar asks of the product detail screen hosting it.
 */
interface ViewCallback {
    /** Runs the runnable on the screen's list once it can take it (a null runnable is dropped). */
    fun postOnRecyclerView(runnable: Runnable?)

    fun showLoadingView()

    fun hideLoadingView()

    /** 라이브 방송 화면 여부 */
    fun isLiveScreen(): Boolean
}
