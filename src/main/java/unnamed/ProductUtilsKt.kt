/*
 * Helpers for product screens that add optional fields to JSON request bodies, build reacting log
 * detail objects, derive deal-option view keys and choose option bar buttons.
 * getOptionBarBtnByIntro relies on ProductUnitHelper and doesNotHaveMembershipDeliveryItem to pick
 * a sold-out layout, no bar, or like/gift/buy buttons. checkSharedCart shows a dialog through the
 * global activity context and reports whether it did. The view extensions set colour chip
 * placeholders and switch an EditText between editing and end ellipsis.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.text.method.KeyListener
import android.widget.EditText
import androidx.core.content.res.ResourcesCompat
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.environs.SsgApplication
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.JsonObject
import com.minolio.feature.product.abcmm.data.entity.BenefitUnit
import com.minolio.feature.product.abcmm.data.entity.DealItemUnit
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import java.util.ArrayList
import java.util.Locale
import unnamed.CustomAlertDialog as CommonAlertDialog
import unnamed.DealOptListItem as DealOptionUiData

/**
 * 유효성 검사후 필드 추가
 */
fun addTimeStampParam(jsonObject: JsonObject?, tareaCd: String?, timeStamp: Long?) {
    // A null object is left untouched, and an empty tareaCd and a null timeStamp are each skipped
    // on their own.
    jsonObject?.run {
        if (tareaCd != null && tareaCd.isNotEmpty()) addProperty("tareaCd", tareaCd)
        if (timeStamp != null) addProperty("cartMpngDts", timeStamp)
    }
}

fun doesNotHaveMembershipDeliveryItem(itemUnit: ItemUnit): Boolean {
    val memberBenefitList: List<BenefitUnit> = itemUnit.benefitGrp0?.filter { it.type == "membership_item" } ?: mutableListOf()

    // True only when some benefitGrp0 entry has type membership_item and mbrspMbrDivCd differs
    // from "2007"; a null userInfo also counts as differing.
    return memberBenefitList.isNotEmpty() && MainMenuRepository.userInfo?.mbrspMbrDivCd != "2007"
}

/**
 * 공유 장바구니인 경우 안내 팝업 노출
 */
fun checkSharedCart(fragmentState: FragmentState): Boolean {
    // Returns true after showing the dialog so the caller can stop; OK dismisses it and then calls
    // refreshShppCookie.
    if (CartSharedState.isSharedCart) {
        CommonAlertDialog.Builder(SsgApplication.sActivityContext)
            .setMessage(SsgApplication.sActivityContext.getString(R.string.direct_buy_shared_cart_msg))
            .setPositiveButton(R.string.ok) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                refreshShppCookie(fragmentState)
            }
            .setNegativeButton(R.string.cancel)
            .show()
        return true
    }
    return false
}

/**
 * 딜 옵션 뷰 키 생성
 */
fun getDealOptionViewKey(data: DealOptionUiData): String {
    // Example: itemId "100" gives "100_01" for an OPTION deal with uitemId "01", "100" if that
    // list is null, and "100_00000" for any other type.
    var key = data.dealSelectBoxOptionItem?.dealCmptItemList?.itemId ?: ""
    if (data.dealProdType == DealProdType.OPTION) {
        data.dealUItemList?.let { key = key + "_" + it.uitemId }
    } else {
        key += "_00000"
    }
    return key
}

@JvmOverloads
fun getDefaultDtlInfo(unitTextType: String = "tarea_addt_val", unitTextValue: String?) = ReactingLogData.DtlInfo("text").apply {
    addUnitText(
        UnitTextInfo(
            unitTextType,
            unitTextValue ?: ""
        )
    )
}

fun getItemDtlInfo(state: ProductFilterState?): ReactingLogData.DtlInfo = ReactingLogData.DtlInfo("item", state?.itemId)

fun getOptionBarBtnByIntro(
    context: Context,
    itemUnit: ItemUnit,
    isDeal: Boolean = false,
    showForceGift: Boolean = false
): ArrayList<OptBtnData>? {
    val optBtnDataList = ArrayList<OptBtnData>()
    return if (ProductUnitHelper.isSoldOut(itemUnit)) {
        val soldOutMsg = if (isDeal && itemUnit is DealItemUnit) DealUnitDataMapper.getSpecialProductSoldOutMsg(itemUnit) else ProductUnitHelper.getSoldOutMsg(itemUnit)
        // An empty sold-out message means no option bar at all; a soldOutYn of Y adds a like
        // button before the disabled buy button.
        if (soldOutMsg.isEmpty()) return null
        if ("Y".equals(itemUnit.soldOutYn, ignoreCase = true)) {
            optBtnDataList.add(OptBtnData("like", "", ""))
        }
        optBtnDataList.add(OptBtnData("buy", soldOutMsg.toString(), "").apply {
            enable = "false"
        })
        optBtnDataList
    } else if (doesNotHaveMembershipDeliveryItem(itemUnit)) {
        null
    } else {
        // Example: an item that is not sold out, has no membership match and has giftBtnActType
        // "S" yields like, gift, buy.
        optBtnDataList.add(OptBtnData("like", "", ""))
        if (showForceGift || itemUnit.giftBtnActType == "Y" || itemUnit.giftBtnActType == "S") optBtnDataList.add(OptBtnData("gift", context.getString(R.string.optionbar_btn_gift), ""))
        optBtnDataList.add(OptBtnData("buy", context.getString(R.string.optionbar_btn_buy), ""))
        optBtnDataList
    }
}

fun SimpleDraweeView.setColorChip(color: String?, colorChipDrawable: ColorDrawable) {
    // Upper-casing lets "#ffffff" also pick the white chip drawable.
    when (color?.uppercase(Locale.getDefault())) {
        "#FFFFFF" -> hierarchy.setPlaceholderImage(
            ResourcesCompat.getDrawable(
                context.resources,
                DrawableRes2.shape_pd_select_box_colorchip_white,
                null
            )
        )
        else -> {
            if (color != null && color.toColorIntOrNull() != null) {
                // The caller's ColorDrawable is changed in place, so one drawable shared by
                // several chips ends up with the last colour set.
                colorChipDrawable.color = color.toColorIntOrNull()!!
                hierarchy.setPlaceholderImage(colorChipDrawable)
            } else hierarchy.setPlaceholderImage(DrawableRes2.shape_pd_select_box_no_colorchip)
        }
    }
}

@SuppressLint("WrongConstant")

fun EditText.setEndEllipsize(hasFocus: Boolean, keyListener: KeyListener) = if (hasFocus) {
    this.keyListener = keyListener
    setEllipsize(null)
} else {
    setKeyListener(null)
    setEllipsize(TextUtils.TruncateAt.END)
}
