/*
 * Binds a filter group to a section row that holds an image filter strip, a sort sheet button and
 * a view-type toggle. onDataChanged feeds the shipping filters to the image strip, then rearranges
 * constraints and visibility for whichever of the three parts have data. Each user action reads
 * the bound group back from the row's tag and mutates its selection or view-type flag in place. It
 * then sends a tracking event and hands the group, with its index info, to the template event
 * handler.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.abcmm.presentation.unit.filter.StoreImageFilterView
import com.minolio.feature.abcmm.presentation.view.sheetbutton.SheetButton
import com.minolio.feature.template.data.entity.unit.filter.TFilterItemDiData
import kotlin.math.roundToInt

class FilterSectionViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseViewHolder7<IncludeFilterSectionBinding, TemplateFilterGroup>(
    IncludeFilterSectionBinding.inflate(getInflater(parent), parent, false),
    property
) {
    /**
     * Scrollbar decoration on the image filter list. updateLayout shows it when the image strip
     * shares its row with the sort button or the view toggle. It hides it when the strip spans the
     * full width with the other controls below it or absent.
     */
    val rectangleDecoration =
        itemView.run {
            ScrollbarItemDecoration(AppCompatResources.getDrawable(context, R.drawable.rectangle_140))
        }

    /**
     * Sort sheet adapter titled with the sort label. Choosing a row calls onSortItemSelected with
     * that row's position, which is used as an index into sortFilterList, the same list passed to
     * setData.
     */
    val sortAdapter =
        itemView.run {
            SheetTitleButtonAdapter(context.getString(R.string.filter_sort)) { item, position ->
                onSortItemSelected(item, position)
            }
        }

    init {
        binding.vImageFilter.run {
            addItemDecoration(rectangleDecoration)
            callback = object : StoreImageFilterView.FilterChangeCallback<TFilterItemDiData> {
                override fun onChangeFilter(data: FilterImageChoice<TFilterItemDiData>) {
                    // The filter change is ignored when the row's tag is not a
                    // TemplateFilterGroup.
                    val templateFilterGroup = itemView.tag as? TemplateFilterGroup ?: return
                    sendReacting("t00027", arrayOf(UnitTextInfo("filter_name", data.filterName)))
                    templateEventHandler?.onClickFilter(templateFilterGroup, requireIndexInfo())
                }
            }
        }
        binding.vSortFilter.run {
            setCallback(object : SheetButton.Callback {
                // Dimmed-area and close taps on the sort sheet send the same t00060 event,
                // differing only in the fixed area label.
                override fun onClickDim() {
                    sendReacting("t00060", arrayOf(UnitTextInfo("tarea_addt_val", "\ub524\ub4dc\uc601\uc5ed")))
                }

                override fun onClickClose() {
                    sendReacting("t00060", arrayOf(UnitTextInfo("tarea_addt_val", "\ub2eb\uae30")))
                }
            })
            setAdapter(sortAdapter)
        }
        // The view-list button toggles between the two view types of the bound group.
        binding.bcViewList.setOnClickListener { onViewListClick(it) }
    }

    /**
     * Flips the group's view type first, so the logged text reflects the new state. It then
     * reports the group through the same onClickFilter path as the image and sort filters.
     */
    private fun onViewListClick(view: View?) {
        val templateFilterGroup = itemView.tag as? TemplateFilterGroup ?: return
        toggleViewType(templateFilterGroup)
        val text = if (templateFilterGroup.isDefaultViewType) "\ud06c\uac8c\ubcf4\uae30" else "\ub9ac\uc2a4\ud2b8\ubcf4\uae30"
        sendReacting("t00073", arrayOf(UnitTextInfo("text", text)))
        templateEventHandler?.onClickFilter(templateFilterGroup, requireIndexInfo())
    }

    private fun onSortItemSelected(item: DescribedSheetButtonItem, position: Int) {
        val templateFilterGroup = itemView.tag as? TemplateFilterGroup ?: return
        val filterItems = templateFilterGroup.sortFilterList

        // Clears every selection before marking one, so at most one sort item stays selected. An
        // out-of-range position leaves none selected and sends no event or callback.
        for (filterItem in filterItems) {
            filterItem.isSelected = false
        }

        val selectedItem = filterItems.getOrNull(position)
        if (selectedItem != null) {
            selectedItem.isSelected = true
            sendReacting("t00012", arrayOf(UnitTextInfo("filter_name", selectedItem.dispTxt.toString())))
            templateEventHandler?.onClickFilter(templateFilterGroup, requireIndexInfo())
        }
    }

    /**
     * Lays out the three controls in one of five arrangements. Without shipping filters, the sort
     * button and view toggle are centered vertically in the parent, and each is shown only when it
     * has data. With shipping filters, the image strip is always shown, and the others sit beside
     * it or on a row beneath it depending on which have data.
     */
    private fun updateLayout(data: TemplateFilterGroup) {
        val binding = binding
        val sortFilterListEmpty = data.sortFilterList.isEmpty()
        val viewTypeText = data.viewType
        val viewTypeVisible = viewTypeText.isNotEmpty()
        val shppFilterList = data.shppFilterList
        val shppFilterListEmpty = shppFilterList.isEmpty()

        if (shppFilterListEmpty) {
            binding.vImageFilter.visibility = View.GONE

            // Layout params persist across rebinds, so constraints left by another case are reset
            // here: top and bottom are pinned to the parent, with no top-to-bottom link and no
            // margin.
            val sortLayoutParams = binding.vSortFilter.layoutParams as ConstraintLayout.LayoutParams
            sortLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            sortLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            sortLayoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
            sortLayoutParams.topMargin = 0
            binding.vSortFilter.layoutParams = sortLayoutParams

            val viewListLayoutParams = binding.bcViewList.layoutParams as ConstraintLayout.LayoutParams
            viewListLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            viewListLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            viewListLayoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
            viewListLayoutParams.topMargin = 0
            binding.bcViewList.layoutParams = viewListLayoutParams

            // The sort adapter is refreshed only in branches where the sort button is shown.
            if (!sortFilterListEmpty) {
                binding.vSortFilter.visibility = View.VISIBLE
                sortAdapter.setData(data.sortFilterList)
            } else {
                binding.vSortFilter.visibility = View.GONE
            }

            // The toggle shows the 2x2 image drawable in the default view type and the list
            // drawable otherwise.
            if (viewTypeVisible) {
                binding.bcViewList.visibility = View.VISIBLE
                binding.bcViewList.setCompoundDrawables(if (data.isDefaultViewType) R.drawable.svg_view_image_2x2 else R.drawable.svg_view_list, 0)
            } else {
                binding.bcViewList.visibility = View.GONE
            }
        } else {
            binding.vImageFilter.visibility = View.VISIBLE
            // With both sort and view toggle present, the strip spans the full parent width. Both
            // controls sit on a second row below it, the sort button 10dp and the toggle 6dp
            // beneath.
            if (!sortFilterListEmpty && viewTypeVisible) {
                rectangleDecoration.setVisible(false)

                val imageFilterLayoutParams = binding.vImageFilter.layoutParams as ConstraintLayout.LayoutParams
                imageFilterLayoutParams.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                imageFilterLayoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                imageFilterLayoutParams.rightToLeft = ConstraintLayout.LayoutParams.UNSET
                imageFilterLayoutParams.rightMargin = 0
                binding.vImageFilter.layoutParams = imageFilterLayoutParams

                val sortFilterLayoutParams = binding.vSortFilter.layoutParams as ConstraintLayout.LayoutParams
                sortFilterLayoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
                sortFilterLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                sortFilterLayoutParams.topToBottom = binding.vImageFilter.id
                sortFilterLayoutParams.topMargin = binding.vSortFilter.context.dpToPx(10f).roundToInt()
                binding.vSortFilter.layoutParams = sortFilterLayoutParams

                val bcViewListLayoutParams = binding.bcViewList.layoutParams as ConstraintLayout.LayoutParams
                bcViewListLayoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
                bcViewListLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                bcViewListLayoutParams.topToBottom = binding.vImageFilter.id
                bcViewListLayoutParams.topMargin = binding.vSortFilter.context.dpToPx(6f).roundToInt()
                binding.bcViewList.layoutParams = bcViewListLayoutParams

                binding.vSortFilter.visibility = View.VISIBLE
                binding.bcViewList.visibility = View.VISIBLE

                sortAdapter.setData(data.sortFilterList)
                binding.bcViewList.setCompoundDrawables(if (data.isDefaultViewType) R.drawable.svg_view_image_2x2 else R.drawable.svg_view_list, 0)

            } else if (!sortFilterListEmpty) {
                // With sort only, the strip ends at the sort button's left edge, and the button is
                // vertically centered on the strip.
                rectangleDecoration.setVisible(true)

                val imageFilterLayoutParams = binding.vImageFilter.layoutParams as ConstraintLayout.LayoutParams
                imageFilterLayoutParams.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                imageFilterLayoutParams.rightToRight = ConstraintLayout.LayoutParams.UNSET
                imageFilterLayoutParams.rightToLeft = binding.vSortFilter.id
                imageFilterLayoutParams.rightMargin = 0
                binding.vImageFilter.layoutParams = imageFilterLayoutParams

                val sortFilterLayoutParams = binding.vSortFilter.layoutParams as ConstraintLayout.LayoutParams
                sortFilterLayoutParams.topToTop = binding.vImageFilter.id
                sortFilterLayoutParams.bottomToBottom = binding.vImageFilter.id
                sortFilterLayoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
                sortFilterLayoutParams.topMargin = 0
                binding.vSortFilter.layoutParams = sortFilterLayoutParams

                binding.vSortFilter.visibility = View.VISIBLE
                binding.bcViewList.visibility = View.GONE

                sortAdapter.setData(data.sortFilterList)

            } else if (viewTypeVisible) {
                // With the view toggle only, the strip ends 10dp left of the toggle, which is
                // vertically centered on the strip.
                rectangleDecoration.setVisible(true)

                val imageFilterLayoutParams = binding.vImageFilter.layoutParams as ConstraintLayout.LayoutParams
                imageFilterLayoutParams.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                imageFilterLayoutParams.rightToRight = ConstraintLayout.LayoutParams.UNSET
                imageFilterLayoutParams.rightToLeft = binding.bcViewList.id
                imageFilterLayoutParams.rightMargin = binding.vSortFilter.context.dpToPx(10f).roundToInt()
                binding.vImageFilter.layoutParams = imageFilterLayoutParams

                val bcViewListLayoutParams = binding.bcViewList.layoutParams as ConstraintLayout.LayoutParams
                bcViewListLayoutParams.topToTop = binding.vImageFilter.id
                bcViewListLayoutParams.bottomToBottom = binding.vImageFilter.id
                bcViewListLayoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
                bcViewListLayoutParams.topMargin = 0
                binding.bcViewList.layoutParams = bcViewListLayoutParams

                binding.vSortFilter.visibility = View.GONE
                binding.bcViewList.visibility = View.VISIBLE
                binding.bcViewList.setCompoundDrawables(if (data.isDefaultViewType) R.drawable.svg_view_image_2x2 else R.drawable.svg_view_list, 0)

            } else {
                // With image filters alone, the strip spans the parent width with no right margin,
                // and both other controls are hidden.
                val imageFilterLayoutParams = binding.vImageFilter.layoutParams as ConstraintLayout.LayoutParams
                imageFilterLayoutParams.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                imageFilterLayoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                imageFilterLayoutParams.rightToLeft = ConstraintLayout.LayoutParams.UNSET
                imageFilterLayoutParams.rightMargin = 0
                binding.vImageFilter.layoutParams = imageFilterLayoutParams

                binding.vSortFilter.visibility = View.GONE
                binding.bcViewList.visibility = View.GONE

                rectangleDecoration.setVisible(false)
            }
        }
    }

    /**
     * Flips the flag on the data object itself, so the choice is kept when the same group is bound
     * again. It swaps the toggle icon immediately without running updateLayout.
     */
    private fun toggleViewType(data: TemplateFilterGroup) {
        data.isDefaultViewType = !data.isDefaultViewType
        if (data.isDefaultViewType) {
            binding.bcViewList.setCompoundDrawables(R.drawable.svg_view_image_2x2, 0)
        } else {
            binding.bcViewList.setCompoundDrawables(R.drawable.svg_view_list, 0)
        }
    }

    /**
     * The image strip is initialized with the holder property and given the shipping filters
     * before updateLayout sets its constraints. updateLayout then reads every list again from the
     * same group.
     */
    override fun onDataChanged(data: TemplateFilterGroup, position: Int) {
        val viewHolderProperty = property
        binding.vImageFilter.run {
            initView(viewHolderProperty)
            setData(data.shppFilterList)
        }
        updateLayout(data)
    }
}
