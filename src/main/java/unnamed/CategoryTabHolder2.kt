/*
 * Binds a list row that holds a horizontal strip of category tabs, a title showing the selected
 * category, and a show-all text and icon. onDataChanged renders the title and visibility and hands
 * the tabs to CategoryTabAdapter. Each click handler reads the section from itemView.tag and does
 * nothing when the tag is not a TabSectionUiData. A direct tab click and a change made in the
 * show-all layer both re-render the title and report to templateEventHandler, but only the direct
 * click also sends a scroll-to-this-row action.
 */
package unnamed

import android.content.res.Configuration
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.category.abcmm.data.entity.DisplayCategoryItemDiData
import com.minolio.feature.template.presentation.unit.tab.sorting.subscreen.TEmSortingTabLayerFragment
import com.tool.layoutmanager.center.CenterScrollLayoutManager
import com.tool.sticky.StickyLayout
import com.tool.viewgroup.ConfigureConstraintLayout

class CategoryTabHolder2 constructor(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseViewHolder7<SortingTabItemBinding, TabSectionUiData>(
    binding = parent.getInflater().let { SortingTabItemBinding.inflate(it, parent, false) },
    property = property
), ConfigureConstraintLayout.OnConfigurationChangedListener {

    // Colour of the selected-category span whenever the section gives no replacedTitleTextColor.
    private val defaultTextColor = ContextCompat.getColor(itemView.context, R.color.gray900)

    // The adapter passes both tab indices to onTabClicked.
    private val adapter =
        CategoryTabAdapter(property) { first: Int, second: Int ->
            onTabClicked(
                first = first,
                second = second
            )
        }

    init {
        // Registers this holder with the root layout so onConfigurationChanged below is called.
        binding.root.setCallback(this)

        binding.rvCtg.apply {
            // Stops touches from being split across several tabs at once.
            setMotionEventSplittingEnabled(false)
            // With no item animator, the notifyItemChanged calls in onTabsChanged rebind tabs
            // without change animations.
            itemAnimator = null
            layoutManager = CenterScrollLayoutManager(rootView.context, RecyclerView.HORIZONTAL, false)
            // The edge dimension is truncated to Int before it is passed in.
            addItemDecoration(
                SpacingItemDecoration2(
                    binding.root.resources.getRawDimension(R.dimen.edge)
                        .toInt(), 10
                )
            )
            adapter = this@CategoryTabHolder2.adapter
        }
        binding.tvShowAll.setOnClickListener {
            // The text and the icon both lead here, because the icon only forwards its click.
            onShowAllClicked(
                property = property,
                view = it
            )
        }
        binding.icShowAll.setOnClickListener {
            onShowAllIconClicked(view = it)
        }
    }

    private fun onShowAllClicked(property: ViewHolderProperty, view: View) {
        val data = itemView.tag as? TabSectionUiData ?: return

        // The event is sent before the bridge check, so it is reported even when no layer is
        // opened.
        sendReacting(
            "t00060",
            arrayOf(
                UnitTextInfo(
                    type = "tarea_addt_val",
                    value = "전체보기"
                )
            )
        )

        if (view.findViewTreeBridgeCallback() == null) return

        (property.customProperty as? TemplateProperty)?.actionExecutor?.value = ScrollCommand.AddFragment(
            fragment = TEmSortingTabLayerFragment.newInstance(
                property = property,
                data = data
            ) { first, second ->
                onTabsChanged(first = first, second = second)
            },
            scrollPosition = bindingAdapterPosition
        )
    }

    private fun onShowAllIconClicked(view: View) {
        binding.tvShowAll.performClick()
    }

    private fun onTabClicked(first: Int, second: Int) {
        val data = itemView.tag as? TabSectionUiData ?: return

        // The title is re-rendered before the click is reported, so the header already shows the
        // new selection.
        data.applySelectedTitle()

        templateEventHandler?.onClickTab(
            data = data,
            indexInfo = this.requireIndexInfo(),
            pendingEvent = TemplateAction.ScrollToPositionAction(
                position = bindingAdapterPosition
            )
        )
    }

    private fun onTabsChanged(first: Int, second: Int) {
        // Refreshes both indices from the layer, and the second call passes its index as a
        // payload, so that row can take a partial bind.
        adapter.notifyItemChanged(first)
        adapter.notifyItemChanged(second, second)

        val data = itemView.tag as? TabSectionUiData ?: return

        data.applySelectedTitle()

        // Unlike onTabClicked, no scroll action is sent, because the user made the change in the
        // layer and not in this row.
        templateEventHandler?.onClickTab(
            data = data,
            indexInfo = this.requireIndexInfo()
        )
    }

    // Puts the selected category name into the 'data' placeholder of the main title and colours it.
    private fun TabSectionUiData.applySelectedTitle() {
        // Joins the selected item's display name and description with concatString.
        val subTitle = arrayOf(
            selectedItem?.getOrigin()?.dispCtgNm,
            selectedItem?.getOrigin()?.dispCtgDesc
        ).concatString("")
        // For example, mainTitle "Best in 'data'" with subtitle "Shoes" gives "Best in Shoes", and
        // only "Shoes" is coloured.
        val title = mainTitle.replace("'data'", subTitle)
        var charSequence: CharSequence = ""
        // When the title fails isValid, the text view is cleared rather than left with old text.
        if (title.isValid()) {
            charSequence =
                SpannableString(title).also { spannableString ->
                    spannableString.indexOf(subTitle)
                        .takeIf {
                            it >= 0
                        }
                        ?.let {
                            spannableString.setSpan(
                                ForegroundColorSpan(replacedTitleTextColor ?: defaultTextColor),
                                it,
                                it + subTitle.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                }
        }
        binding.tvTitle.text = charSequence
    }

    override fun onDataChanged(data: TabSectionUiData, position: Int) {
        data.applySelectedTitle()
        // The sticky header is hidden when there is no valid main title.
        binding.lySticky.isVisible = data.mainTitle.isValid()
        binding.tvShowAll.isVisible = data.isShowAllButton
        // The icon follows the text's visibility, so both show or hide together.
        binding.icShowAll.isVisible = binding.tvShowAll.isVisible
        adapter.setData(data.tabList)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        // Lays out the tab strip again after a configuration change.
        binding.rvCtg.requestLayout()
    }

    override fun getStickyLayout(): StickyLayout = binding.lySticky
}
