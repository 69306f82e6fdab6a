package unnamed

import androidx.annotation.StringRes
import com.environs.SsgApplication
import kr.co.minolio.R

/**
 * Bottom benefit component keys of the product unit. A key that the response's benefits carry as
 * their type ("90", "obanjang", "store_pickup_type", ...) is filled from that benefit; the others
 * are built from the item's own fields. [text] is the component text, where "{%s}" takes the value.
 */
enum class ComponentKeys(val key: String, @StringRes private val textResId: Int? = null) {
    SHPP_CST_INFO("SHPP_CST_INFO"),
    ITEM_ORD_QTY_TYPE("ITEM_ORD_QTY_TYPE", R.string.component_key_item_ord_qty_type),
    ITEM_ORD_QTY("ITEM_ORD_QTY", R.string.component_key_item_ord_qty),
    RSTCT_INV_QTY("RSTCT_INV_QTY", R.string.component_key_rstct_inv_qty),
    UITEM_OPTN_NM("UITEM_OPTN_NM", R.string.component_key_uitem_optn_nm),
    OM_ITEM_STATUS("OM_ITEM_STATUS"),
    BOTH_SHPP_DATA("BOTH_SHPP_DATA"),
    SPCL_MALL_ITEM_STATUS("SPCL_MALL_ITEM_STATUS"),
    SSG_INSTALL_STATUS("SSG_INSTALL_STATUS"),
    ITEM_ADD_INFO("ITEM_ADD_INFO"),
    ITEM_BADG_LIST("ITEM_BADG_LIST"),
    DISP_PICON_CNTX_CNTT("DISP_PICON_CNTX_CNTT"),
    STORE_PICKUP_TYPE("store_pickup_type", R.string.component_key_store_pickup_type),
    STORE_PICKUP_TYPE_30("STORE_PICKUP_TYPE_30", R.string.component_key_store_pickup_type_30),
    LOWEST_PRICE_QUARANTEE("lowestPriceGuarantee"),
    FRESH_GUARANTEE("freshGuarantee"),
    QUALITY_GUARANTEE("qualityGuarantee"),
    EOS_PICKUP("eospickup"),
    PREMIUM("premium"),
    OVERSEAS_SHPP("overseas_shpp"),
    MOSHPP("moshpp"),
    OBANJANG("obanjang"),
    HAPPY("happy"),
    SSG_ONLY("ssgonly"),
    BENEFIT_TYPE_10("10"),
    BENEFIT_TYPE_30("30"),
    BENEFIT_TYPE_90("90"),
    BENEFIT_TYPE_91("91"),
    BENEFIT_TYPE_92("92"),
    BENEFIT_TYPE_93("93"),
    BENEFIT_TYPE_100("100"),
    BENEFIT_TYPE_111("111"),
    BENEFIT_TYPE_112("112"),
    BENEFIT_TYPE_700("700");

    val text: String?
        get() = textResId?.let { SsgApplication.getContext().getString(it) }
}
