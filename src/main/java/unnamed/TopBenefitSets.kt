package unnamed

import com.minolio.feature.product.unit.data.entity.BenefitComponentInfo
import com.minolio.feature.product.unit.data.entity.PUComponentStyle
import com.minolio.feature.product.unit.data.entity.TopBenefitSet

/**
 * 기본
 */
val ssgBasicTopBenefitSet = TopBenefitSet(
    arrayListOf(
        toBenefitComponentInfo(
            ComponentKeyType.ORD_CNT,
            LabelStyles.SSG_LABEL_SOLID_XXS_PRIMARY_01_RECT_MEDIUM
        ),
        toBenefitComponentInfo(
            ComponentKeyType.TASTE_MY,
            LabelStyles.SSG_LABEL_SOLID_XXS_PRIMARY_01_RECT_MEDIUM
        ),
        toBenefitComponentInfo(
            ComponentKeyType.MEMBERSHIP_ITEM,
            ProductUnitStyles.IMAGE_M_ROUND
        ),
        toBenefitComponentInfo(
            ComponentKeyType.B2B_ITEM,
            LabelStyles.SSG_LABEL_SOLID_XXS_BIZ_01_RECT_BOLD
        ),
        toBenefitComponentInfo(
            ComponentKeyType.TIMEDEAL,
            LabelStyles.SSG_LABEL_SOLID_XXS_PRIMARY_01_RECT_MEDIUM
        ),
        toBenefitComponentInfo(
            ComponentKeyType.CERTIFY_STATUS,
            LabelStyles.SSG_LABEL_SOLID_XXS_PRIMARY_01_RECT_MEDIUM
        ),
        toBenefitComponentInfo(
            ComponentKeyType.GIFT_PACK_TYPE_NM,
            LabelStyles.SSG_LABEL_SOLID_XXS_PRIMARY_01_RECT_MEDIUM
        ),
        toBenefitComponentInfo(
            ComponentKeyType.BENEFIT_TYPE_10,
            LabelStyles.SSG_LABEL_SOLID_XXS_PRIMARY_01_RECT_MEDIUM
        ),
        toBenefitComponentInfo(
            ComponentKeyType.BENEFIT_TYPE_30,
            LabelStyles.SSG_LABEL_SOLID_XXS_PRIMARY_01_RECT_MEDIUM
        ),
        toBenefitComponentInfo(
            ComponentKeyType.TASTE_PUBLIC,
            LabelStyles.SSG_LABEL_SOLID_XXS_PRIMARY_01_RECT_MEDIUM
        )
    )
)

/**
 * 스윕공통
 */
val ssgSwipeTopBenefitSet = ssgBasicTopBenefitSet

/**
 * 딜 공통
 */
val ssgDealTopBenefitSet = TopBenefitSet(
    arrayListOf(
        toBenefitComponentInfo(
            ComponentKeyType.MEMBERSHIP_ITEM,
            ProductUnitStyles.IMAGE_M_RECT
        ),
        toBenefitComponentInfo(
            ComponentKeyType.B2B_ITEM,
            LabelStyles.SSG_LABEL_SOLID_XXS_BIZ_01_RECT_BOLD
        ),
        toBenefitComponentInfo(
            ComponentKeyType.TIMEDEAL,
            LabelStyles.SSG_LABEL_SOLID_XXS_PRIMARY_01_RECT_MEDIUM
        ),
        toBenefitComponentInfo(
            ComponentKeyType.CERTIFY_STATUS,
            LabelStyles.SSG_LABEL_SOLID_XXS_PRIMARY_01_RECT_MEDIUM
        ),
        toBenefitComponentInfo(
            ComponentKeyType.BENEFIT_TYPE_10,
            LabelStyles.SSG_LABEL_SOLID_XXS_PRIMARY_01_RECT_MEDIUM
        ),
        toBenefitComponentInfo(
            ComponentKeyType.BENEFIT_TYPE_30,
            LabelStyles.SSG_LABEL_SOLID_XXS_PRIMARY_01_RECT_MEDIUM
        ),
        toBenefitComponentInfo(
            ComponentKeyType.ITEM_ORD_QTY_S,
            LabelStyles.SSG_LABEL_SOLID_XXS_PRIMARY_01_RECT_MEDIUM
        )

    )
)

