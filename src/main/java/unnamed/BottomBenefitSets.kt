package unnamed

import com.minolio.feature.product.unit.data.entity.BottomBenefitSet
import com.minolio.feature.product.unit.data.entity.IconOption

// ---------------------------------------------------------------------------------------------
// 통합몰
// ---------------------------------------------------------------------------------------------

/** 통합몰 일반상품 상품혜택 */
val ssgBasicBottomBenefitSet = BottomBenefitSet(
    arrayListOf(
        ComponentKeys.SHPP_CST_INFO.toBenefitComponentInfo(UnitStyles.SSG_LABEL_SOLID_XXS_GRAY_02_RECT_MEDIUM),
        ComponentKeys.ITEM_ORD_QTY_TYPE.toBenefitComponentInfo(UnitStyles.SSG_LABEL_SOLID_XXS_GRAY_02_RECT_MEDIUM),
        ComponentKeys.ITEM_ORD_QTY.toBenefitComponentInfo(UnitStyles.SSG_LABEL_SOLID_XXS_GRAY_02_RECT_MEDIUM),
        ComponentKeys.UITEM_OPTN_NM.toBenefitComponentInfo(UnitStyles.SSG_LABEL_SOLID_XXS_GRAY_02_RECT_MEDIUM),
        ComponentKeys.OM_ITEM_STATUS.toBenefitComponentInfo(UnitStyles.SSG_LABEL_SOLID_XXS_GRAY_02_RECT_MEDIUM),
        ComponentKeys.LOWEST_PRICE_QUARANTEE.toBenefitComponentInfo(UnitStyles.SSG_LABEL_SOLID_XXS_PRIMARY_03_RECT),
        ComponentKeys.FRESH_GUARANTEE.toBenefitComponentInfo(UnitStyles.SSG_LABEL_SOLID_XXS_FRESHGREEN_01_RECT),
        ComponentKeys.QUALITY_GUARANTEE.toBenefitComponentInfo(UnitStyles.SSG_LABEL_SOLID_XXS_FARMERSMARKET_01_RECT),
        ComponentKeys.BOTH_SHPP_DATA.toBenefitComponentInfo(UnitStyles.SSG_LABEL_SOLID_XXS_GRAY_02_RECT_MEDIUM),
        ComponentKeys.ITEM_ADD_INFO.toBenefitComponentInfo(
            UnitStyles.SSG_BUTTON_SOLID_XXS_DEPART_TODAY_01_RECT_MEDIUM_ICON_OPTION.invoke(
                IconOption("caret_down_medium", null, "R")
            )
        ),
        ComponentKeys.STORE_PICKUP_TYPE.toBenefitComponentInfo(
            UnitStyles.SSG_BUTTON_SOLID_XXS_GRAY_05_RECT_MEDIUM_ICON_OPTION.invoke(
                IconOption("caret_down_medium", null, "R")
            )
        ),
        ComponentKeys.EOS_PICKUP.toBenefitComponentInfo(UnitStyles.SSG_LABEL_SOLID_XXS_GRAY_02_RECT_MEDIUM),
        ComponentKeys.PREMIUM.toBenefitComponentInfo(UnitStyles.SSG_LABEL_SOLID_XXS_GRAY_02_RECT_MEDIUM),
        ComponentKeys.SPCL_MALL_ITEM_STATUS.toBenefitComponentInfo(UnitStyles.SSG_LABEL_SOLID_XXS_GRAY_02_RECT_MEDIUM),
        ComponentKeys.OBANJANG.toBenefitComponentInfo(UnitStyles.SSG_LABEL_SOLID_XXS_GRAY_02_RECT_MEDIUM),
        ComponentKeys.HAPPY.toBenefitComponentInfo(UnitStyles.SSG_LABEL_SOLID_XXS_GRAY_02_RECT_MEDIUM),
        ComponentKeys.SSG_ONLY.toBenefitComponentInfo(UnitStyles.SSG_LABEL_SOLID_XXS_GRAY_02_RECT_MEDIUM),
        ComponentKeys.ITEM_BADG_LIST.toBenefitComponentInfo(UnitStyles.SSG_LABEL_SOLID_XXS_GRAY_02_RECT_MEDIUM)
    )
)

