/*
 * Binds a CmmInfoList to a CmmInfoBinding row by showing its infoTxt in the notice text view.
 */
package unnamed

import android.view.ViewGroup
import com.minolio.feature.product.detail.data.entity.cmm.CmmInfoList

class CmmInfoHolder(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty,
) : BaseViewHolder<CmmInfoBinding, CmmInfoList, WebPageHost, ItemListener>(CmmInfoBinding.inflate(parent.getInflater(), parent, false), property) {

    override fun onDataChanged(data: CmmInfoList, position: Int) {
        // A null infoTxt shows empty text, clearing any earlier notice.
        binding.tvNotice.text = data.infoTxt ?: ""
    }
}