/**
 * 리뷰 공통
 */
val ssgReviewTopBenefitSet = ssgSwipeTopBenefitSet

/**
 * 썸네일 공통
 */
val ssgContentsTopBenefitSet = TopBenefitSet(
    arrayListOf(
        toBenefitComponentInfo(
            ComponentKeyType.ORD_CNT,
            LabelStyles.SSG_LABEL_SOLID_XS_PRIMARY_01_RECT_MEDIUM
        ),
        toBenefitComponentInfo(
            ComponentKeyType.TASTE_MY,
            LabelStyles.SSG_LABEL_SOLID_XS_PRIMARY_01_RECT_MEDIUM
        ),
        toBenefitComponentInfo(
            ComponentKeyType.MEMBERSHIP_ITEM,
            ProductUnitStyles.IMAGE_M_RECT
        ),
        toBenefitComponentInfo(
            ComponentKeyType.B2B_ITEM,
            LabelStyles.SSG_LABEL_SOLID_XS_BIZ_01_RECT_BOLD
        ),
        toBenefitComponentInfo(
            ComponentKeyType.TIMEDEAL,
            LabelStyles.SSG_LABEL_SOLID_XS_PRIMARY_01_RECT_MEDIUM
        ),
        toBenefitComponentInfo(
            ComponentKeyType.CERTIFY_STATUS,
            LabelStyles.SSG_LABEL_SOLID_XS_PRIMARY_01_RECT_MEDIUM
        ),
        toBenefitComponentInfo(
            ComponentKeyType.GIFT_PACK_TYPE_NM,
            LabelStyles.SSG_LABEL_SOLID_XS_PRIMARY_01_RECT_MEDIUM
        ),
        toBenefitComponentInfo(
            ComponentKeyType.BENEFIT_TYPE_10,
            LabelStyles.SSG_LABEL_SOLID_XS_PRIMARY_01_RECT_MEDIUM
        ),
        toBenefitComponentInfo(
            ComponentKeyType.BENEFIT_TYPE_30,
            LabelStyles.SSG_LABEL_SOLID_XS_PRIMARY_01_RECT_MEDIUM
        ),
        toBenefitComponentInfo(
            ComponentKeyType.TASTE_PUBLIC,
            LabelStyles.SSG_LABEL_SOLID_XS_PRIMARY_01_RECT_MEDIUM
        )
    )
)

/**
 * 미니 리스트 공통
 */
val ssgMiniListTopBenefitSet = TopBenefitSet(
    arrayListOf()
)

/**
 * 미니 이미지 공통
 */
val ssgMiniImageTopBenefitSet = TopBenefitSet(
    arrayListOf()
)

/**
 * 기본
 */
