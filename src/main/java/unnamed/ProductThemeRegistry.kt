package unnamed

import com.minolio.feature.product.unit.data.entity.BottomBenefitSet
import com.minolio.feature.product.unit.data.entity.LabelInfo
import com.minolio.feature.product.unit.data.entity.ProductTheme
import com.minolio.feature.product.unit.data.entity.ProductThemeSet
import com.minolio.feature.product.unit.data.entity.TitleSet

/*
 * Registry of product theme sets, organized by mall code and theme type
 */

// Product Theme set by mall code
private val ssgBasicTheme = ProductTheme(
    TitleSetRegistry.ssgBasicTitleSet,
    PriceSets.ssgBasicPriceSet,
    TopBenefitSets.ssgBasicTopBenefitSet,
    MembershipBenefitSets.ssgBasicSsgMembershipBenefitSet,
    BenefitSets.ssgBasicPriceInfoBenefitSet,
    BottomBenefitSets.ssgBasicBottomBenefitSet
)
/**
 * Like ssgBasicTheme above, each theme passes its six parts by position, in this order: title,
 * price, top benefit, membership benefit, price-info benefit, bottom benefit. Every theme in this
 * file keeps that order. Putting a set in the wrong slot changes which part of the product unit it
 * styles.
 */
private val ssgSwipeTheme = ProductTheme(
    TitleSetRegistry.ssgSwipeTitleSet,
    PriceSets.ssgSwipePriceSet,
    TopBenefitSets.ssgSwipeTopBenefitSet,
    MembershipBenefitSets.ssgSwipeSsgMembershipBenefitSet,
    BenefitSets.ssgSwipePriceInfoBenefitSet,
    BottomBenefitSets.ssgSwipeBottomBenefitSet
)
private val ssgDealTheme = ProductTheme(
    TitleSetRegistry.ssgDealTitleSet,
    PriceSets.ssgDealPriceSet,
    TopBenefitSets.ssgDealTopBenefitSet,
    MembershipBenefitSets.ssgDealSsgMembershipBenefitSet,
    BenefitSets.ssgDealPriceInfoBenefitSet,
    BottomBenefitSets.ssgDealBottomBenefitSet
)
private val ssgReviewTheme = ProductTheme(
    TitleSetRegistry.ssgReviewTitleSet,
    PriceSets.ssgReviewPriceSet,
    TopBenefitSets.ssgReviewTopBenefitSet,
    MembershipBenefitSets.ssgReviewSsgMembershipBenefitSet,
    BenefitSets.ssgReviewPriceInfoBenefitSet,
    BottomBenefitSets.ssgReviewBottomBenefitSet
)
private val ssgContentsTheme = ProductTheme(
    TitleSetRegistry.ssgContentsTitleSet,
    PriceSets.ssgContentsPriceSet,
    TopBenefitSets.ssgContentsTopBenefitSet,
    MembershipBenefitSets.ssgContentsSsgMembershipBenefitSet,
    BenefitSets.ssgContentsPriceInfoBenefitSet,
    BottomBenefitSets.ssgContentsBottomBenefitSet
)
private val ssgMiniListTheme = ProductTheme(
    TitleSetRegistry.ssgMiniListTitleSet,
    PriceSets.ssgMiniListPriceSet,
    TopBenefitSets.ssgMiniListTopBenefitSet,
    MembershipBenefitSets.ssgMiniListSsgMembershipBenefitSet,
    BenefitSets.ssgMiniListPriceInfoBenefitSet,
    BottomBenefitSets.ssgMiniListBottomBenefitSet
)
private val ssgMiniImageTheme = ProductTheme(
    TitleSetRegistry.ssgMiniImageTitleSet,
    PriceSets.ssgMiniImagePriceSet,
    TopBenefitSets.ssgMiniImageTopBenefitSet,
    MembershipBenefitSets.ssgMiniImageSsgMembershipBenefitSet,
    BenefitSets.ssgMiniImagePriceInfoBenefitSet,
    BottomBenefitSets.ssgMiniImageBottomBenefitSet
)

