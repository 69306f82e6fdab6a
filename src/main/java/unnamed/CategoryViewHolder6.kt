/*
 * Shows a list of category items in a flexbox grid inside a category unit view. The nested adapter
 * is built once in the constructor and configured for CategoryViewHolder4. Each bind passes the
 * row's log data and the new list to that adapter.
 */
package unnamed

import android.view.ViewGroup
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import java.util.ArrayList

class CategoryViewHolder6 constructor(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty
) : BaseViewHolder<CategoryUnitBinding, ArrayList<CategoryUiData2>, WebPageHost, ItemListener>(
        CategoryUnitBinding.inflate(parent.inflater, parent, false),
        property
    ) {
    private val categoryAdapter: BaseSectionAdapter<CategoryUiData2>

    init {
        categoryAdapter = BaseSectionAdapter(property)
        categoryAdapter.setAutoOnlyOne(CategoryViewHolder4::class.java)
        val res = binding.rvCategory
        // Items flow left to right in rows, wrap to a new row when a row is full, and stay packed
        // against the start edge.
        val rm = FlexboxLayoutManager(res.rootView.context)
        rm.setFlexWrap(FlexWrap.WRAP)
        rm.setFlexDirection(FlexDirection.ROW)
        rm.setJustifyContent(JustifyContent.FLEX_START)
        res.layoutManager = rm
        res.adapter = categoryAdapter
    }

    /**
     * The parent log data is assigned before setData, so it is already on the adapter when the new
     * list is handed over; the position argument is not used.
     */
    override fun onDataChanged(data: ArrayList<CategoryUiData2>, position: Int) {
        categoryAdapter.parentLogData = logData
        categoryAdapter.setData(data)
    }
}
