package unnamed

import androidx.annotation.StringRes
import com.environs.SsgApplication
import kr.co.minolio.R

/**
 * Top benefit component keys of the product unit. A key that the response's benefits carry as
 * their type ("10", "membership_item", "timeDeal", ...) is filled from that benefit; the others are
 * built from the item's own fields. Keys shared with [BenefitType] use its codes and texts. [text]
 * is the component text, where "{%s}" takes the value.
 */
enum class ComponentKeyType(val key: String, @StringRes private val textResId: Int? = null) {
    ORD_CNT("ordCnt", R.string.benefit_type_ord_cnt),
    ORD_CNT_SM("ORD_CNT_SM", R.string.benefit_type_ord_cnt_sm),
    TASTE_MY("taste_my"),
    TASTE_PUBLIC("TASTE_PUBLIC"),
    MEMBERSHIP_ITEM("membership_item"),
    B2B_ITEM("b2b_item"),
    TIMEDEAL("timeDeal"),
    CERTIFY_STATUS("CERTIFY_STATUS"),
    GIFT_PACK_TYPE_NM("GIFT_PACK_TYPE_NM"),
    OM_ITEM_STATUS("OM_ITEM_STATUS"),
    ITEM_ORD_QTY_TYPE("ITEM_ORD_QTY_TYPE", R.string.benefit_type_item_ord_qty_type),
    ITEM_ORD_QTY("ITEM_ORD_QTY", R.string.benefit_type_item_ord_qty),
    ITEM_ORD_QTY_S("ITEM_ORD_QTY_S", R.string.benefit_type_item_ord_qty_s),
    UITEM_OPTN_NM("UITEM_OPTN_NM", R.string.benefit_type_uitem_optn_nm),
    REVIEW_ADDT_INFO_DATA("REVIEW_ADDT_INFO_DATA"),
    LOWEST_PRICE_QUARANTEE("lowestPriceGuarantee"),
    FRESH_GUARANTEE("freshGuarantee"),
    QUALITY_GUARANTEE("qualityGuarantee"),
    BENEFIT_TYPE_10("10"),
    BENEFIT_TYPE_30("30"),
    BENEFIT_TYPE_120("120"),
    BENEFIT_TYPE_130("130"),
    BENEFIT_TYPE_131("131");

    val text: String?
        get() = textResId?.let { SsgApplication.getContext().getString(it) }
}
