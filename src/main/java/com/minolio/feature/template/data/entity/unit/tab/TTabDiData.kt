/*
 * Models tab template items as a sealed family: Category, two image-category variants and
 * EmSorting subclasses share the nullable flags, colors, category list and rounding options
 * declared on the base, and isEndless combines two of those flags into one Boolean.
 */
package com.minolio.feature.template.data.entity.unit.tab

import com.minolio.feature.category.abcmm.data.entity.DisplayCategoryItemDiData
import com.minolio.feature.template.data.entity.BaseTemplateItemDiData
import com.minolio.feature.template.data.entity.unit.abcmm.ITRoundUiOption

sealed class TTabDiData : BaseTemplateItemDiData(), ITRoundUiOption {

    class Category(
        val commType: String?,
        val commId: String?,
    ) : TTabDiData()

    class ImgCategory01 : TTabDiData()

    class ImgCategory03 : TTabDiData()

    /* ---------------------------------------------------------------------------------------------*/

    val hasLayerFix: String? = null

    val hasEndless: String? = null
    val hasVerticalAlignment: String? = null
    val wholeBakgrndColrCdVal: String? = null
    val bakgrndColrCdVal: String? = null

    /* ----- emSorting type ----- */
    class EmSorting(
        val maiTitleNm1: String?,
        val titleColrCdVal: String?,
        val allBtnYn: String?,
    ) : TTabDiData()

    /* ---------------------------------------------------------------------------------------------*/

    val dispCtgList: ArrayList<DisplayCategoryItemDiData>? = null

    override val hasImgRounded: String? = null
    override val hasImgRightAngle: String? = null
    val textColrCdVal: String? = null
    val hasFixedLayer: String? = null

    /**
     * Kotlin's String?.toBoolean() is true only for "true" in any letter case, so null or "Y" give
     * false; for example hasLayerFix "TRUE" with hasEndless null yields true.
     */
    val isEndless: Boolean
        get() = hasLayerFix.toBoolean() || hasEndless.toBoolean()
}