/** 통합몰 스와이프상품 상품혜택 */
val ssgSwipeBottomBenefitSet = BottomBenefitSet(
    arrayListOf(
        ComponentKeys.SHPP_CST_INFO.toBenefitComponentInfo(UnitStyles.SSG_LABEL_SOLID_XXS_GRAY_02_RECT_MEDIUM),
        ComponentKeys.QUALITY_GUARANTEE.toBenefitComponentInfo(UnitStyles.SSG_LABEL_SOLID_XXS_FARMERSMARKET_01_RECT),
        ComponentKeys.ITEM_ORD_QTY_TYPE.toBenefitComponentInfo(UnitStyles.SSG_LABEL_SOLID_XXS_GRAY_02_RECT_MEDIUM),
        ComponentKeys.ITEM_ORD_QTY.toBenefitComponentInfo(UnitStyles.SSG_LABEL_SOLID_XXS_GRAY_02_RECT_MEDIUM),
        ComponentKeys.UITEM_OPTN_NM.toBenefitComponentInfo(UnitStyles.SSG_LABEL_SOLID_XXS_GRAY_02_RECT_MEDIUM),
        ComponentKeys.ITEM_ADD_INFO.toBenefitComponentInfo(
            UnitStyles.SSG_BUTTON_SOLID_XXS_DEPART_TODAY_01_RECT_MEDIUM_ICON_OPTION.invoke(
                IconOption("caret_down_medium", null, "R")
            )
        ),
        ComponentKeys.SSG_ONLY.toBenefitComponentInfo(UnitStyles.SSG_LABEL_SOLID_XXS_GRAY_02_RECT_MEDIUM)
    )
)

/** 통합몰 딜상품 상품혜택 */
val ssgDealBottomBenefitSet = BottomBenefitSet(
    arrayListOf(
        ComponentKeys.SHPP_CST_INFO.toBenefitComponentInfo(UnitStyles.SSG_LABEL_SOLID_XXS_GRAY_02_RECT_MEDIUM),
        ComponentKeys.DISP_PICON_CNTX_CNTT.toBenefitComponentInfo(UnitStyles.SSG_LABEL_OUTLINE_XXS_PRIMARY_01_RECT_REGULAR),
        ComponentKeys.LOWEST_PRICE_QUARANTEE.toBenefitComponentInfo(UnitStyles.SSG_LABEL_SOLID_XXS_PRIMARY_03_RECT),
        ComponentKeys.FRESH_GUARANTEE.toBenefitComponentInfo(UnitStyles.SSG_LABEL_SOLID_XXS_FRESHGREEN_01_RECT),
        ComponentKeys.QUALITY_GUARANTEE.toBenefitComponentInfo(UnitStyles.SSG_LABEL_SOLID_XXS_FARMERSMARKET_01_RECT),
        ComponentKeys.RSTCT_INV_QTY.toBenefitComponentInfo(UnitStyles.SSG_LABEL_SOLID_XXS_GRAY_02_RECT_MEDIUM),
        ComponentKeys.ITEM_ADD_INFO.toBenefitComponentInfo(
            UnitStyles.SSG_BUTTON_SOLID_XXS_DEPART_TODAY_01_RECT_MEDIUM_ICON_OPTION.invoke(
                IconOption("caret_down_medium", null, "R")
            )
        ),
        ComponentKeys.SPCL_MALL_ITEM_STATUS.toBenefitComponentInfo(UnitStyles.SSG_LABEL_SOLID_XXS_GRAY_02_RECT_MEDIUM),
        ComponentKeys.SSG_ONLY.toBenefitComponentInfo(UnitStyles.SSG_LABEL_SOLID_XXS_GRAY_02_RECT_MEDIUM),
        ComponentKeys.ITEM_BADG_LIST.toBenefitComponentInfo(UnitStyles.SSG_LABEL_SOLID_XXS_GRAY_02_RECT_MEDIUM)
    )
)

/** 통합몰 리뷰상품 상품혜택 */
val ssgReviewBottomBenefitSet = BottomBenefitSet(
    arrayListOf(
        ComponentKeys.SHPP_CST_INFO.toBenefitComponentInfo(UnitStyles.SSG_LABEL_SOLID_XXS_GRAY_02_RECT_MEDIUM)
    )
)

