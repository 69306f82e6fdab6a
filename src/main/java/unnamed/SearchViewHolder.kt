/*
 * Shows the current search keyword in a field that opens the search home screen instead of taking
 * typing. A tap on the field, after a 100 ms delay, and a click on the search icon both fill a
 * SearchInfo and pass it to SearchHomeLauncher. The field path passes the field's cursor position,
 * and the icon path passes -1. Both paths set the quick-cart flag from the SearchKeyInUiData in
 * itemView.tag.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo
import unnamed.SearchKeyInBarBinding as SearchBarBinding
import unnamed.BaseViewHolder7 as AbcmmViewHolder

class SearchViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty,
) : AbcmmViewHolder<SearchBarBinding, SearchKeyInUiData>(
    SearchBarBinding.inflate(parent.getInflater(), parent, false),
    property
) {

    /**
     * Fixed at construction. It is null when customProperty is not a SearchResultProperty, and
     * then each launch builds a fresh SearchInfo. Otherwise every launch mutates this same
     * instance.
     */
    private val searchInfo: SearchInfo?

    init {
        val resultProperty = property.customProperty as? SearchResultProperty
        searchInfo = resultProperty?.searchInfo

        // No keyboard opens on focus, because a tap hands off to the search home screen instead.
        binding.etKeyIn.showSoftInputOnFocus = false
        binding.etKeyIn.movementMethod = null
        binding.etKeyIn.setOnTouchListener(::onKeyInTouch)
        binding.icSearch.setOnClickListener(::onSearchIconClick)
    }

    private fun onKeyInTouch(v: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            // Returning false lets the EditText still handle the touch and place its cursor before
            // openSearchDelayed reads selectionStart.
            v.postDelayed(::openSearchDelayed, 100)
        }

        return false
    }

    private fun onSearchIconClick(v: View) {
        (searchInfo ?: SearchInfo()).let {
            // -1 marks that no cursor position comes with an icon click.
            it.selectionStart = -1
            // isBaroQuickCart is false when the tag holds no SearchKeyInUiData.
            it.isBaroQuickCart = (itemView.tag as? SearchKeyInUiData).let di@ { data ->
                data?.isBaroQuick ?: return@di false
            }
            SearchHomeLauncher.addSearchHomeFragment(displayMall, it)
        }
    }

    private fun openSearchDelayed() {
        val binding = binding
        (searchInfo ?: SearchInfo()).let {
            runCatching {
                // If reading the cursor fails, it falls back to -1 as in the icon path.
                it.selectionStart = binding.etKeyIn.selectionStart
            }.onFailure { _ ->
                it.selectionStart = -1
            }
            it.isBaroQuickCart = (itemView.tag as? SearchKeyInUiData).let di@ { data ->
                data?.isBaroQuick ?: return@di false
            }
            SearchHomeLauncher.addSearchHomeFragment(displayMall, it)
        }
    }

    override fun onDataChanged(data: SearchKeyInUiData, position: Int) {
        // The accessibility description is rebuilt with the keyword each time the data changes.
        binding.etKeyIn.text = data.keyword
        binding.etKeyIn.contentDescription = itemView.context.getString(
            R.string.accessibility_search_result_keyin, data.keyword
        )
    }

}
