/*
 * Builds one ProductTheme per pairing of mall and layout (basic, swipe, deal, review, contents,
 * mini list, mini image) from title, price and benefit sets defined elsewhere in the package. It
 * then groups those themes into one ProductThemeSet per mall code string. Callers reach the groups
 * only through getProdUnitThemeData, which builds the map on its first call and returns that same
 * map on every later call. Every mall's group uses one shared department theme for its key-color
 * deal slot. A separate public uiKeyColorThemeForDeal theme, with its own title labels and an
 * empty bottom benefit list, is built here but is not placed in the map.
 */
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
    ssgBasicTitleSet,
    ssgBasicPriceSet,
    ssgBasicTopBenefitSet,
    ssgBasicSsgMembershipBenefitSet,
    ssgBasicPriceInfoBenefitSet,
    ssgBasicBottomBenefitSet
)
/**
 * ProductTheme takes its sets by position, in the order title, price, top benefit, membership
 * benefit, price info benefit, bottom benefit. Swapping two arguments either fails to compile or,
 * if their types match, silently styles the wrong section.
 */
private val ssgSwipeTheme = ProductTheme(
    ssgSwipeTitleSet,
    ssgSwipePriceSet,
    ssgSwipeTopBenefitSet,
    ssgSwipeSsgMembershipBenefitSet,
    ssgSwipePriceInfoBenefitSet,
    ssgSwipeBottomBenefitSet
)
/**
 * This is the plain deal theme for the "6005" group; that group's key-color deal slot uses
 * deptDealKeyColorTheme rather than an ssg-specific variant.
 */
private val ssgDealTheme = ProductTheme(
    ssgDealTitleSet,
    ssgDealPriceSet,
    ssgDealTopBenefitSet,
    ssgDealSsgMembershipBenefitSet,
    ssgDealPriceInfoBenefitSet,
    ssgDealBottomBenefitSet
)
private val ssgReviewTheme = ProductTheme(
    ssgReviewTitleSet,
    ssgReviewPriceSet,
    ssgReviewTopBenefitSet,
    ssgReviewSsgMembershipBenefitSet,
    ssgReviewPriceInfoBenefitSet,
    ssgReviewBottomBenefitSet
)
private val ssgContentsTheme = ProductTheme(
    ssgContentsTitleSet,
    ssgContentsPriceSet,
    ssgContentsTopBenefitSet,
    ssgContentsSsgMembershipBenefitSet,
    ssgContentsPriceInfoBenefitSet,
    ssgContentsBottomBenefitSet
)
/**
 * The mini list and mini image themes follow the same six-set pattern, each drawing every slot
 * from sets of its own layout name.
 */
private val ssgMiniListTheme = ProductTheme(
    ssgMiniListTitleSet,
    ssgMiniListPriceSet,
    ssgMiniListTopBenefitSet,
    ssgMiniListSsgMembershipBenefitSet,
    ssgMiniListPriceInfoBenefitSet,
    ssgMiniListBottomBenefitSet
)
private val ssgMiniImageTheme = ProductTheme(
    ssgMiniImageTitleSet,
    ssgMiniImagePriceSet,
    ssgMiniImageTopBenefitSet,
    ssgMiniImageSsgMembershipBenefitSet,
    ssgMiniImagePriceInfoBenefitSet,
    ssgMiniImageBottomBenefitSet
)

/**
 * Department basic sets are also borrowed by uiKeyColorThemeForDeal, which takes its subtitle
 * info, price set, top benefit set and price info benefit set from them. Editing these sets
 * therefore changes that theme as well.
 */
private val deptBasicTheme = ProductTheme(
    deptBasicTitleSet,
    deptBasicPriceSet,
    deptBasicTopBenefitSet,
    deptBasicSsgMembershipBenefitSet,
    deptBasicPriceInfoBenefitSet,
    deptBasicBottomBenefitSet,
)
private val deptSwipeTheme = ProductTheme(
    deptSwipeTitleSet,
    deptSwipePriceSet,
    deptSwipeTopBenefitSet,
    deptSwipeSsgMembershipBenefitSet,
    deptSwipePriceInfoBenefitSet,
    deptSwipeBottomBenefitSet
)
private val deptDealTheme = ProductTheme(
    deptDealTitleSet,
    deptDealPriceSet,
    deptDealTopBenefitSet,
    deptDealSsgMembershipBenefitSet,
    deptDealPriceInfoBenefitSet,
    deptDealBottomBenefitSet
)
/**
 * This theme equals deptDealTheme except for its top benefit set. This single instance is the
 * dealByHasUiKeyColor value for all four mall codes, so changing it changes key-color deal styling
 * for every mall, not only the department store.
 */
