/*
 * Shows rows of filter tags built from a DetailInfo and reports tag clicks to listeners. Each row
 * is a horizontal RecyclerView. initView reads maxFilterCount from XML, and createSectionViews
 * then inflates that many hidden rows. setData walks filterOrder, asks getFilterItems for each
 * key's list and passes it to bindFilterList, which fills the next free row. Style and
 * category-group keys can fill several rows, because styleTypeIndex and clsGroupIndex persist
 * across getFilterItems calls until setData resets them. Each row's adapter logs clicks through
 * ReactingLogger and forwards them to the OnFilterItemClickListener, or to lnbSubOpenListener for
 * the more button.
 */
package com.minolio.base.presentation.productlist.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.search_old.data.entity.ClsGroupFilter
import com.minolio.feature.legacy.data.entity.FilterList
import unnamed.AreaCode
import unnamed.BridgeCallback
import unnamed.DetailInfo
import unnamed.FilterNodes.ClsGroupNode
import unnamed.FilterTagAdapter
import kr.co.minolio.R
import unnamed.ReactingBuilders as ImpressionTracker
import com.minolio.feature.legacy.data.entity.ItemTagObject
import unnamed.Logger
import unnamed.MoreButtonItem
import unnamed.NamedItem
import unnamed.OnFilterItemClickListener
import unnamed.OptionReacting
import unnamed.ReactingLogger
import com.talmetec.reacting.dao.ReactingLogData.DtlInfo as ReactingUnitBuilder
import unnamed.CommType as SearchEventSection
import unnamed.StyleFilterType
import unnamed.TitleItem
import unnamed.dpToPx

class CategoryFilterLayout(context: Context?, attrs: AttributeSet) : LinearLayout(context, attrs) {
    /**
     * Inner container of the inflated root layout. createSectionViews appends the rows here, so it
     * must be assigned before that call.
     */
    private lateinit var rootView: LinearLayout

    private var filterItemClickListener: OnFilterItemClickListener? = null

    var openLnbButtonClicked: ((View) -> Unit)? = null

    var lnbSubOpenListener: ((View, openType: Int) -> (Unit))? = null

    var bridgeCallback: BridgeCallback? = null

    var iReacting: OptionReacting? = null

    private val tagName = CategoryFilterLayout::class.java.simpleName

    private val brandFilterKey = "brandFilterList"

    private val sizeFilterKey = "sizeFilterList"

    private val styleFilterKey = "styleFilterTypeList"

    private val clsFilterKey = "clsFilterList"

    private val optionFilterKey = "optionFilterList"

    /**
     * Cursor into data.styleFilterTypeList, shared by nextStyleFilterType and the loop in setData.
     * Each style row consumes one or two entries, and setData resets the cursor to 0 when it is
     * done.
     */
    private var styleTypeIndex = 0

    /**
     * Cursor into data.clsGroupFilterList, shared by nextClsGroupItem and setData. Each category
     * row consumes one entry.
     */
    private var clsGroupIndex = 0

    /**
     * Caps the number of tags per row; longer lists are cut with subList. For example, 20 brands
     * show the first 15 plus the more button.
     */
    private val maxItemCount = 15

    private val sectionViews = ArrayList<RecyclerView>()

    /**
     * Holds each row's inflated params at the same index as sectionViews, so a later non-14 bind
     * can undo the 85dp margin override.
     */
    private val sectionLayoutParams = ArrayList<ViewGroup.LayoutParams>()

    /**
     * Overwritten from the maxFilterCount XML attribute. It also sets how many rows exist, and
     * bindFilterList drops any index at or above it.
     */
    private var maxFilterCount = 1 // 디폴트가 1

    /**
     * JvmName gives Java callers getIsPickuSetup and setIsPickuSetup in place of Kotlin's default
     * accessor names.
     */
    @get:JvmName("getIsPickuSetup")
    @set:JvmName("setIsPickuSetup")
    var isPickuSetup: Boolean = true

    init {
        initView(context, attrs)
    }

    fun setOnFilterItemClickListener(onFilterItemClickListener: OnFilterItemClickListener) {
        filterItemClickListener = onFilterItemClickListener
    }

