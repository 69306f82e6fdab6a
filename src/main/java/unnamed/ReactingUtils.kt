package unnamed

import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import com.talmetec.braze.BrazeLogData
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.product.detail.presentation.cmpt.fragment.CmptDetailFragment
import com.minolio.feature.product.detail.presentation.common.cmm.fragment.PDBaseFragment
import com.minolio.feature.product.detail.presentation.common.review.collection.ReviewCollectionFragment
import com.minolio.feature.product.detail.presentation.deal.fragment.DealDetailFragment
import com.minolio.feature.product.detail.presentation.deal.fragment.DealReviewCollectionFragment
import com.minolio.feature.product.detail.presentation.prod.fragment.ProdDetailFragment
import com.minolio.feature.product.detail.presentation.prod.fragment.ProdReviewCollectionFragment

/**
 * BrazeLogData 생성
 * BrazeType 과 Property 가 하나라도 없다면, BrazeLogData는 생성되지 않습니다.
 *
 * @param brazeType : String                     : 브레이즈 타입
 * @param brazeProperty : ArrayMap<String, Any>  : 브레이즈 PP
 * @return BrazeLogData                          : 생성된 BrazeLogData (브레이즈 타입 또는 프로퍼티 없이 생성 됬으면 null)
 */
fun createBrazeLogData(brazeType: String?, brazeProperty: ArrayMap<String, Any>?): BrazeLogData? {
    // Gives null when the type is null or empty, or the property map is null or empty.
    return if (brazeType.isNullOrEmpty() || brazeProperty.isNullOrEmpty()) {
        null
    } else {
        BrazeLogData(brazeType, brazeProperty)
    }
}

/**
 * The open child screen is checked before its parent. Screens that are not PDBaseFragment get the
 * default code.
 */
fun getOptionBarTareaCd(screen: Fragment): String {
    // 우선순위 순서에 맞춰 화면 판별
    (screen as? PDBaseFragment<*>)?.let { pdFragment ->
        pdFragment.getChildFragment()?.let { childFragment ->
            when (childFragment) {
                is CmptDetailFragment -> {
                    // A review collection open inside a CmptDetailFragment gets its own code,
                    // separate from the plain CmptDetailFragment code.
                    return if (childFragment.getChildFragment() is ReviewCollectionFragment<*>) "00009_000000045"
                    else "00005_000000045"
                }
                is ProdReviewCollectionFragment -> {
                    return "00007_000000045"
                }
                is DealReviewCollectionFragment -> {
                    return "00008_000000045"
                }
                else -> {
                    // 그 외에는 상위 화면 기준으로 판별
                }
            }
        }

        // Reached when there is no child screen or the child matched none of the cases above.
        return when (pdFragment) {
            is ProdDetailFragment -> "00006_000000013"
            is DealDetailFragment -> "00004_000000045"
            else -> "00006_000000013"
        }
    }

    return "00006_000000013"
}

/**
 * 공통 옵션바 - 리액팅 공통
 * 공통ui 옵션바 데이터를 기반으로 reacting 진행
 *
 * @param reqType : Int                 : 옵션바 요청 타입
 * @param timeStamp: Long               : 타임스탬프
 * @param btnText : String              : 버튼 텍스트
 * @param trscInfo: TrscInfo            : 트랜잭션
 * @return String                       : 사용된 테일영역코드 (처리하지 않는 요청 타입이면 빈 문자열)
 */
@JvmOverloads
fun ProductDetailView.sendOptionBarReacting(
    reqType: Int,
    timeStamp: Long,
    btnText: String? = null,
    trscInfo: ReactingLogData.TrscInfo? = null
): String {
    // Only request types 0, 1 and 3 send a log. Any other type sends nothing and returns an empty
    // string.
    return when (reqType) {
        // Only the cart request sends a brazeType, so only this request can produce BrazeLogData.
        0 -> sendReacting(
            "t00002",
            ReactingLogData.DtlInfo("item", fragmentState.state?.itemId),
            brazeType = "장바구니담기",
            timeStamp = timeStamp,
            trscInfo = trscInfo,
        )
        1 -> {
            val dtlInfo: ReactingLogData.DtlInfo?
            val areaCd: String
            // The "바로구매" button uses the item detail info. Any other text is logged as the button
            // text.
            if ("바로구매" == btnText) {
                dtlInfo = getItemDtlInfo(fragmentState.state)
                areaCd = "t00155"
            } else {
                dtlInfo = getDefaultDtlInfo(unitTextValue = btnText)
                areaCd = "t00060"
            }
            sendReacting(areaCd, dtlInfo, timeStamp = timeStamp)
        }
        3 -> sendReacting(
            "t00158",
            getItemDtlInfo(fragmentState.state),
            timeStamp = timeStamp,
        )
        else -> ""
    }
}

/**
 * 리액팅 공통
 * @param tAreaDtlCd :String            : reacting 영역상세코드 (필수)
 * @param dtlInfo :DtlInfo?             : reacting 상세 정보 (필수)
 * @param forceTareaCd :String          : 특정 테일영역코드를 사용하고자 할때,
 * @param brazeType : String            : 브레이즈 타입
 * @param timeStamp: Long               : 타임스탬프
 */
@JvmOverloads
fun ProductDetailView.sendReacting(
    tAreaDtlCd: String,
    dtlInfo: ReactingLogData.DtlInfo?,
    forceTareaCd: String? = null,
    brazeType: String? = null,
    timeStamp: Long? = null,
    trscInfo: ReactingLogData.TrscInfo? = null
): String {
    // A null or empty forceTareaCd falls back to the code worked out from the current screen.
    val tareaCd = if (forceTareaCd.isNullOrEmpty()) {
        getOptionBarTareaCd(fragmentState.screen)
    } else {
        forceTareaCd
    }

    val reactingBuilder = ReactingBuilders.createBuilder(
        fragmentState,
        tareaCd,
        CommType.ITEM,
        fragmentState.state?.itemId,
        dtlInfo ?: ReactingLogData.DtlInfo("text"),
    ).setSiteNo(fragmentState.state?.siteNo)

    val data = reactingBuilder.get()
    // cart_mpng_dts is set only when a timestamp is given; otherwise the builder's value stays.
    if (timeStamp != null) {
        data.cart_mpng_dts = timeStamp
    }
    // This is always assigned, so a null trscInfo clears any value the builder set.
    data.trsc_info = trscInfo
    sendReacting(
        tAreaDtlCd, data, emptyArray<UnitTextInfo>(), createBrazeLogData(brazeType, pDBrazeProperty)
    )
    // Returns the code actually used, so callers can see the fallback result.
    return tareaCd
}
