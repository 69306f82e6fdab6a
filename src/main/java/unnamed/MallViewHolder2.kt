/*
 * Binds a MenuTitleUiData into a mall item: it sets the title text and loads the store image
 * through ProductImageBinder's extension, passing 700.
 */
package unnamed

import android.view.ViewGroup

class MallViewHolder2(parent: ViewGroup, property: ViewHolderProperty) :
    BindingViewHolder2<MallItemBinding, MenuTitleUiData>(
        MallItemBinding.inflate(getInflater(parent), parent, false), property
    ) {
    override fun onDataChanged(data: MenuTitleUiData, position: Int) {
        binding2.apply {
            tvTitle.text = data.title
            with(ProductImageBinder) {
                sdvMall.setStoreImageData(data.imageData, 700)
            }
        }
    }
}
