/*
 * Turns a mall response into an ordered list of view-holder entries. Each of the three sections
 * (malls, family malls, delivery widget) is added only when its mapper returns non-null. A section
 * that is added appears as a title row followed by its content row. The family-mall and delivery
 * sections each end with a spacer. The order of these blocks sets the display order.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.obsano.data.entity.GnbMallDiData
import kotlin.math.roundToInt

internal fun getObsaNoProcess(
    bridgeCallback: ScreenContext,
    gnbMallDiData: GnbMallDiData?,
    reactingLogData: ReactingLogData
): ArrayList<HolderInfo>? {
    // A null response yields null, but a response whose sections all map to null yields an empty
    // list.
    val result = gnbMallDiData ?: return null
    val holderList = ArrayList<HolderInfo>()

    getMallListUiData(result.mallList)?.let { mallListUiData ->
        holderList.add(
            HolderInfo(
                TextViewHolder2::class.java,
                ObsaNoTitleUiData(
                    ResourceUtil.getString(StringResourceIds.obsano_mall_title)
                )
            )
        )
        holderList.add(
            HolderInfo(
                MallListViewHolder2::class.java,
                mallListUiData
            ).apply {
                // The mall list rows hold the log data on the holder itself, while the delivery
                // widget gets it through its mapper call.
                logData = reactingLogData
            })
    }

    FamilyMallMapper.getFamilyMallListUiData(result.familyMallList)?.let { familyMallListUiData ->
        holderList.add(
            HolderInfo(
                TextViewHolder2::class.java,
                ObsaNoTitleUiData(result.familyMallListTitle.orEmpty())
            )
        )
        holderList.add(
            HolderInfo(
                MallListViewHolder::class.java,
                familyMallListUiData
            ).apply {
                logData = reactingLogData
            })
        // The spacer height is 20 converted by toPx and rounded to whole pixels.
        holderList.add(
            HolderInfo(
                DynamicSpaceHolder::class.java,
                20.toPx().roundToInt()
            )
        )
    }

    getObsaNoDeliveryWidgetUiData(
        bridgeCallback,
        result.deliveryWidgetTimetable,
        reactingLogData
    )?.let { obsaNoDeliveryWidgetUiData ->
        holderList.add(
            HolderInfo(
                TextViewHolder2::class.java,
                ObsaNoTitleUiData(
                    ResourceUtil.getString(StringResourceIds.obsano_delivery_title)
                )
            )
        )
        holderList.add(
            HolderInfo(
                InnerUnitViewHolder::class.java,
                obsaNoDeliveryWidgetUiData
            )
        )

        holderList.add(
            HolderInfo(
                DynamicSpaceHolder::class.java,
                10.toPx().roundToInt()
            )
        )
    }

    return holderList
}
