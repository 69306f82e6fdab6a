package unnamed

import androidx.annotation.StringRes
import com.environs.SsgApplication
import kr.co.minolio.R

/**
 * Benefit component keys of the product unit. A key that the response's benefits carry as their
 * type ("60", "membership_benefit", ...) is filled from that benefit; the others are built from the
 * item's own fields. [text] is the component text, where "{%s}" takes the value.
 */
enum class BenefitType(val key: String, @StringRes private val textResId: Int? = null) {
    BENEFIT_TYPE_60("60"),
    BENEFIT_TYPE_150("150"),
    BENEFIT_TYPE_220("220"),
    MEMBERSHIP_BENEFIT("membership_benefit"),
    CERTIFY_STATUS("CERTIFY_STATUS"),
    GIFT_PACK_TYPE_NM("GIFT_PACK_TYPE_NM"),
    OM_ITEM_STATUS("OM_ITEM_STATUS"),
    ORD_CNT("ordCnt", R.string.benefit_type_ord_cnt),
    ORD_CNT_SM("ORD_CNT_SM", R.string.benefit_type_ord_cnt_sm),
    ITEM_ORD_QTY_TYPE("ITEM_ORD_QTY_TYPE", R.string.benefit_type_item_ord_qty_type),
    ITEM_ORD_QTY("ITEM_ORD_QTY", R.string.benefit_type_item_ord_qty),
    ITEM_ORD_QTY_S("ITEM_ORD_QTY_S", R.string.benefit_type_item_ord_qty_s),
    UITEM_OPTN_NM("UITEM_OPTN_NM", R.string.benefit_type_uitem_optn_nm),
    TASTE_MY("taste_my"),
    TASTE_PUBLIC("TASTE_PUBLIC"),
    REVIEW_ADDT_INFO_DATA("REVIEW_ADDT_INFO_DATA");

    val text: String?
        get() = textResId?.let { SsgApplication.getContext().getString(it) }
}
