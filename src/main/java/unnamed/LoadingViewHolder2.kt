/*
 * Holder for a loading row; each bind writes the data's display text into the loading label.
 */
package unnamed

import android.view.ViewGroup

class LoadingViewHolder2(parent: ViewGroup, property: ViewHolderProperty):
    BaseViewHolder<LoadingBinding, PDLoadingData, WebPageHost, ItemListener>(LoadingBinding.inflate(parent.getInflater(), parent, false),property) {

    override fun onDataChanged(data: PDLoadingData, position: Int) {
        binding.tvLoading.text = data.dispTxt
    }
}
