/*
 * Binds coupon data to a list row. It sets the title and discount texts, shows the description
 * view only when the data has a URL, and sends a reacting log and opens the coupon URL when the
 * row is tapped.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import unnamed.CouponBinding as CouponItemBinding

class CouponItemViewHolder(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty)
    : BaseViewHolder<CouponItemBinding, CouponUiData, WebPageHost, ItemListener>(
    CouponItemBinding.inflate(parent.inflater, parent, false),
    property
) {

    init {
        // 쿠폰 받기
        binding.layoutCoupon.setOnClickListener {
            (itemView.tag as? CouponUiData)?.also { data ->
                sendReacting("t00019")
                UrlOpener.openUrl(data.couponUrl)
            }
        }

        with(binding.clDesc) {
            root.setCouponDescClickListener(displayMall, logData)
        }
    }


    override fun onDataChanged(data: CouponUiData, position: Int) {
        binding.tvMainText.text = data.couponTitle
        binding.tvSubText.text = data.dcTitle

        if(data.url.isNotEmpty()) {
            // The URL is stored on the description view's tag; an empty URL hides that view
            // instead.
            binding.clDesc.root.tag = data.url
            binding.clDesc.root.visibility = View.VISIBLE
        } else {
            binding.clDesc.root.visibility = View.GONE
        }

        setContentDescription(binding.layoutCoupon, data.couponTitle.toString())
    }

}
