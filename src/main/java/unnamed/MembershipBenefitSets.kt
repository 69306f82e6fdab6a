/*
 * Top-level membership benefit set constants, one per store and layout. The deal, review,
 * contents, mini list and mini image variants are null. The basic and swipe variants all resolve
 * to one shared set, built once. That set carries the membership benefit type key and a label
 * styled only by a gray900 text color, with icon and font size left null.
 */
package unnamed

import com.minolio.feature.product.unit.data.entity.LabelInfo
import com.minolio.feature.product.unit.data.entity.SsgMembershipBenefitSet

/**
 * All twenty of these variants stay null, so a caller reading one of them gets no benefit set for
 * that layout.
 */
val emallMiniListSsgMembershipBenefitSet : SsgMembershipBenefitSet? = null
val emallMiniImageSsgMembershipBenefitSet : SsgMembershipBenefitSet? = null
val ssgDealSsgMembershipBenefitSet : SsgMembershipBenefitSet? = null
val ssgReviewSsgMembershipBenefitSet : SsgMembershipBenefitSet? = null
val ssgContentsSsgMembershipBenefitSet : SsgMembershipBenefitSet? = null
val ssgMiniListSsgMembershipBenefitSet : SsgMembershipBenefitSet? = null
val ssgMiniImageSsgMembershipBenefitSet : SsgMembershipBenefitSet? = null
val deptDealSsgMembershipBenefitSet : SsgMembershipBenefitSet? = null
val deptReviewSsgMembershipBenefitSet : SsgMembershipBenefitSet? = null
val deptContentsSsgMembershipBenefitSet : SsgMembershipBenefitSet? = null
val deptMiniListSsgMembershipBenefitSet : SsgMembershipBenefitSet? = null
val deptMiniImageSsgMembershipBenefitSet : SsgMembershipBenefitSet? = null
val smallDealSsgMembershipBenefitSet : SsgMembershipBenefitSet? = null
val smallReviewSsgMembershipBenefitSet : SsgMembershipBenefitSet? = null
val smallContentsSsgMembershipBenefitSet : SsgMembershipBenefitSet? = null
val smallMiniListSsgMembershipBenefitSet : SsgMembershipBenefitSet? = null
val smallMiniImageSsgMembershipBenefitSet : SsgMembershipBenefitSet? = null
val emallDealSsgMembershipBenefitSet : SsgMembershipBenefitSet? = null
val emallReviewSsgMembershipBenefitSet : SsgMembershipBenefitSet? = null
val emallContentsSsgMembershipBenefitSet : SsgMembershipBenefitSet? = null

val ssgBasicSsgMembershipBenefitSet : SsgMembershipBenefitSet =
    SsgMembershipBenefitSet(BenefitType.MEMBERSHIP_BENEFIT.key, LabelInfo(iconResNm = null, iconTintColor = null, fontSize = null, textColor = "gray900"))

// The remaining basic and swipe sets all share the SSG basic set.
val ssgSwipeSsgMembershipBenefitSet : SsgMembershipBenefitSet? = ssgBasicSsgMembershipBenefitSet
/**
 * Each val in this chain reads the one declared just above it. File-level initialization runs in
 * declaration order, so every link ends up holding the same instance. Reordering the chain so that
 * a val reads one declared later would leave it null.
 */
val deptBasicSsgMembershipBenefitSet : SsgMembershipBenefitSet? = ssgSwipeSsgMembershipBenefitSet
val deptSwipeSsgMembershipBenefitSet : SsgMembershipBenefitSet? = deptBasicSsgMembershipBenefitSet
val smallBasicSsgMembershipBenefitSet : SsgMembershipBenefitSet? = deptSwipeSsgMembershipBenefitSet
val smallSwipeSsgMembershipBenefitSet : SsgMembershipBenefitSet? = smallBasicSsgMembershipBenefitSet
val emallBasicSsgMembershipBenefitSet : SsgMembershipBenefitSet? = smallSwipeSsgMembershipBenefitSet
val emallSwipeSsgMembershipBenefitSet : SsgMembershipBenefitSet? = emallBasicSsgMembershipBenefitSet
