/*
 * Top-level PriceSet constants that style the six price labels for each mall family (ssg, dept,
 * small, emall) and each layout (basic, swipe, deal, review, contents, mini list, mini image).
 * Each family's basic set defines all six labels. The variants reuse some of its labels by
 * reference and blank out the rest with an all-null LabelInfo. Top-level properties in one file
 * are initialized in declaration order, so a set must be declared after every set it reads from.
 * Otherwise it would read a basic set that is not yet initialized.
 */
package unnamed

import com.minolio.feature.product.unit.data.entity.LabelInfo
import com.minolio.feature.product.unit.data.entity.PriceSet

// createPriceSet(release, strikeOut, dc, dispPrc, dispPrcUnit, unitPrc)
val ssgBasicPriceSet = PriceSet.createPriceSet(
    LabelInfo(null, null, 12, "gray500"),
    LabelInfo(null, null, 12, "gray500"),
    LabelInfo(null, null, 16, "primary"),
    LabelInfo(null, null, 16, "000000"),
    LabelInfo(null, null, 16, "000000"),
    LabelInfo(null, null, 12, "gray400")
)
/**
 * Keeps the basic strikeOut, dc, dispPrc and dispPrcUnit labels and clears the release and unitPrc
 * labels.
 */
val ssgSwipePriceSet = PriceSet.createPriceSet(
    LabelInfo(null, null, null, null),
    ssgBasicPriceSet.strikeOutInfo,
    ssgBasicPriceSet.dcInfo,
    ssgBasicPriceSet.dispPrcInfo,
    ssgBasicPriceSet.dispPrcUnitInfo,
    LabelInfo(null, null, null, null)
)
/**
 * Has the same slots as ssgSwipePriceSet: only release and unitPrc are cleared.
 */
val ssgDealPriceSet = PriceSet.createPriceSet(
    LabelInfo(null, null, null, null),
    ssgBasicPriceSet.strikeOutInfo,
    ssgBasicPriceSet.dcInfo,
    ssgBasicPriceSet.dispPrcInfo,
    ssgBasicPriceSet.dispPrcUnitInfo,
    LabelInfo(null, null, null, null)
)
/**
 * Also drops strikeOut, leaving only dc, dispPrc and dispPrcUnit from the basic set.
 */
val ssgReviewPriceSet = PriceSet.createPriceSet(
    LabelInfo(null, null, null, null),
    LabelInfo(null, null, null, null),
    ssgBasicPriceSet.dcInfo,
    ssgBasicPriceSet.dispPrcInfo,
    ssgBasicPriceSet.dispPrcUnitInfo,
    LabelInfo(null, null, null, null)
)
val ssgContentsPriceSet = PriceSet.createPriceSet(
    LabelInfo(null, null, null, null),
    ssgBasicPriceSet.strikeOutInfo,
    ssgBasicPriceSet.dcInfo,
    ssgBasicPriceSet.dispPrcInfo,
    ssgBasicPriceSet.dispPrcUnitInfo,
    LabelInfo(null, null, null, null)
)
/**
 * Has the same slots as ssgReviewPriceSet.
 */
val ssgMiniListPriceSet = PriceSet.createPriceSet(
    LabelInfo(null, null, null, null),
    LabelInfo(null, null, null, null),
    ssgBasicPriceSet.dcInfo,
    ssgBasicPriceSet.dispPrcInfo,
    ssgBasicPriceSet.dispPrcUnitInfo,
    LabelInfo(null, null, null, null)
)
/**
 * This is the only ssg variant that keeps release and unitPrc. It builds new dc, dispPrc and
 * dispPrcUnit labels with 13 in place of the basic 16.
 */
val ssgMiniImagePriceSet = PriceSet.createPriceSet(
    ssgBasicPriceSet.releaseInfo,
    ssgBasicPriceSet.strikeOutInfo,
    LabelInfo(null, null, 13, "primary"),
    LabelInfo(null, null, 13, "000000"),
    LabelInfo(null, null, 13, "000000"),
    ssgBasicPriceSet.unitPrcInfo
)

