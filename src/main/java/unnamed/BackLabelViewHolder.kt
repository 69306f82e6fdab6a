/*
 * Shows a back-label image in a list row. When the data has an image URL, the row becomes visible,
 * the original image loads into sdvBackLabel with 200 passed to the loader, and the alt text is
 * set as the content description; with no URL the row is hidden.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

import com.minolio.feature.product.detail.data.entity.cmm.base.contents.BackLabelInfo

internal class BackLabelViewHolder(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) :
    BaseViewHolder<BackLabelBinding, BackLabelInfo, WebPageHost, ItemListener>(
        BackLabelBinding.inflate(parent.inflater, parent, false), property
    ) {
    override fun onDataChanged(data: BackLabelInfo, position: Int) {
        with(binding) {
            val url = data.labelImg
            if (url != null) {
                with(itemView) {
                    // Visibility is set again on every bind because a recycled row may still be
                    // hidden from an earlier bind.
                    visibility = View.VISIBLE
                }

                FrescoImageLoader.loadOriginalImage(200, sdvBackLabel, url, sdvBackLabel.frescoListener)
                // A null alt text becomes an empty string, so the description is still
                // overwritten.
                setContentDescription(sdvBackLabel, data.labelImgAlt ?: "")

            } else {
                with(itemView) {
                    visibility = View.GONE
                }
            }
        }
    }

}