private val deptBasicTheme = ProductTheme(
    TitleSetRegistry.deptBasicTitleSet,
    PriceSets.deptBasicPriceSet,
    TopBenefitSets.deptBasicTopBenefitSet,
    MembershipBenefitSets.deptBasicSsgMembershipBenefitSet,
    BenefitSets.deptBasicPriceInfoBenefitSet,
    BottomBenefitSets.deptBasicBottomBenefitSet,
)
private val deptSwipeTheme = ProductTheme(
    TitleSetRegistry.deptSwipeTitleSet,
    PriceSets.deptSwipePriceSet,
    TopBenefitSets.deptSwipeTopBenefitSet,
    MembershipBenefitSets.deptSwipeSsgMembershipBenefitSet,
    BenefitSets.deptSwipePriceInfoBenefitSet,
    BottomBenefitSets.deptSwipeBottomBenefitSet
)
/**
 * deptDealKeyColorTheme is a near copy of this theme. If a shared part changes here, check whether
 * the key-color variant needs the same change.
 */
private val deptDealTheme = ProductTheme(
    TitleSetRegistry.deptDealTitleSet,
    PriceSets.deptDealPriceSet,
    TopBenefitSets.deptDealTopBenefitSet,
    MembershipBenefitSets.deptDealSsgMembershipBenefitSet,
    BenefitSets.deptDealPriceInfoBenefitSet,
    BottomBenefitSets.deptDealBottomBenefitSet
)
/**
 * Only the top benefit set differs from deptDealTheme. The other five parts are the same dept deal
 * sets. Every mall code below, not just dept, uses this theme as its uiKeyColorThemeForDeal, so a
 * change here also alters the key-color deal look for the SSG, small mall and e-mall entries.
 */
