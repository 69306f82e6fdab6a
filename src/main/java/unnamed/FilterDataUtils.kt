package unnamed

import com.minolio.feature.comm.data.entity.ModuleFilterData

/**
 * Fills a [FilterItemModel] from the module's filter data.
 */
object FilterDataUtils {

    /**
     * The id is the filter's value, the one its children name as their parentValue. The first
     * child of a filter that joins its sub filter becomes its result child filter.
     */
    fun setDefaultFilterData(model: FilterItemModel, data: ModuleFilterData) {
        model.id = data.value
        model.key = data.key
        model.value = data.value
        model.name = data.name
        model.parentValue = data.parentValue
        model.hasInherit = data.hasInherit == true
        model.joinSubFilter = data.joinSubFilter == true
        // Gson may leave these text fields null, so they are checked with isNullOrBlank.
        model.sortWarning = data.sortWarningMsg.takeUnless { it.isNullOrBlank() }
        model.helpMessages = listOf<String?>(data.helpMsg1, data.helpMsg2).filterNot { it.isNullOrBlank() }.filterNotNull()
        model.resultChildFilter = if (model.joinSubFilter) {
            data.childList?.firstOrNull()?.let { child ->
                FilterItemModel(model.type).also { setDefaultFilterData(it, child) }
            }
        } else {
            null
        }
        model.childRecyclerViewState = data.childList?.takeIf { it.isNotEmpty() }?.let { childList ->
            AdapterDependencyHolder<FilterItemModel>(1).apply {
                submitList(childList.map { child -> FilterItemModel(model.type).also { setDefaultFilterData(it, child) } })
            }
        }
    }
}

/**
 * @see FilterDataUtils.setDefaultFilterData
 */
fun FilterItemModel.setDefaultFilterData(data: ModuleFilterData) =
    FilterDataUtils.setDefaultFilterData(this, data)
