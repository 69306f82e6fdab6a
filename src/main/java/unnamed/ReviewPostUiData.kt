package unnamed

// 전체 리뷰 post 용 데이터 처리를 위한 UI 데이터
data class ReviewPostUiData(
    val postList: java.util.ArrayList<PostContentUiData>,
    val totalCount: Int = 0
) {
    /**
     * Body properties are left out of equals, hashCode and copy.
     */
    var dealIndex: Int = 0
    var position = 0 // 포지션 값 전달용
    var mediaReviewReqData: ReviewReqUiData? = null
    var postParameters: RequestParams2? = null


    // 리뷰 div 라인
    var lineVisible: Boolean = true
}
