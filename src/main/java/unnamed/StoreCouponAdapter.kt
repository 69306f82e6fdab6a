/*
 * Shows a store's coupons in a list whose first row is a title, whose last row is a footer and
 * whose rows in between are coupons, all counted from one list of StoreCouponUiData.
 * getItemViewType picks the type from the position, onCreateHolder builds the matching holder, and
 * each holder fills its binding in onDataChanged. setData swaps the whole list and redraws every
 * row.
 */
package unnamed

import android.view.ViewGroup
import com.minolio.feature.brandstore.abcmm.data.entity.coupon.StoreCouponUiData

class StoreCouponAdapter(property: BaseUnitViewHolder.ViewHolderProperty) : BaseAdvertAdapter<BaseUnitViewHolder, StoreCouponUiData>(property) {

    /**
     * The title and footer positions are counted within this list's size, not added on top of it.
     */
    private var couponList: java.util.ArrayList<StoreCouponUiData> = java.util.ArrayList()

    override fun getCurrentList(): List<StoreCouponUiData> = couponList

    override fun getItemCount() = couponList.size

    // 0: title, 1: coupon item, 2: footer
    override fun getItemViewType(position: Int) = when (position) {
        0 -> 0
        // With a one-item list, position 0 matches first and becomes the title, so no footer
        // appears; with two items, the list is a title and then a footer.
        couponList.size - 1 -> 2
        else -> 1
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BaseUnitViewHolder {
        return when (viewType) {
            0 -> TitleHolder(parent, property)
            2 -> FooterHolder(parent, property)
            else -> CouponItemHolder(parent, property)
        }
    }

    override fun onBindHolder(holder: BaseUnitViewHolder, position: Int) {
    }

    /**
     * The caller's list is kept by reference, so later changes to it appear after the next
     * refresh.
     */
    fun setData(couponList: java.util.ArrayList<StoreCouponUiData>) {
        this.couponList = couponList
        notifyDataSetChanged()
    }

    inner class TitleHolder(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty)
        : BindingViewHolder2<TitleBinding, StoreCouponUiData>(TitleBinding.inflate(parent.inflater, parent, false), property) {

        override fun onDataChanged(data: StoreCouponUiData, position: Int) {
            with(binding) {
                tvTitle.text = data.title
            }
        }
    }

    inner class FooterHolder(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty)
        : BindingViewHolder2<StoreCouponFooterBinding, StoreCouponUiData>(StoreCouponFooterBinding.inflate(parent.inflater, parent, false), property) {

        override fun onDataChanged(data: StoreCouponUiData, position: Int) {
            with(binding) {
                tvFooterDesc.text = StoreCommonUtil.fromHtml(data.descHtml)
            }
        }
    }

    inner class CouponItemHolder(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty)
        : BindingViewHolder2<CouponItemBinding, StoreCouponUiData>(CouponItemBinding.inflate(parent.inflater, parent, false), property) {

        override fun onDataChanged(data: StoreCouponUiData, position: Int) {
            with(binding) {
                itemView.contentDescription = data.viewRplcTxt
                // Comma grouping applies only when the unit text equals the won string resource;
                // any other unit shows dcRate as given.
                val rateText = if (data.postFixUnit == itemView.context.getString(StringResourceIds.won)) {
                    data.dcRate.toCommaFormat()
                } else {
                    data.dcRate
                }
                tvDcRate.text = rateText
                tvPostfix.text = data.postFixUnit
                tvCouponOfferNm.text = data.offerNm

                tvDiscountMin.setTextWithVisibility(data.minDiscountDesc)
                tvDiscountMax.setTextWithVisibility(data.maxDiscountDesc)

                tvValidDate.text = data.validDate
            }
        }
    }
}
