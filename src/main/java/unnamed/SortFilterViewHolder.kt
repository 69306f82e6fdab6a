/*
 * Binds a sort sheet button and an optional child checkbox filter inside a search result list row.
 * On bind, the sort items go into the sheet adapter, and the selected item's child data is copied
 * onto the checkbox, including its tag. A user pick from the sheet, or a tap on the checkbox, is
 * forwarded to the provider's filter manager and then logged with sendReacting. The checkbox tag
 * is the state shared between binding, the check listener and the info tooltip.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.view.isVisible
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.abcmm.presentation.view.sheetbutton.SheetButton
import com.tool.component.constants.checkbox.CheckBoxCornerType
import unnamed.AccessibilityUtils as FilterAccessibility

class SortFilterViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BindingViewHolder2<SearchResultSortViewFilterBinding, SortViewFilterUiData>(
        SearchResultSortViewFilterBinding.inflate(parent.inflater, parent, false),
        property
    ) {

    /**
     * This is a safe cast. When customProperty is not a FilterProvider2, it is null, selections
     * are not forwarded, and the sheet's parent view id falls back to 0.
     */
    private val filterProvider = property.customProperty as? FilterProvider2

    /**
     * The adapter is created once per holder. Binds only replace its rows, and each pick in the
     * sheet arrives at onSortItemSelected.
     */
    private val sortAdapter: SheetTitleButtonAdapter = SheetTitleButtonAdapter(
        itemView.context.getString(StringResourceIds.filter_sort),
        ::onSortItemSelected
    )

    init {
        // 하위필터
        binding.cbChildFilter.cornerType =
            if (displayMall.isEmartMallOrGrocery())
                CheckBoxCornerType.ROUND_RECT
            else
                CheckBoxCornerType.RECT
        binding.cbChildFilter.setOnCheckedChangeListener(::onChildCheckedChanged)
        binding.bcChildInfo.setOnClickListener(::showChildInfoTooltip)
        // The sheet is shown through the screen's child fragment manager and anchored to the
        // provider's parent view id when one exists.
        binding.btnSort.setAttachInfo(
            bridgeCallback.screen.childFragmentManager,
            filterProvider?.aboveViewHelper?.aboveParentViewId ?: 0
        )
        binding.btnSort.setCallback(object : SheetButton.Callback {
            override fun onInstanceFragment(fragment: BaseFragment) {
                super.onInstanceFragment(fragment)
            }

            override fun onOpenSheet() {
                (itemView.tag as? SortViewFilterUiData)?.let {
                    // Reads the bound data from itemView.tag and logs the currently selected sort
                    // name. If the tag is not SortViewFilterUiData, nothing is sent.
                    sendReacting("t00012",
                        arrayOf(
                            UnitTextInfo("tarea_addt_val", "정렬필터"),
                            UnitTextInfo("text", it.getSelectedItem()?.origin?.name)
                        )
                    )
                }
            }

            // Close and dim taps send the same event code; only the area text tells them apart.
            override fun onClickClose() {
                sendReacting("t00060",
                    arrayOf(UnitTextInfo("tarea_addt_val", "닫기"))
                )
            }

            override fun onClickDim() {
                sendReacting("t00060",
                    arrayOf(UnitTextInfo("tarea_addt_val", "딤드영역"))
                )
            }
        })
        binding.btnSort.setAdapter(sortAdapter)
    }

    /**
     * A full bind replaces the adapter rows, then refreshes the child checkbox from the selected
     * sort item.
     */
    override fun onDataChanged(data: SortViewFilterUiData, position: Int) {
        // 정렬필터
        sortAdapter.setData(data.sortViewFilterList)
        // 하위 정렬필터
        bindChildFilter(data.getSelectedItem())
    }

    /**
     * Keeps the adapter's current rows and only redraws them, then rebinds the child checkbox.
     */
    override fun onDataDuplicated(data: SortViewFilterUiData, position: Int) {
        // 정렬필터
        sortAdapter.notifyDataSetChanged()
        // 하위 정렬필터
        bindChildFilter(data.getSelectedItem())
    }

    private fun onChildCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // bindChildFilter sets isChecked in code, which also fires this listener. The isPressed
        // check drops those calls, so only a real tap selects a filter.
        if (!button.isPressed) return
        (button.tag as? SortViewFilterChildItemUiData)?.let {
            // 필터 선택 처리
            filterProvider?.filterManager?.onSelectFilter(it.origin)
            // 로깅
            sendReacting("t00012",
                it.logData,
                arrayOf(it.origin.getSelectionUnitText(filterProvider?.filterManager))
            )
        }
    }


    private fun showChildInfoTooltip(view: View) {
        val tag = (binding.cbChildFilter.tag as? SortViewFilterChildItemUiData)
        // An empty help message becomes null, so no tooltip is shown for "".
        val msg = tag?.helpMsg?.ifEmpty { null }
        msg?.let {
            // Anchors the tooltip to the tapped info view inside the row, offset by the row's left
            // padding.
            showToolTip(itemView as ViewGroup, view, it, itemView.paddingLeft)
        }
    }

    /**
     * Only SortViewFilterItemUiData rows are handled. It selects the filter first, then logs, the
     * same order the child checkbox uses.
     */
    private fun onSortItemSelected(data: DescribedSheetButtonItem, pos: Int) {
        (data as? SortViewFilterItemUiData)?.let {
            // 필터 선택 처리
            filterProvider?.filterManager?.onSelectFilter(it.origin)
            // 로깅
            sendReacting("t00012",
                it.logData,
                arrayOf(it.origin.getSelectionUnitText(filterProvider?.filterManager))
            )
        }
    }

    private fun bindChildFilter(data: SortViewFilterItemUiData?) {
        // 하위 정렬필터
        binding.cbChildFilter.isVisible = data?.child != null
        binding.cbChildFilter.tag = data?.child
        binding.cbChildFilter.text = data?.child?.dispTxt
        binding.cbChildFilter.isChecked = (data?.child?.isSelected == true)
        // The info button shows only for a non-empty help message, matching the tooltip's own
        // check.
        binding.bcChildInfo.isVisible = !data?.child?.helpMsg.isNullOrEmpty()
        // 접근성
        FilterAccessibility.setAccessibility(
            binding.cbChildFilter,
            data?.child?.origin?.name,
            ToggleUiState.Selected(data?.child?.isSelected == true)
        )
    }
}
