package unnamed

import com.minolio.feature.product.unit.data.entity.LabelInfo
import com.minolio.feature.product.unit.data.entity.TitleSet

// SSG
val ssgBasicTitleSet =
    TitleSet.createTitleSet(
        LabelInfo(null, null, 13, "gray900"),
        LabelInfo(null, null, 13, "gray900"),
        LabelInfo(null, null, 13, "gray900"),
        LabelInfo(null, null, null, null),
        LabelInfo(null, null, null, null)
    )

// SSG
val ssgSwipeTitleSet = ssgBasicTitleSet

// SSG
val ssgDealTitleSet = ssgSwipeTitleSet

// SSG
val ssgReviewTitleSet = ssgDealTitleSet

// SSG
val ssgContentsTitleSet = ssgReviewTitleSet

// SSG
val ssgMiniListTitleSet = ssgContentsTitleSet

// SSG
val ssgMiniImageTitleSet = ssgMiniListTitleSet

// DEPT
val deptBasicTitleSet =
    TitleSet.createTitleSet(
        LabelInfo(null, null, 13, "000000"),
        LabelInfo(null, null, 13, "000000"),
        LabelInfo(null, null, 13, "gray800"),
        LabelInfo(null, null, null, null),
        LabelInfo(null, null, null, null)
    )

// DEPT
val deptSwipeTitleSet = deptBasicTitleSet

// DEPT
val deptDealTitleSet = deptSwipeTitleSet

// DEPT
val deptReviewTitleSet = deptDealTitleSet

// DEPT
val deptContentsTitleSet =
    TitleSet.createTitleSet(
        deptReviewTitleSet.mallNmInfo,
        deptReviewTitleSet.brandNmInfo,
        deptReviewTitleSet.itemNmInfo,
        LabelInfo(null, null, 16, "gray900"),
        LabelInfo(null, null, 14, "gray800")
    )

// DEPT
val deptMiniListTitleSet =
    TitleSet.createTitleSet(
        LabelInfo(null, null, 13, "gray900"),
        LabelInfo(null, null, 13, "gray900"),
        LabelInfo(null, null, 13, "gray800"),
        deptReviewTitleSet.mainTitleInfo,
        deptReviewTitleSet.subTitleInfo
    )

// DEPT
val deptMiniImageTitleSet =
    TitleSet.createTitleSet(
        LabelInfo(null, null, 12, "gray900"),
        LabelInfo(null, null, 12, "gray900"),
        LabelInfo(null, null, 12, "gray800"),
        deptReviewTitleSet.mainTitleInfo,
        deptReviewTitleSet.subTitleInfo
    )

// SMALL
val smallBasicTitleSet =
    TitleSet.createTitleSet(
        LabelInfo(null, null, 13, "000000"),
        LabelInfo(null, null, 13, "000000"),
        LabelInfo(null, null, 13, "gray800"),
        LabelInfo(null, null, null, null),
        LabelInfo(null, null, null, null)
    )

// SMALL
val smallSwipeTitleSet = smallBasicTitleSet

// SMALL
val smallDealTitleSet = smallSwipeTitleSet

// SMALL
val smallReviewTitleSet = smallDealTitleSet

// SMALL
val smallContentsTitleSet =
    TitleSet.createTitleSet(
        smallReviewTitleSet.mallNmInfo,
        smallReviewTitleSet.brandNmInfo,
        smallReviewTitleSet.itemNmInfo,
        LabelInfo(null, null, 16, "gray900"),
        LabelInfo(null, null, 14, "gray800")
    )

// SMALL
val smallMiniListTitleSet = deptMiniListTitleSet

// SMALL
val smallMiniImageTitleSet = deptMiniImageTitleSet

// EMALL
val emallBasicTitleSet =
    TitleSet.createTitleSet(
        LabelInfo(null, null, null, null),
        LabelInfo(null, null, 13, "gray900"),
        LabelInfo(null, null, 13, "gray900"),
        LabelInfo(null, null, null, null),
        LabelInfo(null, null, null, null)
    )

// EMALL
val emallSwipeTitleSet = emallBasicTitleSet

// EMALL
val emallDealTitleSet = emallSwipeTitleSet

// EMALL
val emallReviewTitleSet = emallDealTitleSet

// EMALL
val emallContentsTitleSet = emallReviewTitleSet

// EMALL
val emallMiniListTitleSet = emallContentsTitleSet

// EMALL
val emallMiniImageTitleSet = emallMiniListTitleSet
