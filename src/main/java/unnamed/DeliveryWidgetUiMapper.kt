/*
 * Maps delivery widget entities into UI data for a widget that holds a list of delivery items.
 * Each item turns null text into empty strings and builds its images with random placeholders. It
 * overrides the colours only when they parse. It also registers title visibility on one
 * StoreUiMaskSpec that all items of the widget share. Two entry points build the list: one takes a
 * full widget entity with location button text and optional rounded corners, the other takes a
 * bare list with a click action and per-item log data.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.template.data.entity.unit.delivery.TEmDeliveryWidget02DiData
import com.minolio.feature.template.data.entity.unit.delivery.TEmDeliveryWidgetContentDiData
import unnamed.GroceryDimensions as GroceryDimens

/**
 * Lists every view ID that applyValidTitleMask sets; each StoreUiMaskSpec below is built over this
 * list.
 */
fun getDeliveryViewIds() = listOf(
    ViewIds.tvMainTitle1,
    ViewIds.tvMainTitle2,
    ViewIds.tvSubTitle1,
    ViewIds.tvSubTitle2,
    ViewIds.vSpace8
)
/**
 * Each title slot is valid only when validTitleCount exceeds its position. A count of 2 shows both
 * main titles and hides both subtitles. The spacer follows hasSubTitle instead of the count.
 */
private fun applyValidTitleMask(
    contentUiData: DeliveryWidgetContentUiData2,
    builder: StoreUiMaskSpec.SlotBinder,
) {
    builder.apply {
        slot(
            id = ViewIds.tvMainTitle1,
            valid = contentUiData.validTitleCount > 0
        )

        slot(
            id = ViewIds.tvMainTitle2,
            valid = contentUiData.validTitleCount > 1
        )

        slot(
            id = ViewIds.tvSubTitle1,
            valid = contentUiData.validTitleCount > 2
        )

        slot(
            id = ViewIds.tvSubTitle2,
            valid = contentUiData.validTitleCount > 3
        )

        slot(
            id = ViewIds.vSpace8,
            valid = contentUiData.hasSubTitle
        )
    }
}

fun createContentData(
    uiModel: TEmDeliveryWidgetContentDiData?,
    uiMaskSpec: StoreUiMaskSpec,
    reactingLogData: ReactingLogData? = null,
    finishAction: Producer<Unit>? = null
): DeliveryWidgetContentUiData2? {
    return uiModel?.run {
        // ImageUiData itself supplies createBuilder, and each image starts a fresh builder chain.
        val builder = ImageUiData
        // The new-badge image is built only when newYn passes isTrueY; otherwise it is null.
        DeliveryWidgetContentUiData2(
            mainTitle1 = shppTypeNmHead ?: "",
            mainTitle2 = shppTypeNm ?: "",
            subTitle1 = shppDayText ?: "",
            subTitle2 = shppTimeText ?: "",
            topImgUiData = builder
                .createBuilder(bakgrndImgUrl ?: "")
                .useRandomPlaceHolder()
                .build(),
            bottomImgUiData = builder
                .createBuilder(imgUrl ?: "")
                .useRandomPlaceHolder()
                .build(),
            lnkdUrl = lnkdUrl ?: "",
            newBadgeImgUiData = if (newYn.isTrueY()) builder
                .createBuilder(
                    newImgUrl ?: ""
                ).build() else null,
        ).apply {
            this.logData = reactingLogData

            // Only a non-null action replaces the item's default finishAction.
            finishAction?.run {
                this@apply.finishAction = finishAction
            }

            // A colour code that toColorIntOrNull cannot parse leaves the default colour in place.
            backgroundColor = bakgrndColrCdVal.toColorIntOrNull() ?: backgroundColor
            textColor = textColrCdVal.toColorIntOrNull() ?: textColor

            // Every item of one widget calls updateMask on the same spec, each with its own title
            // count.
            uiMaskSpec.updateMask { applyValidTitleMask(this@apply, this) }
        }
    }
}

fun getTDeliveryWidget03UiData(
    data: TEmDeliveryWidget02DiData,
    bridgeCallback: ScreenContext,
    logData: ReactingLogData? = null
): TDeliveryWidget03UiData? {
    // A null or empty shppTimeList yields no widget at all.
    if (data.shppTimeList.isNullOrEmpty()) {
        return null
    }
    val items = arrayListOf<DeliveryWidgetContentUiData2>()
    val uiMaskSpec = StoreUiMaskSpec( getDeliveryViewIds())
    // Entries whose mapping returns null are skipped, and this path passes no finish action.
    data.shppTimeList.onEachIndexed { _, editEntity ->
        val item = createContentData(editEntity, uiMaskSpec,logData)
        item?.run { items.add(item) }
    }
    // The radius is the grocery radius only when isCornerRound is set; otherwise it is 0f.
    return TDeliveryWidget03UiData(
        btnTitle = data.shppLocTxt ?: "",
        btnLandingUrl = data.shppLocUrl ?: "",
        description = data.shppLocTxtDesc ?: "",
        widgetList = items,
        radius = if (data.isCornerRound) GroceryDimens.getGroceryRadius4(bridgeCallback) else 0f,
        uiSpec = uiMaskSpec
    )
}

/**
 * Unlike the overload above, this one always applies the corner radius and gets each item's log
 * data from getLogData.
 */
fun getTDeliveryWidget03UiData(
    dataList: ArrayList<TEmDeliveryWidgetContentDiData>?,
    bridgeCallback: ScreenContext,
    doOnClicked: Producer<Unit>?,
    getLogData: ParamFunction<TEmDeliveryWidgetContentDiData, ReactingLogData?>
): TDeliveryWidget03UiData? {
    if (dataList == null) {
        return null
    }
    val items = arrayListOf<DeliveryWidgetContentUiData2>()
    val uiMaskSpec = StoreUiMaskSpec( getDeliveryViewIds())
    dataList.onEach {
        val item = createContentData(it, uiMaskSpec,
            reactingLogData = getLogData(it),
            finishAction = doOnClicked
        )
        item?.run { items.add(item) }
    }

    // Returns null when the list was empty or every entry mapped to null.
    return if (items.isEmpty()) null else TDeliveryWidget03UiData(
        widgetList = items,
        radius = GroceryDimens.getGroceryRadius4(bridgeCallback),
        uiSpec = uiMaskSpec
    )
}