/**
 * Differs from ssgBasicPriceSet only in the dc name "department_primary" and the unitPrc name
 * "gray900".
 */
val deptBasicPriceSet = PriceSet.createPriceSet(
    LabelInfo(null, null, 12, "gray500"),
    LabelInfo(null, null, 12, "gray500"),
    LabelInfo(null, null, 16, "department_primary"),
    LabelInfo(null, null, 16, "000000"),
    LabelInfo(null, null, 16, "000000"),
    LabelInfo(null, null, 12, "gray900")
)
/**
 * Follows the ssg swipe pattern, taking its labels from deptBasicPriceSet.
 */
val deptSwipePriceSet = PriceSet.createPriceSet(
    LabelInfo(null, null, null, null),
    deptBasicPriceSet.strikeOutInfo,
    deptBasicPriceSet.dcInfo,
    deptBasicPriceSet.dispPrcInfo,
    deptBasicPriceSet.dispPrcUnitInfo,
    LabelInfo(null, null, null, null)
)
/**
 * This is the same object as ssgBasicPriceSet, so its dc label carries "primary" rather than
 * "department_primary", and it keeps all six labels.
 */
val deptDealPriceSet = ssgBasicPriceSet
val deptReviewPriceSet = PriceSet.createPriceSet(
    LabelInfo(null, null, null, null),
    LabelInfo(null, null, null, null),
    deptBasicPriceSet.dcInfo,
    deptBasicPriceSet.dispPrcInfo,
    deptBasicPriceSet.dispPrcUnitInfo,
    LabelInfo(null, null, null, null)
)
/**
 * Contents is the dept basic set itself, so unlike the ssg and emall contents sets it keeps
 * release and unitPrc.
 */
val deptContentsPriceSet = deptBasicPriceSet
/**
 * Reads through deptContentsPriceSet, which is deptBasicPriceSet, so the result equals a
 * review-style set. It must stay declared after deptContentsPriceSet.
 */
val deptMiniListPriceSet = PriceSet.createPriceSet(
    LabelInfo(null, null, null, null),
    LabelInfo(null, null, null, null),
    deptContentsPriceSet.dcInfo,
    deptContentsPriceSet.dispPrcInfo,
    deptContentsPriceSet.dispPrcUnitInfo,
    LabelInfo(null, null, null, null)
)
/**
 * Unlike the ssg mini image set, every slot is built here. Release, strikeOut and unitPrc are
 * cleared, and dc, dispPrc and dispPrcUnit use 13.
 */
val deptMiniImagePriceSet = PriceSet.createPriceSet(
    LabelInfo(null, null, null, null),
    LabelInfo(null, null, null, null),
    LabelInfo(null, null, 13, "department_primary"),
    LabelInfo(null, null, 13, "000000"),
    LabelInfo(null, null, 13, "000000"),
    LabelInfo(null, null, null, null)
)

/**
 * Matches deptBasicPriceSet except for the dc name "shinsegaemall_primary".
 */
val smallBasicPriceSet = PriceSet.createPriceSet(
    LabelInfo(null, null, 12, "gray500"),
    LabelInfo(null, null, 12, "gray500"),
    LabelInfo(null, null, 16, "shinsegaemall_primary"),
    LabelInfo(null, null, 16, "000000"),
    LabelInfo(null, null, 16, "000000"),
    LabelInfo(null, null, 12, "gray900")
)
val smallSwipePriceSet = PriceSet.createPriceSet(
    LabelInfo(null, null, null, null),
    smallBasicPriceSet.strikeOutInfo,
    smallBasicPriceSet.dcInfo,
    smallBasicPriceSet.dispPrcInfo,
    smallBasicPriceSet.dispPrcUnitInfo,
    LabelInfo(null, null, null, null)
)
/**
 * This too is ssgBasicPriceSet itself, not a set derived from smallBasicPriceSet.
 */
val smallDealPriceSet = ssgBasicPriceSet
val smallReviewPriceSet = PriceSet.createPriceSet(
    LabelInfo(null, null, null, null),
    LabelInfo(null, null, null, null),
    smallBasicPriceSet.dcInfo,
    smallBasicPriceSet.dispPrcInfo,
    smallBasicPriceSet.dispPrcUnitInfo,
    LabelInfo(null, null, null, null)
)
/**
 * Aliases smallBasicPriceSet, so smallMiniListPriceSet below effectively reads from the basic set.
 */