val deptBasicTopBenefitSet = TopBenefitSet(
    arrayListOf(
        toBenefitComponentInfo(
            ComponentKeyType.TASTE_MY,
            LabelStyles.SM_LABEL_OUTLINE_XXS_GRAY_01_RECT_MEDIUM
        ),
        toBenefitComponentInfo(
            ComponentKeyType.MEMBERSHIP_ITEM,
            ProductUnitStyles.IMAGE_M_RECT
        ),
        toBenefitComponentInfo(
            ComponentKeyType.B2B_ITEM,
            LabelStyles.SM_LABEL_SOLID_XXS_BIZ_01_RECT_BOLD
        ),
        toBenefitComponentInfo(
            ComponentKeyType.BENEFIT_TYPE_120,
            ProductUnitStyles.IMAGE_M_RECT
        ),
        toBenefitComponentInfo(
            ComponentKeyType.BENEFIT_TYPE_130,
            ProductUnitStyles.IMAGE_M_RECT
        ),
        toBenefitComponentInfo(
            ComponentKeyType.BENEFIT_TYPE_131,
            ProductUnitStyles.IMAGE_M_RECT
        ),
        toBenefitComponentInfo(
            ComponentKeyType.CERTIFY_STATUS,
            LabelStyles.SM_LABEL_SOLID_XXS_GRAY_01_RECT_MEDIUM
        ),
        toBenefitComponentInfo(
            ComponentKeyType.GIFT_PACK_TYPE_NM,
            LabelStyles.SM_LABEL_SOLID_XXS_GRAY_01_RECT_MEDIUM
        ),
        toBenefitComponentInfo(
            ComponentKeyType.OM_ITEM_STATUS,
            LabelStyles.SM_LABEL_OUTLINE_XXS_GRAY_02_RECT_MEDIUM
        ),
        toBenefitComponentInfo(
            ComponentKeyType.LOWEST_PRICE_QUARANTEE,
            LabelStyles.SM_LABEL_SOLID_XXS_GRAY_01_RECT_MEDIUM
        ),
        toBenefitComponentInfo(
            ComponentKeyType.FRESH_GUARANTEE,
            LabelStyles.SM_LABEL_SOLID_XXS_GRAY_01_RECT_MEDIUM
        ),
        toBenefitComponentInfo(
            ComponentKeyType.QUALITY_GUARANTEE,
            LabelStyles.SM_LABEL_SOLID_XXS_GRAY_01_RECT_MEDIUM
        ),
        toBenefitComponentInfo(
            ComponentKeyType.BENEFIT_TYPE_10,
            LabelStyles.SM_LABEL_SOLID_XXS_GRAY_01_RECT_MEDIUM
        ),
        toBenefitComponentInfo(
            ComponentKeyType.BENEFIT_TYPE_30,
            LabelStyles.SM_LABEL_SOLID_XXS_GRAY_01_RECT_MEDIUM
        ),
        toBenefitComponentInfo(
            ComponentKeyType.ORD_CNT_SM,
            LabelStyles.SM_LABEL_OUTLINE_XXS_GRAY_01_RECT_MEDIUM
        ),
        toBenefitComponentInfo(
            ComponentKeyType.ITEM_ORD_QTY_TYPE,
            LabelStyles.SM_LABEL_OUTLINE_XXS_GRAY_01_RECT_MEDIUM
        ),
        toBenefitComponentInfo(
            ComponentKeyType.ITEM_ORD_QTY,
            LabelStyles.SM_LABEL_OUTLINE_XXS_GRAY_01_RECT_MEDIUM
        ),
        toBenefitComponentInfo(
            ComponentKeyType.UITEM_OPTN_NM,
            LabelStyles.SM_LABEL_OUTLINE_XXS_GRAY_01_RECT_MEDIUM
        ),
        toBenefitComponentInfo(
            ComponentKeyType.TASTE_PUBLIC,
            LabelStyles.SM_LABEL_OUTLINE_XXS_GRAY_01_RECT_MEDIUM
        )
    )
)

/**
 * 스윕공통
 */
