/*
 * Keeps two separate filter selections. The first holds FilterUnitItemDiData items as a per-type
 * tree of FilterData nodes, along with their selection keys and a list in selection order; it is
 * mirrored into FilterRepository and turned into request parameters by makeParams. The second is a
 * flat list of FilterUiModel selections plus a chosen sort; getParams turns it into parameters,
 * and its changes are pushed to FilterObserver instances. onSelectFilter toggles an item: it
 * either stores the item in its type's tree or removes the matching node together with its
 * descendants. FilterChangeListener targets are called only by onSelectFilter, the AndNotify
 * methods and resetAndNotify.
 */
package unnamed

import androidx.annotation.MainThread
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData
import java.text.Collator
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import unnamed.KeepFilterManager as FilterRepository

class FilterManager {

    companion object {
        /**
         * SEPARATOR_SAME_LEVEL joins the values inside one group and SEPARATOR_OTHER_LEVEL joins
         * the groups, so the groups "a|b" and "c" become "a|b^c".
         */
        const val SEPARATOR_SAME_LEVEL = "|"
        const val SEPARATOR_OTHER_LEVEL = "^"

        /**
         * Appends the item as a node to filterList, and does nothing when the list is null. For a
         * UNIQUE item, every existing node in the list is deselected with all its descendants and
         * the list is emptied first, so the new node ends up as the list's only entry.
         */
        fun addToList(
            filterData: FilterUnitItemDiData,
            manager: FilterManager,
            filterList: ArrayList<FilterData>?
        ) {
            if (filterList == null) {
                return
            }
            if (filterData.attribute == FilterUnitItemDiData.FilterAttribute.UNIQUE) {
                // reversed() iterates a new list, so removeNodeRecursive can remove entries from
                // filterList while this loop runs.
                filterList.reversed().forEach {
                    it?.let { filterData2 ->
                        manager.removeNodeRecursive(filterData2, filterList)
                    }
                }
                filterList.clear()
            }
            filterList.add(filterData.toFilterData())
        }

        /**
         * Searches the tree depth first for the first node whose value equals the item's
         * parentValue and adds the item under that node through addToList. It returns true as soon
         * as it finds such a node, and false when no node at any depth matches.
         */
        private fun insertIntoTree(
            filterData: FilterUnitItemDiData,
            manager: FilterManager,
            filterList: ArrayList<FilterData>?
        ): Boolean {
            if (filterList == null) {
                return false
            }

            filterList.forEachIndexed { index, it ->
                if (it == null) return@forEachIndexed
                if (it.value == filterData.parentValue) {
                    val node = filterList[index]
                    addToList(filterData, manager, node?.childList)
                    return true
                }
                if (insertIntoTree(filterData, manager, filterList[index]?.childList)) {
                    return true
                }
            }
            return false
        }

        /**
         * Linear scan over the list. A null key matches an entry whose key is also null.
         */
        private fun containsKey(
            array: ArrayList<KeyValue>,
            key: String?
        ): Boolean {
            array.forEach {
                if (key == it.key) {
                    return true
                }
            }
            return false
        }
    }

    /**
     * Holds the selectionKey of each selected item; isSelectedFilter checks membership here.
     */
    private val selectionKeys = CopyOnWriteArraySet<String>()
    /**
     * Maps a filter type to the top-level FilterData nodes of that type.
     */
    private val filterListsByType = ConcurrentHashMap<String, ArrayList<FilterData>>()
    /**
     * The selected items in selection order. History, FilterInfo and inheritance are all read from
     * this list.
     */
    private val selectedFilters = CopyOnWriteArrayList<FilterUnitItemDiData>()

    /**
     * Called by notifyTargets; addTarget keeps each listener at most once.
     */
    private var targets = CopyOnWriteArrayList<FilterChangeListener>()

    // The filter models selected through the FilterType overloads, in selection order, and the
    // observers told about their changes.
    private val selectedModels = CopyOnWriteArrayList<FilterUiModel>()
    private var selectedSort: FilterUiModel? = null
    private val observers = CopyOnWriteArrayList<FilterObserver>()