private val deptDealKeyColorTheme = ProductTheme(
    deptDealTitleSet,
    deptDealPriceSet,
    deptDealTopBenefitSetByHasUiKeyColor,
    deptDealSsgMembershipBenefitSet,
    deptDealPriceInfoBenefitSet,
    deptDealBottomBenefitSet
)
private val deptReviewTheme = ProductTheme(
    deptReviewTitleSet,
    deptReviewPriceSet,
    deptReviewTopBenefitSet,
    deptReviewSsgMembershipBenefitSet,
    deptReviewPriceInfoBenefitSet,
    deptReviewBottomBenefitSet
)
private val deptContentsTheme = ProductTheme(
    deptContentsTitleSet,
    deptContentsPriceSet,
    deptContentsTopBenefitSet,
    deptContentsSsgMembershipBenefitSet,
    deptContentsPriceInfoBenefitSet,
    deptContentsBottomBenefitSet
)
private val deptMiniListTheme = ProductTheme(
    deptMiniListTitleSet,
    deptMiniListPriceSet,
    deptMiniListTopBenefitSet,
    deptMiniListSsgMembershipBenefitSet,
    deptMiniListPriceInfoBenefitSet,
    deptMiniListBottomBenefitSet
)
private val deptMiniImageTheme = ProductTheme(
    deptMiniImageTitleSet,
    deptMiniImagePriceSet,
    deptMiniImageTopBenefitSet,
    deptMiniImageSsgMembershipBenefitSet,
    deptMiniImagePriceInfoBenefitSet,
    deptMiniImageBottomBenefitSet
)
/**
 * Small mall themes back the "6004" entry and, like the other malls, take every slot from their
 * own prefixed sets.
 */
private val smallBasicTheme = ProductTheme(
    smallBasicTitleSet,
    smallBasicPriceSet,
    smallBasicTopBenefitSet,
    smallBasicSsgMembershipBenefitSet,
    smallBasicPriceInfoBenefitSet,
    smallBasicBottomBenefitSet
)
private val smallSwipeTheme = ProductTheme(
    smallSwipeTitleSet,
    smallSwipePriceSet,
    smallSwipeTopBenefitSet,
    smallSwipeSsgMembershipBenefitSet,
    smallSwipePriceInfoBenefitSet,
    smallSwipeBottomBenefitSet
)
private val smallDealTheme = ProductTheme(
    smallDealTitleSet,
    smallDealPriceSet,
    smallDealTopBenefitSet,
    smallDealSsgMembershipBenefitSet,
    smallDealPriceInfoBenefitSet,
    smallDealBottomBenefitSet
)
private val smallReviewTheme = ProductTheme(
    smallReviewTitleSet,
    smallReviewPriceSet,
    smallReviewTopBenefitSet,
    smallReviewSsgMembershipBenefitSet,
    smallReviewPriceInfoBenefitSet,
    smallReviewBottomBenefitSet
)
private val smallContentsTheme = ProductTheme(
    smallContentsTitleSet,
    smallContentsPriceSet,
    smallContentsTopBenefitSet,
    smallContentsSsgMembershipBenefitSet,
    smallContentsPriceInfoBenefitSet,
    smallContentsBottomBenefitSet
)
private val smallMiniListTheme = ProductTheme(
    smallMiniListTitleSet,
    smallMiniListPriceSet,
    smallMiniListTopBenefitSet,
    smallMiniListSsgMembershipBenefitSet,
    smallMiniListPriceInfoBenefitSet,
    smallMiniListBottomBenefitSet
)
private val smallMiniImageTheme = ProductTheme(
    smallMiniImageTitleSet,
    smallMiniImagePriceSet,
    smallMiniImageTopBenefitSet,
    smallMiniImageSsgMembershipBenefitSet,
    smallMiniImagePriceInfoBenefitSet,
    smallMiniImageBottomBenefitSet
)
/**
 * E-mall themes back the "7018" entry; the trailing comma after the last argument has no effect on
 * construction.
 */
