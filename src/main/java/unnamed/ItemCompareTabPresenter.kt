/*
 * Wires the item-compare screen's tab bar. setupView registers a listener that switches the
 * selection mode and reloads the view model, then adds a Chart tab and an Image tab. Each tab
 * holder stores its CompareChartType in the root view's tag, and both the listener and the info
 * tooltip read the mode from that tag. The fragment reference is nulled in onDestroyView, so
 * setupView and the tooltip then fall back or do nothing.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.minolio.itemcompare.select.presentation.ItemCompareSelectFragment
import com.minolio.itemcompare.select.presentation.view.ItemCompareTabLayout

class ItemCompareTabPresenter(var fragment: ItemCompareSelectFragment?) {

    fun onDestroyView() {
        fragment = null
    }

    fun setupView() {
        // Nothing is wired when the fragment has already been released.
        val f = fragment ?: return
        val lyTabGroup = f.binding.lyTab

        lyTabGroup.addOnTabSelectedListener(object : ItemCompareTabLayout.OnTabSelectedListener {
            override fun onTabSelected(holder: ItemCompareTabLayout.TabHolder) {
                // Tabs whose tag is not a CompareChartType are ignored.
                val type = holder.itemView.tag as? CompareChartType
                if (type != null) {
                    // The mode is assigned before onReload is called.
                    f.selectionManager.mode = type
                    f.viewModel.onReload()
                }
            }

            override fun onTabUnselected(holder: ItemCompareTabLayout.TabHolder) {
            }

        })

        // Chart is added first and passed true; Image follows and is passed false.
        TabViewHolder(lyTabGroup).apply { setData(CompareChartType.Chart) }
            .let { lyTabGroup.addTab(it, true) }

        TabViewHolder(lyTabGroup).apply { setData(CompareChartType.Image) }
            .let { lyTabGroup.addTab(it, false) }

    }

    inner class TabViewHolder(parent: ViewGroup) :
        ItemCompareTabLayout.BaseTabHolder<ItemCompareSelectTabBinding>(
            ItemCompareSelectTabBinding.inflate(parent.inflater, parent, false)
        ) {
        init {
            binding.icInfo.setOnClickListener {
                showDescriptionTooltip(this, this@ItemCompareTabPresenter, it)
            }
        }

        /**
         * The tooltip is anchored to the fragment's tab layout, or to this tab's own root once the
         * fragment has been released.
         */
        private fun showDescriptionTooltip(holder: TabViewHolder, presenter: ItemCompareTabPresenter, view: View) {
            val type = holder.itemView.tag as? CompareChartType
            if (type != null) {
                val f = presenter.fragment
                val bindingTemp = f?.binding
                val tabLayout = bindingTemp?.lyTab ?: holder.binding.root

                // The tooltip is shifted left by the tab width minus half the offset: for example,
                // if 220.toPx() is 440 and the tab is 300 wide, offsetX is 80 and -80 is passed.
                val offset = 220.toPx()
                val offsetX =
                    holder.binding.root.width - offset.toFloat() / 2

                val tab = view.context.getString(type.description)
                showToolTip(tabLayout, tabLayout, tab, -MathUtils3.roundToInt(offsetX))
            }
        }

        /**
         * Selected tabs show a bold label and unselected tabs a medium one.
         */
        override fun onChangedSelected(isSelected: Boolean) {
            if (isSelected) {
                binding.tvTabNm.setBold()
            } else {
                binding.tvTabNm.setMedium()
            }
        }

        fun setData(mode: CompareChartType) {
            // This tag is the only link between a tab and its mode; the label shows the enum name.
            binding.root.tag = mode
            binding.tvTabNm.setText(mode.name)
        }
    }
}