    // The LNB's category and brand lists, kept for its sub panels.
    private val categoryCache = CopyOnWriteArrayList<FilterUiModel>()
    private val brandCache = CopyOnWriteArrayList<FilterUiModel>()

    constructor()

    /**
     * The new manager starts with copies of only those selections of filterManager whose
     * hasInherit is true. They are stored without any notification.
     */
    constructor(filterManager: FilterManager) {
        filterManager.copyInheritedTo(this)
    }

    interface FilterChangeListener {
        fun onFilterChanged()
    }

    private fun notifyTargets() {
        targets.forEach {
            it.onFilterChanged()
        }
    }

    /**
     * Replaces every registered listener with this single one.
     */
    fun setTarget(iFragment: FilterChangeListener) {
        clearTargets()
        addTarget(iFragment)
    }

    fun addTarget(iFragment: FilterChangeListener) {
        if (targets.contains(iFragment)) return
        targets.add(iFragment)
    }

    fun removeTarget(iFragment: FilterChangeListener) {
        targets.remove(iFragment)
    }

    fun clearTargets() {
        targets.clear()
    }

    /**
     * Puts the item's node into its type's tree, and skips items without a filterType. If the type
     * has no list yet, or an empty one, the node becomes the list's only entry. A node without
     * parentValue joins the top level through addToList. Any other node goes under the first node
     * whose value equals its parentValue. Example: a parentValue of "p" with no node valued "p"
     * appends a new top-level FilterData that carries the type and "p" and holds the node as its
     * only child.
     */
    fun putFilterData(filterData: FilterUnitItemDiData) {
        val filterType = filterData.filterType ?: return
        val filterList = filterListsByType[filterType]
        if (filterList == null || filterList.isEmpty()) {
            filterListsByType[filterType] = arrayListOf(filterData.toFilterData())
        } else {
            // 상위 리스트 밑에 넣어주기 > 📌
            if (filterData.parentValue.isNullOrEmpty()) {
                addToList(filterData, this, filterList)
            } else {
                val inserted = insertIntoTree(filterData, this, filterList)
                if (!inserted) {
                    filterList.add(
                        FilterData(
                            filterType = filterType,
                            parentValue = filterData.parentValue,
                            childList = arrayListOf(filterData.toFilterData())
                        )
                    )
                }
            }
        }
    }

    /**
     * Counts the selected items whose filterType equals the argument; a null argument counts the
     * items without a type.
     */
    fun getSelectionCount(filterType: String?): Int {
        var count = 0
        selectedFilters.forEach {
            if (it.filterType == filterType) {
                count++
                if (count < 0) {
                    throw ArithmeticException("Count overflow has happened.")
                }
            }
        }
        return count
    }

    /**
     * Flattens the type's tree into KeyValue pairs and groups them by key, dropping pairs whose
     * key is null. Example: (color, red), (color, blue), (size, M) give {color: [red, blue], size:
     * [M]}. It returns null when the type is unknown or the tree yields no pairs.
     */
    fun groupValuesByKey(filterType: String): HashMap<String, ArrayList<KeyValue>>? {
        val filterList = filterListsByType[filterType] ?: return null
        val valueList = flattenValues(filterList)
        if (valueList.isEmpty()) {
            return null
        }

        val map = HashMap<String, ArrayList<KeyValue>>()
        valueList.forEach {
            if (it.key == null) {
                return@forEach
            }

            if (map.containsKey(it.key).not()) {
                map[it.key!!] = arrayListOf()
            }
            map[it.key]?.add(it)
        }

        return map
    }

    /**
     * Returns the selected items in selection order, except those whose noHistory is true; a null
     * noHistory counts as history.
     */
    fun getHistoryList(): ArrayList<FilterUnitItemDiData> {
        val historyList = arrayListOf<FilterUnitItemDiData>()
        selectedFilters.forEach {
            if (it.noHistory != true) {
                historyList.add(it)
            }
        }

        return historyList
    }