    private fun initView(context: Context?, attrs: AttributeSet) {
        // attachToRoot is false, so the view is added explicitly only after the rows are created.
        val view = LayoutInflater.from(context).inflate(
            R.layout.layout_category_filter_root,
            this,
            false
        )

        rootView = view.findViewById<View>(R.id.ll_root) as LinearLayout

        context?.apply {
            theme?.apply {
                val typedArray = obtainStyledAttributes(
                    attrs, R.styleable.CategoryFilterLayout, 0, 0
                )

                typedArray?.apply {
                    try {
                        // Falls back to 1 when the attribute is absent. The finally block releases
                        // the TypedArray even if reading throws.
                        maxFilterCount = getInt(
                            R.styleable.CategoryFilterLayout_maxFilterCount,
                            1
                        )
                    } finally {
                        recycle()
                    }
                }
            }
        }

        // Must run after maxFilterCount is read, since the number of rows comes from it.
        createSectionViews()

        this@CategoryFilterLayout.addView(view)

        // Stays hidden until setData binds at least one row.
        visibility = GONE
    }


    fun deselectItems(list: ArrayList<Any>) {
        // Only ItemTagObject entries carry a selection; title and more-button items are left
        // untouched.
        list.forEach {
            if (it is ItemTagObject) {
                it.isSelected = false
            }
        }
    }

    /**
     * Fills rows in filterOrder order, and the row index only advances for non-empty lists. For
     * example, with three rows, order brand then style, and two non-empty style groups: brand
     * fills row 0, and the same style key is revisited to fill rows 1 and 2.
     */
    fun setData(data: DetailInfo) {
        data.filterOrder?.apply {
            Logger.d(tagName, "addDetailFilter")
            var index = 0
            var sectionIndex = 0
            // index may reach maxFilterCount, and that extra bind is ignored by bindFilterList.
            while (index <= maxFilterCount && sectionIndex < size) {
                val key = this[sectionIndex]
                val item = getFilterItems(data, key)
                if (item.isNotEmpty()) {
                    // item[1] is the first tag, because buildItemList puts the title at index 0.
                    // That tag's queryType drives the row's margin and click rules.
                    bindFilterList(item, index, (item[1] as ItemTagObject).queryType)
                    index++
                    // 스타일/카테고리 그룹은 남은 항목이 있으면 같은 키로 다음 섹션을 채움
                    if (key != brandFilterKey
                        && key != sizeFilterKey
                        && (if (key == styleFilterKey) styleTypeIndex < data.styleFilterTypeList.size
                        else key != clsFilterKey || clsGroupIndex < data.clsGroupFilterList.size)
                    ) {
                        continue
                    }
                } else if ((key == styleFilterKey && styleTypeIndex < data.styleFilterTypeList.size)
                    || (key == clsFilterKey && clsGroupIndex < data.clsGroupFilterList.size)
                ) {
                    // An empty style or category group is passed over while later groups remain.
                    continue
                }
                // Moves to the next key only when the current one is finished. Brand and size are
                // finished after one try; style and category are finished once their group cursor
                // is exhausted.
                sectionIndex++
            }
            // Reset so that the next setData call starts again from the first style and category
            // group.
            styleTypeIndex = 0
            clsGroupIndex = 0

            if (index > 0) {
                visibility = VISIBLE
                var visibilityIndex = 0
                // Hides every row at position index or above. With index 2 and three rows, only
                // row 2 is hidden. Rows below index were made visible by bindFilterList.
                for (item in sectionViews) {
                    if (visibilityIndex > index - 1) {
                        item.visibility = GONE
                    }
                    visibilityIndex++
                }
            } else {
                visibility = GONE
            }
        }
    }

    fun setOptionFilterData(itemTagObjectList: ArrayList<ItemTagObject>) {
        // Reads element 0, so the list must be non-empty. queryType 29 or 8 picks a title, and any
        // other type gets an empty title.
        val filterTitle = if (itemTagObjectList[0].queryType == 29) {
            "매장픽업"
        } else if (itemTagObjectList[0].queryType == 8) {
            "백화점상품"
        } else {
            ""
        }
        val itemList = buildItemList(
            filterTitle = filterTitle,
            itemTagObjectList = itemTagObjectList,
            hadMore = false
        )

        // Always goes to row 0, with no more button.
        bindFilterList(
            itemList, 0, itemTagObjectList[0].queryType
        )
    }

    fun setDeptData(itemTagObjectList: ArrayList<ItemTagObject>) {
        // Binds the tags to row 1 without a title item. bindFilterList ignores this when
        // maxFilterCount is 1.
        bindFilterList(itemTagObjectList, 1, itemTagObjectList[0].queryType)
    }

    fun setDeptVisibility(visibility: Boolean) {
        // Needs at least two rows; otherwise index 1 is out of range.
        sectionViews[1].visibility = if (visibility) View.VISIBLE else View.GONE
    }

