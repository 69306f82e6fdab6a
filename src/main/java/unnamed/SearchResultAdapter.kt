/*
 * Shows related search terms as a text list. Tapping a term logs a reacting event and opens a
 * search result screen for it in the display mall given by the bridge callback. Items live in a
 * private list that setData replaces in full and with a full refresh. getCurrentList and
 * getItemCount both read that list.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo

@StabilityInferred(parameters = 0)
class SearchResultAdapter(
    property: BaseUnitViewHolder.ViewHolderProperty,
) : BaseAdvertAdapter<SearchResultAdapter.SearchResultViewHolder, SrchRelationItemUiData>(property) {
    private val items = arrayListOf<SrchRelationItemUiData>()
    /**
     * Exposes the private list itself, so it reflects each later setData.
     */
    override fun getCurrentList(): List<SrchRelationItemUiData> = items

    override fun onBindHolder(holder: SearchResultViewHolder, position: Int) {
    }

    override fun getItemCount(): Int {
        return getCurrentList().size
    }

    fun setData(dataList: ArrayList<SrchRelationItemUiData>) {
        items.clear()
        items.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): SearchResultViewHolder {
        return SearchResultViewHolder(parent,property)
    }

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        // Looks the item up with safeGet and returns its log data.
        return safeGet(items, position)?.logData
    }

    @StabilityInferred(parameters = 0)
    class SearchResultViewHolder(
        parent: ViewGroup,
        property: BaseUnitViewHolder.ViewHolderProperty,
    ) : BindingViewHolder2<SrchRelationItemBinding, SrchRelationItemUiData>(
        SrchRelationItemBinding.inflate(parent.inflater, parent, false),
        property,
    ) {
        init {
            // The handler reads the holder's itemView tag, not the clicked view it is passed.
            itemView.setOnClickListener { onItemClick(property, it) }
        }

        override fun onDataChanged(data: SrchRelationItemUiData, position: Int) {
            binding.root.text = data.origin.text
        }

        companion object {
            private fun SearchResultViewHolder.onItemClick(property: BaseUnitViewHolder.ViewHolderProperty, view: View) {
                (itemView.tag as? SrchRelationItemUiData)?.let { uiData ->
                    // UT
                    sendReacting("t00001")

                    val displayMall = bridgeCallback.displayMall
                    // When the custom property is a SearchResultProperty with searchInfo, a clone
                    // is made with the tapped text; otherwise a new SearchInfo takes the text as
                    // its query. A null text becomes an empty string on both paths.
                    val searchInfo = (property.customProperty as? SearchResultProperty)
                        ?.searchInfo?.clone(uiData.origin.text ?: "") ?: SearchInfo().apply {
                        query = uiData.origin.text ?: ""
                    }

                    SearchResultLauncher.addSearchResultFragment(
                        displayMall, searchInfo
                    )
                }
            }
        }
    }
}
