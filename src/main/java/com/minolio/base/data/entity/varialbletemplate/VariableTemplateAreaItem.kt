/*
 * Converts a VariableTemplateAreaItem into the data objects its views use: BlankUnit, BannerList,
 * FilterListData, QuickLinkGridData, SearchBarData, SsgLiveScheduleData and StickerTitleData. Each
 * function reads fields of the item and builds a new object. Where a reacting value is needed, it
 * comes from reactPrefix through getIReactingExtra. All of them are inline extension functions, so
 * their bodies are copied into each caller.
 */
package com.minolio.base.data.entity.varialbletemplate

import com.minolio.base.data.entity.BannerList
import com.minolio.base.presentation.common.widget.filter.GlobalFilterView
import com.minolio.base.presentation.common.widget.spinner.CheckableSpinner

import com.minolio.base.data.entity.template.TPageOption as TPageOptn

import unnamed.BlankUnit
import unnamed.SpinnerFilterData as FilterSpinner
import unnamed.FilterUi.FilterUiBuilder
import unnamed.OptionReacting
import unnamed.QuickLinkGridData
import unnamed.SearchBarData
import unnamed.SsgLiveScheduleData
import unnamed.StickerTitleData
import unnamed.getIReactingExtra
import unnamed.getQuickLinkGridItemList
import unnamed.getSsgLiveScheduleItemList

inline fun VariableTemplateAreaItem.toBlankUnit(): BlankUnit {
    return BlankUnit(
        width = this.width,
        height = this.height,
        bgColor = this.bakgrndColrCdVal,
        reacting = getIReactingExtra(reacting = this.reactPrefix)
    )
}

/**
 * Builds the closing card of a card banner from the areaItem argument rather than from the
 * receiver. It copies the two subtitles, marks the card as last and records how many banners the
 * area holds.
 */
inline fun VariableTemplateAreaItem.toCardBannerLast(areaItem: VariableTemplateAreaItem): BannerList {
    val bannerList = BannerList()
    bannerList.subtitlNm1 = areaItem.subtitlNm1
    bannerList.subtitlNm2 = areaItem.subtitlNm2
    bannerList.bakgrndColrCdVal = areaItem.bakgrndColrCdVal

    bannerList.setbCardLast(true)
    // This fixed color replaces the one copied above, so the last card's background never depends
    // on areaItem.
    bannerList.bakgrndColrCdVal = "#f5f5f5"
    // areaItem.banrList must be non-null here, or !! throws NullPointerException; with three
    // banners, cardBanrCnt is 3.
    bannerList.cardBanrCnt = areaItem.banrList!!.size
    return bannerList
}

/**
 * The first and second spinners are added to the left in that order. A change on either spinner
 * calls onClick with the same FilterListData. onClick is crossinline because it runs inside
 * anonymous listener objects, where a non-local return is not allowed. The built UI is attached to
 * that data through uiData.
 */
inline fun VariableTemplateAreaItem.toFilterListData(
        filterList: ArrayList<FilterData>,
        secondFilterList: ArrayList<FilterData>?,
        crossinline onClick: (FilterListData) -> Unit
): FilterListData = FilterListData(
        item = this,
        filterList = filterList,
        filterList2 = secondFilterList
).also { thisParentData ->
    FilterUiBuilder().addSpinnerToLeft(
            spinner = FilterSpinner(dropDownList = filterList).apply {
                // Fires onClick only when the selected item is a non-null FilterData; other
                // selections are ignored.
                itemSelectedListener = (object : GlobalFilterView.ItemSelectedListener {
                    override fun onItemSelected(isInit: Boolean, item: Any?, position: Int, reacting: OptionReacting?) {
                        if (item != null && item is FilterData) onClick.invoke(thisParentData)
                    }
                })
                // A check change fires onClick without looking at item, so it runs even when item
                // is null.
                checkChangedListener = (object : GlobalFilterView.CheckChangedListener {
                    override fun onCheckChanged(container: CheckableSpinner, isInit: Boolean, item: Any?, position: Int, reacting: OptionReacting?) {
                        onClick.invoke(thisParentData)
                    }
                })
            }).addSpinnerToLeft(spinner = FilterSpinner(dropDownList = secondFilterList).apply {
        // The second spinner is added even when secondFilterList is null, and its listeners follow
        // the same rules as the first.
        itemSelectedListener = (object : GlobalFilterView.ItemSelectedListener {
            override fun onItemSelected(isInit: Boolean, item: Any?, position: Int, reacting: OptionReacting?) {
                if (item != null && item is FilterData) onClick.invoke(thisParentData)
            }
        })
        checkChangedListener = (object : GlobalFilterView.CheckChangedListener {
            override fun onCheckChanged(container: CheckableSpinner, isInit: Boolean, item: Any?, position: Int, reacting: OptionReacting?) {
                onClick.invoke(thisParentData)
            }
        })
    }).get().also { filterUi ->
        thisParentData.uiData = filterUi
    }
}


/**
 * The titles and link come from the item's own fields, and the grid entries come from
 * getQuickLinkGridItemList on the same item.
 */
inline fun VariableTemplateAreaItem.toQuickLinkGridData(): QuickLinkGridData {
    return QuickLinkGridData(leftTitle = this.maiTitleNm1,
        rightTitle = this.maiTitleNm2,
        link = this.lnkdUrl,
        itemList = getQuickLinkGridItemList())
}

/**
 * pageOptn defaults to null and mGnbYn to false. The two subtitles become the hints, and the page,
 * page set, component and module ids are passed through unchanged.
 */
inline fun VariableTemplateAreaItem.toSearchBarData(pageOptn: TPageOptn? = null, mGnbYn: Boolean = false): SearchBarData {
    return SearchBarData(leftTitle = this.maiTitleNm1,
        rightTitle = this.maiTitleNm2,
        leftTitleColor = this.mainTitle1ColorCd,
        rightTitleColor = this.mainTitle2ColorCd,
        hint1 = this.subtitlNm1,
        hint2 = this.subtitlNm2,

        pageCmptId = this.pageCmptId,
        pageId = this.pageId,
        pageSetId = this.pageSetId,
        modulePropId = this.modulePropId,
        autocompleteUrl = this.autocmpUrl,
        reacting = getIReactingExtra(reacting = this.reactPrefix),
        pageOptn = pageOptn,
        mGnbYn = mGnbYn)
}

/**
 * minExprCnt becomes exprCnt and rplcImgFileNm the image name; the item list comes from
 * getSsgLiveScheduleItemList.
 */
inline fun VariableTemplateAreaItem.toSsgLiveSchedule(): SsgLiveScheduleData {
    return SsgLiveScheduleData(
        itemList = getSsgLiveScheduleItemList(),
        exprCnt = this.minExprCnt,
        imgFileName = this.rplcImgFileNm,
        reactingExtra = getIReactingExtra(this.reactPrefix)
    )
}

/**
 * decoIndex is passed unchanged as decoType; the titles, subtitles, colors and image name are
 * copied from the item.
 */
inline fun VariableTemplateAreaItem.toStickerTitleData(decoIndex: Int): StickerTitleData {
    return StickerTitleData(leftTitle = this.maiTitleNm1,
        rightTitle = this.maiTitleNm2,
        subTitle1 = this.subtitlNm1,
        subTitle2 = this.subtitlNm2,
        leftTitleColor = this.mainTitleColorCd,
        rightTitleColor = this.subTitleColorCd,
        imgFileNm = this.imgFileNm,
        decoType = decoIndex)
}
