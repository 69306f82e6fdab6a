package unnamed

import com.minolio.feature.product.review.data.entity.ReviewRegiCommonInfo

/**
. 구매후기 리스트 컨턴츠 빌드 및 팩토리
 */
class ReviewRegiItemBuilder {
    companion object {
        // 사은품은 무조건 0번 위치
        const val REWARD_POSITON = 0
    }
    
    // 등록 데이터 시작 포지션 (사은품, 상품정보는 고정 사용됨)
    var postingDataStartPos: Int = 0

    // 등록 데이터 정보
    var postTabUiData: ReviewPostTabUiData? = null
    var curPostingType: String = ""
        set(value) {
            field = value
            // Keeps the tab data in step with the builder when tab data exists.
            postTabUiData?.curPostingType = value
        }

    /**
     * 리뷰 등록 빠른 등록 때 사용되는 아이템 빌드 (전체 데이터 비동기로 라딩 할 때 까지 사용됨)
     */
    fun createEmptyItems(): ArrayList<ListItemData> = ArrayList<ListItemData>().apply {
        add(ListItemData(33, null))

        // 리스트 로딩 처리를 위한 더미 아이템 (리스트 로딩 후 도니 상태)
        add(ListItemData(18, 65))

        add(ListItemData(35, null))
    }

    /**
     * 리뷰 전체 등록 때 사용되는 아이템 빌드
     */
    fun createItems(postingType: String, regiInfo: ReviewRegiCommonInfo, showOnlyStar: Boolean): ArrayList<ListItemData> =
        ArrayList<ListItemData>().apply {
            // The reward row always sits at REWARD_POSITON. Its payload is null when only stars
            // are shown.
            add(ListItemData(32, getRewardUiData(regiInfo, showOnlyStar)))

            val product = ReviewProductUiData.valueOf(regiInfo)
            add(ListItemData(33, product))

            // 예약후기 리스트 (2건 이상 존재 할 때 사용함)
            val hasMultiPosting = if (!regiInfo.myRevwSaveList.isNullOrEmpty() && regiInfo.myRevwSaveList?.size != 1) {
                this@ReviewRegiItemBuilder.apply {
                    postTabUiData = ReviewPostTabUiData(regiInfo.myRevwSaveList, postingType)
                }.postTabUiData?.also {
                    add(ListItemData(34, it))
                }
                true
            } else {
                false
            }

            // Set after the fixed rows are added (reward, product, and the tab row if present), so
            // posting rows start here. This is 3 with the tab row and 2 without it.
            postingDataStartPos = size

            if (showOnlyStar) {
                // 빠른 리뷰 등록 (별점)
                if (!hasMultiPosting) {
                    // The dummy row is skipped when the tab row exists.
                    add(ListItemData(18, 65))
                }
                add(ListItemData(35, null))
            }
        }

    /**
     * 사은품 UI 데이터 빌드
     */
    fun getRewardUiData(regiInfo: ReviewRegiCommonInfo, showOnlyStar: Boolean) =
        if (showOnlyStar) null else RewardData(regiInfo.rewardInfo)
}
