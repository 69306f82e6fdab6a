/*
 * Creates and refreshes ProductFilterState objects for a product screen. getPdState reads a Bundle
 * (params map, url, itemUnit, option-bar flag) and getInitPDState reads a deal component item;
 * both return a new state. The two updateState overloads then overwrite ids, site numbers, url and
 * review data from a loaded PDInfo or DealInfo. They go through putSiteParams so that state.params
 * carries the same site values as the state fields. copyEmptyParam and hasRightBadge are helpers
 * used along these paths.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils

import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.detail.data.entity.deal.DealCmptItemList
import com.minolio.feature.product.detail.data.entity.deal.DealInfo
import com.minolio.feature.product.detail.data.entity.detail.PDInfo
import com.minolio.feature.product.detail.data.entity.detail.base.IBadgeItem

/**
 * 상품 상태 생성 및 갱신
 */
class ProductStateHelper {
    companion object {



        /**
         * 현재 파라미터 값이 비어 있으면 원래 파라미터 값으로 채운다.
         */
        fun copyEmptyParam(
            key: String,
            curParams: RequestParams?,
            oriParams: RequestParams?
        ) {
            // Only an empty string is replaced: a null value (missing key) stays as it is, and a
            // non-empty value is kept. For example, cur siteNo="" and ori siteNo="X" gives cur
            // siteNo="X".
            if (curParams != null) {
                val curValue = curParams.getString(key)
                if (curValue != null && curValue.isEmpty() && oriParams != null) {
                    curParams.put(key, oriParams.getString(key))
                }
            }

        }

        /**
         * Returns true only when the user is logged in, itemRegDivCd is exactly "20", and at least
         * one badge has type "90", "91", "93" or "100". The scan stops at the first match, and a
         * null list or code gives false.
         */
        fun hasRightBadge(itemRegDivCd: String?, rightBadgeList: ArrayList<out IBadgeItem>?): Boolean {
            if (!isLogin())
                return false

            if (rightBadgeList == null || itemRegDivCd == null || itemRegDivCd != "20")
                return false

            rightBadgeList.forEach {
                val badgeType = it.badgeType
                when(badgeType) {
                    "90", "91", "93", "100" -> return true
                }
            }
            return false
        }

        fun putSiteParams(params: RequestParams?, siteNo: String?, salestrNo: String?, dispSiteNo: String?) {
            // Does nothing when params is null. Otherwise the three keys are written even when
            // their values are null.
            params?.let {
                it.put("siteNo", siteNo)
                it.put("salestrNo", salestrNo)
                it.put("dispSiteNo", dispSiteNo)
            }
        }

        fun getInitPDState(item: DealItemData, pdState: ProductFilterState) : ProductFilterState {
            // Values parsed from the component's link are preferred, and the item's own fields are
            // passed as the default argument of each getString lookup.
            val dispDealCmptList: ItemUnit = item.dispDealCmptList
            val cmptItemList: DealCmptItemList = item.cmptItemList
            val urlParms: RequestParams = getParametersFromUrl(dispDealCmptList.itemLnkd)/*itemId, siteNo... */
            // dispSiteNo from the parent state overwrites any value parsed from the link, both in
            // params and in the state field below.
            urlParms.put("dispSiteNo", pdState.dispSiteNo)
            val state = ProductFilterState()
            state.params = urlParms
            state.itemId = urlParms.getString("itemId", dispDealCmptList.itemId)
            state.siteNo = urlParms.getString("siteNo", dispDealCmptList.siteNo)
            state.saleStrNo = urlParms.getString("salestrNo", dispDealCmptList.salestrNo)
            state.advertBidId = urlParms.getString("advertBidId", dispDealCmptList.advertBidId)
            state.advertExtensTeryDivCd = urlParms.getString("advertExtensTeryDivCd", dispDealCmptList.advertExtensTeryDivCd)
            state.url = dispDealCmptList.itemLnkd
            // itemUnit stays unset when productUnit is null.
            item.productUnit?.let {
                state.itemUnit = it.itemUnit
            }
            state.imageUrl = dispDealCmptList.itemImgUrl
            state.title = cmptItemList.itemNm
            state.brandNm = cmptItemList.brandNm
            state.dispSiteNo = pdState.dispSiteNo
            state.itemRegDivCd = cmptItemList.itemRegDivCd
            state.reviewCount = cmptItemList.recomRegCnt
            // Only an exact "Y" makes the item a style item; null, empty or any other value gives
            // false.
            state.isStyle = !TextUtils.isEmpty(dispDealCmptList.imgSrchPsblYn) && TextUtils.equals(dispDealCmptList.imgSrchPsblYn, "Y")
            state.isMembershipOpenYn = pdState.isMembershipOpenYn
            state.festaInfo = dispDealCmptList.festaInfo
            return state
        }
        /**
         * Passes no original state, so no siteNo or salestrNo backfill takes place.
         */
        fun getPdState(bundle: Bundle?) : ProductFilterState {
            return getPdState(bundle, null)
        }



        /**
         * Returns without any change when info.item is null. The url is replaced only by a
         * non-empty itemViewUrl. isMyStoreYn is recomputed through hasRightBadge, so it becomes
         * false when the user is logged out.
         */
        fun updateState(state: ProductFilterState, info: PDInfo) {
            //상품 정보가 있으면 갱신해준다.
            val item = info.item ?: return
            state.itemMarktId = item.oreItemId
            item.webUrl?.itemViewUrl?.let {
                if (!TextUtils.isEmpty(it)) {
                    state.url = it
                }
            }

            val siteNo = item.siteNo
            val salestrNo = item.salestrNo
            val dispSiteNo = item.dispSiteNo

            //동일하게 갱신한다.
            putSiteParams(state.params, siteNo, salestrNo, dispSiteNo)
            state.itemId = item.itemId
            state.siteNo = siteNo
            state.saleStrNo = salestrNo
            state.dispSiteNo = dispSiteNo
            state.itemRegDivCd = item.itemRegDivCd
            state.isMyStoreYn = hasRightBadge(item.itemRegDivCd, item.rightBadgeList)
            state.reviewCount = item.totalRecomRegCont
            state.isStyle = isStyle(item.bottomRightEmblemList)
            state.setMembershipOpenYn(info.getMembershipOpenYn())
        }

        /**
         * 호출하는 쪽에서 넘겨준 params 맵과 itemUnit 정보로 상태를 만든다.
         */
        fun getPdState(bundle: Bundle?, oriState: ProductFilterState?): ProductFilterState {
            // With a null bundle the result has no params and a null url, empty title, image URL
            // and brand, adult flag "false", and isStyle, isSelverel and openOptionBar all false.
            val state = ProductFilterState()
            var serialMap: HashMap<String, String?>? = null
            if (bundle != null) {
                val serializable = bundle.getSerializable("params")
                // The params entry is used only when it is a HashMap; the cast to String keys and
                // values is unchecked.
                if (serializable is HashMap<*, *>) {
                    serialMap = serializable as HashMap<String, String?>
                    state.params = serialMap.toParameters()
                    // Empty siteNo and salestrNo in the new params are filled from the original
                    // state's params.
                    if (oriState != null) {
                        copyEmptyParam("siteNo", state.params, oriState.params)
                        copyEmptyParam("salestrNo", state.params, oriState.params)
                    }
                }
            }
            state.url = bundle?.getString("url", "")

            val unitData: ItemUnit? = bundle?.getParcelable("itemUnit")
            state.itemUnit = unitData

            state.title = unitData?.originItemNm ?: ""
            state.imageUrl = unitData?.itemImgUrl ?: ""
            state.brandNm = unitData?.brandNm ?: ""
            state.setAdultYn(unitData?.needAdultCertification ?: "false")
            state.isStyle = "Y" == unitData?.imgSrchPsblYn
            state.isSelverel = "Y" == unitData?.selverelYn
            state.festaInfo = unitData?.festaInfo

            if (serialMap != null) {
                // These fields are read from serialMap, not from the backfilled params, so siteNo
                // and saleStrNo can remain empty even after copyEmptyParam filled params.
                state.siteNo = serialMap.getOrDefaultSafe("siteNo", "")
                state.saleStrNo = serialMap.getOrDefaultSafe("salestrNo", "")
                state.dispSiteNo = serialMap.getOrDefaultSafe("dispSiteNo", "")
                state.itemId = serialMap.getOrDefaultSafe("itemId", "")
                state.advertBidId = serialMap.getOrDefaultSafe("advertBidId", "")
                state.advertExtensTeryDivCd = serialMap.getOrDefaultSafe("advertExtensTeryDivCd", "")
                state.tlidSrchWd = serialMap.getOrDefaultSafe("tlidSrchWd", "")
                state.srchPgNo = serialMap.getOrDefaultSafe("srchPgNo", "")
            }
            // Bundle.getBoolean returns false for a missing key, and a null bundle also gives
            // false.
            state.openOptionBar = bundle?.getBoolean("isOptBarOpen") ?: false
            //이미지 URL 이 없으면 상품 ID 로 만든다.
            if (TextUtils.isEmpty(state.imageUrl) &&
                    !TextUtils.isEmpty(state.itemId)) {
                // When no image URL was supplied, one is derived from itemId, but only when itemId
                // is non-empty.
                state.imageUrl = ItemImageHelper.getImageUrl(state.itemId)
            }
            return state
        }


        //update state
        fun updateState(state: ProductFilterState, info: DealInfo) {
            //상품 정보가 있으면 갱신해준다.
            val item = info.item?: return
            // This DealInfo variant returns early when info.item is null and only accepts a
            // non-empty dealItemViewUrl. Unlike the PDInfo version, it leaves itemMarktId and
            // isStyle unchanged.
            item.dealItemViewUrl?.let {
                if (!TextUtils.isEmpty(it)) {
                    state.url = it
                }
            }

            val siteNo = item.siteNo
            val salestrNo = item.salestrNo
            val dispSiteNo = item.dispSiteNo

            //동일하게 갱신한다.
            putSiteParams(state.params, siteNo, salestrNo, dispSiteNo)
            state.itemId = item.itemId
            state.siteNo = siteNo
            state.saleStrNo = salestrNo
            state.dispSiteNo = dispSiteNo
            state.itemRegDivCd = item.itemRegDivCd
            state.reviewCount = item.totalRecomRegCont
            // As in the PDInfo path, this is false for logged-out users or for any itemRegDivCd
            // other than "20".
            state.isMyStoreYn = hasRightBadge(item.itemRegDivCd, item.rightBadgeList)
            state.setMembershipOpenYn(info.getMembershipOpenYn())
        }

    }
}