/** 통합몰 컨텐츠상품 상품혜택 */
val ssgContentsBottomBenefitSet = BottomBenefitSet(
    arrayListOf(
        ComponentKeys.SHPP_CST_INFO.toBenefitComponentInfo(UnitStyles.SSG_LABEL_SOLID_XXS_GRAY_02_RECT_MEDIUM),
        ComponentKeys.LOWEST_PRICE_QUARANTEE.toBenefitComponentInfo(UnitStyles.SSG_LABEL_SOLID_XXS_PRIMARY_03_RECT),
        ComponentKeys.SPCL_MALL_ITEM_STATUS.toBenefitComponentInfo(UnitStyles.SSG_LABEL_SOLID_XXS_GRAY_02_RECT_MEDIUM),
        ComponentKeys.OBANJANG.toBenefitComponentInfo(UnitStyles.SSG_LABEL_SOLID_XXS_GRAY_02_RECT_MEDIUM),
        ComponentKeys.HAPPY.toBenefitComponentInfo(UnitStyles.SSG_LABEL_SOLID_XXS_GRAY_02_RECT_MEDIUM),
        ComponentKeys.ITEM_BADG_LIST.toBenefitComponentInfo(UnitStyles.SSG_LABEL_SOLID_XXS_GRAY_02_RECT_MEDIUM)
    )
)

/** 통합몰 리스트 상품혜택 */
val ssgMiniListBottomBenefitSet = ssgBasicBottomBenefitSet

/** 통합몰 이미지상품 상품혜택 */
val ssgMiniImageBottomBenefitSet = ssgMiniListBottomBenefitSet

// ---------------------------------------------------------------------------------------------
// 백화점
// ---------------------------------------------------------------------------------------------

/** 백화점 일반상품 상품혜택 */
val deptBasicBottomBenefitSet = BottomBenefitSet(
    arrayListOf(
        ComponentKeys.SHPP_CST_INFO.toBenefitComponentInfo(UnitStyles.SM_LABEL_OUTLINE_XXS_GRAY_02_RECT_MEDIUM),
        ComponentKeys.BENEFIT_TYPE_90.toBenefitComponentInfo(UnitStyles.SM_LABEL_OUTLINE_XXS_GRAY_02_RECT_MEDIUM),
        ComponentKeys.BENEFIT_TYPE_91.toBenefitComponentInfo(UnitStyles.SM_LABEL_OUTLINE_XXS_GRAY_02_RECT_MEDIUM),
        ComponentKeys.BENEFIT_TYPE_92.toBenefitComponentInfo(UnitStyles.SM_LABEL_OUTLINE_XXS_GRAY_02_RECT_MEDIUM),
        ComponentKeys.BENEFIT_TYPE_93.toBenefitComponentInfo(UnitStyles.SM_LABEL_OUTLINE_XXS_GRAY_02_RECT_MEDIUM),
        ComponentKeys.BENEFIT_TYPE_100.toBenefitComponentInfo(UnitStyles.SM_LABEL_OUTLINE_XXS_GRAY_02_RECT_MEDIUM),
        ComponentKeys.BENEFIT_TYPE_111.toBenefitComponentInfo(UnitStyles.SM_LABEL_OUTLINE_XXS_GRAY_02_RECT_MEDIUM),
        ComponentKeys.BENEFIT_TYPE_112.toBenefitComponentInfo(UnitStyles.SM_LABEL_OUTLINE_XXS_GRAY_02_RECT_MEDIUM),
        ComponentKeys.BENEFIT_TYPE_700.toBenefitComponentInfo(UnitStyles.SM_LABEL_OUTLINE_XXS_GRAY_02_RECT_MEDIUM),
        ComponentKeys.BOTH_SHPP_DATA.toBenefitComponentInfo(UnitStyles.SM_LABEL_OUTLINE_XXS_GRAY_02_RECT_MEDIUM),
        ComponentKeys.ITEM_ADD_INFO.toBenefitComponentInfo(
            UnitStyles.SM_BUTTON_OUTLINE_XXS_GRAY_01_RECT_MEDIUM_ICON_OPTION.invoke(
                IconOption("caret_down_medium", null, "R")
            )
        ),
        ComponentKeys.OVERSEAS_SHPP.toBenefitComponentInfo(UnitStyles.SM_LABEL_OUTLINE_XXS_GRAY_02_RECT_MEDIUM),
        ComponentKeys.STORE_PICKUP_TYPE.toBenefitComponentInfo(
            UnitStyles.SM_BUTTON_OUTLINE_XXS_GRAY_01_RECT_MEDIUM_ICON_OPTION.invoke(
                IconOption("caret_down_medium", null, "R")
            )
        ),
        ComponentKeys.STORE_PICKUP_TYPE_30.toBenefitComponentInfo(UnitStyles.SM_LABEL_OUTLINE_XXS_GRAY_02_RECT_MEDIUM),
        ComponentKeys.MOSHPP.toBenefitComponentInfo(UnitStyles.SM_LABEL_OUTLINE_XXS_GRAY_02_RECT_MEDIUM),
        ComponentKeys.EOS_PICKUP.toBenefitComponentInfo(UnitStyles.SM_LABEL_OUTLINE_XXS_GRAY_02_RECT_MEDIUM),
        ComponentKeys.PREMIUM.toBenefitComponentInfo(UnitStyles.SM_LABEL_OUTLINE_XXS_GRAY_02_RECT_MEDIUM),
        ComponentKeys.SPCL_MALL_ITEM_STATUS.toBenefitComponentInfo(UnitStyles.SM_LABEL_OUTLINE_XXS_GRAY_02_RECT_MEDIUM),
        ComponentKeys.SSG_INSTALL_STATUS.toBenefitComponentInfo(UnitStyles.SM_LABEL_OUTLINE_XXS_GRAY_02_RECT_MEDIUM),
        ComponentKeys.OBANJANG.toBenefitComponentInfo(UnitStyles.SM_LABEL_OUTLINE_XXS_GRAY_02_RECT_MEDIUM),
        ComponentKeys.HAPPY.toBenefitComponentInfo(UnitStyles.SM_LABEL_OUTLINE_XXS_GRAY_02_RECT_MEDIUM),
        ComponentKeys.SSG_ONLY.toBenefitComponentInfo(UnitStyles.SM_LABEL_OUTLINE_XXS_GRAY_02_RECT_MEDIUM),
        ComponentKeys.ITEM_BADG_LIST.toBenefitComponentInfo(UnitStyles.SM_LABEL_OUTLINE_XXS_GRAY_02_RECT_MEDIUM)
    )
)

