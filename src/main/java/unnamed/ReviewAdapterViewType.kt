package unnamed

import com.minolio.feature.product.review.presentation.adapter.autoadapter.viewholder.MarginVHolder
import com.minolio.feature.product.review.presentation.holder.basic.ReviewLineVHolder
import com.minolio.feature.product.review.presentation.holder.basic.ReviewStarVHolder
import com.minolio.feature.product.review.presentation.holder.basic.ReviewTextVHolder
import com.minolio.feature.product.review.presentation.holder.customInfo.ReviewCustomInfoDetailInputVHolder
import com.minolio.feature.product.review.presentation.holder.customInfo.ReviewCustomInfoInputVHolder
import com.minolio.feature.product.review.presentation.holder.customInfo.ReviewCustomInfoLayerVHolder
import com.minolio.feature.product.review.presentation.holder.customInfo.ReviewCustomInfoProfilesVHolder
import com.minolio.feature.product.review.presentation.holder.customInfo.ReviewCustomInfoRegisterVHolder
import com.minolio.feature.product.review.presentation.holder.customInfo.ReviewCustomInfoTitleVHolder
import com.minolio.feature.product.review.presentation.holder.event.ReviewEventVHolder
import com.minolio.feature.product.review.presentation.holder.media.ReviewMediaBtnsVHolder
import com.minolio.feature.product.review.presentation.holder.media.ReviewUploadMediaVHolder
import com.minolio.feature.product.review.presentation.holder.onlystar.ReviewOnlyStarVHolder
import com.minolio.feature.product.review.presentation.holder.posttab.ReviewPostTabVHolder
import com.minolio.feature.product.review.presentation.holder.premium.ReviewBannerVHolder
import com.minolio.feature.product.review.presentation.holder.premium.ReviewPremiumCheckVHolder
import com.minolio.feature.product.review.presentation.holder.product.ReviewProductVHolder
import com.minolio.feature.product.review.presentation.holder.recom.ReviewRecomAttrVHolder
import com.minolio.feature.product.review.presentation.holder.reward.ReviewRewardVHolder
import com.minolio.feature.product.review.presentation.holder.special.ReviewSpecialRecomAttrVHolder
import com.minolio.feature.product.review.presentation.holder.special.SpecialBannerVHolder
import com.minolio.feature.product.review.presentation.holder.special.SpecialRewardGuideVHolder
import com.minolio.feature.product.review.presentation.holder.special.SpecialStepVHolder

/**
 * Each call ties a numeric view type to a holder class and a layout. All ids here are distinct.
 */
fun AutoVHAdapter<DisplayMallScreen, CustomInfoUpdater>.defineReviewAdapterViewType(){

    // The margin type 18 falls inside the 10~30 range but is not part of the review writing group.
    map<MarginVHolder<DisplayMallScreen, CustomInfoUpdater>>(18, R.layout.list_item_frame)//Margin

    //110~120
    map(115,ReviewLineVHolder::class,R.layout.list_item_review_line)

    //10~30 리뷰 작성 화면
    map(16,ReviewStarVHolder::class,R.layout.list_item_review_star)//리뷰 작성 지수 Star
    map(17, ReviewTextVHolder::class, R.layout.list_item_review_text)//리뷰 작성 코멘트
    map(28,ReviewMediaBtnsVHolder::class,R.layout.list_item_review_media_btns)//리뷰 작성 미디어 메뉴
    map(27,ReviewUploadMediaVHolder::class,R.layout.list_item_review_upload_media)//리뷰 작성 업로드 미디어
    map(24,ReviewRecomAttrVHolder::class,R.layout.list_item_review_recom_attr_grp)//리뷰 작성 추천속성
    // 리뷰 작성 일반 배너
    map(29,ReviewPremiumCheckVHolder::class,R.layout.list_item_review_premium)//리뷰 작성 상단 배너
    map(30,ReviewBannerVHolder::class,R.layout.list_item_review_banner)//리뷰 작성 상단 노출 배너
    map(31,ReviewEventVHolder::class,R.layout.list_item_review_event)//리뷰 작성 상단 이벤트 배너
    // 리뷰 작성 상품 정보
    map(32,ReviewRewardVHolder::class,R.layout.list_item_review_reward) //리뷰 작성 상품 포인트 구간
    map(33,ReviewProductVHolder::class,R.layout.list_item_review_product)//리뷰 작성 상품 정보
    // 동영상 리뷰
    map(35,ReviewOnlyStarVHolder::class,R.layout.list_item_review_firstpage_star)//리뷰 작성 첫 페이지 star
    map(34,ReviewPostTabVHolder::class,R.layout.list_item_review_post_tabs)//리뷰 작성 글쓰기 영역 글쓰기 탭
    // 리뷰 작성 특별 리뷰
    map(36,SpecialBannerVHolder::class,R.layout.list_item_review_special_banner)//리뷰 작성 상단 배너
    map(37,SpecialStepVHolder::class,R.layout.list_item_review_special_step)//리뷰 작성 특별 리뷰 단계
    map(38,ReviewSpecialRecomAttrVHolder::class,R.layout.list_item_review_special_recom_attr_grp)//리뷰 작성 특별 추천 속성

    map(39,SpecialRewardGuideVHolder::class,R.layout.list_item_review_special_reward_guide)//리뷰 작성 특별 리워드 가이드
    // 리뷰 작성 맞춤
    map(40,ReviewCustomInfoTitleVHolder::class,R.layout.list_item_review_custom_info_title)
    map(41,ReviewCustomInfoProfilesVHolder::class,R.layout.list_item_review_custom_info_profiles)//리뷰 작성 맞춤추천 정보입력
    map(42,ReviewCustomInfoInputVHolder::class,R.layout.list_item_review_custom_info_input)//리뷰 작성 맞춤추천 정보입력 보완
    map(43,ReviewCustomInfoLayerVHolder::class,R.layout.list_item_review_custom_info_layer)//리뷰 작성 맞춤추천 정보입력 좌측 기본 정보
    map(44,ReviewCustomInfoDetailInputVHolder::class,R.layout.list_item_review_custom_info_detail_input)//리뷰 작성 맞춤추천 상세 정보입력
    map(45,ReviewCustomInfoRegisterVHolder::class,R.layout.list_item_review_custom_info_register)//리뷰 작성 맞춤추천 등록버튼
}
