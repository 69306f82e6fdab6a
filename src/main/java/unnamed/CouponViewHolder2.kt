/*
 * View holder for a coupon join row: it shows the discount message from CouponUiData, and a tap on
 * the title logs a reacting event and opens the coupon URL read from itemView.tag.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.talmetec.reacting.dao.UnitTextInfo

class CouponViewHolder2(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseViewHolder<CouponJoinBinding, CouponUiData, WebPageHost, ItemListener>(
    CouponJoinBinding.inflate(LayoutInflaterProvider.getInflater(parent), parent, false),
    property
) {

    init {
        binding.tvDcTitle.setOnClickListener { view -> onCouponClicked(view) }
        AccessibilityUtils.setContentDescription(binding.tvDcTitle, parent.context.getString(R.string.accessibility_itemdetail_coupon_join))
    }

    /**
     * 쿠폰 클릭 처리
     */
    private fun onCouponClicked(@Suppress("unused") v: View) {
        // A tap is quietly ignored when the tag is unset or holds another type.
        val data = itemView.tag as? CouponUiData ?: return
        sendReacting("t00060", UnitTextInfo("tarea_addt_val", "맘키즈_가입"))
        UrlOpener.openUrl(data.url)
    }

    override fun onDataChanged(data: CouponUiData, position: Int) {
        binding.tvDcMsg.text = data.dcContent
    }
}
