/*
 * Shows a module's keywords as a horizontal list, handing each bound data's list to one keyword
 * adapter built from the holder's property.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.KeywordAdapter4 as KeywordAdapter

class SearchKeywordViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder7<SearchKeywordModuleBinding, SrchwdrlUiData>(SearchKeywordModuleBinding.inflate(parent.inflater, parent, false), property) {

    private val keywordAdapter = KeywordAdapter(property)

    init {

        binding.rvKeyword.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = keywordAdapter
            addItemDecoration(SpacingItemDecoration(4, 0, 16))
        }
    }

    /**
     * The position argument is ignored; every rebind replaces the adapter's data with the new
     * list.
     */
    override fun onDataChanged(data: SrchwdrlUiData, position: Int) {
        keywordAdapter.setData(data.srchwdrlList)
    }
}
