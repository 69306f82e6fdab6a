/*
 * A view holder that shows extra info items in a two-column grid, with a message under it. The
 * init block registers the two item holder classes, asks the adapter for each item's span and adds
 * spacing. onDataChanged hides the grid when the list is empty. Otherwise it passes the holder's
 * log data and the items to the same adapter. The message text is applied on every bind.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager

internal class EtcInfoHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder<EtcInfoBinding, EtcInfoUiData, WebPageHost, ItemListener>(
        EtcInfoBinding.inflate(parent.getInflater(), parent, false),
        property,
    ) {

    /**
     * This is kept as a field so that every onDataChanged call feeds its list to the adapter the
     * grid was given in init.
     */
    val etcAdapter: BaseSectionAdapter<ListItemData> = BaseSectionAdapter<ListItemData>(property)

    init {
        // Registers LinkViewHolder under key 0 and ImageLinkViewHolder under key 1.
        etcAdapter.setAuto(0, LinkViewHolder::class.java)
        etcAdapter.setAuto(1, ImageLinkViewHolder::class.java)

        with(binding.rvInfo){
            val gridLayoutManager= GridLayoutManager(rootView.context,2)
            // Each position's span, out of the 2 columns, comes from the adapter, so one item can
            // fill a column or a whole row.
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return etcAdapter.getItemSpanCount(position)
                }
            }

            layoutManager = gridLayoutManager
            // The same 8dp spacing, in px, is passed for both spacing arguments; no edge spacing.
            DensityUtils.dpToPx(rootView.context, 8).let { size ->
                GridSpacingItemDecoration(size, size, 0).let {
                    addItemDecoration(it)
                }
            }
            adapter = etcAdapter
        }
    }

    override fun onDataChanged(data: EtcInfoUiData, position: Int) {
        val etcInfos = data.etcInfos
        if (etcInfos.isEmpty()) {
            binding.rvInfo.visibility = View.GONE
        } else {
            binding.rvInfo.visibility = View.VISIBLE
            // The holder's logData is passed to the adapter on every non-empty bind, before the
            // items are set.
            etcAdapter.parentLogData = logData
            etcAdapter.setData(etcInfos)
        }



        with(binding.tvInfoMsg){
            // The message is set whether or not the list was empty, so it can show even when the
            // grid is hidden.
            setTextWithVisibility(data.itemEtcInfoTxt)
        }

    }

}