    /**
     * Walks the tree post-order, so each node's descendants come before its own pairs. A node with
     * subKey entries contributes one pair per subKey, with the node's parentValue. Otherwise the
     * node contributes its own key and value when the key is not empty. A pair is skipped if its
     * key already appears in that node's subtree result; keys are not deduplicated across
     * siblings.
     */
    private fun flattenValues(sameTypeFilterList: ArrayList<FilterData>?): ArrayList<KeyValue> {
        val keyValueList = arrayListOf<KeyValue>()
        if (sameTypeFilterList.isNullOrEmpty()) {
            return keyValueList
        }

        val filterList = ArrayList(sameTypeFilterList)
        filterList.forEach {
            it ?: return@forEach
            val childFilterList = flattenValues(it.childList)
            if (it.subKey.isNullOrEmpty().not()) {
                it.subKey?.forEach { subKey ->
                    subKey ?: return@forEach
                    if (containsKey(childFilterList, subKey.key).not()) {
                        childFilterList.add(
                            KeyValue(subKey.key, subKey.value, it.parentValue)
                        )
                    }
                }
            } else {
                if (it.key.isNullOrEmpty().not() && containsKey(childFilterList, it.key).not()) {
                    childFilterList.add(
                        KeyValue(it.key, it.value, it.parentValue)
                    )
                }
            }
            keyValueList.addAll(childFilterList)
        }

        return keyValueList
    }

    /**
     * Only UNIQUE items are checked. It returns the first selected item that has the same
     * filterType and the same parentValue (two nulls count as equal), and null otherwise.
     */
    fun isExistUniqueType(filterData: FilterUnitItemDiData): FilterUnitItemDiData? {
        if (filterData.attribute != FilterUnitItemDiData.FilterAttribute.UNIQUE) {
            return null
        }
        selectedFilters.forEach {
            if (filterData.filterType != it.filterType) {
                return@forEach
            }
            if (filterData.parentValue == it.parentValue) {
                return it
            }
        }

        return null
    }

    /**
     * True when any selected item has a defaultSelect that is not true, which includes a null
     * defaultSelect.
     */
    fun isFiltering() = selectedFilters.any { it.defaultSelect != true }

    fun isSelectedFilter(filterData: FilterUnitItemDiData?): Boolean {
        if (filterData == null) {
            return false
        }
        return selectionKeys.contains(filterData.selectionKey)
    }

    /**
     * Turns one key's pairs into a value string. Pairs without a parent go into one group.
     * Consecutive pairs with the same parent form a run, and a change of parent closes the run.
     * The closed runs come first, then the parentless group, then the last open run, all joined
     * with "^". Example: (x, none), (a, p1), (b, p1), (c, p2) give "a|b^x^c".
     */
    private fun joinValueString(valueList: ArrayList<KeyValue>): String {
        val sameConjValuesList = arrayListOf<String>()
        val otherConjValuesList = arrayListOf<String?>()
        val totAbcmmValuesList = arrayListOf<String?>()
        // Starting from "" makes the first parented pair open a run instead of closing an empty
        // one.
        var lastParentValue: String? = ""
        valueList.forEach {
            if (it.parentValue.isNullOrEmpty()) {
                totAbcmmValuesList.add(it.value)
            } else {
                if (lastParentValue.isNullOrEmpty()) {
                    otherConjValuesList.add(it.value)
                } else {
                    if (lastParentValue == it.parentValue) {
                        otherConjValuesList.add(it.value)
                    } else {
                        sameConjValuesList.add(otherConjValuesList.joinToString(SEPARATOR_SAME_LEVEL))
                        otherConjValuesList.clear()
                        otherConjValuesList.add(it.value)
                    }
                }
            }
            lastParentValue = it.parentValue
        }
        if (totAbcmmValuesList.isNotEmpty()) sameConjValuesList.add(
            totAbcmmValuesList.joinToString(
                SEPARATOR_SAME_LEVEL
            )
        )
        if (otherConjValuesList.isNotEmpty()) sameConjValuesList.add(
            otherConjValuesList.joinToString(
                SEPARATOR_SAME_LEVEL
            )
        )
        return sameConjValuesList.joinToString(SEPARATOR_OTHER_LEVEL)
    }

