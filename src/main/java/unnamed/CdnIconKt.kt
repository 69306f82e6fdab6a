/*
 * Maps string icon codes to CdnIconInfo entries and registers two view holder types on a
 * product-info adapter.
 */
package unnamed

import androidx.collection.ArrayMap
import unnamed.BaseSectionAdapter as MultiTypeAdapter

const val DEFAULT_TEXT_SIZE = 14f

/**
 * Keys are text, so callers must look codes up as strings. An unlisted code gets null from get.
 */
internal val cdnIconMap = ArrayMap<String, CdnIconInfo>().apply {
    put("101", CdnIconInfo.QUESTION_101)
    put("107", CdnIconInfo.EXPAND)
    put("108", CdnIconInfo.NOTICE_RED)
    put("114", CdnIconInfo.ICON_114)
    put("115", CdnIconInfo.ICON_115)
    put("116", CdnIconInfo.QUESTION_116)
    put("120", CdnIconInfo.QUESTION_120)
    put("121", CdnIconInfo.QUESTION_121)
    put("134", CdnIconInfo.ICON_134)
    put("135", CdnIconInfo.ICON_135)
    put("136", CdnIconInfo.ICON_136)
}

/**
 * Returns the same adapter so registration can be chained.
 */
internal fun MultiTypeAdapter<PrdInfoUiData>.definePrdInfoViews(): MultiTypeAdapter<PrdInfoUiData> {
    this.setAuto(115, ReactingMessageHolder::class.java)
    this.setAuto(215, PrdInfoTxtBoxViewHolder::class.java)
    return this
}
