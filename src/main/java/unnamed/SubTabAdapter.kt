/*
 * Shows a row of selectable sub tabs in a RecyclerView and keeps their selection state on the tab
 * objects themselves. The adapter stores the list and a tab height given through setData, and
 * binds each tab to a view holder. A click on a holder first sends a reacting log. It then either
 * opens the tab's link URL or calls back into the adapter's selectTab. selectTab flips the
 * isSelected flags, rebinds the old and new rows, and invokes onClickSubTab. Binding reads
 * isSelected to choose the background, the stroke and the bold titles.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import kotlin.math.roundToInt
import unnamed.TagChangeChecker as ViewDataChecker
import unnamed.SubTabs as SubTabUiData
import unnamed.BaseViewHolder5 as BaseViewHolder

class SubTabAdapter(
    property: ViewHolderProperty,
    private val onClickSubTab: Producer<Unit>
) : BaseAdvertAdapter<SubTabAdapter.SubTabViewHolder, SubTabUiData.ColorSubTab>(property) {

    private val tabs = arrayListOf<SubTabUiData.ColorSubTab>()
    /**
     * Starts at 86 passed through toPx and rounded. setData replaces it before the next bind.
     */
    private var tabHeight: Int = 86.toPx().roundToInt()

    // Moves the selection to the clicked tab and notifies the listener when it changed.
    private fun selectTab(position: Int) {
        // indexOfFirst gives -1 when no tab is selected yet.
        val originSelectedIndex = tabs.indexOfFirst { it.isSelected }

        // Clicking the already selected tab does nothing and fires no callback. For example, with
        // tab 2 selected, clicking tab 0 clears tab 2, sets tab 0, rebinds both rows, and then
        // notifies the listener.
        if (originSelectedIndex != position) {
            if (originSelectedIndex >= 0) tabs[originSelectedIndex].isSelected = false
            tabs[position].isSelected = true
            if (originSelectedIndex >= 0) notifyItemChanged(originSelectedIndex)
            notifyItemChanged(position)

            onClickSubTab.invoke()
        }
    }

    /**
     * Holds one tab's views. It reads the bound ColorSubTab back from the root view's tag for
     * clicks, selection state and accessibility.
     */
    class SubTabViewHolder(
        val vBinding: ItemSubTabBinding,
        val isEmartMall: Boolean,
        private val onClick: ParamFunction<Int, Unit>
    ) : BaseViewHolder(vBinding.root), Selectable {
        /**
         * The accessibility helper gets function references, so it reads selection, position and
         * title text when it is queried, not once at creation.
         */
        init {
            vBinding.root.setOnClickListener(this::onItemClick)
            itemView.setStoreAccessibilityTab(
                ::isItemSelected,
                ::getItemPosition,
                ::getTitleText
            )
        }

        /**
         * Returns silently when the tag holds no ColorSubTab, for example before the first bind.
         */
        private fun onItemClick(view: View) {
            val tab: SubTabUiData.ColorSubTab = view.tag as? SubTabUiData.ColorSubTab ?: return
            
            // Both titles are joined with no separator and logged as the "text" value.
            val content = arrayOf(tab.origin.maiTitleNm1, tab.origin.maiTitleNm2)
            val wordList = content.concatString("")
            sendReacting(
                "t00014",
                UnitTextInfo("text", wordList)
            )

            // A tab flagged to open a new window only opens its link, so the selection does not
            // move. Any other tab passes its adapter position to onClick, which the adapter wires
            // to selectTab.
            if (tab.openNewWindowYn) UrlOpener.openUrl(tab.origin.lnkdUrl)
            else onClick.invoke(bindingAdapterPosition)
        }

        fun isItemSelected(): Boolean = isSelected

        fun getItemPosition(): Int = bindingAdapterPosition

        fun getTitleText(): String = "${vBinding.tvTitle1.text} ${vBinding.tvTitle2.text}"

        /**
         * Returns false when the item view's tag is not a ColorSubTab.
         */
        override val isSelected: Boolean
            get() {
                val dto = itemView.tag as? SubTabUiData.ColorSubTab ?: return false
                return dto.isSelected
            }

        private fun setTitleBold(isBold: Boolean) {
            if (isBold) {
                vBinding.tvTitle1.setBold(true)
                vBinding.tvTitle2.setBold(true)
            } else {
                vBinding.tvTitle1.setMedium()
                vBinding.tvTitle2.setMedium()
            }
        }

        fun setData(data: SubTabUiData.ColorSubTab, tabHeight: Int) {
            // Titles, image and height are refreshed only when the checker reports a change for
            // this view. The selection styling below runs on every bind, so notifyItemChanged from
            // selectTab restyles the row even when the content is unchanged.
            if (ViewDataChecker.isChanged(itemView, data)) {
                // A valid third title hides the first two titles with isInvisible, so they still
                // take up layout space, and shows only the third.
                if (data.maiTitleNm3.isValid()) {
                    vBinding.tvTitle1.isInvisible = true
                    vBinding.tvTitle2.isInvisible = true
                    vBinding.tvTitle3.isInvisible = false
                    vBinding.tvTitle3.text = data.maiTitleNm3
                } else {
                    vBinding.tvTitle1.isVisible = true
                    vBinding.tvTitle1.isVisible = true
                    vBinding.tvTitle1.text = data.origin.maiTitleNm1
                    vBinding.tvTitle2.setTextWithVisibility(data.origin.maiTitleNm2)
                    vBinding.tvTitle3.isGone = true
                }
                // Tabs with an image take the adapter's tabHeight. Tabs without one use a fixed 56
                // passed through toPx.
                if (data.showTabImage) {
                    FrescoImageLoader.loadImage(700, vBinding.sdvTab, data.origin.imgFileNm.orEmpty(), null)
                    vBinding.sdvTab.isVisible = true
                    itemView.layoutParams = itemView.layoutParams.apply { height = tabHeight }
                } else {
                    vBinding.sdvTab.isGone = true
                    itemView.layoutParams = itemView.layoutParams.apply { height = 56.toPx().roundToInt() }
                }
            }

            if (data.isSelected) {
                // The background resource must be set before it is cast and tinted. Otherwise the
                // color would go onto the old drawable, which this call replaces.
                vBinding.root.setBackgroundResource(R.drawable.shape_template_sub_tab_01_bg_selected)
                // For that mall flag, a selected tab is filled with its backgroundColor. Otherwise
                // it gets a white fill with a 2-unit stroke in backgroundColor.
                if (isEmartMall) (vBinding.root.background as? GradientDrawable)?.setColor(
                    data.backgroundColor
                )
                else {
                    (vBinding.root.background as? GradientDrawable)?.setColor(Color.WHITE)
                    (vBinding.root.background as? GradientDrawable)?.setStroke(
                        2.toPx().roundToInt(),
                        data.backgroundColor
                    )
                }
                setTitleBold(true)
            } else {
                // The corner radius below is set after both branches, so it applies to whichever
                // drawable was just set.
                vBinding.root.setBackgroundResource(R.drawable.shape_template_sub_tab_01_bg_normal)
                setTitleBold(false)
            }

            (vBinding.root.background as? GradientDrawable)?.cornerRadius =
                if (data.isCornerRound) 10.toPx() else 0f
        }
    }

    override fun getCurrentList(): List<SubTabUiData.ColorSubTab> = tabs

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        return tabs.safeGet(position)?.logData
    }

    override fun getItemCount(): Int = tabs.size

    /**
     * The list is copied into the adapter's own list, but the tab objects are shared. Because
     * selectTab mutates their isSelected flags, the caller sees those changes. The new tabHeight
     * only takes effect for rows rebound by the full refresh.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(dataList: ArrayList<SubTabUiData.ColorSubTab>, tabHeight: Int) {
        this.tabHeight = tabHeight
        tabs.clear()
        tabs.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun onBindHolder(holder: SubTabViewHolder, position: Int) {
        // Binding is skipped when safeGet yields no tab for the position.
        tabs.safeGet(position)?.let { holder.setData(it, tabHeight) }
    }

    /**
     * Each holder captures the mall flag once at creation, so rows created earlier keep the value
     * that was current then.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): SubTabViewHolder {
        return SubTabViewHolder(
            ItemSubTabBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            property.bridgeCallback.displayMall.isEmartMallOrGrocery,
            ParamFunction { selectTab(it) }
        )
    }
}
