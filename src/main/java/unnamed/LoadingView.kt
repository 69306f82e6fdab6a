package unnamed

/**
 * 화면 로딩 뷰를 표시하기 위한 기능을 정의한다.
 */
interface LoadingView {
    fun showLoadingView()

    fun hideLoadingView()

    /**
     * Reports whether the loading view is currently shown.
     */
    val isShowingLoadingView: Boolean
}
