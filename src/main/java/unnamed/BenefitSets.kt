/*
 * Builds one PriceInfoBenefitSet with three benefit components (types 60, 150 and 220, each a
 * solid XXXS label with its own icon) and publishes it through 28 public properties: four groups
 * (ssg, dept, small, emall) times seven layouts. Each private val aliases the one declared just
 * before it, so the whole chain collapses onto the ssg basic object. Any mutation of that object
 * through one property is seen through all of them. To give a layout its own set, assign that
 * private val a new PriceInfoBenefitSet rather than editing the shared one.
 */
package unnamed

import com.minolio.feature.product.unit.data.entity.IconOption
import com.minolio.feature.product.unit.data.entity.PriceInfoBenefitSet

// Every set below shares one and the same instance.

// SSG benefit sets

private val ssgBasicBenefitSet = PriceInfoBenefitSet(arrayListOf(
    BenefitType.BENEFIT_TYPE_60.toBenefitComponentInfo(CommonStyles.COMMON_LABEL_SOLID_XXXS_PRIMARY_04_RECT_REGULAR(IconOption("coupon_solid", null, "L"))),
    BenefitType.BENEFIT_TYPE_150.toBenefitComponentInfo(CommonStyles.COMMON_LABEL_SOLID_XXXS_PRIMARY_04_RECT_REGULAR(IconOption("ssgmoney_solid", null, "L"))),
    BenefitType.BENEFIT_TYPE_220.toBenefitComponentInfo(CommonStyles.COMMON_LABEL_SOLID_XXXS_PRIMARY_04_RECT_REGULAR(IconOption("card_solid", null, "L")))
))

/**
 * Keep each alias below the val it names; this file's properties are initialized top to bottom.
 */
private val ssgSwipeBenefitSet = ssgBasicBenefitSet
private val ssgDealBenefitSet = ssgSwipeBenefitSet
private val ssgReviewBenefitSet = ssgDealBenefitSet
private val ssgContentsBenefitSet = ssgReviewBenefitSet
private val ssgMiniListBenefitSet = ssgContentsBenefitSet
private val ssgMiniImageBenefitSet = ssgMiniListBenefitSet

/**
 * Each `get()` has no backing field of its own. On every access it returns the current reference
 * held by the private val.
 */
val ssgBasicPriceInfoBenefitSet get() = ssgBasicBenefitSet
val ssgSwipePriceInfoBenefitSet get() = ssgSwipeBenefitSet
val ssgDealPriceInfoBenefitSet get() = ssgDealBenefitSet
val ssgReviewPriceInfoBenefitSet get() = ssgReviewBenefitSet
val ssgContentsPriceInfoBenefitSet get() = ssgContentsBenefitSet
val ssgMiniListPriceInfoBenefitSet get() = ssgMiniListBenefitSet
val ssgMiniImagePriceInfoBenefitSet get() = ssgMiniImageBenefitSet

// Dept benefit sets

private val deptBasicBenefitSet = ssgMiniImageBenefitSet
/**
 * The dept chain starts from the last ssg alias, so it still resolves to the ssg basic instance.
 */
private val deptSwipeBenefitSet = deptBasicBenefitSet
private val deptDealBenefitSet = deptSwipeBenefitSet
private val deptReviewBenefitSet = deptDealBenefitSet
private val deptContentsBenefitSet = deptReviewBenefitSet
private val deptMiniListBenefitSet = deptContentsBenefitSet
private val deptMiniImageBenefitSet = deptMiniListBenefitSet

/**
 * Same object as ssgBasicPriceInfoBenefitSet, so `===` between the two is true.
 */
val deptBasicPriceInfoBenefitSet get() = deptBasicBenefitSet
val deptSwipePriceInfoBenefitSet get() = deptSwipeBenefitSet
val deptDealPriceInfoBenefitSet get() = deptDealBenefitSet
val deptReviewPriceInfoBenefitSet get() = deptReviewBenefitSet
val deptContentsPriceInfoBenefitSet get() = deptContentsBenefitSet
val deptMiniListPriceInfoBenefitSet get() = deptMiniListBenefitSet
val deptMiniImagePriceInfoBenefitSet get() = deptMiniImageBenefitSet

// Small benefit sets

private val smallBasicBenefitSet = deptMiniImageBenefitSet
/**
 * The small chain continues from the dept chain's end and never builds a new set.
 */
private val smallSwipeBenefitSet = smallBasicBenefitSet
private val smallDealBenefitSet = smallSwipeBenefitSet
private val smallReviewBenefitSet = smallDealBenefitSet
private val smallContentsBenefitSet = smallReviewBenefitSet
private val smallMiniListBenefitSet = smallContentsBenefitSet
private val smallMiniImageBenefitSet = smallMiniListBenefitSet

/**
 * Returns the shared instance, identical to every ssg and dept property.
 */
val smallBasicPriceInfoBenefitSet get() = smallBasicBenefitSet
val smallSwipePriceInfoBenefitSet get() = smallSwipeBenefitSet
val smallDealPriceInfoBenefitSet get() = smallDealBenefitSet
val smallReviewPriceInfoBenefitSet get() = smallReviewBenefitSet
val smallContentsPriceInfoBenefitSet get() = smallContentsBenefitSet
val smallMiniListPriceInfoBenefitSet get() = smallMiniListBenefitSet
val smallMiniImagePriceInfoBenefitSet get() = smallMiniImageBenefitSet

// Emall benefit sets

private val emallBasicBenefitSet = smallMiniImageBenefitSet
/**
 * The emall chain ends the cascade. Changing any earlier alias also changes every later one that
 * points through it.
 */
private val emallSwipeBenefitSet = emallBasicBenefitSet
private val emallDealBenefitSet = emallSwipeBenefitSet
private val emallReviewBenefitSet = emallDealBenefitSet
private val emallContentsBenefitSet = emallReviewBenefitSet
private val emallMiniListBenefitSet = emallContentsBenefitSet
private val emallMiniImageBenefitSet = emallMiniListBenefitSet

val emallBasicPriceInfoBenefitSet get() = emallBasicBenefitSet
val emallSwipePriceInfoBenefitSet get() = emallSwipeBenefitSet
val emallDealPriceInfoBenefitSet get() = emallDealBenefitSet
val emallReviewPriceInfoBenefitSet get() = emallReviewBenefitSet
val emallContentsPriceInfoBenefitSet get() = emallContentsBenefitSet
val emallMiniListPriceInfoBenefitSet get() = emallMiniListBenefitSet
/**
 * The last property still resolves to the single set built at the top of the file.
 */
val emallMiniImagePriceInfoBenefitSet get() = emallMiniImageBenefitSet