private val deptDealKeyColorTheme = ProductTheme(
    TitleSetRegistry.deptDealTitleSet,
    PriceSets.deptDealPriceSet,
    TopBenefitSets.deptDealTopBenefitSetByHasUiKeyColor,
    MembershipBenefitSets.deptDealSsgMembershipBenefitSet,
    BenefitSets.deptDealPriceInfoBenefitSet,
    BottomBenefitSets.deptDealBottomBenefitSet
)
private val deptReviewTheme = ProductTheme(
    TitleSetRegistry.deptReviewTitleSet,
    PriceSets.deptReviewPriceSet,
    TopBenefitSets.deptReviewTopBenefitSet,
    MembershipBenefitSets.deptReviewSsgMembershipBenefitSet,
    BenefitSets.deptReviewPriceInfoBenefitSet,
    BottomBenefitSets.deptReviewBottomBenefitSet
)
private val deptContentsTheme = ProductTheme(
    TitleSetRegistry.deptContentsTitleSet,
    PriceSets.deptContentsPriceSet,
    TopBenefitSets.deptContentsTopBenefitSet,
    MembershipBenefitSets.deptContentsSsgMembershipBenefitSet,
    BenefitSets.deptContentsPriceInfoBenefitSet,
    BottomBenefitSets.deptContentsBottomBenefitSet
)
private val deptMiniListTheme = ProductTheme(
    TitleSetRegistry.deptMiniListTitleSet,
    PriceSets.deptMiniListPriceSet,
    TopBenefitSets.deptMiniListTopBenefitSet,
    MembershipBenefitSets.deptMiniListSsgMembershipBenefitSet,
    BenefitSets.deptMiniListPriceInfoBenefitSet,
    BottomBenefitSets.deptMiniListBottomBenefitSet
)
private val deptMiniImageTheme = ProductTheme(
    TitleSetRegistry.deptMiniImageTitleSet,
    PriceSets.deptMiniImagePriceSet,
    TopBenefitSets.deptMiniImageTopBenefitSet,
    MembershipBenefitSets.deptMiniImageSsgMembershipBenefitSet,
    BenefitSets.deptMiniImagePriceInfoBenefitSet,
    BottomBenefitSets.deptMiniImageBottomBenefitSet
)
private val smallBasicTheme = ProductTheme(
    TitleSetRegistry.smallBasicTitleSet,
    PriceSets.smallBasicPriceSet,
    TopBenefitSets.smallBasicTopBenefitSet,
    MembershipBenefitSets.smallBasicSsgMembershipBenefitSet,
    BenefitSets.smallBasicPriceInfoBenefitSet,
    BottomBenefitSets.smallBasicBottomBenefitSet
)
private val smallSwipeTheme = ProductTheme(
    TitleSetRegistry.smallSwipeTitleSet,
    PriceSets.smallSwipePriceSet,
    TopBenefitSets.smallSwipeTopBenefitSet,
    MembershipBenefitSets.smallSwipeSsgMembershipBenefitSet,
    BenefitSets.smallSwipePriceInfoBenefitSet,
    BottomBenefitSets.smallSwipeBottomBenefitSet
)
private val smallDealTheme = ProductTheme(
    TitleSetRegistry.smallDealTitleSet,
    PriceSets.smallDealPriceSet,
    TopBenefitSets.smallDealTopBenefitSet,
    MembershipBenefitSets.smallDealSsgMembershipBenefitSet,
    BenefitSets.smallDealPriceInfoBenefitSet,
    BottomBenefitSets.smallDealBottomBenefitSet
)
private val smallReviewTheme = ProductTheme(
    TitleSetRegistry.smallReviewTitleSet,
    PriceSets.smallReviewPriceSet,
    TopBenefitSets.smallReviewTopBenefitSet,
    MembershipBenefitSets.smallReviewSsgMembershipBenefitSet,
    BenefitSets.smallReviewPriceInfoBenefitSet,
    BottomBenefitSets.smallReviewBottomBenefitSet
)
private val smallContentsTheme = ProductTheme(
    TitleSetRegistry.smallContentsTitleSet,
    PriceSets.smallContentsPriceSet,
    TopBenefitSets.smallContentsTopBenefitSet,
    MembershipBenefitSets.smallContentsSsgMembershipBenefitSet,
    BenefitSets.smallContentsPriceInfoBenefitSet,
    BottomBenefitSets.smallContentsBottomBenefitSet
)
private val smallMiniListTheme = ProductTheme(
    TitleSetRegistry.smallMiniListTitleSet,
    PriceSets.smallMiniListPriceSet,
    TopBenefitSets.smallMiniListTopBenefitSet,
    MembershipBenefitSets.smallMiniListSsgMembershipBenefitSet,
    BenefitSets.smallMiniListPriceInfoBenefitSet,
    BottomBenefitSets.smallMiniListBottomBenefitSet
)
private val smallMiniImageTheme = ProductTheme(
    TitleSetRegistry.smallMiniImageTitleSet,
    PriceSets.smallMiniImagePriceSet,
    TopBenefitSets.smallMiniImageTopBenefitSet,
    MembershipBenefitSets.smallMiniImageSsgMembershipBenefitSet,
    BenefitSets.smallMiniImagePriceInfoBenefitSet,
    BottomBenefitSets.smallMiniImageBottomBenefitSet
)
private val emallBasicTheme = ProductTheme(
    TitleSetRegistry.emallBasicTitleSet,
    PriceSets.emallBasicPriceSet,
    TopBenefitSets.emallBasicTopBenefitSet,
    MembershipBenefitSets.emallBasicSsgMembershipBenefitSet,
    BenefitSets.emallBasicPriceInfoBenefitSet,
    BottomBenefitSets.emallBasicBottomBenefitSet,
)
private val emallSwipeTheme = ProductTheme(
    TitleSetRegistry.emallSwipeTitleSet,
    PriceSets.emallSwipePriceSet,
    TopBenefitSets.emallSwipeTopBenefitSet,
    MembershipBenefitSets.emallSwipeSsgMembershipBenefitSet,
    BenefitSets.emallSwipePriceInfoBenefitSet,
    BottomBenefitSets.emallSwipeBottomBenefitSet
)
private val emallDealTheme = ProductTheme(
    TitleSetRegistry.emallDealTitleSet,
    PriceSets.emallDealPriceSet,
    TopBenefitSets.emallDealTopBenefitSet,
    MembershipBenefitSets.emallDealSsgMembershipBenefitSet,
    BenefitSets.emallDealPriceInfoBenefitSet,
    BottomBenefitSets.emallDealBottomBenefitSet
)
private val emallReviewTheme = ProductTheme(
    TitleSetRegistry.emallReviewTitleSet,
    PriceSets.emallReviewPriceSet,
    TopBenefitSets.emallReviewTopBenefitSet,
    MembershipBenefitSets.emallReviewSsgMembershipBenefitSet,
    BenefitSets.emallReviewPriceInfoBenefitSet,
    BottomBenefitSets.emallReviewBottomBenefitSet
)
private val emallContentsTheme = ProductTheme(
    TitleSetRegistry.emallContentsTitleSet,
    PriceSets.emallContentsPriceSet,
    TopBenefitSets.emallContentsTopBenefitSet,
    MembershipBenefitSets.emallContentsSsgMembershipBenefitSet,
    BenefitSets.emallContentsPriceInfoBenefitSet,
    BottomBenefitSets.emallContentsBottomBenefitSet
)
private val emallMiniListTheme = ProductTheme(
    TitleSetRegistry.emallMiniListTitleSet,
    PriceSets.emallMiniListPriceSet,
    TopBenefitSets.emallMiniListTopBenefitSet,
    MembershipBenefitSets.emallMiniListSsgMembershipBenefitSet,
    BenefitSets.emallMiniListPriceInfoBenefitSet,
    BottomBenefitSets.emallMiniListBottomBenefitSet
)
private val emallMiniImageTheme = ProductTheme(
    TitleSetRegistry.emallMiniImageTitleSet,
    PriceSets.emallMiniImagePriceSet,
    TopBenefitSets.emallMiniImageTopBenefitSet,
    MembershipBenefitSets.emallMiniImageSsgMembershipBenefitSet,
    BenefitSets.emallMiniImagePriceInfoBenefitSet,
    BottomBenefitSets.emallMiniImageBottomBenefitSet
)