val deptSwipeTopBenefitSet = TopBenefitSet(
    arrayListOf(
        toBenefitComponentInfo(
            ComponentKeyType.TASTE_MY,
            LabelStyles.SM_LABEL_OUTLINE_XXXS_GRAY_01_RECT_BOLD
        ),
        toBenefitComponentInfo(
            ComponentKeyType.MEMBERSHIP_ITEM,
            ProductUnitStyles.IMAGE_S_RECT
        ),
        toBenefitComponentInfo(
            ComponentKeyType.B2B_ITEM,
            LabelStyles.SM_LABEL_SOLID_XXXS_BIZ_01_RECT_BOLD
        ),
        toBenefitComponentInfo(
            ComponentKeyType.BENEFIT_TYPE_120,
            ProductUnitStyles.IMAGE_S_RECT
        ),
        toBenefitComponentInfo(
            ComponentKeyType.BENEFIT_TYPE_130,
            ProductUnitStyles.IMAGE_S_RECT
        ),
        toBenefitComponentInfo(
            ComponentKeyType.CERTIFY_STATUS,
            LabelStyles.SM_LABEL_SOLID_XXXS_GRAY_01_RECT_BOLD
        ),
        toBenefitComponentInfo(
            ComponentKeyType.GIFT_PACK_TYPE_NM,
            LabelStyles.SM_LABEL_SOLID_XXXS_GRAY_01_RECT_BOLD
        ),
        toBenefitComponentInfo(
            ComponentKeyType.OM_ITEM_STATUS,
            LabelStyles.SM_LABEL_OUTLINE_XXXS_GRAY_02_RECT_BOLD
        ),
        toBenefitComponentInfo(
            ComponentKeyType.LOWEST_PRICE_QUARANTEE,
            LabelStyles.SM_LABEL_SOLID_XXXS_GRAY_01_RECT_BOLD
        ),
        toBenefitComponentInfo(
            ComponentKeyType.FRESH_GUARANTEE,
            LabelStyles.SM_LABEL_SOLID_XXXS_GRAY_01_RECT_BOLD
        ),
        toBenefitComponentInfo(
            ComponentKeyType.QUALITY_GUARANTEE,
            LabelStyles.SM_LABEL_SOLID_XXXS_GRAY_01_RECT_BOLD
        ),
        toBenefitComponentInfo(
            ComponentKeyType.BENEFIT_TYPE_10,
            LabelStyles.SM_LABEL_SOLID_XXXS_GRAY_01_RECT_BOLD
        ),
        toBenefitComponentInfo(
            ComponentKeyType.BENEFIT_TYPE_30,
            LabelStyles.SM_LABEL_SOLID_XXXS_GRAY_01_RECT_BOLD
        ),
        toBenefitComponentInfo(
            ComponentKeyType.ORD_CNT_SM,
            LabelStyles.SM_LABEL_OUTLINE_XXXS_GRAY_01_RECT_BOLD
        ),
        toBenefitComponentInfo(
            ComponentKeyType.ITEM_ORD_QTY_TYPE,
            LabelStyles.SM_LABEL_OUTLINE_XXXS_GRAY_01_RECT_BOLD
        ),
        toBenefitComponentInfo(
            ComponentKeyType.ITEM_ORD_QTY,
            LabelStyles.SM_LABEL_OUTLINE_XXXS_GRAY_01_RECT_BOLD
        ),
        toBenefitComponentInfo(
            ComponentKeyType.UITEM_OPTN_NM,
            LabelStyles.SM_LABEL_OUTLINE_XXXS_GRAY_01_RECT_BOLD
        ),
        toBenefitComponentInfo(
            ComponentKeyType.TASTE_PUBLIC,
            LabelStyles.SM_LABEL_OUTLINE_XXXS_GRAY_01_RECT_BOLD
        )
    )
)

/**
 * 딜 공통
 */
val deptDealTopBenefitSet = ssgDealTopBenefitSet

/**
 * UI 키 컬러가 있을 때 딜 공통
 */
val deptDealTopBenefitSetByHasUiKeyColor = TopBenefitSet(
    arrayListOf(
        toBenefitComponentInfo(
            ComponentKeyType.MEMBERSHIP_ITEM,
            ProductUnitStyles.IMAGE_M_RECT
        ),
        toBenefitComponentInfo(
            ComponentKeyType.B2B_ITEM,
            LabelStyles.SM_LABEL_SOLID_XXS_BIZ_01_RECT_BOLD
        ),
        toBenefitComponentInfo(
            ComponentKeyType.CERTIFY_STATUS,
            LabelStyles.SM_LABEL_SOLID_XXS_GRAY_01_RECT_MEDIUM
        ),
        toBenefitComponentInfo(
            ComponentKeyType.BENEFIT_TYPE_10,
            LabelStyles.SM_LABEL_SOLID_XXS_GRAY_01_RECT_MEDIUM
        ),
        toBenefitComponentInfo(
            ComponentKeyType.BENEFIT_TYPE_30,
            LabelStyles.SM_LABEL_SOLID_XXS_GRAY_01_RECT_MEDIUM
        ),
        toBenefitComponentInfo(
            ComponentKeyType.ITEM_ORD_QTY_S,
            LabelStyles.SM_LABEL_SOLID_XXS_GRAY_01_RECT_MEDIUM
        )
    )
)

/**
 * 리뷰 공통
 */