    private fun getFilterItems(
        data: DetailInfo,
        key: String,
    ): List<Any> {
        // Only the brand row gets a more button. Brand and size lists that are null or empty fall
        // through to the empty result.
        if (key == brandFilterKey && data.brandBestFilter?.isEmpty() == false) {
            //브랜드 필터
            return buildItemList(
                filterTitle = "브랜드",
                itemTagObjectList = if (data.brandBestFilter?.size!! > maxItemCount) data.brandBestFilter.subList(
                    0,
                    maxItemCount
                ) else data.brandBestFilter,
                hadMore = true
            )
        } else if (key == sizeFilterKey && data.sizeLNBFilter?.isEmpty() == false) {
            //사이즈 필터
            return buildItemList(
                filterTitle = "신발사이즈",
                itemTagObjectList = if (data.sizeLNBFilter.size > maxItemCount) data.sizeLNBFilter.subList(
                    0,
                    maxItemCount
                ) else data.sizeLNBFilter,
                hadMore = false
            )
        } else if (key == styleFilterKey) {
            //스타일 필터
            val nextItem = nextStyleFilterType(data.styleFilterTypeList)
            // The style group was already consumed by nextStyleFilterType. An empty group still
            // returns an empty list, and setData then retries with the next group.
            nextItem?.let {
                val filterList = nextItem.styleFilterList
                if (filterList != null && !filterList.isEmpty()) {
                    val itemTagObjectList =
                        if (filterList.size > maxItemCount) filterList.subList(
                            0,
                            maxItemCount
                        ) else filterList
                    return buildItemList(
                        filterTitle = nextItem.styleTypeName,
                        itemTagObjectList = itemTagObjectList,
                        hadMore = false
                    )
                }
            }
        } else if (key == clsFilterKey) {
            val nextItem = nextClsGroupItem(data.clsGroupFilterList)
            nextItem?.let {
                // Only a node whose item is a List yields tags. Its PARENT_ID tag must be a
                // ClsGroupFilter, which supplies the row title.
                if (nextItem.item is List<*>) {
                    val itemTagObjectList = nextItem.item as List<ItemTagObject>
                    if (!itemTagObjectList.isNullOrEmpty()) {
                        val clsGroupItem =
                            if (itemTagObjectList.size > maxItemCount) itemTagObjectList.subList(
                                0,
                                maxItemCount
                            ) else itemTagObjectList
                        val clsGroupFilter = nextItem.getTag("PARENT_ID") as ClsGroupFilter
                        return buildItemList(
                            filterTitle = clsGroupFilter.priorClsNm,
                            itemTagObjectList = clsGroupItem,
                            hadMore = false
                        )
                    }
                }
            }
        }
        // An empty list tells setData to skip this key, or this group of a style or category key.
        return ArrayList()
    }

    /**
     * 타이틀, 필터 아이템, 더보기 버튼 순으로 목록 구성
     */
    private fun buildItemList(
        filterTitle: String,
        itemTagObjectList: List<ItemTagObject>,
        hadMore: Boolean,
    ): List<Any> {
        val list = ArrayList<Any>()
        // The click handler's list[0] title lookup and setData's item[1] both rely on the title
        // sitting first.
        list.add(TitleItem(filterTitle))
        list.addAll(itemTagObjectList)
        if (hadMore) {
            list.add(MoreButtonItem())
        }
        return list
    }

