package unnamed

interface ReviewUiStateHolder : UiStateHolder {
    val reviewParameters: RequestParams2

    /**
     * Narrows the inherited state to ReviewUiState for review screens.
     */
    override val state: ReviewUiState
}