val deptReviewTopBenefitSet = TopBenefitSet(
    arrayListOf(
        toBenefitComponentInfo(
            ComponentKeyType.REVIEW_ADDT_INFO_DATA,
            LabelStyles.SM_LABEL_OUTLINE_XXS_GRAY_02_RECT_MEDIUM
        )
    )
)

/**
 * 썸네일 공통
 */
val deptContentsTopBenefitSet = deptBasicTopBenefitSet

/**
 * 미니 리스트 공통
 */
val deptMiniListTopBenefitSet = deptContentsTopBenefitSet

/**
 * 미니 이미지 공통
 */
val deptMiniImageTopBenefitSet = deptMiniListTopBenefitSet

/**
 * 기본
 */
val smallBasicTopBenefitSet = deptMiniImageTopBenefitSet

/**
 * 스윕공통
 */
val smallSwipeTopBenefitSet = deptSwipeTopBenefitSet

/**
 * 딜 공통
 */
val smallDealTopBenefitSet = deptDealTopBenefitSet

/**
 * 리뷰 공통
 */
val smallReviewTopBenefitSet = deptReviewTopBenefitSet

/**
 * 썸네일 공통
 */
val smallContentsTopBenefitSet = smallBasicTopBenefitSet

/**
 * 미니 리스트 공통
 */
val smallMiniListTopBenefitSet = smallContentsTopBenefitSet

/**
 * 미니 이미지 공통
 */
val smallMiniImageTopBenefitSet = smallMiniListTopBenefitSet

/**
 * 기본
 */
val emallBasicTopBenefitSet = TopBenefitSet(
    arrayListOf(
        toBenefitComponentInfo(
            ComponentKeyType.ORD_CNT,
            LabelStyles.EM_LABEL_SOLID_XXS_PRIMARY_01_ROUND_BOLD
        ),
        toBenefitComponentInfo(
            ComponentKeyType.TASTE_MY,
            LabelStyles.EM_LABEL_SOLID_XXS_PRIMARY_01_ROUND_BOLD
        ),
        toBenefitComponentInfo(
            ComponentKeyType.MEMBERSHIP_ITEM,
            ProductUnitStyles.IMAGE_M_ROUND
        ),
        toBenefitComponentInfo(
            ComponentKeyType.B2B_ITEM,
            LabelStyles.EM_LABEL_SOLID_XXS_BIZ_01_ROUND_BOLD
        ),
        toBenefitComponentInfo(
            ComponentKeyType.TIMEDEAL,
            LabelStyles.EM_LABEL_SOLID_XXS_PRIMARY_01_ROUND_BOLD
        ),
        toBenefitComponentInfo(
            ComponentKeyType.CERTIFY_STATUS,
            LabelStyles.EM_LABEL_SOLID_XXS_PRIMARY_01_ROUND_BOLD
        ),
        toBenefitComponentInfo(
            ComponentKeyType.GIFT_PACK_TYPE_NM,
            LabelStyles.EM_LABEL_SOLID_XXS_PRIMARY_01_ROUND_BOLD
        ),
        toBenefitComponentInfo(
            ComponentKeyType.BENEFIT_TYPE_10,
            LabelStyles.EM_LABEL_SOLID_XXS_PRIMARY_01_ROUND_BOLD
        ),
        toBenefitComponentInfo(
            ComponentKeyType.BENEFIT_TYPE_30,
            LabelStyles.EM_LABEL_SOLID_XXS_PRIMARY_01_ROUND_BOLD
        ),
        toBenefitComponentInfo(
            ComponentKeyType.TASTE_PUBLIC,
            LabelStyles.EM_LABEL_SOLID_XXS_PRIMARY_01_ROUND_BOLD
        )
    )
)

/**
 * 스윕공통
 */
val emallSwipeTopBenefitSet = emallBasicTopBenefitSet

/**
 * 딜 공통
 */
