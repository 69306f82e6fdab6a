/*
 * Describes one LNB filter section as delivered in the response, meeting IModuleDataBase through
 * unitType, reactPrefix and tareaCd. It carries display fields such as title, count and hasNext,
 * an optional userMadeFilter, and many nullable ModuleFilterData lists, one for each filter kind.
 */
package com.minolio.feature.comm.lnb.data.entity

import com.minolio.feature.comm.data.entity.IModuleDataBase
import com.minolio.feature.comm.data.entity.ModuleFilterData

class ModuleLnbData(
    override var unitType: String,
    override val reactPrefix: String,
    override val tareaCd: String,
    val isOpen: Boolean = false,
    val title: String,
    val subTitle: String,
    val filterType: String,
    val count: Int,
    val hasNext: Boolean,
    val userMadeFilter: ModuleFilterData?,
    val siteList: ArrayList<ModuleFilterData>? = null,
    val sizeList: ArrayList<ModuleFilterData>? = null,
    val categoryList: ArrayList<ModuleFilterData>? = null,
    val recomDispCategoryList: ArrayList<ModuleFilterData>? = null,
    val brandList: ArrayList<ModuleFilterData>? = null,
    val patternFilterList: ArrayList<ModuleFilterData>? = null,
    val textileFilterList: ArrayList<ModuleFilterData>? = null,
    val colorFilterList: ArrayList<ModuleFilterData>? = null,
    val styleList: ArrayList<ModuleFilterData>? = null,
    val clsList: ArrayList<ModuleFilterData>? = null,
    val benefitList: ArrayList<ModuleFilterData>? = null,
    val optionList: ArrayList<ModuleFilterData>? = null,
    val commonList: ArrayList<ModuleFilterData>? = null,
    val genderFilterList: ArrayList<ModuleFilterData>? = null,
    val priceList: ArrayList<ModuleFilterData>? = null,
    val researchList: ArrayList<ModuleFilterData>? = null,
    val viewType: ArrayList<String>? = null


    ) : IModuleDataBase
