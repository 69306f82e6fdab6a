/*
 * Shows a banner list in a pager inside a list item and sends a reacting log whenever the pager
 * reports a banner's unitId.
 */
package unnamed

import android.view.ViewGroup
import com.talmetec.reacting.dao.ReactingLogData

class TripBannerViewHolder(parent: ViewGroup, property: ViewHolderProperty)
    : ItemViewHolder3<TripBannerBinding2, BannerListUiData>(TripBannerBinding2.inflate(parent.inflater, parent, false), property){

    init {
        val vPagerBanr = binding.vPagerBanr
        vPagerBanr.setTopSpace(0)
        vPagerBanr.setBottomSpace(1)
    }

    /**
     * The tarea_dtl_info assignment is skipped when logData is null, but sendReacting still runs.
     */
    override fun onDataChanged(data: BannerListUiData, position: Int) {
        binding.vPagerBanr.setData(data.banrList){unitId, _ ->
            logData?.tarea_dtl_info = ReactingLogData.DtlInfo("banr", unitId)
            sendReacting("t00001")
        }
    }

}