val smallContentsPriceSet = smallBasicPriceSet
val smallMiniListPriceSet = PriceSet.createPriceSet(
    LabelInfo(null, null, null, null),
    LabelInfo(null, null, null, null),
    smallContentsPriceSet.dcInfo,
    smallContentsPriceSet.dispPrcInfo,
    smallContentsPriceSet.dispPrcUnitInfo,
    LabelInfo(null, null, null, null)
)
/**
 * Has the same shape as deptMiniImagePriceSet, with the dc name "shinsegaemall_primary".
 */
val smallMiniImagePriceSet = PriceSet.createPriceSet(
    LabelInfo(null, null, null, null),
    LabelInfo(null, null, null, null),
    LabelInfo(null, null, 13, "shinsegaemall_primary"),
    LabelInfo(null, null, 13, "000000"),
    LabelInfo(null, null, 13, "000000"),
    LabelInfo(null, null, null, null)
)

/**
 * Uses "gray400" for release, strikeOut and unitPrc, and the plain "primary" dc name like ssg.
 */
val emallBasicPriceSet = PriceSet.createPriceSet(
    LabelInfo(null, null, 12, "gray400"),
    LabelInfo(null, null, 12, "gray400"),
    LabelInfo(null, null, 16, "primary"),
    LabelInfo(null, null, 16, "000000"),
    LabelInfo(null, null, 16, "000000"),
    LabelInfo(null, null, 12, "gray400")
)
val emallSwipePriceSet = PriceSet.createPriceSet(
    LabelInfo(null, null, null, null),
    emallBasicPriceSet.strikeOutInfo,
    emallBasicPriceSet.dcInfo,
    emallBasicPriceSet.dispPrcInfo,
    emallBasicPriceSet.dispPrcUnitInfo,
    LabelInfo(null, null, null, null)
)
/**
 * The emall deal, swipe and contents sets all share one slot choice: only release and unitPrc are
 * cleared.
 */
val emallDealPriceSet = PriceSet.createPriceSet(
    LabelInfo(null, null, null, null),
    emallBasicPriceSet.strikeOutInfo,
    emallBasicPriceSet.dcInfo,
    emallBasicPriceSet.dispPrcInfo,
    emallBasicPriceSet.dispPrcUnitInfo,
    LabelInfo(null, null, null, null)
)
val emallReviewPriceSet = PriceSet.createPriceSet(
    LabelInfo(null, null, null, null),
    LabelInfo(null, null, null, null),
    emallBasicPriceSet.dcInfo,
    emallBasicPriceSet.dispPrcInfo,
    emallBasicPriceSet.dispPrcUnitInfo,
    LabelInfo(null, null, null, null)
)
val emallContentsPriceSet = PriceSet.createPriceSet(
    LabelInfo(null, null, null, null),
    emallBasicPriceSet.strikeOutInfo,
    emallBasicPriceSet.dcInfo,
    emallBasicPriceSet.dispPrcInfo,
    emallBasicPriceSet.dispPrcUnitInfo,
    LabelInfo(null, null, null, null)
)
val emallMiniListPriceSet = PriceSet.createPriceSet(
    LabelInfo(null, null, null, null),
    LabelInfo(null, null, null, null),
    emallBasicPriceSet.dcInfo,
    emallBasicPriceSet.dispPrcInfo,
    emallBasicPriceSet.dispPrcUnitInfo,
    LabelInfo(null, null, null, null)
)
/**
 * Unlike the ssg mini image set, this also clears release, strikeOut and unitPrc.
 */
val emallMiniImagePriceSet = PriceSet.createPriceSet(
    LabelInfo(null, null, null, null),
    LabelInfo(null, null, null, null),
    LabelInfo(null, null, 13, "primary"),
    LabelInfo(null, null, 13, "000000"),
    LabelInfo(null, null, 13, "000000"),
    LabelInfo(null, null, null, null)
)
