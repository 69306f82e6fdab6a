package unnamed

import androidx.compose.ui.text.AnnotatedString

/**
 * 배송 안내 타이틀 정보
 *
 * @property salestrNm  업체명
 * @property shppTitle  출고시간
 * @property shppTimeDesc 시간별 출고시간설명
 * @property outShippingMinOrder 아웃쇼핑 최소 주문수
 * @property moreUrl 더보기링크
 *
 */
data class DeliveryGuideTitleQuickSrchUiData(val salestrNm: String
                                             , val shppTitle: String
                                             , val shppTimeDesc: AnnotatedString
                                             , val outShippingMinOrder: String
                                             ,val moreUrl:String
)
