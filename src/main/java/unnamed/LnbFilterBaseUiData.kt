package unnamed

import com.talmetec.reacting.dao.ReactingLogData

/**
 * A row of the LNB filter panel that is a filter: shown with [layoutId], selected through the
 * filter manager. A row with a nested list (a group, the sizes) holds it in
 * [childRecyclerViewState].
 */
open class LnbFilterBaseUiData(
    override val type: FilterKind,
    private val layoutId: Int
) : LogDataFilterUiData, EnableableFilterData, AdapterItem {
    override var id: String? = null
    override var key: String? = null
    override var value: String? = null
    override var name: String? = null
    override var parentValue: String? = null
    override var checked: Boolean = false
    override var hasInherit: Boolean = false
    override var logData: ReactingLogData? = null

    override var enable: Boolean = true

    /** The row shows an image, so a change of its selection needs a full rebind. */
    var hasImage: Boolean = false

    /** The panel's click handling, which the row's binding calls; set by the panel's parser. */
    var clickListener: LnbFilterClickListener? = null

    private var childState: AdapterDependencyHolder<AdapterItem>? = null

    override fun getLayoutId(): Int = layoutId

    override fun getChildRecyclerViewState(): AdapterDependencyHolder<AdapterItem>? = childState

    fun setChildRecyclerViewState(state: AdapterDependencyHolder<AdapterItem>?) {
        childState = state
    }
}
