/*
 * Maps a template Box's first main title and link URL into MoreLinkBoxUiData.
 */
package unnamed

import com.minolio.feature.template.data.entity.unit.more.TMoreLinkDiData

fun getTMoreLinkBoxUiData(data: TMoreLinkDiData.Box) =
    MoreLinkBoxUiData(data.maiTitleNm1, data.lnkdUrl)