/** 백화점 스와이프상품 상품혜택 */
val deptSwipeBottomBenefitSet = BottomBenefitSet(
    arrayListOf(
        ComponentKeys.SHPP_CST_INFO.toBenefitComponentInfo(UnitStyles.SM_LABEL_OUTLINE_XXS_GRAY_02_RECT_MEDIUM)
    )
)

/** 백화점 딜상품 상품혜택 */
val deptDealBottomBenefitSet = ssgDealBottomBenefitSet

/** 백화점 리뷰상품 상품혜택 */
val deptReviewBottomBenefitSet = BottomBenefitSet(
    arrayListOf(
        ComponentKeys.SHPP_CST_INFO.toBenefitComponentInfo(UnitStyles.SM_LABEL_OUTLINE_XXS_GRAY_02_RECT_MEDIUM)
    )
)

/** 백화점 컨텐츠상품 상품혜택 */
val deptContentsBottomBenefitSet = BottomBenefitSet(
    arrayListOf(
        ComponentKeys.SHPP_CST_INFO.toBenefitComponentInfo(UnitStyles.SM_LABEL_OUTLINE_XXS_GRAY_02_RECT_MEDIUM),
        ComponentKeys.SPCL_MALL_ITEM_STATUS.toBenefitComponentInfo(UnitStyles.SM_LABEL_OUTLINE_XXS_GRAY_02_RECT_MEDIUM),
        ComponentKeys.SSG_INSTALL_STATUS.toBenefitComponentInfo(UnitStyles.SM_LABEL_OUTLINE_XXS_GRAY_02_RECT_MEDIUM),
        ComponentKeys.BENEFIT_TYPE_10.toBenefitComponentInfo(UnitStyles.SM_LABEL_OUTLINE_XXS_GRAY_02_RECT_MEDIUM),
        ComponentKeys.BENEFIT_TYPE_30.toBenefitComponentInfo(UnitStyles.SM_LABEL_OUTLINE_XXS_GRAY_02_RECT_MEDIUM),
        ComponentKeys.OBANJANG.toBenefitComponentInfo(UnitStyles.SM_LABEL_OUTLINE_XXS_GRAY_02_RECT_MEDIUM),
        ComponentKeys.HAPPY.toBenefitComponentInfo(UnitStyles.SM_LABEL_OUTLINE_XXS_GRAY_02_RECT_MEDIUM),
        ComponentKeys.ITEM_BADG_LIST.toBenefitComponentInfo(UnitStyles.SM_LABEL_OUTLINE_XXS_GRAY_02_RECT_MEDIUM)
    )
)