val emallDealTopBenefitSet = TopBenefitSet(
    arrayListOf(
        toBenefitComponentInfo(
            ComponentKeyType.MEMBERSHIP_ITEM,
            ProductUnitStyles.IMAGE_M_ROUND
        ),
        toBenefitComponentInfo(
            ComponentKeyType.B2B_ITEM,
            LabelStyles.EM_LABEL_SOLID_XXS_BIZ_01_ROUND_BOLD
        ),
        toBenefitComponentInfo(
            ComponentKeyType.TIMEDEAL,
            LabelStyles.EM_LABEL_SOLID_XXS_PRIMARY_01_ROUND_BOLD
        ),
        toBenefitComponentInfo(
            ComponentKeyType.TIMEDEAL,
            LabelStyles.EM_LABEL_SOLID_XXS_PRIMARY_01_ROUND_BOLD
        ),
        toBenefitComponentInfo(
            ComponentKeyType.CERTIFY_STATUS,
            LabelStyles.EM_LABEL_SOLID_XXS_PRIMARY_01_ROUND_BOLD
        ),
        toBenefitComponentInfo(
            ComponentKeyType.BENEFIT_TYPE_10,
            LabelStyles.EM_LABEL_SOLID_XXS_PRIMARY_01_ROUND_BOLD
        ),
        toBenefitComponentInfo(
            ComponentKeyType.BENEFIT_TYPE_30,
            LabelStyles.EM_LABEL_SOLID_XXS_PRIMARY_01_ROUND_BOLD
        ),
        toBenefitComponentInfo(
            ComponentKeyType.ITEM_ORD_QTY_S,
            LabelStyles.EM_LABEL_SOLID_XXS_PRIMARY_01_ROUND_BOLD
        )
    )
)

/**
 * 리뷰 공통
 */
val emallReviewTopBenefitSet = emallSwipeTopBenefitSet

/**
 * 썸네일 공통
 */
val emallContentsTopBenefitSet = TopBenefitSet(
    arrayListOf(
        toBenefitComponentInfo(
            ComponentKeyType.ORD_CNT,
            LabelStyles.EM_LABEL_SOLID_XS_PRIMARY_01_ROUND_BOLD
        ),
        toBenefitComponentInfo(
            ComponentKeyType.TASTE_MY,
            LabelStyles.EM_LABEL_SOLID_XS_PRIMARY_01_ROUND_BOLD
        ),
        toBenefitComponentInfo(
            ComponentKeyType.MEMBERSHIP_ITEM,
            ProductUnitStyles.IMAGE_M_ROUND
        ),
        toBenefitComponentInfo(
            ComponentKeyType.B2B_ITEM,
            LabelStyles.EM_LABEL_SOLID_XS_BIZ_01_ROUND_BOLD
        ),
        toBenefitComponentInfo(
            ComponentKeyType.CERTIFY_STATUS,
            LabelStyles.EM_LABEL_SOLID_XS_PRIMARY_01_ROUND_BOLD
        ),
        toBenefitComponentInfo(
            ComponentKeyType.GIFT_PACK_TYPE_NM,
            LabelStyles.EM_LABEL_SOLID_XS_PRIMARY_01_ROUND_BOLD
        ),
        toBenefitComponentInfo(
            ComponentKeyType.BENEFIT_TYPE_10,
            LabelStyles.EM_LABEL_SOLID_XS_PRIMARY_01_ROUND_BOLD
        ),
        toBenefitComponentInfo(
            ComponentKeyType.BENEFIT_TYPE_30,
            LabelStyles.EM_LABEL_SOLID_XS_PRIMARY_01_ROUND_BOLD
        ),
        toBenefitComponentInfo(
            ComponentKeyType.TASTE_PUBLIC,
            LabelStyles.EM_LABEL_SOLID_XS_PRIMARY_01_ROUND_BOLD
        )
    )
)

/**
 * 미니 리스트 공통
 */
val emallMiniListTopBenefitSet = emallReviewTopBenefitSet

/**
 * 미니 이미지 공통
 */
val emallMiniImageTopBenefitSet = emallMiniListTopBenefitSet

/**
 * The sets above name the key first; the mapper takes it as the receiver.
 */
private fun toBenefitComponentInfo(key: Any, style: PUComponentStyle): BenefitComponentInfo =
    key.toBenefitComponentInfo(style)
