package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.widget.CompoundButton

import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet
import com.minolio.feature.product.unit.data.entity.ProductTheme

/**
 * Every derived field below is computed once here; changing itemNm later does not refresh
 * itemNmWordBreak, productNm or productNmNoMall.
 */
open class ProductUnit internal constructor(override val itemUnit: ItemUnit, set: GlobalUnitSet, theme: ProductTheme, ) : AdvertItem {

    var repMediaData = ProductUnitHelper.getRepMediaData(itemUnit, set)   //대표이미지, 장바구니 라벨
    var itemNm = itemUnit.itemNm

    /**
     * productName에 사용될 상품이름의 word break 처리
     */
    val itemNmWordBreak = StringUtils2.wordBreak(itemNm)

    /**
     * 상품 이름
     */
    val productNm = ProductUnitHelper.getOnlyProductName(itemNmWordBreak, theme.titleSet)

    /**
     * 상풍 이름  N배송 / 럭셔리배송/ me 셀러관 안들어간 네임
     */
    var productNmNoMall : SpannableStringBuilder? = ProductUnitHelper.getProductName(itemUnit, set, theme.titleSet, true, true, itemNmWordBreak)

    /**
     * Built from theme.priceSet, so a different theme yields different price formatting.
     */
    var priceData = ProductUnitHelper.getPriceWithRentalData(itemUnit, theme.priceSet) //상품 가격, 구독 배송 데이터

    var checkChangedListener: CompoundButton.OnCheckedChangeListener? = null //삭제/체크액션
    var isChecked = false

    var rankingData: BenefitViewItem? = null    //랭킹 정보
    var deliveryInfoData: PUDeliveryInfo? = null    //배송 정보
    var deliveryAndMallInfo: DeliveryMallInfo? = null    //배송 정보
    var reviewInfo: Spanned? = null //리뷰 정보
    var isGiftBtnDisplayable = false  //선물하기 버튼 노출 여부

    var isCartBtnEnable = true
    var isExpCartBtnVisible = true

    ////상품 혜택 + 가격 정보 혜택
    var topBenefits: ArrayList<BenefitViewItem>? = null
    var priceInfoBenefits: ArrayList<BenefitViewItem>? = null

    ////하단의 맴버혜택 데이터
    var bottomBenefits = BottomBenefitData(ArrayList(), ArrayList())
    var ssgMembership : ProductLabel? = null

    var isCollapseTopBenefit = false
    var isCollapseBottomBenefit = false

    var swipeItemWidth = 0
    var swipeItemHeight = 0
    var colorChipList = ProductUnitHelper.getColorChipList(itemUnit.colorchipData)

    /////// 식품
    var isCornerRound = set == GlobalUnitSet.FOOD
    /**
     * Derived on every read from repMediaData, so replacing repMediaData changes the sold-out
     * state.
     */
    val isSoldOut: Boolean
        get() = repMediaData.isSoldOut
}
