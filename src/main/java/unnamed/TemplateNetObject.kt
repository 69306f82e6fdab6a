/*
 * Holds the parameters for one template list request and turns them into request params for the
 * server. The setters fill it from page, category, filter and view-type data. The CategoryState
 * form of setFilterData also stores the selected filters, keyed by pageSetId, in a map owned by
 * the caller, and createParam later merges that map into the request. createParam starts from the
 * parameters in apiUrl, adds each field, and adds pageCmptId only after page 1 or when forced;
 * createParameters does the same for the other params type. Filter fields hold empty strings after
 * a filter setter and null after reset.
 */
package unnamed

import androidx.collection.ArrayMap
import com.minolio.feature.category.abcmm.data.entity.DisplayCategoryItemDiData
import com.minolio.feature.template.data.entity.BaseTemplateItemDiData
import com.minolio.feature.template.data.entity.unit.filter.TFilterItemDiData
import unnamed.RequestParamsUtils.addParameter

data class TemplateNetObject(
    var apiUrl: String,
    var pageId: String? = null,
    var pageSetId: String? = null,
    var pageCmptId: String? = null,
    var cornrSetId: String? = null,
    var cornrCmptId: String? = null,
    var dispCtgId: String? = null,
    var itemType: String? = null,
    var shppType: String? = null,
    var ageType: String? = null,
    var genderType: String? = null,
    var sortType: String? = null,
    var targetId: String? = null,
    var itemId: String? = null,
    var brandId: String? = null,
    var viewType: String? = null,
) {
    /**
     * A one-shot flag: while it is set, createParam adds pageCmptId even on page 1, and then it
     * clears the flag; createParameters ignores it.
     */
    var isForceAddCmptId: Boolean = false
    var forcePage: Int? = null


    /**
     * Uses empty strings, not the null that reset uses, so both setFilterData overloads start from
     * blank filter fields, sortType included.
     */
    private fun clearFilterValues() {
        this.itemType = ""
        this.shppType = ""
        this.ageType = ""
        this.genderType = ""
        this.sortType = ""
    }

    /**
     * Walks the filters in order, so a later filter overrides an earlier one for the same field:
     * itemType A then B leaves B. Values failing isValid leave the field alone, and sortType is
     * never set here.
     */
    private fun applySelectedFilters(selectedFilters: List<TFilterItemDiData>?) {
        if (selectedFilters != null) {
            for (filter in selectedFilters) {
                if (StringUtils2.isValid(filter.itemType)) {
                    this.itemType = filter.itemType
                }

                if (StringUtils2.isValid(filter.shppType)) {
                    this.shppType = filter.shppType
                }

                if (StringUtils2.isValid(filter.ageType)) {
                    this.ageType = filter.ageType
                }

                if (StringUtils2.isValid(filter.genderType)) {
                    this.genderType = filter.genderType
                }
            }
        }
    }

    fun createParam(currPage: Int, extraParams: ArrayMap<String, RequestParams2>): RequestParams2 {
        val param = RequestParams2.create()
        param.setParametersFromUrl(apiUrl)

        addParameter(param, "pageId", pageId)
        addParameter(param, "pageSetId", pageSetId)
        // 첫 페이지 이후이거나 강제 설정된 경우에만 pageCmptId 추가
        if (currPage > 1 || isForceAddCmptId) {
            addParameter(param, "pageCmptId", pageCmptId)
        }
        addParameter(param, "cornrSetId", cornrSetId)
        addParameter(param, "cornrCmptId", cornrCmptId)
        addParameter(param, "dispCtgId", dispCtgId)
        addParameter(param, "itemType", itemType)
        addParameter(param, "shppType", shppType)
        addParameter(param, "sortType", sortType)
        addParameter(param, "ageType", ageType)
        addParameter(param, "genderType", genderType)
        addParameter(param, "targetId", targetId)
        addParameter(param, "itemId", itemId)
        addParameter(param, "brandId", brandId)
        addParameter(param, "viewType", viewType)

        // pageSetId 별로 저장된 필터 파라미터 추가
        extraParams[pageSetId]?.let {
            param.putAll(it)
        }
        // Cleared on every call, so a forced pageCmptId applies to one request: with the flag set
        // the first page-1 call gets pageCmptId, and the next page-1 call does not.
        isForceAddCmptId = false

        return param
    }

    /**
     * The variable template screen's form of [createParam]: it always adds pageCmptId, since that
     * screen's loadApi drops it itself on page 1. The stored extraParams entry for pageSetId goes
     * last.
     */
    fun createParameters(extraParams: ArrayMap<String, RequestParams>): RequestParams {
        val param = RequestParams.create()
        param.setParametersFromUrl(apiUrl)

        addParameter(param, "pageId", pageId)
        addParameter(param, "pageSetId", pageSetId)
        addParameter(param, "pageCmptId", pageCmptId)
        addParameter(param, "cornrSetId", cornrSetId)
        addParameter(param, "cornrCmptId", cornrCmptId)
        addParameter(param, "dispCtgId", dispCtgId)
        addParameter(param, "itemType", itemType)
        addParameter(param, "shppType", shppType)
        addParameter(param, "sortType", sortType)
        addParameter(param, "ageType", ageType)
        addParameter(param, "genderType", genderType)
        addParameter(param, "targetId", targetId)
        addParameter(param, "itemId", itemId)
        addParameter(param, "brandId", brandId)
        addParameter(param, "viewType", viewType)

        extraParams[pageSetId]?.let {
            param.putAll(it)
        }
        // Unlike createParam, this leaves isForceAddCmptId set.
        return param
    }

    fun reset() {
        // apiUrl is non-null, so it becomes an empty string while the other ids become null.
        this.apiUrl = ""
        this.pageId = null
        this.pageSetId = null
        this.pageCmptId = null
        this.cornrSetId = null
        this.cornrCmptId = null
        this.dispCtgId = null
        this.itemType = null
        this.shppType = null
        this.ageType = null
        this.genderType = null
        this.sortType = null
        this.targetId = null
        this.itemId = null
        this.isForceAddCmptId = false
        this.forcePage = null
        this.brandId = null
    }

    fun setCategoryData(ctgRequestData: BaseTemplateItemDiData?) {
        // A null argument leaves the three fields unchanged, unlike the DisplayCategoryItemDiData
        // overload.
        if (ctgRequestData != null) {
            this.dispCtgId = ctgRequestData.dispCtgId
            this.cornrSetId = ctgRequestData.cornrSetId
            this.brandId = ctgRequestData.brandId
        }
    }

    fun setFilterData(filterRequestData: BaseTemplateItemDiData?) {
        // Fields are blanked first, so a value that fails isValid ends as an empty string instead
        // of keeping the old one; ageType and genderType always end blank here.
        this.clearFilterValues()
        if (filterRequestData != null) {
            if (StringUtils2.isValid(filterRequestData.itemType)) {
                this.itemType = filterRequestData.itemType
            }

            if (StringUtils2.isValid(filterRequestData.shppType)) {
                this.shppType = filterRequestData.shppType
            }

            if (StringUtils2.isValid(filterRequestData.sortType)) {
                this.sortType = filterRequestData.sortType
            }
        }
    }

    fun setItemViewType(requestData: CategoryState?) {
        if (requestData != null) {
            // The default view type sends an empty viewType; a null requestData leaves it
            // unchanged.
            this.viewType = if (requestData.isDefaultViewType) "" else requestData.viewType
        }
    }

    fun setPageInfo(filterRequestData: BaseTemplateItemDiData?) {
        if (filterRequestData != null) {
            // A missing apiUrl becomes an empty string; the page ids are copied even when they are
            // null.
            this.apiUrl = filterRequestData.apiUrl ?: ""
            this.pageId = filterRequestData.pageId
            this.pageSetId = filterRequestData.pageSetId
            this.pageCmptId = filterRequestData.pageCmptId
        }
    }

    fun setCategoryData(data: DisplayCategoryItemDiData?) {
        // A null argument sets all three fields to null.
        this.dispCtgId = data?.dispCtgId
        this.cornrSetId = data?.cornrSetId
        this.brandId = data?.brandId
    }

    /**
     * The typed fields come from the selected filters. When there is at least one selection and
     * the origin has a pageSetId, a map of filterType to filterValue replaces the extraParams
     * entry for that pageSetId, and createParam adds that map later.
     */
    fun setFilterData(requestData: CategoryState?, extraParams: ArrayMap<String, RequestParams2>) {
        clearFilterValues()

        val selectedFilters = requestData?.getSelectedItems()
        applySelectedFilters(selectedFilters)

        if (selectedFilters != null && selectedFilters.isNotEmpty()) {
            val pageSetId = requestData?.origin?.pageSetId
            if (pageSetId != null) {
                val filterData = RequestParams2.create()

                if (selectedFilters != null) {
                    for (filter in selectedFilters) {
                        // Filters without a filterType stay out of the map, though
                        // applySelectedFilters may already have used their typed fields.
                        if (filter.filterType != null) {
                            filterData.put(
                                filter.filterType,
                                filter.filterValue
                            )
                        }
                    }
                }
                extraParams.put(
                    pageSetId,
                    filterData
                )
            }
        }
    }
}
