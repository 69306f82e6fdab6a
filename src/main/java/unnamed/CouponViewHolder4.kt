/*
 * Shows one coupon card: the background depends on the coupon type, the texts come from
 * CouponUiData, and the description view appears only when a url exists. Tapping the card sends a
 * log, and for a logged-in user passes the CouponUiData in the view's tag to the model handler's
 * onCouponDown.
 */
package unnamed

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.tool.drawable.dsystem.SsgBrandDrawable

class CouponViewHolder4(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder<CouponBinding, CouponUiData, WebPageHost, CouponDownListener>(
        CouponBinding.inflate(getInflater(parent), parent, false), property
    ) {

    override fun onDataChanged(data: CouponUiData, position: Int) {
        // Type "01" gets a solid color background and any other type gets SsgBrandDrawable; both
        // branches use white text.
        if (data.type == "01") {
            binding.vBackground.setBackgroundResource(R.color.ssg7club_primary)
            applyTextColor(R.color.white)
        }
        else {
            binding.vBackground.background = SsgBrandDrawable()
            applyTextColor(R.color.white)
        }
        binding.tvMainText.text = data.couponTitle
        binding.tvSubText.text = data.dcTitle
        binding.tvDcDate.setTextWithVisibility(data.dcDate)
        binding.tvLimitQty.setTextWithVisibility(data.limitQty)
        binding.clDesc.root.apply {
            // The url goes into the description view's tag only when it is non-empty; otherwise
            // the view is hidden and any tag from an earlier bind stays.
            if(data.url.isNotEmpty())  {
                tag = data.url
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        AccessibilityUtils.setContentDescription(binding.layoutCoupon, data.couponTitle.toString())
    }

    init {
        binding.layoutCoupon.setOnClickListener {
            val data =
                itemView.tag as? CouponUiData ?: return@setOnClickListener
            sendReacting("t00019")
            if(isLogin()) modelHandle?.onCouponDown(data)
        }

        binding.clDesc.root.setCouponDescClickListener(
            displayMall,
            logData
        )
    }

    /**
     * Tints all four texts and the download icon with one resolved color.
     */
    fun applyTextColor(@ColorRes resId: Int) {
        val textColor = ContextCompat.getColor(itemView.context, resId)
        binding.tvMainText.setTextColor(textColor)
        binding.tvSubText.setTextColor(textColor)
        binding.tvDcDate.setTextColor(textColor)
        binding.tvLimitQty.setTextColor(textColor)
        binding.ivDown.imageTintList = ColorStateList.valueOf(textColor)
    }

}
