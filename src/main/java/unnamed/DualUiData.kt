/*
 * Carries a title, tag, video and swipe-item source for a dual tile, plus two mutable display
 * flags.
 */
package unnamed

import com.minolio.feature.template.data.entity.unit.ssgtv.swipe.TSsgTvSwipeInnerDiData

data class DualUiData(
    val maiTitleNm: String?,
    val tagNm: String?,
    var videoData: VideoData,
    val origin: TSsgTvSwipeInnerDiData?
) {
    var useRounded  = false
    var removeTitle = false

    /**
     * Prints only the constructor values, under the TSsgTvDualUiData label.
     */
    override fun toString(): String =
        "TSsgTvDualUiData(maiTitleNm=$maiTitleNm, tagNm=$tagNm, videoData=$videoData, origin=$origin)"
}
