/*
 * Maps a four-column quick banner entity to UI data. Each banner item becomes an inner entry with
 * its description, image settings, link, text colour and a log payload from the caller's callback.
 * The list is wrapped together with the expand-all flag only when at least one entry was built.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList
import com.minolio.feature.template.data.entity.unit.banner.TQuickBannerDiData

fun getTQuick4ColumnBannerUiData(
        data: TQuickBannerDiData.`_4Column`,
        reactingLogData: (index: Int, BannerList) -> ReactingLogData?
    ): Quick4ColumnBannerUiData2? {
        val innerList = arrayListOf<Quick4ColumnBannerInnerUiData>()
        val hasNoTitle = data.hasNoTitle.isTrueY()
        // A null banrList leaves innerList empty, so the function returns null; literal
        // backslash-n sequences in desc become real line breaks.
        data.banrList?.forEachIndexed { index, item ->
            innerList.add(
                Quick4ColumnBannerInnerUiData(
                    (item.desc.replace("\\n", "\n")),
                    hasNoTitle,
                    ImageUiData.createBuilder(
                        item.imgFileNm
                    )
                        .setReplaceText(item.banrRplcTextNm)
                        .setRatio(
                            StoreCommonUtil.getAspectRatioByWidth(
                                item.imgWidth, item.imgHeight, 1f
                            )
                        )
                        .setRadius(
                            if (data.hasImgRounded.isTrueY()) {
                                // Rounded corners apply only when data.hasImgRounded.isTrueY()
                                // holds; otherwise the radius is zero.
                                27f
                            } else {
                                0f
                            }
                        )
                        .useRandomPlaceHolder()
                        .build(),
                    item.lnkdUrl,
                    origin = item,
                ).apply {
                    // The current txtColor is passed as the fallback value for converting
                    // bakgrndColrCdVal.
                    txtColor = item.bakgrndColrCdVal.toColorIntSafe(txtColor)
                    // index is the item's position in banrList, so each log payload matches source
                    // order.
                    logData = reactingLogData(index, item)
                }
            )

        }

        return if (innerList.isNotEmpty()) {
            Quick4ColumnBannerUiData2(
                innerList,
                data.hasExpandAll.isTrueY()
            )
        } else {
            null
        }
    }
