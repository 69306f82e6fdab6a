/*
 * Builds a list of gift-service themes that also records the chosen theme and that theme's price
 * and gender filter state. It delegates variable-area item behaviour to the wrapped item. setData
 * finds the active theme and passes its index to setPriceFilter and setGender, then copies every
 * theme into the result. Each helper reads only the theme at the given index and returns null when
 * that theme or its filter list is missing.
 */
package com.minolio.base.data.entity.varialbletemplate

import com.minolio.feature.product.detail.data.entity.cmm.base.SortData

import java.lang.ref.WeakReference
import java.util.ArrayList

import unnamed.ListUtils

/**
 * The activated fields are chosen once by setData, and ctgWeakRef stays null unless set later.
 */
data class GiftSvcThemeList (
    val item : ITVariableAreaItem,
    var activatedThemePosition: Int = 0,
    var activatedThemeItem: GiftSvcThemeDto? = null,
    var activatedPriceFilter: PriceFilterList? = null,
    val activatedGenderFilterList: GiftSvcGenderFilterList? = null,
    var ctgWeakRef : WeakReference<ITCategoryTab>? = null
) : ArrayList<GiftSvcThemeDto>(), ITVariableAreaItem by item{

    companion object {

        fun setData(item : ITVariableAreaItem, data : ArrayList<GiftSvcThemeDto>) : GiftSvcThemeList {

            //1. 테마 필터 구현
            var selectedPosition = 0

            // Defaults to the first theme, or null for empty data, while the position stays 0.
            var selectedTheme = ListUtils.safeGet( data, 0 )

            // The match is the exact string "true", and the last flagged theme wins: flags at 1
            // and 3 give position 3.
            data.forEachIndexed { i, it ->
                if (it.isActivated == "true") {
                    selectedPosition = i
                    selectedTheme = it
                }
            }

            //3. 가격 필터 구현
            val priceFilterDto = setPriceFilter(selectedPosition, data)

            //2. 성별 필터 구현
            val genderData = setGender(selectedPosition, data)

            val gifItemList = GiftSvcThemeList(item,
                selectedPosition,
                selectedTheme,
                priceFilterDto,
                genderData)
            // Holds every theme, not just the selected one.
            gifItemList.addAll(data)
            return gifItemList
        }

        fun setGender(themeIndex: Int, data: ArrayList<GiftSvcThemeDto>) : GiftSvcGenderFilterList? {
            var genderFilterData : ArrayList<SortData>? = null
            var filterPosition = 0
            var curKey = ""

            val theme = ListUtils.safeGet( data, themeIndex )
            theme?.let { themeDto ->
                themeDto.genderFilterList?.let { genderDtoList ->
                    genderFilterData  = arrayListOf()
                    // Every entry becomes a SortData whatever its flag, but only the last
                    // activated entry with a non-null value sets the position and key.
                    genderDtoList.forEachIndexed { i, keywordData ->

                        if(keywordData.isActivated == "true"){
                            val value = keywordData.value
                            value?.let { value ->
                                filterPosition = i
                                curKey = value
                            }
                        }

                        genderFilterData?.add(SortData(keywordData.value, keywordData.title, keywordData.isActivated, null))
                    }

                    // The filter key comes from the first entry; curKey keeps its initial value
                    // when nothing usable is activated.
                    val genderFilterItem = GiftSvcGenderFilterList( ListUtils.safeGet( genderDtoList, 0 )?.filterKey, curKey , filterPosition)
                    genderFilterItem.addAll(genderFilterData as Collection<SortData>)
                    return genderFilterItem
                }
            }

            return null
        }

        fun setPriceFilter(themeIndex: Int, data: ArrayList<GiftSvcThemeDto>): PriceFilterList? {
            var priceFilterDto : PriceFilterList? = null
            var selectedMinPosition = -1
            var selectedMaxPosition = -1

            val theme = ListUtils.safeGet( data, themeIndex)
            theme?.let { themeDto ->
                themeDto.priceFilterList?.let { priceFilterList ->

                    priceFilterList.forEachIndexed { i, it ->

                        if(it.activated == "true"){
                            // The first activated index becomes the minimum and each later one
                            // overwrites the maximum: flags at 1, 2 and 4 give 1 and 4.
                            if(selectedMinPosition == -1) {
                                selectedMinPosition = i
                            } else {
                                selectedMaxPosition = i
                            }

                        }
                    }

                    // With no activated entry the range covers the whole list, 0 to count-1, which
                    // gives -1 for an empty list.
                    if (selectedMinPosition == -1) {
                        selectedMinPosition = 0
                    }
                    if(selectedMaxPosition == -1) {
                        selectedMaxPosition = priceFilterList.count() - 1
                    }

                    val minPoint = ListUtils.safeGet( priceFilterList, 0 )?.maxPriceKey ?: ""
                    val maxPoint = ListUtils.safeGet( priceFilterList, 0 )?.minPriceKey ?: ""
                    val minNunit = ""
                    val maxNunit = ""

                    priceFilterDto = PriceFilterList(minPoint, maxPoint, minNunit, maxNunit,selectedMinPosition,  selectedMaxPosition)
                    // The result also holds every price entry of the theme.
                    priceFilterDto?.addAll(priceFilterList)

                    return priceFilterDto
                }
            }

            return null
        }
    }
}