    /**
     * Toggles the item, then tells the listeners after every non-null call.
     */
    fun onSelectFilter(filterData: FilterUnitItemDiData?) {
        if (filterData == null) return
        selectFilter(filterData)
        notifyTargets()
    }

    private fun selectFilter(filterData: FilterUnitItemDiData) {
        // FilterRepository is told about the selection before any check, including for an item
        // without a filterType.
        FilterRepository.onSelectFilter(filterData)

        val filterType = filterData.filterType ?: return
        // The selection key decides the direction: an unselected item is stored, while a selected
        // item is removed from its type's tree.
        if (isSelectedFilter(filterData).not()) {
            storeFilter(filterData)
            // With joinSubFilter, each non-null child item is selected as well; addFilter skips
            // children that are already selected.
            if (filterData.joinSubFilter == true) {
                filterData.childList?.forEach {
                    if (it != null) addFilter(it)
                }
            }
        } else {
            if (filterListsByType[filterType] != null) {
                removeFilterFromTree(filterData, filterListsByType[filterType])
            } else {
                filterListsByType[filterType] = arrayListOf(filterData.toFilterData())
            }
        }
    }

    /**
     * Depth-first search for the node that FilterData.equals matches against the item. On a match,
     * the node's subtree is deselected, the node is removed from its list, FilterRepository is
     * told, and the method returns true. It returns false when no node in the tree matches.
     */
    private fun removeFilterFromTree(
        filterData: FilterUnitItemDiData,
        filterList: ArrayList<FilterData>?
    ): Boolean {
        if (filterList == null) return false

        filterList.forEachIndexed { index, it ->
            if (it == null) return@forEachIndexed

            if (it.equals(filterData)) {
                deselectRecursive(it)
                // The removal happens inside forEachIndexed, but the return right after it ends
                // the iteration over the changed list.
                filterList.remove(it)

                // 모든 하위 리스트와 선택정보에 제거
                FilterRepository.removeFilter(filterData)
                return true
            }

            if (removeFilterFromTree(filterData, filterList[index]?.childList)) {
                return true
            }
        }

        return false
    }

    /**
     * Same search as removeFilterFromTree, but it matches nodes with == and does not tell
     * FilterRepository.
     */
    private fun removeNodeRecursive(node: FilterData, list: ArrayList<FilterData>?): Boolean {
        if (list == null) {
            return false
        }

        list.forEachIndexed { index, it ->
            if (it == null) return@forEachIndexed
            if (it == node) {
                deselectRecursive(it)
                list.remove(it)
                return true
            }
            if (removeNodeRecursive(node, list[index]?.childList)) {
                return true
            }
        }

        return false
    }

    /**
     * Deselects the children first, then the node itself. A node with a null or empty key ends the
     * walk, so its children are not deselected through it.
     */
    private fun deselectRecursive(filter: FilterData?) {
        if (filter == null || filter.key.isNullOrEmpty()) {
            return
        }

        filter.childList?.forEach {
            deselectRecursive(it)
        }
        selectionKeys.remove(filter.selectionKey)
        removeFromSelected(filter)
    }

    /**
     * The range end is read once, before the loop, so after removeAt shifts the list, continuing
     * could index past its end; break stops after the first match.
     */
    private fun removeFromSelected(it: FilterData) {
        for (i in 0 until selectedFilters.size) {
            if (it.equals(selectedFilters[i])) {
                selectedFilters.removeAt(i)
                break
            }
        }
    }

    private fun copyInheritedTo(other: FilterManager) {
        selectedFilters.forEach {
            if (it.hasInherit == true) {
                other.addFilter(it.copy())
            }
        }
    }

    /**
     * Copies every entry of each map into the receiver, with later maps overwriting earlier ones,
     * and returns the receiver.
     */
    private fun <K, V> HashMap<K, V>.mergeAll(
        vararg maps: HashMap<K, V>
    ): HashMap<K, V> = apply {
        maps.forEach { map ->
            map.forEach {
                this[it.key] = it.value
            }
        }
    }

