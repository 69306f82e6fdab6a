package unnamed

import com.talmetec.reacting.dao.ReactingLogData

/**
 * A filter of the option bars, chip lists and floating toggle, filled from the module's filter
 * data by [setDefaultFilterData].
 */
class FilterItemModel(override val type: FilterKind) : FilterUiModel {
    override var id: String? = null
    override var key: String? = null
    override var value: String? = null
    override var name: String? = null
    override var parentValue: String? = null
    override var checked: Boolean = false
    var logData: ReactingLogData? = null

    override var hasInherit: Boolean = false

    /** Selecting this filter also applies [resultChildFilter]. */
    var joinSubFilter: Boolean = false

    var resultChildFilter: FilterItemModel? = null

    /** The child filters shown under this one (a tab's sub list); null when it has none. */
    var childRecyclerViewState: AdapterDependencyHolder<FilterItemModel>? = null

    /** Level of the filter in the LNB tree, from 0; null outside the LNB. */
    var depth: Int? = null

    /** Shown under the bar while this sort is chosen. */
    var sortWarning: String? = null

    /** Non-blank help lines, shown in the info dialog of the chip. */
    var helpMessages: List<String> = emptyList()

    /**
     * The help lines joined by line breaks, or null when there is none.
     */
    fun getHelpMessage(): String? = helpMessages.takeIf { it.isNotEmpty() }?.joinToString("\n")

    override fun toString(): String = "FilterItemModel(type=$type, key=$key, id=$id, name=$name, checked=$checked)"
}
