/*
 * Requests review data for writing a new review or editing an existing one, then passes the result
 * to one of two callbacks chosen by the view mode. Each request builds its parameters from the
 * posting type and review arguments. It sends them through the repository with a listener made by
 * the shared view model's dataCallback. On response, that listener unwraps the entity's data. When
 * the data is present, dispatchByViewMode calls the full-mode or star-only callback with the
 * posting type, the data and the promotion id. When the data is null, no callback runs.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.product.review.data.entity.GetReviewModInfo
import com.minolio.feature.product.review.data.entity.GetReviewRegiInfo
import com.minolio.feature.product.review.data.entity.ReviewRegiCommonInfo
import com.minolio.feature.product.review.presentation.Review
import com.minolio.feature.product.review.presentation.uidata.ReviewArgument

class ReviewInfoRequester(
    private val repository: ReviewInfoSource,
    private val commonVM: ResultStateViewModel
) {

    /**
     * 수정용 정보
     */
    private fun handleModInfo(
        requester: ReviewInfoRequester,
        postingType: String,
        viewMode: Review.ViewMode,
        argument: ReviewArgument,
        onlyStarModeCallback: TriFunction<String, ReviewRegiCommonInfo, String?, Unit>,
        fullModeCallback: TriFunction<String, ReviewRegiCommonInfo, String?, Unit>,
        info: GetReviewModInfo
    ) = run {
        // A null data field ends here, and neither callback runs.
        info.data?.let { reviewModInfo ->
            requester.dispatchByViewMode(
                postingType, viewMode, reviewModInfo, argument.promId,
                onlyStarModeCallback, fullModeCallback
            )
        }
    }

    /**
     * 등록용 정보
     */
    private fun handleRegiInfo(
        requester: ReviewInfoRequester,
        postingType: String,
        viewMode: Review.ViewMode,
        argument: ReviewArgument,
        onlyStarModeCallback: TriFunction<String, ReviewRegiCommonInfo, String?, Unit>,
        fullModeCallback: TriFunction<String, ReviewRegiCommonInfo, String?, Unit>,
        info: GetReviewRegiInfo
    ) = run {
        // This is the same unwrap as for edits, applied to the registration response.
        info.data?.let { reviewRegiInfo ->
            requester.dispatchByViewMode(
                postingType, viewMode, reviewRegiInfo, argument.promId,
                onlyStarModeCallback, fullModeCallback
            )
        }
    }

    /**
     * 요청 파라미터 빌드
     */
    fun buildRequestParams(postingType: String, reviewArgs: ReviewArgument): RequestParams2 {
        // The posting type is always sent. Each optional argument is added only when it is
        // non-null and non-empty, so an ordNo that is null or "" is left out of the request.
        return RequestParams2.create().apply {
            put("postngClsCd", postingType)
            reviewArgs.ordNo?.takeIf { it.isNotEmpty() }?.let { put("ordNo", it) }
            reviewArgs.ordItemSeq?.takeIf { it.isNotEmpty() }?.let { put("ordItemSeq", it) }
            reviewArgs.itemId?.takeIf { it.isNotEmpty() }?.let { put("itemId", it) }
            reviewArgs.uitemId?.takeIf { it.isNotEmpty() }?.let { put("uitemId", it) }
            reviewArgs.postngId?.takeIf { it.isNotEmpty() }?.let { put("postngId", it) }
            reviewArgs.promId?.takeIf { it.isNotEmpty() }?.let { put("promId", it) }
        }
    }

    /**
     * viewMode 형태별로 핸들링합니다.
     */
    fun dispatchByViewMode(
        postingType: String,
        viewMode: Review.ViewMode,
        regiInfoData: ReviewRegiCommonInfo,
        promId: String?,
        onlyStarModeCallback: TriFunction<String, ReviewRegiCommonInfo, String?, Unit>,
        fullModeCallback: TriFunction<String, ReviewRegiCommonInfo, String?, Unit>
    ) {
        // Both modes receive the same three arguments; only the callback that runs differs.
        when (viewMode) {
            Review.ViewMode.FULL -> {
                fullModeCallback.invoke(postingType, regiInfoData, promId)
            }
            Review.ViewMode.ONLY_STAR -> {
                onlyStarModeCallback.invoke(postingType, regiInfoData, promId)
            }
        }
    }

    /**
     * 수정용 정보
     */
    fun requestModInfo(
        postingType: String,
        viewMode: Review.ViewMode,
        reviewArgs: ReviewArgument,
        displayMall: DisplayMall,
        onlyStarModeCallback: TriFunction<String, ReviewRegiCommonInfo, String?, Unit>,
        fullModeCallback: TriFunction<String, ReviewRegiCommonInfo, String?, Unit>,
    ) {
        // Nothing is dispatched here directly; the callbacks run only from the listener built by
        // dataCallback.
        repository.requestModInfo(
            displayMall = displayMall,
            params = buildRequestParams(postingType, reviewArgs),
            listener = commonVM.dataCallback { info: GetReviewModInfo ->
                handleModInfo(this, postingType,
                    viewMode, reviewArgs, onlyStarModeCallback, fullModeCallback, info)
            })
    }

    /**
     * 등록용 정보
     */
    fun requestReviewInfo(
        postingType: String,
        viewMode: Review.ViewMode,
        reviewArgs: ReviewArgument,
        displayMall: DisplayMall,
        onlyStarModeCallback: TriFunction<String, ReviewRegiCommonInfo, String?, Unit>,
        fullModeCallback: TriFunction<String, ReviewRegiCommonInfo, String?, Unit>,
    ) {
        // Follows the same flow as requestModInfo, but for the registration request and the
        // GetReviewRegiInfo response.
        repository.requestReviewInfo(
            displayMall = displayMall,
            params = buildRequestParams(postingType, reviewArgs),
            listener = commonVM.dataCallback { info: GetReviewRegiInfo ->
                handleRegiInfo(this, postingType,
                    viewMode, reviewArgs, onlyStarModeCallback, fullModeCallback, info)
            })
    }

}