    private fun mergeValueLists(
        to: HashMap<String, ArrayList<KeyValue>>,
        from: HashMap<String, ArrayList<KeyValue>>
    ) {
        // The Gson JSON round trip builds new lists and KeyValue objects, so `to` never shares
        // objects with `from`. For a key in both maps, the copied values are appended to the list
        // in `to`. Example: to {color: [red]} and from {color: [blue], size: [M]} give {color:
        // [red, blue], size: [M]}.
        Gson().let { gson ->
            val newFrom =
                gson.fromJson<HashMap<String, ArrayList<KeyValue>>>(
                    gson.toJson(from),
                    object : TypeToken<HashMap<String, ArrayList<KeyValue>>>() {}.type
                )
            newFrom.forEach {
                if (to.containsKey(it.key)) {
                    to[it.key]?.let { arrayList ->
                        arrayList.addAll(it.value)
                        newFrom[it.key] = arrayList
                    }
                }
            }
            to.mergeAll(newFrom)
        }
    }

    /**
     * Records the item in four places: the tree, the selection keys, the selection list and
     * FilterRepository. No listener is notified here.
     */
    private fun storeFilter(filterData: FilterUnitItemDiData) {
        putFilterData(filterData)
        selectionKeys.add(filterData.selectionKey)
        selectedFilters.add(filterData)
        FilterRepository.addFilter(filterData)
    }

    /**
     * @return `true` if the filter was added
     */
    fun addFilter(filterData: FilterUnitItemDiData?): Boolean {
        // Rejects a null item, an item without a filterType, and an item whose selection key is
        // already selected.
        if (filterData == null ||
            filterData.filterType == null ||
            isSelectedFilter(filterData)
        ) {
            return false
        }
        storeFilter(filterData)
        return true
    }

    /**
     * @see addFilter
     */
    fun addFilterAndNotify(filterData: FilterUnitItemDiData?): Boolean {
        val result = addFilter(filterData)
        if (result) notifyTargets()
        return result
    }

    /**
     * Remove filter by removing filter data from [filterListsByType].
     * @return `true` if exists filter to remove.
     */
    fun removeFilter(filterData: FilterUnitItemDiData?): Boolean {
        if (filterData == null) {
            return false
        }
        val filterType = filterData.filterType
        // Only an item whose selection key is selected is searched for in the tree.
        if (filterType == null || isSelectedFilter(filterData).not()) {
            return false
        }

        if (filterListsByType[filterType] != null) {
            return removeFilterFromTree(filterData, filterListsByType[filterType])
        }
        return false
    }

    /**
     * @see removeFilter
     */
    fun removeFilterAndNotify(filterData: FilterUnitItemDiData?): Boolean {
        val result = removeFilter(filterData)
        if (result) notifyTargets()
        return result
    }

    fun removeFiltersAndNotify(filterDataList: ArrayList<FilterUnitItemDiData>?): Boolean {
        var removed = false
        filterDataList?.forEach {
            // removeFilter is written first so the || short-circuit never skips it once an earlier
            // removal succeeded.
            removed = removeFilter(it) || removed
        }
        // Listeners are told once for the whole list, and only if something was removed.
        if (removed) notifyTargets()
        return removed
    }

    @MainThread
    fun makeParams(): RequestParams2 {
        val allMap = HashMap<String, ArrayList<KeyValue>>()
        // map is used only for its side effect; the resulting list is discarded.
        filterListsByType.keys.map { filterType ->
            groupValuesByKey(filterType)?.let { map ->
                mergeValueLists(allMap, map)
            }
        }

        val paramMap = HashMap<String, String>()
        allMap.forEach { map ->
            val copy = hashMapOf(map.key to joinValueString(map.value))
            // Putting a one-entry map amounts to setting paramMap[key].
            paramMap.mergeAll(copy)
        }

        val params = RequestParams2.create()
        paramMap.forEach {
            params.put(it.key, it.value)
        }
        return params
    }

    /**
     * One FilterInfo per selected item, in selection order.
     */
    fun makeReactingFilInfo(): ArrayList<FilterInfo> {
        val info = arrayListOf<FilterInfo>()
        selectedFilters.forEach {
            info.add(it.toFilInfo())
        }
        return info
    }

