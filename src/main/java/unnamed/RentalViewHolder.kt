/*
 * Row holder that shows a rental title and description from its bound data.
 */
package unnamed

import android.view.ViewGroup

class RentalViewHolder (parent: ViewGroup,   property: BaseUnitViewHolder.ViewHolderProperty):
    BaseViewHolder<PdRentalInfoItemBinding, RentalInfoUiData, WebPageHost, ItemListener>(
        getInflater(parent).run{
            /**
             * Passing false inflates against the parent for layout params without attaching the
             * view to it.
             */
            PdRentalInfoItemBinding.inflate(this, parent, false)
        }, property
    ){

    override fun onDataChanged(data: RentalInfoUiData, position: Int) {
        binding.tvRentalTitle.text = data.rentalTitle
        binding.tvRentalDesc.text = data.rentalDesc
    }
}
