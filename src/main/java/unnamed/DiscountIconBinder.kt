/*
 * Picks the discount icon for a list of benefit units, and the last unit of type A, A0, B, B0, C
 * or C0 decides, so a list [C, A] shows the overcharge icon.
 */
package unnamed

import android.widget.ImageView
import androidx.core.view.isVisible
import com.minolio.feature.product.abcmm.data.entity.BenefitUnit

fun setDiscountIconView(imageView: ImageView, useDcBenefitGrp: ArrayList<BenefitUnit>?) {
    var discountUnit: BenefitUnit? = null

    useDcBenefitGrp?.forEach { benefitUnit ->
        when (benefitUnit.type) {
            "C", "C0", "B","B0","A0","A" -> discountUnit = benefitUnit
        }
    }

    // A null list, an empty list or no matching type hides the icon.
    if (discountUnit == null) {
        imageView.isVisible = false
        return
    }

    imageView.isVisible = true
    when (discountUnit?.type) {
        "B", "B0" -> {
            // The B types find a unit but still hide the icon.
            imageView.isVisible = false
        }

        "A", "A0" -> {
            imageView.isVisible = true
            imageView.setImageResource(R.drawable.ut_all_ic_sale_overcharge)
        }

        "C", "C0" -> {
            imageView.isVisible = true
            imageView.setImageResource(R.drawable.ut_all_ic_sale_coupon)
        }

        else -> imageView.isVisible = false
    }
}