    /**
     * Clears only the tree-side selection and posts "RESET_FILTER" on the EventBus.
     * FilterRepository, listeners and FilterUiModel selections are left untouched; resetAndNotify
     * also clears the repository and tells the listeners.
     */
    fun reset() {
        filterListsByType.clear()
        selectedFilters.clear()
        selectionKeys.clear()
        EventBus.get().send("RESET_FILTER")
    }

    fun resetAndNotify() {
        reset()
        FilterRepository.clear()
        notifyTargets()
    }

    /**
     * An observer is registered at most once.
     */
    fun addObserver(observer: FilterObserver) {
        observers.addIfAbsent(observer)
    }

    fun removeObserver(observer: FilterObserver) {
        observers.remove(observer)
    }

    private fun notifyUpdate(from: FilterSource, filter: FilterUiModel) {
        // CopyOnWriteArrayList iterates a snapshot, so an observer may unregister while notified.
        observers.forEach { it.update(from, filter) }
    }

    private fun notifyRefresh() {
        observers.forEach { it.refresh() }
    }

    /**
     * Stores [filter] without telling the observers; a stored filter with the same key and id is
     * replaced, so a changed value (a price range, for one) takes effect.
     */
    fun addFilter(filter: FilterUiModel) {
        selectedModels.removeAll { it.isSameFilter(filter) }
        selectedModels.add(filter)
    }

    fun addFilter(from: FilterSource, filter: FilterUiModel) {
        addFilter(filter)
        notifyUpdate(from, filter)
    }

    /**
     * Drops [filter] without telling the observers.
     * @return `true` if it was selected
     */
    fun deleteFilter(filter: FilterUiModel): Boolean {
        // The sort marker is dropped too, so selectedSortFilter() turns false when the sort itself
        // is deleted.
        if (selectedSort?.isSameFilter(filter) == true) {
            selectedSort = null
        }
        return selectedModels.removeAll { it.isSameFilter(filter) }
    }

    /**
     * Observers are told only when the filter was selected.
     */
    fun deleteFilter(from: FilterSource, filter: FilterUiModel) {
        if (deleteFilter(filter)) {
            notifyUpdate(from, filter)
        }
    }

    /**
     * For single-choice filters (a sort, a view type): every selected filter with the same key
     * gives way to [filter].
     */
    fun changeFilter(from: FilterSource, filter: FilterUiModel) {
        selectedModels.removeAll { it.key == filter.key }
        selectedModels.add(filter)
        notifyUpdate(from, filter)
    }

    /**
     * Drops every selected filter with the key of [filter] (all sizes, say), then notifies once.
     */
    fun deleteFilterType(from: FilterSource, filter: FilterUiModel) {
        if (selectedSort?.key == filter.key) {
            selectedSort = null
        }
        selectedModels.removeAll { it.key == filter.key }
        notifyUpdate(from, filter)
    }

    /**
     * A research (search within results) keyword is applied as a checked filter.
     */
    fun addResearchFilter(from: FilterSource, filter: FilterUiModel) {
        // checked is set before storing, so observers already receive the filter as checked.
        filter.checked = true
        addFilter(from, filter)
    }

    /**
     * A null id matches only models whose id is also null.
     */
    fun isSelectedFilter(type: FilterKind, id: String?): Boolean =
        selectedModels.any { it.type == type && it.id == id }

    /**
     * The names of the selected filters that share the key of [filter], joined by commas.
     */
    fun getSelectedFilter(filter: FilterUiModel): String =
        selectedModels.filter { it.key == filter.key }.mapNotNull { it.name }.joinToString(",")

    /**
     * True when a filter other than the sort is selected.
     */
    fun hasSelectedFilter(): Boolean = selectedModels.any { it.type != FilterKind.Sort }

    fun selectedSortFilter(): Boolean = selectedSort != null

    /**
     * Marks [filter] as the chosen sort; changeFilter then stores it under its key.
     */
    fun setSelectedSortFilter(filter: FilterUiModel) {
        selectedSort = filter
    }

