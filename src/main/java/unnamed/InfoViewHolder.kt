/*
 * Binds a description unit's title and info text into two text views of the stat layout, replacing
 * both on every data change.
 */
package unnamed

import android.view.ViewGroup

import unnamed.BaseUnitViewHolder.ViewHolderProperty

class InfoViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
        BaseViewHolder<DetailStatBinding, DescTxtUiData, WebPageHost, ItemListener>(
            DetailStatBinding.inflate(parent.getInflater(), parent, false), property
        ) {
    override fun onDataChanged(uiData: DescTxtUiData, position: Int) {
        binding.run {
            tvTitle.text = uiData.title

            tvDesc.text = uiData.infoTxt
        }
    }
}