/** 백화점 리스트 상품혜택 */
val deptMiniListBottomBenefitSet = deptBasicBottomBenefitSet

/** 백화점 이미지 상품혜택 */
val deptMiniImageBottomBenefitSet = deptMiniListBottomBenefitSet

// ---------------------------------------------------------------------------------------------
// SMALL
// ---------------------------------------------------------------------------------------------

/** SMALL 일반상품 상품혜택 */
val smallBasicBottomBenefitSet = deptMiniImageBottomBenefitSet

/** SMALL 스와이프상품 상품혜택 */
val smallSwipeBottomBenefitSet = BottomBenefitSet(
    arrayListOf(
        ComponentKeys.SHPP_CST_INFO.toBenefitComponentInfo(UnitStyles.SM_LABEL_OUTLINE_XXS_GRAY_02_RECT_MEDIUM)
    )
)

/** SMALL 딜상품 상품혜택 */
val smallDealBottomBenefitSet = deptDealBottomBenefitSet

/** SMALL 리뷰상품 상품혜택 */
val smallReviewBottomBenefitSet = BottomBenefitSet(
    arrayListOf(
        ComponentKeys.SHPP_CST_INFO.toBenefitComponentInfo(UnitStyles.SM_LABEL_OUTLINE_XXS_GRAY_02_RECT_MEDIUM)
    )
)

/** SMALL 컨텐츠상품 상품혜택 */
val smallContentsBottomBenefitSet = deptContentsBottomBenefitSet

/** SMALL 리스트 상품혜택 */
val smallMiniListBottomBenefitSet = smallBasicBottomBenefitSet

/** SMALL 이미지 상품혜택 */
val smallMiniImageBottomBenefitSet = smallMiniListBottomBenefitSet

// ---------------------------------------------------------------------------------------------
// EMALL
// ---------------------------------------------------------------------------------------------

/** EMALL 일반상품 상품혜택 */
val emallBasicBottomBenefitSet = BottomBenefitSet(
    arrayListOf(
        ComponentKeys.SHPP_CST_INFO.toBenefitComponentInfo(UnitStyles.EM_LABEL_SOLID_XXS_GRAY_02_ROUND_MEDIUM),
        ComponentKeys.ITEM_ORD_QTY_TYPE.toBenefitComponentInfo(UnitStyles.EM_LABEL_SOLID_XXS_GRAY_02_ROUND_MEDIUM),
        ComponentKeys.ITEM_ORD_QTY.toBenefitComponentInfo(UnitStyles.EM_LABEL_SOLID_XXS_GRAY_02_ROUND_MEDIUM),
        ComponentKeys.OM_ITEM_STATUS.toBenefitComponentInfo(UnitStyles.EM_LABEL_SOLID_XXS_GRAY_02_ROUND_MEDIUM),
        ComponentKeys.LOWEST_PRICE_QUARANTEE.toBenefitComponentInfo(UnitStyles.EM_LABEL_OUTLINE_XXS_PRIMARY_01_ROUND_REGULAR),
        ComponentKeys.FRESH_GUARANTEE.toBenefitComponentInfo(UnitStyles.EM_LABEL_SOLID_XXS_FRESHGREEN_01_ROUND_MEDIUM),
        ComponentKeys.QUALITY_GUARANTEE.toBenefitComponentInfo(UnitStyles.EM_LABEL_SOLID_XXS_FARMERSMARKET_01_ROUND_MEDIUM),
        ComponentKeys.BOTH_SHPP_DATA.toBenefitComponentInfo(UnitStyles.EM_LABEL_SOLID_XXS_GRAY_02_ROUND_MEDIUM),
        ComponentKeys.ITEM_ADD_INFO.toBenefitComponentInfo(
            UnitStyles.EM_BUTTON_SOLID_XXS_DEPART_TODAY_01_ROUND_MEDIUM_ICON_OPTION.invoke(
                IconOption("caret_down_medium", null, "R")
            )
        ),
        ComponentKeys.STORE_PICKUP_TYPE.toBenefitComponentInfo(
            UnitStyles.EM_BUTTON_SOLID_XXS_GRAY_05_ROUND_MEDIUM_ICON_OPTION.invoke(
                IconOption("caret_down_medium", null, "R")
            )
        ),
        ComponentKeys.EOS_PICKUP.toBenefitComponentInfo(UnitStyles.EM_LABEL_SOLID_XXS_GRAY_02_ROUND_MEDIUM),
        ComponentKeys.PREMIUM.toBenefitComponentInfo(UnitStyles.EM_LABEL_SOLID_XXS_GRAY_02_ROUND_MEDIUM),
        ComponentKeys.SPCL_MALL_ITEM_STATUS.toBenefitComponentInfo(UnitStyles.EM_LABEL_SOLID_XXS_GRAY_02_ROUND_MEDIUM),
        ComponentKeys.OBANJANG.toBenefitComponentInfo(UnitStyles.EM_LABEL_SOLID_XXS_GRAY_02_ROUND_MEDIUM),
        ComponentKeys.HAPPY.toBenefitComponentInfo(UnitStyles.EM_LABEL_SOLID_XXS_GRAY_02_ROUND_MEDIUM),
        ComponentKeys.SSG_ONLY.toBenefitComponentInfo(UnitStyles.EM_LABEL_SOLID_XXS_GRAY_02_ROUND_MEDIUM),
        ComponentKeys.ITEM_BADG_LIST.toBenefitComponentInfo(UnitStyles.EM_LABEL_SOLID_XXS_GRAY_02_ROUND_MEDIUM)
    )
)

