/*
 * Binds a filter row whose chips show either as one horizontally scrolling line or, when expanded,
 * as a wrapped multi-line grid, with a more button switching between the two. Click handlers read
 * the bound model back from itemView.tag, so expand and selection state live on that model and
 * persist across rebinds of it. onDataChanged sets the more button's visibility, which calls
 * updateExpandState, which rebuilds padding, decoration and layout manager through
 * setupFilterLayout. It then gives the filter list to the shared adapter and scrolls to the
 * selected index after layout. Chip taps reach selectFilter through the adapter's callback.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.UnitTextInfo
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.tool.layoutmanager.center.CenterScrollLayoutManager
import kotlin.math.roundToInt
import unnamed.NlpFilterUiData as FilterUiModel

/**
 * 펼쳐보기 필터 ViewHolder
 */
class FilterExpandViewHolder(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty
) : BaseViewHolder<ReviewNlpFilterBinding, FilterUiModel, WebPageHost, ItemListener>(
    ReviewNlpFilterBinding.inflate(getInflater(parent), parent, false),
    property
) {
    /**
     * Created once per holder and reattached every time setupFilterLayout swaps layout managers;
     * its callback passes the tapped position into selection handling.
     */
    val adapter: FilterHandleDelegate = FilterHandleDelegate(property) {
        onFilterItemClick(it)
    }

    init {
        with(itemView.context) {
            // Uses the collapsed defaults (not expanded, more hidden), so the list has a
            // horizontal layout before any data is bound.
            setupFilterLayout(this)
        }

        binding.btnMore.apply {
            background = createMoreButtonBackground(resources)
            setOnClickListener {
                onMoreClicked(it)
            }
        }
    }

    private fun onFilterItemClick(position: Int) {
        selectFilter(position)
    }

    private fun onMoreClicked(view: View) {
        // With no model in the tag the tap is ignored.
        val filter = itemView.tag as? FilterUiModel ?: return
        filter.apply {
            // The flag is flipped on the model itself, so a later rebind of the same model keeps
            // the state; the event sent next reports the new state with one of two labels.
            isExpand = !isExpand
            sendReacting(
                "t00060",
                UnitTextInfo(
                    "tarea_addt_val",
                    if (isExpand) {
                        "NLP필터_더보기"
                    } else {
                        "NLP필터_더보기_닫기"
                    }
                )
            )
            updateExpandState(this)
        }
    }

    private fun scrollToSelectedFilter(data: FilterUiModel) {
        binding.rvFilter.scrollToPosition(data.selectedIndex)
    }

    /**
     * GONE: 펼쳐보기 숨김
     * VISIBLE: 펼쳐보기 노출
     */
    private fun updateMoreVisibility(data: FilterUiModel) {
        // Expand state is reapplied on every bind, so the list layout always matches the model
        // even when a view is recycled.
        binding.gMore.isVisible = data.isMoreVisible
        updateExpandState(data)
    }

    private fun updateExpandState(data: FilterUiModel) {
        with(binding) {
            tvMore.isVisible = data.isExpand
            btnMore.isSelected = data.isExpand
            with(itemView.context) {
                // Both flags are passed because the collapsed layout's trailing space depends on
                // isMoreVisible.
                setupFilterLayout(this, data.isExpand, data.isMoreVisible)
            }
        }
    }

    private fun setupFilterLayout(
        context: Context,
        isExpand: Boolean = false,
        isMoreVisible: Boolean = false
    ) {
        with(binding.rvFilter) {
            isNestedScrollingEnabled = false
            itemAnimator = null // 애니메이션 제거
            // This runs on every bind and toggle and each run adds one decoration, so existing
            // ones are cleared first to keep gaps from stacking.
            removeAllItemDecorations()

            val layoutManager: RecyclerView.LayoutManager
            if (isExpand) {
                // spacing
                setPadding(
                    resources.getDimensionPixelSize(DimensionIds.pd_margin_left),
                    10.toPx().toInt(), // 10dp
                    resources.getDimensionPixelSize(DimensionIds.pd_margin_right),
                    18.toPx().toInt() // 18dp
                )
                addItemDecoration(
                    // 구분선
                    FlexboxItemDecoration(context).apply {
                        setDrawable(
                            ShapeDrawable().apply {
                                // A fully transparent SRC filter makes the divider paint nothing,
                                // so it only reserves a 6dp gap between chips and 5dp between
                                // rows.
                                colorFilter = PorterDuffColorFilter(0x00000000, PorterDuff.Mode.SRC)
                                intrinsicWidth = 6.toPx().toInt()  // 6dp
                                intrinsicHeight = 5.toPx().toInt() // 5dp
                            }
                        )
                    }
                )
                // Chips fill each row left to right and wrap onto new rows.
                layoutManager = FlexboxLayoutManager(context).apply {
                    flexWrap = FlexWrap.WRAP
                    flexDirection = FlexDirection.ROW
                    justifyContent = JustifyContent.FLEX_START
                    alignItems = AlignItems.FLEX_START
                }
            } else {
                // spacing
                setPadding(0, 0, 0, 0)

                // Collapsed mode: a leading margin before the first chip, 6dp between chips and a
                // trailing margin after the last.
                addItemDecoration(
                    SpacingItemDecoration(
                        firstSpace = DpUtils.getDp(this.context, DimensionIds.pd_margin_left),
                        space = 6, // 6dp 적용
                        lastSpace = if (isMoreVisible) {
                            // While the more button is shown the list ends with the wider plus50
                            // space instead of the plain right margin.
                            DpUtils.getDp(this.context, DimensionIds.pd_margin_right_plus50)
                        } else {
                            DpUtils.getDp(this.context, DimensionIds.pd_margin_right)
                        }
                    )
                )
                layoutManager = CenterScrollLayoutManager(
                    context,
                    RecyclerView.HORIZONTAL,
                    false
                )
            }
            // The layout manager is replaced on every call, and the adapter is assigned again
            // afterwards.
            this.layoutManager = layoutManager
            this.adapter = this@FilterExpandViewHolder.adapter
        }
    }

    override fun onDataChanged(data: FilterUiModel, position: Int) {
        updateMoreVisibility(data)
        adapter.apply {
            // Log data is set before setData so the adapter holds it when the new list arrives.
            parentLogData = this@FilterExpandViewHolder.logData
            setData(data.filterList)
        }
        // Posting defers the scroll until the RecyclerView has processed the new layout manager
        // and data.
        binding.rvFilter.post {
            scrollToSelectedFilter(data)
        }
    }

    override fun onDataDuplicated(data: FilterUiModel, position: Int) {
        // A duplicate bind only refreshes the list, leaving layout, visibility and scroll position
        // as they are.
        super.onDataDuplicated(data, position)
        adapter.setData(data.filterList)
    }

    /**
     * 필터 아이템 선택
     */
    private fun selectFilter(position: Int) {
        val data = itemView.tag as? FilterUiModel ?: return
        // Tapping the selected filter sets selectedIndex to -1 and returns before the refresh and
        // scroll below.
        if (data.selectedIndex == position) { // 선택된 필터 클릭시 선택 해제
            data.selectedIndex = -1
            return
        }
        // getOrNull makes this a no-op when selectedIndex is -1 or out of range, e.g. when no
        // filter was selected before.
        data.filterList.getOrNull(data.selectedIndex)?.isSelected = false
        data.selectedIndex = position
        // A full refresh covers both the old and new item; itemAnimator was set to null, so it
        // does not animate.
        adapter.notifyDataSetChanged()
        binding.rvFilter.scrollToPositionWithOffset(position)
    }

    private fun createMoreButtonBackground(resources: Resources): LayerDrawable {
        val cardBackgroundDrawable = PaintDrawable().apply {
            // White card with 6dp corners and a shadow of 4dp blur offset 1dp right and down; the
            // shadow color is 15% black according to its comment.
            setCornerRadius(6.toPx())
            paint.color = Color.WHITE
            paint.setShadowLayer(
                4.toPx(),
                1.toPx(),
                1.toPx(),
                Color.parseColor("#26000000") // 15%
            )
        }
        // Transparent fill with a 1dp gray outline at the same 6dp radius, so the stroke follows
        // the card's edge; LayerDrawable draws it above the card because it comes later in the
        // array.
        val strokeDrawable = GradientDrawable().apply {
            setColor(Color.TRANSPARENT)
            cornerRadius = 6.toPx()
            setStroke(
                1.toPx().roundToInt(),
                ResourcesCompat.getColor(resources, R.color.gray300, null)
            )
        }

        val layers = arrayOf<Drawable>(cardBackgroundDrawable, strokeDrawable)
        return LayerDrawable(layers)
    }
}
