/*
 * Converts a content item into its UI data, returning null for a null input, with null
 * descriptions and link turned into empty strings.
 */
package unnamed

import android.text.TextUtils
import com.minolio.feature.template.data.entity.unit.content.TContentItemDiData
import unnamed.StoreCommonUtil as ImageRatio

fun getTDeptContentItemUiData(content: TContentItemDiData?): ContentItemUiData? = content?.let {
    ContentItemUiData(
        StringUtils.replaceFilterWithString(content.spcshopDesc ?: ""),
        StringUtils.replaceFilterWithString(content.spcshopDesc2 ?: ""),
        content.lnkdUrl ?: "",
        ImageUiData.createBuilder(content.imgFileNm)
            .setRatio(ImageRatio.getAspectRatioByWidthAllowingZero(content.imgWidth, content.imgHeight, 1.6f))
            .useRandomPlaceHolder()
            .removeDefaultReplaceText()
            .build(),
        it.clipInfo,
        content
    ).apply {
        val rank = it.rank
        if (rank?.isNotBlank() == true) {
            // Ranking is set only for a positive rank made only of digits: "3" is passed through
            // toTwoDigitString, while "0", "-1" or "a1" leave rankingData unset.
            if (TextUtils.isDigitsOnly(rank) && rank.toInt() > 0) {
                rankingData = RankingDao(
                    StringUtils.toTwoDigitString(rank),
                    getRankingFlucData(it.flucOrdr, it.flucType)
                )
            }
        }
    }
}