    fun bindFilterList(list: List<Any>, index: Int, queryType: Int) {
        // Indices at or above maxFilterCount are ignored, so setData can overshoot without error.
        if (index < maxFilterCount) {
            val itemTagLayout = sectionViews[index]
            itemTagLayout?.apply {
                // A fresh horizontal layout manager is created on every bind.
                val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                setLayoutManager(layoutManager)
                // queryType 14 sections get an 85dp left margin; other sections get back their
                // inflated layout params.
                if (queryType == 14) {
                    val param =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    param.setMargins(context.dpToPx(85), 0, 0, 0)
                    layoutParams = param
                } else {
                    layoutParams = sectionLayoutParams[index]
                }
                val filterTagAdapter = FilterTagAdapter(list)
                // Each click first sends the analytics events, then updates selection through the
                // listener.
                filterTagAdapter.setOnFilterItemClicked { v, tag ->
                    var filterTitle = ""
                    val paramValue = tag.item as? NamedItem
                    // For these query types, the title comes from the tapped tag's FilterList
                    // group name. Other types use the row's TitleItem, and a row whose first item
                    // is not a TitleItem logs an empty title.
                    if (queryType == 14
                        || queryType == 29
                        || queryType == 8
                    ) {
                        filterTitle = (tag.item as FilterList).groupName ?: ""
                    } else {
                        val filterTitleObj = list[0]
                        if (filterTitleObj is TitleItem) {
                            filterTitle = filterTitleObj.categoryTitle ?: ""
                        }
                    }
                    ReactingLogger.sendReacting(
                        iReacting?.reactingDepth1 ?: "카테고리",
                        reactingDepth2 = "바닥필터",
                        reactingDepth3 = String.format("%s_필터_선택", filterTitle),
                        reactingDepth4 = paramValue?.itemName ?: "",
                        reactingParam = iReacting?.reactingParam
                    )
                    // This second event is sent only while a bridgeCallback is set.
                    bridgeCallback?.apply {
                        ReactingLogger.sendReacting(
                            "t00027",
                            ImpressionTracker.createBuilder(
                                this,
                                "00001_000000006",
                                SearchEventSection.DISP_CTG,
                                iReacting?.reactingParam?.ctgId,
                                ReactingUnitBuilder("disp_ctg",
                                    iReacting?.reactingParam?.ctgId,
                                    null
                                )
                            ).setSiteNo(iReacting?.reactingParam?.siteNo).setImpression(false, true, null)
                                .setTareaCdOld(AreaCode("카테고리", "바닥필터").setDepth3(String.format("%s_필터_선택", filterTitle)).setDepth4(paramValue?.itemName ?: "")
                                ).get()
                        )
                    }
                    // A tag that is already selected is reported for removal; an unselected tag is
                    // reported as a new pick.
                    if (tag.isSelected) {
                        filterItemClickListener?.onRemoveFlowFilter(tag)
                    } else {
                        if (queryType == 14
                            || queryType == 29
                            || queryType == 8
                        ) {
                            // These types act as single-choice rows: every tag in the row is
                            // cleared before the new pick is reported.
                            deselectItems(list as ArrayList<Any>)
                        }
                        filterItemClickListener?.onItemClick(tag)
                    }

                    // The lambda returns the tag's selection state as it stands after the listener
                    // calls.
                    tag.isSelected
                    tag.isSelected
                }
                // Routes the more button to lnbSubOpenListener through onMoreButtonClick.
                filterTagAdapter.setOnMoreClicked { onMoreButtonClick(this@CategoryFilterLayout,it) }
                adapter = filterTagAdapter
                adapter?.notifyDataSetChanged()
                visibility = VISIBLE
            }
        }

    }

    private fun onMoreButtonClick(view: CategoryFilterLayout, v: View?) {
        // Passes openType 300 through unchanged; v must be non-null.
        view.lnbSubOpenListener?.invoke(v!!, 300)
    }

    fun createSectionViews() {
        // Empties both parallel lists before refilling them with maxFilterCount hidden rows.
        sectionViews.clear()
        sectionLayoutParams.clear()
        for (i in 0 until maxFilterCount) {
            sectionViews.add(
                LayoutInflater.from(context)
                    .inflate(R.layout.layout_category_filter_section, this, false) as RecyclerView
            )
            // Captured before any bind replaces it, so bindFilterList can restore the original
            // params.
            sectionLayoutParams.add(sectionViews[i].layoutParams)
            sectionViews[i].visibility = GONE
            rootView.addView(sectionViews[i])
        }
    }

    /**
     * Returns the type at the cursor and advances past it, skipping one type named 성별. For
     * example, with [성별, A] and the cursor at 0, it returns A and leaves the cursor at 2.
     */
    private fun nextStyleFilterType(styleFilterTypeList: List<StyleFilterType>): StyleFilterType? {
        if (styleTypeIndex < styleFilterTypeList.size) {
            var nextItem = styleFilterTypeList[styleTypeIndex]
            if (nextItem.styleTypeName == "성별") {
                // If the skipped type was the last one, this returns null with the cursor already
                // past the end.
                if (++styleTypeIndex >= styleFilterTypeList.size) return null
                nextItem = styleFilterTypeList[styleTypeIndex]
            }
            ++styleTypeIndex
            return nextItem
        }
        return null
    }

    private fun nextClsGroupItem(clsFilterTypeList: List<ClsGroupNode>): ItemTagObject? {
        if (clsGroupIndex < clsFilterTypeList.size) {
            // Takes the first child's baseItem, so each node must have at least one child.
            val nextItem = clsFilterTypeList[clsGroupIndex].children[0].baseItem
            ++clsGroupIndex
            return nextItem
        }
        return null
    }
}