    /**
     * Drops the chosen sort without telling the observers.
     */
    fun resetSortFilter() {
        // Removes only models that isSameFilter matches to the marked sort; other models with the
        // Sort type stay.
        selectedSort?.let { sort -> selectedModels.removeAll { it.isSameFilter(sort) } }
        selectedSort = null
    }

    /**
     * The selected filters kept when moving on to another category.
     */
    fun findInheritFilters(): ArrayList<FilterUiModel> =
        selectedModels.filterTo(arrayListOf()) { it.hasInherit }

    /**
     * Clears the selected filter models and the sort, then asks the observers to refresh.
     */
    fun resetFilters() {
        // Models are unchecked before the list is emptied, so any other holder of the same model
        // objects sees them unchecked.
        selectedModels.forEach { it.checked = false }
        selectedModels.clear()
        selectedSort = null
        notifyRefresh()
    }

    /**
     * One parameter per key of the selected filter models; several values of a key are joined
     * with [SEPARATOR_SAME_LEVEL]. With [includeSort] false the chosen sort is left out.
     */
    fun getParams(includeSort: Boolean = true): RequestParams {
        // Models with a null or empty key are skipped, and null values are dropped before joining.
        // Example: color=red, color=blue and a Sort model sort=new give {color: "red|blue", sort:
        // "new"}, and with includeSort false only color remains. Leaving the sort out depends on
        // the Sort type, not on selectedSort.
        val params = RequestParams.create()
        selectedModels
            .filter { includeSort || it.type != FilterKind.Sort }
            .filter { !it.key.isNullOrEmpty() }
            .groupBy { it.key!! }
            .forEach { (key, filters) ->
                params[key] = filters.mapNotNull { it.value }.joinToString(SEPARATOR_SAME_LEVEL)
            }
        return params
    }

    /**
     * Keeps the LNB's categories (every depth) for the category sub panel, replacing the old ones.
     */
    fun saveCategoryCache(categoryList: List<FilterUiModel>) {
        categoryCache.clear()
        categoryCache.addAll(categoryList)
    }

    /**
     * Returns a new list, so callers can change it without touching the cache; the models
     * themselves are shared.
     */
    fun loadCategoryCache(): List<FilterUiModel> = ArrayList(categoryCache)

    /**
     * Unchecks every cached category; the selection itself is changed by the caller.
     */
    fun uncheckCategoryCacheList() {
        categoryCache.forEach { it.checked = false }
    }

    /**
     * The selected filters with the key of [filter], in selection order.
     */
    fun getSelectedFilterList(filter: FilterUiModel): List<FilterUiModel> =
        selectedModels.filter { it.key == filter.key }

    /**
     * Enables the cached brands whose value is in [brandValueList] (the brands of the chosen
     * category, as the brand API returns them) and disables the others.
     */
    fun updateBrandCache(brandValueList: List<*>) {
        // Values are compared as strings. Example: [101, "202"] becomes {"101", "202"}, so a brand
        // valued "101" is enabled. Brands that are not EnableableFilterData are left unchanged.
        val values = brandValueList.mapNotNullTo(HashSet()) { it?.toString() }
        brandCache.forEach { brand ->
            (brand as? EnableableFilterData)?.enable = brand.value in values
        }
    }

    /**
     * Enables all cached brands again.
     */
    fun resetBrandCache() {
        brandCache.forEach { (it as? EnableableFilterData)?.enable = true }
    }

    /**
     * Keeps the LNB's brands, in the server's order, for the brand sub panel, replacing the old
     * ones.
     */
    fun saveBrandCache(brandList: List<FilterUiModel>) {
        brandCache.clear()
        brandCache.addAll(brandList)
    }

    /**
     * The brands, in the server's order.
     */
    fun loadBrandCache(): List<FilterUiModel> = ArrayList(brandCache)

    /**
     * The brands, by name in the Korean alphabetical order.
     */
    fun loadBrandCacheABC(): List<FilterUiModel> {
        val collator = Collator.getInstance(Locale.KOREAN)
        // A brand without a name sorts as "", which places it first.
        return loadBrandCache().sortedWith(compareBy(collator) { it.name.orEmpty() })
    }
}