// Membership benefit set is left to its default value
val uiKeyColorThemeForDeal = ProductTheme(
    TitleSet.createTitleSet(
        LabelInfo(null, null, 13, "gray600"),
        LabelInfo(null, null, 13, "gray600"),
        LabelInfo(null, null, 13, "gray600"),
        LabelInfo(null, null, 20, "gray900"),
        TitleSetRegistry.deptBasicTitleSet.subTitleInfo
    ),
    PriceSets.deptBasicPriceSet,
    TopBenefitSets.deptBasicTopBenefitSet,
    priceInfoBenefitSet = BenefitSets.deptBasicPriceInfoBenefitSet,
    bottomBenefitSet = BottomBenefitSet(ArrayList()),
)

// Product Theme set by mall code
private val lazyProdUnitThemeData: Lazy<HashMap<String, ProductThemeSet>> = lazy { createProdUnitThemeMap() }

/**
 * Returns the same HashMap instance on every call, so a put or remove by any caller is seen by all
 * later callers. Look up entries with the mall code as a String, such as "6009". An Int key, or a
 * code not listed in createProdUnitThemeMap, makes get return null, so callers need a fallback.
 */
fun getProdUnitThemeData(): HashMap<String, ProductThemeSet> {
    // The first access runs createProdUnitThemeMap. Kotlin's default lazy is synchronized, so the
    // map is built only once even if several threads ask for it at the same time.
    return lazyProdUnitThemeData.value
}

/**
 * Called only through lazyProdUnitThemeData. All the private themes it refers to are top-level
 * vals in this file, so they are already set up by the time the map is built.
 */
private fun createProdUnitThemeMap(): HashMap<String, ProductThemeSet> {
    // Keys are string literals in a hashMapOf call. If a key is written twice, the later pair
    // silently replaces the earlier one and no error is raised. Each ProductThemeSet is given its
    // named arguments, so the order of the arguments inside each set does not matter. The order of
    // the sets themselves is also irrelevant, because a HashMap keeps none.
    return hashMapOf(
        // SSG
        "6005" to ProductThemeSet(
            basicTheme = ssgBasicTheme,
            swipeTheme = ssgSwipeTheme,
            dealTheme = ssgDealTheme,
            uiKeyColorThemeForDeal = deptDealKeyColorTheme,
            reviewTheme = ssgReviewTheme,
            contentsTheme = ssgContentsTheme,
            miniListTheme = ssgMiniListTheme,
            miniImageTheme = ssgMiniImageTheme,
        ),
        // Dept
        "6009" to ProductThemeSet(
            basicTheme = deptBasicTheme,
            swipeTheme = deptSwipeTheme,
            dealTheme = deptDealTheme,
            uiKeyColorThemeForDeal = deptDealKeyColorTheme,
            reviewTheme = deptReviewTheme,
            contentsTheme = deptContentsTheme,
            miniListTheme = deptMiniListTheme,
            miniImageTheme = deptMiniImageTheme,
        ),
        // Small mall
        "6004" to ProductThemeSet(
            basicTheme = smallBasicTheme,
            swipeTheme = smallSwipeTheme,
            dealTheme = smallDealTheme,
            uiKeyColorThemeForDeal = deptDealKeyColorTheme,
            reviewTheme = smallReviewTheme,
            contentsTheme = smallContentsTheme,
            miniListTheme = smallMiniListTheme,
            miniImageTheme = smallMiniImageTheme,
        ),
        // E-mall
        "7018" to ProductThemeSet(
            basicTheme = emallBasicTheme,
            swipeTheme = emallSwipeTheme,
            dealTheme = emallDealTheme,
            uiKeyColorThemeForDeal = deptDealKeyColorTheme,
            reviewTheme = emallReviewTheme,
            contentsTheme = emallContentsTheme,
            miniListTheme = emallMiniListTheme,
            miniImageTheme = emallMiniImageTheme,
        ),
    )
}