private val emallBasicTheme = ProductTheme(
    emallBasicTitleSet,
    emallBasicPriceSet,
    emallBasicTopBenefitSet,
    emallBasicSsgMembershipBenefitSet,
    emallBasicPriceInfoBenefitSet,
    emallBasicBottomBenefitSet,
)
private val emallSwipeTheme = ProductTheme(
    emallSwipeTitleSet,
    emallSwipePriceSet,
    emallSwipeTopBenefitSet,
    emallSwipeSsgMembershipBenefitSet,
    emallSwipePriceInfoBenefitSet,
    emallSwipeBottomBenefitSet
)
private val emallDealTheme = ProductTheme(
    emallDealTitleSet,
    emallDealPriceSet,
    emallDealTopBenefitSet,
    emallDealSsgMembershipBenefitSet,
    emallDealPriceInfoBenefitSet,
    emallDealBottomBenefitSet
)
private val emallReviewTheme = ProductTheme(
    emallReviewTitleSet,
    emallReviewPriceSet,
    emallReviewTopBenefitSet,
    emallReviewSsgMembershipBenefitSet,
    emallReviewPriceInfoBenefitSet,
    emallReviewBottomBenefitSet
)
private val emallContentsTheme = ProductTheme(
    emallContentsTitleSet,
    emallContentsPriceSet,
    emallContentsTopBenefitSet,
    emallContentsSsgMembershipBenefitSet,
    emallContentsPriceInfoBenefitSet,
    emallContentsBottomBenefitSet
)
private val emallMiniListTheme = ProductTheme(
    emallMiniListTitleSet,
    emallMiniListPriceSet,
    emallMiniListTopBenefitSet,
    emallMiniListSsgMembershipBenefitSet,
    emallMiniListPriceInfoBenefitSet,
    emallMiniListBottomBenefitSet
)
private val emallMiniImageTheme = ProductTheme(
    emallMiniImageTitleSet,
    emallMiniImagePriceSet,
    emallMiniImageTopBenefitSet,
    emallMiniImageSsgMembershipBenefitSet,
    emallMiniImagePriceInfoBenefitSet,
    emallMiniImageBottomBenefitSet
)

// Membership benefit set is left to its default value
val uiKeyColorThemeForDeal = ProductTheme(
    TitleSet.createTitleSet(
        LabelInfo(null, null, 13, "gray600"),
        LabelInfo(null, null, 13, "gray600"),
        LabelInfo(null, null, 13, "gray600"),
        LabelInfo(null, null, 20, "gray900"),
        deptBasicTitleSet.subTitleInfo
    ),
    deptBasicPriceSet,
    deptBasicTopBenefitSet,
    priceInfoBenefitSet = deptBasicPriceInfoBenefitSet,
    bottomBenefitSet = BottomBenefitSet(ArrayList()),
)

// Product Theme set by mall code
private val lazyProdUnitThemeData: Lazy<HashMap<String, ProductThemeSet>> = lazy { createProdUnitThemeMap() }

/**
 * Reading the lazy value runs createProdUnitThemeMap on first access only. Kotlin's default lazy
 * is synchronized, so concurrent first calls still build the map once. The result is a mutable
 * HashMap shared by all callers, so a put or remove made through one caller is visible to every
 * later caller. A lookup such as get("6009") returns the department group, and a code with no
 * entry returns null.
 */
fun getProdUnitThemeData(): HashMap<String, ProductThemeSet> {
    // Using value rather than building a new map keeps theme instances identical across calls, so
    // callers can compare themes by reference.
    return lazyProdUnitThemeData.value
}

/**
 * This runs only through the lazy delegate above, so every theme referenced here must already be
 * initialized when getProdUnitThemeData is first called.
 */
private fun createProdUnitThemeMap(): HashMap<String, ProductThemeSet> {
    // Keys are compared as exact strings, so "6005" matches but " 6005" does not, and neither does
    // an Int 6005 converted some other way. If a key appeared twice, hashMapOf would keep only the
    // last pair, silently replacing the earlier group. Each mall's basic, swipe, deal, review,
    // contents, miniList and miniImage slots use its own themes. The dealByHasUiKeyColor slot is
    // the only slot shared across all four groups.
    return hashMapOf(
        // SSG
        "6005" to ProductThemeSet(
            basic = ssgBasicTheme,
            swipe = ssgSwipeTheme,
            deal = ssgDealTheme,
            dealByHasUiKeyColor = deptDealKeyColorTheme,
            review = ssgReviewTheme,
            contents = ssgContentsTheme,
            miniList = ssgMiniListTheme,
            miniImage = ssgMiniImageTheme,
        ),
        // Dept
        "6009" to ProductThemeSet(
            basic = deptBasicTheme,
            swipe = deptSwipeTheme,
            deal = deptDealTheme,
            dealByHasUiKeyColor = deptDealKeyColorTheme,
            review = deptReviewTheme,
            contents = deptContentsTheme,
            miniList = deptMiniListTheme,
            miniImage = deptMiniImageTheme,
        ),
        // Small mall
        "6004" to ProductThemeSet(
            basic = smallBasicTheme,
            swipe = smallSwipeTheme,
            deal = smallDealTheme,
            dealByHasUiKeyColor = deptDealKeyColorTheme,
            review = smallReviewTheme,
            contents = smallContentsTheme,
            miniList = smallMiniListTheme,
            miniImage = smallMiniImageTheme,
        ),
        // E-mall
        "7018" to ProductThemeSet(
            basic = emallBasicTheme,
            swipe = emallSwipeTheme,
            deal = emallDealTheme,
            dealByHasUiKeyColor = deptDealKeyColorTheme,
            review = emallReviewTheme,
            contents = emallContentsTheme,
            miniList = emallMiniListTheme,
            miniImage = emallMiniImageTheme,
        ),
    )
}
