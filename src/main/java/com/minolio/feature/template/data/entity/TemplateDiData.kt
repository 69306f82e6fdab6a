/*
 * Page response of areas, each a list of items, plus page options and metadata; the one-argument
 * constructor leaves everything else null.
 */
package com.minolio.feature.template.data.entity

data class TemplateDiData(
    var areaList: ArrayList<ArrayList<out BaseTemplateItemDiData>>?,
    val pageOptn: TemplatePageOptionDiData?,
    private val hasNext: String?,
    private val hasNextPage: String?,
    val layoutType: String?,
    val state: String?,
    val title: String?,
    val reaTeryNm: String?
) {
    constructor(areaList: ArrayList<ArrayList<out BaseTemplateItemDiData>>?) :
        this(areaList, null, null, null, null, null, null, null)

    /**
     * hasNextPage wins; hasNext is used only when it is null.
     */
    val nextPage: String? get() = hasNextPage ?: hasNext

    fun hasEndless(): Boolean = areaList?.any { it.any { item -> item.isCategoryEndless() } } == true
}
