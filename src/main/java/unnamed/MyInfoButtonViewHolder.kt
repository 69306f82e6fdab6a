/*
 * Binds a flight reservation info row that has two buttons. onDataChanged walks the button list,
 * and each entry's index decides which button it fills. Index 0 sets the reservation button's text
 * and hides the alarm button. Index 1 shows the alarm button with its title and image. Each bound
 * button opens its URL when clicked.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talmetec.reacting.dao.UnitTextInfo
import com.facebook.drawee.view.SimpleDraweeView

class MyInfoButtonViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : ItemViewHolder3<ItemFlightMyReservationBinding, FlightMyInfoBtnUiData>(ItemFlightMyReservationBinding.inflate(getInflater(parent), parent, false), property) {
    
    private fun bindImage(iv: SimpleDraweeView, imageViewData: ImageUiData?) {
        ProductImageBinder.setStoreImageData(iv,imageViewData,700)
    }
    
    private fun bindClickUrl(btn: View, lnkdUrl: String?) {
        // A null or empty URL leaves the button with no click listener.
        btn.setOnClickListener(null)
        lnkdUrl?.let { url ->
            if (url.isNotEmpty()) {
                btn.setOnClickListener { view ->
                    when (view) {
                        is TextView -> sendReacting("t00060", UnitTextInfo("tarea_addt_val", "내예약"))
                        else        -> {}
                    }
                    UrlOpener.openUrl(url)
                }
            }
        }
    }
    
    private fun bindInfoButton(innerUiData: FlightMyInfoBtnInnerUiData, index: Int) {
        binding.run {
            // With a one-entry list only index 0 runs, so the alarm button stays hidden; entries
            // past index 1 are ignored.
            when (index) {
                0 -> {
                    btnAlarm.visibility = View.GONE
                    btnMyReservation.text = innerUiData.title
                    bindClickUrl(btnMyReservation,innerUiData.lnkdUrl)
                }
                
                1 -> {
                    btnAlarm.visibility = View.VISIBLE
                    tvAlarm.text = innerUiData.title
                    bindImage(ivAlarm, innerUiData.imageViewData)
                    bindClickUrl(btnAlarm, innerUiData.lnkdUrl)
                }
                else    -> {
                }
            }
        }
    }
    
    override fun onDataChanged(data: FlightMyInfoBtnUiData, position: Int) {
        data.myInfoBtnList.forEachIndexed { index, innerUiData ->
            bindInfoButton(innerUiData,index)
        }
    }
}