/** EMALL 스와이프상품 상품혜택 */
val emallSwipeBottomBenefitSet = emallBasicBottomBenefitSet

/** EMALL 딜상품 상품혜택 */
val emallDealBottomBenefitSet = BottomBenefitSet(
    arrayListOf(
        ComponentKeys.SHPP_CST_INFO.toBenefitComponentInfo(UnitStyles.EM_LABEL_SOLID_XXS_GRAY_02_ROUND_MEDIUM),
        ComponentKeys.DISP_PICON_CNTX_CNTT.toBenefitComponentInfo(UnitStyles.EM_LABEL_OUTLINE_XXS_PRIMARY_01_ROUND_REGULAR),
        ComponentKeys.LOWEST_PRICE_QUARANTEE.toBenefitComponentInfo(UnitStyles.EM_LABEL_OUTLINE_XXS_PRIMARY_01_ROUND_REGULAR),
        ComponentKeys.FRESH_GUARANTEE.toBenefitComponentInfo(UnitStyles.EM_LABEL_SOLID_XXS_FRESHGREEN_01_ROUND_MEDIUM),
        ComponentKeys.QUALITY_GUARANTEE.toBenefitComponentInfo(UnitStyles.EM_LABEL_SOLID_XXS_FARMERSMARKET_01_ROUND_MEDIUM),
        ComponentKeys.RSTCT_INV_QTY.toBenefitComponentInfo(UnitStyles.EM_LABEL_SOLID_XXS_GRAY_02_ROUND_MEDIUM),
        ComponentKeys.ITEM_ADD_INFO.toBenefitComponentInfo(
            UnitStyles.EM_BUTTON_SOLID_XXS_DEPART_TODAY_01_ROUND_MEDIUM_ICON_OPTION.invoke(
                IconOption("caret_down_medium", null, "R")
            )
        ),
        ComponentKeys.SPCL_MALL_ITEM_STATUS.toBenefitComponentInfo(UnitStyles.EM_LABEL_SOLID_XXS_GRAY_02_ROUND_MEDIUM),
        ComponentKeys.SSG_ONLY.toBenefitComponentInfo(UnitStyles.EM_LABEL_SOLID_XXS_GRAY_02_ROUND_MEDIUM),
        ComponentKeys.ITEM_BADG_LIST.toBenefitComponentInfo(UnitStyles.EM_LABEL_SOLID_XXS_GRAY_02_ROUND_MEDIUM)
    )
)

/** EMALL 리뷰상품 상품혜택 */
val emallReviewBottomBenefitSet = BottomBenefitSet(
    arrayListOf(
        ComponentKeys.SHPP_CST_INFO.toBenefitComponentInfo(UnitStyles.EM_LABEL_SOLID_XXS_GRAY_02_ROUND_MEDIUM)
    )
)

/** EMALL 컨텐츠상품 상품혜택 */
val emallContentsBottomBenefitSet = emallSwipeBottomBenefitSet

/** EMALL 리스트 상품혜택 */
val emallMiniListBottomBenefitSet = emallContentsBottomBenefitSet

/** EMALL 이미지 상품혜택 */
val emallMiniImageBottomBenefitSet = emallMiniListBottomBenefitSet
