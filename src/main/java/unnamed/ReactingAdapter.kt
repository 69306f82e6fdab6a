/*
 * Shows a scrolling list of two-row link cells, where each holder binds a top row from first and a
 * bottom row from second. setDataAndLogData replaces the whole list, stores log data and redraws
 * every cell. Tapping a row logs the click and opens its link. The attached RecyclerView is kept
 * so tooltip placement can depend on which cells are fully visible, and the tooltip getters clear
 * the parent's show flags as a side effect.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.braze.BrazeLogData
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.facebook.drawee.view.SimpleDraweeView
import unnamed.TQuickRoundScrollContentUiData as QuickRoundScrollContentUiData
import unnamed.TQuickRoundScrollUiData as QuickRoundScrollUiData

class ReactingAdapter(property: ViewHolderProperty, private val getParentUiData: Producer<QuickRoundScrollUiData?>) : BaseAdvertAdapter<ReactingAdapter.ReactingViewHolder, QuickRoundScrollContentUiData>(property) {

    /**
     * Set only while attached; createToolTip reads it to find the first and last fully visible
     * positions.
     */
    private var recyclerView: RecyclerView? = null
    private val items = ArrayList<QuickRoundScrollContentUiData>()

    inner class ReactingViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
        ViewBindingDataHolder<QuickRoundScrollItemBinding, QuickRoundScrollContentUiData>(QuickRoundScrollItemBinding.inflate(getInflater(parent), parent, false), property) {

        // Listeners are set once per holder and read boundData at click time, so they follow the
        // item bound most recently.
        init {
            binding.vClickableTop.setOnClickListener {
                openLinkAndLog(boundData?.first)
            }
            binding.vClickableBottom.setOnClickListener {
                openLinkAndLog(boundData?.second)
            }
        }

        // Returns the bottom row's tooltip when its text is valid and a tooltip could be built;
        // building one also sets the parent's bottomToolTipShow to false.
        val bottomToolTip: ToolTipHelper.TToolTipData?
            get() {
                return boundData?.let {
                    if (StringUtils2.isValid(it.second?.toolTipText)) {
                        val toolTip = createToolTip(it.second?.toolTipText, false)
                        toolTip?.let { _ ->
                            getParentUiData.invoke()?.bottomToolTipShow = false
                            return toolTip
                        }
                    }
                    null
                }
            }
        // Mirrors bottomToolTip for the top row, clearing topToolTipShow instead.
        val topToolTip: ToolTipHelper.TToolTipData?
            get() {
                return boundData?.let {
                    if (StringUtils2.isValid(it.first?.toolTipText)) {
                        val toolTip = createToolTip(it.first?.toolTipText, true)
                        toolTip?.let { _ ->
                            getParentUiData.invoke()?.topToolTipShow = false
                            return toolTip
                        }
                    }
                    null
                }
            }

        fun createToolTip(text: String?, isTop: Boolean): ToolTipHelper.TToolTipData? {
            if (text == null) return null

            val position = absoluteAdapterPosition
            // Branches are tried in order, so list edges win over visibility: with 10 items,
            // position 9 gives 3 even if it is also the first fully visible cell, and position 4
            // gives 0 only when it is the first fully visible one.
            val pattern = when (position) {
                // 첫번째, 마지막
                0 -> {
                    0
                }
                items.size - 1 -> {
                    3
                }
                // 첫번째, 마지막 하위 0, 3
                recyclerView.findFirstCompletelyVisibleItemPosition() -> {
                    0
                }
                recyclerView.findLastCompletelyVisibleItemPosition() -> {
                    3
                }
                // 중간
                else -> {
                    1
                }
            }

            // Yields null when the custom property is not a TemplateProperty or has no
            // toolTipHelper.
            val propertyData = (property.customProperty as? TemplateProperty)
            return propertyData?.toolTipHelper?.createTToolTipData(getToolTipAnchor(isTop), text, if (isTop) 1 else 0, pattern)
        }

        override fun getAnimateSDViews(): Array<SimpleDraweeView?>? = arrayOf(
            binding.sdvImage,
            binding.sdvImage2
        )

        // Top tooltips anchor to the first image, bottom ones to the second row's title.
        fun getToolTipAnchor(isTop: Boolean): View = if (isTop) {
            binding.sdvImage
        } else {
            binding.tvTitle2
        }

        fun setRowVisibility(isFirst: Boolean, visibility: Int) {
            if (isFirst) {
                binding.sdvImage.visibility = visibility
                binding.ivNew.visibility = visibility
                binding.tvTitle.visibility = visibility
            } else {
                binding.sdvImage2.visibility = visibility
                binding.ivNew2.visibility = visibility
                binding.tvTitle2.visibility = visibility
            }
        }

        // A null row stays INVISIBLE in two-line cells so the cell keeps its height, and is GONE
        // otherwise so the cell collapses.
        fun bindItem(data: TQuickRoundScrollLineUiData?, isFirst: Boolean, isTwoLines: Boolean) {
            if (data != null) {
                setRowVisibility(isFirst, View.VISIBLE)

                if (isFirst) {
                    ProductImageBinder.setStoreImageData(binding.sdvImage, data.imageViewUiData, controllerListener = null)
                    binding.ivNew.visibility = if (data.isNew) View.VISIBLE else View.GONE
                    binding.tvTitle.text = data.title

                    binding.vClickableTop.contentDescription = data.title
                } else {
                    ProductImageBinder.setStoreImageData(binding.sdvImage2, data.imageViewUiData, controllerListener = null)
                    binding.ivNew2.visibility = if (data.isNew) View.VISIBLE else View.GONE
                    binding.tvTitle2.text = data.title

                    binding.vClickableBottom.contentDescription = data.title
                }
                // Both rows write tvAd, and onDataChanged binds second after first, so when second
                // is present its showAd decides the label.
                binding.tvAd.visibility = if (data.showAd) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } else if (isTwoLines) {
                setRowVisibility(isFirst, View.INVISIBLE)
            } else {
                setRowVisibility(isFirst, View.GONE)
            }
        }

        // Does nothing unless linkUrl is valid; otherwise the reacting log uses this row's
        // logData, then the advert click is sent, and the URL opens only after both.
        fun openLinkAndLog(data: TQuickRoundScrollLineUiData?) {
            if (StringUtils2.isValid(data?.linkUrl)) {
                val logData = data?.logData
                sendReacting("t00001", logData, arrayOf<UnitTextInfo>(), BrazeLogData(String.format("퀵링크(%s)", data?.title)))

                AdvertiseManager.sendClick(data?.origin, ClickType.VIEW, MallManager.topDisplayMall, this.logData)
                UrlOpener.openUrl(data?.linkUrl)
            }
        }

        override fun onDataChanged(data: QuickRoundScrollContentUiData, position: Int) {
            bindItem(data.first, true, data.isTwoLines)
            bindItem(data.second, false, data.isTwoLines)
        }
    }

    /**
     * Returns the live backing list, not a copy.
     */
    override fun getCurrentList() = items

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ReactingViewHolder {
        return ReactingViewHolder(parent, property)
    }

    /**
     * Does no work; cell content is set in the holder's onDataChanged.
     */
    override fun onBindHolder(holder: ReactingViewHolder, position: Int) {
        /* Intended empty */
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to itemList do not
     * appear until this is called again.
     */
    fun setDataAndLogData(itemList: ArrayList<QuickRoundScrollContentUiData>, logData: ReactingLogData?) {
        items.clear()
        items.addAll(itemList)
        this.logData = logData
        // Redraws every cell, since no per-item diff is computed.
        notifyDataSetChanged()
    }
}
