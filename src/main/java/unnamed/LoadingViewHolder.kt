/*
 * View holder for a loading row: inflates LoadingItemBinding and, on each data change, shows the
 * item's dispTxt in the loading text view.
 */
package unnamed

import android.view.ViewGroup

class LoadingViewHolder(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) :
    BaseViewHolder<LoadingItemBinding, PDLoadingData, WebPageHost, ItemListener>(
        LoadingItemBinding.inflate(parent.getInflater(), parent, false),
        property
    ) {

    override fun onDataChanged(data: PDLoadingData, position: Int) {
        binding.tvLoading.text = data.dispTxt
    }
}
