/*
 * Binds a Brand to a list item: a name that is present shows as "# name", and the content text
 * goes to setTextWithVisibility.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

import com.minolio.feature.product.detail.data.entity.cmm.base.contents.Brand

class BrandViewHolder2(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) :
    BaseViewHolder<BrandItemBinding, Brand, WebPageHost, ItemListener>(
        BrandItemBinding.inflate(parent.getInflater(), parent, false),
        property
    )
{
    override fun onDataChanged(brand: Brand, position: Int) {
        with(binding) {
            // A null name and an empty name both reach the run branch, which hides the name view;
            // also returns the name, so a shown name skips that branch.
            brand.brandNm?.takeIf { it.isNotEmpty() }?.also {
                tvBrandNm.visibility = View.VISIBLE
                tvBrandNm.text = "# %s".format(it)
            } ?: kotlin.run {
                tvBrandNm.visibility = View.GONE
            }

            tvBrandCntt.setTextWithVisibility(brand.cntt)
        }
    }
}
