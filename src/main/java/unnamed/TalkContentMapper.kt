/*
 * Converts talk detail data into TalkContentUiData. Null strings become empty and the Y flag
 * becomes a Boolean. The badge and the image list are set after construction.
 */
package unnamed

import android.graphics.Color
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.TalkDetailDiData
import kotlin.to

fun getTalkContentUiData(data: TalkDetailDiData): TalkContentUiData {
    return TalkContentUiData(
        data.categoryTypeValue.orEmpty(),
        data.title.orEmpty(),
        data.regMbrLoginId.orEmpty(),
        getDateString(data.regDate),
        data.content.orEmpty(),
        data.myDispTalkYn.isTrueY(),
        data.updateUrl,
        data.reportUrl
    ).apply {
        // A badge is set only when its text is non-empty. The first two colours are black. The
        // third comes from bgColor, falling back to the primary food colour when that value cannot
        // be parsed.
        data.badge?.takeIf { it.text.isNullOrEmpty().not() }
            ?.let {
                this.badge = it.text.orEmpty() to LabelColorSet(
                    Color.BLACK,
                    Color.BLACK,
                    it.bgColor.toColorIntSafe(ResourceUtil.getColor(R.color.ssgfood_primary))
                )
            }
        // A null or empty image list leaves contentImageList null rather than empty.
        this.contentImageList = data.images
            ?.takeIf { it.isNotEmpty() }
            ?.map {
                ContentImageItem(
                    it.imageId.orEmpty(),
                    it.imageFileName.orEmpty(),
                    it.imageAltText.orEmpty(),
                )
            }
    }
}
