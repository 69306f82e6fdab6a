package unnamed

import com.admin.view.ExpandableChipGroup.ChipDao
import com.minolio.feature.product.abcmm.data.entity.BothShppData
import java.lang.reflect.Field

/**
 * Builds the test chip lists for each screen area and holds small helpers that create
 * shop data and look up fields by name.
 */
class ChipTestDataSource(
    val bridgeCallback: BridgeCallback,
    val chipsPrimary: ArrayList<ChipDao>,
    val chipsSecondary: ArrayList<ChipDao>,
    val chipsTertiary: ArrayList<ChipDao>,
    val chipsQuaternary: ArrayList<ChipDao>,
    val benefitItems: ArrayList<ChipDao>,
    val chipsSenary: ArrayList<ChipDao>,
    val emPickupStoreYn: String?,
) {

    /**
     * Each getter fills its list only while it is empty and always returns the same list instance,
     * so repeated reads never add duplicate chips. A list handed in already non-empty is returned
     * untouched and gets none of the entries below.
     */
    val topAreaTestData get() = if(chipsPrimary.isNotEmpty()) chipsPrimary else {
        chipsPrimary.add(ChipDao("체크박스"){ onCheckedChanged -> setCheckedListener(this, onCheckedChanged)})
        chipsPrimary.add(ChipDao("랭킹"){ onCheckedChanged -> applyDisplayRanking(this, onCheckedChanged)})
        chipsPrimary
    }
    val imageAreaTestData get() = if(chipsSecondary.isNotEmpty()) chipsSecondary else {
        chipsSecondary.add(ChipDao("동영상"){ onCheckedChanged -> applyVideo(this, onCheckedChanged)})
        chipsSecondary.add(ChipDao("성인상품"){ onCheckedChanged -> applyAdultProduct(this, onCheckedChanged)})
        chipsSecondary.add(ChipDao("주류상품"){ onCheckedChanged -> applyLiquorProduct(this, onCheckedChanged)})
        chipsSecondary.add(ChipDao("명절(131)"){ onCheckedChanged -> applyHoliday131(this, onCheckedChanged)})
        chipsSecondary.add(ChipDao("신백명절(130)"){ onCheckedChanged -> toggle130Benefit(this, onCheckedChanged)})
        chipsSecondary.add(ChipDao("e명절(120)"){ onCheckedChanged -> toggle120Benefit(this, onCheckedChanged)})
        chipsSecondary.add(ChipDao("쓱데이(10)"){ onCheckedChanged -> toggleExtraBenefit6(this, onCheckedChanged)})
        chipsSecondary.add(ChipDao("쇼핑페스타(20)"){ onCheckedChanged -> applyShoppingFesta(this, onCheckedChanged)})
        chipsSecondary.add(ChipDao("MD추천(40)"){ onCheckedChanged -> applyMdChoiceFesta(this, onCheckedChanged)})
        chipsSecondary.add(ChipDao("쓱세일쿠폰(50)"){ onCheckedChanged -> applyFestaInfoPromo(this, onCheckedChanged)})
        chipsSecondary.add(ChipDao("모디페이스"){ onCheckedChanged -> applySelverelYnFlag(this, onCheckedChanged)})
        chipsSecondary.add(ChipDao("광고"){ onCheckedChanged -> applyAdvertMark(this, onCheckedChanged)})
        chipsSecondary.add(ChipDao("품절"){ onCheckedChanged -> applyDataWithFlag(this, onCheckedChanged)})
        chipsSecondary.add(ChipDao("일시품절"){ onCheckedChanged -> applySoldOut(this, onCheckedChanged)})
        chipsSecondary.add(ChipDao("대체상품"){ onCheckedChanged -> applyReplaceButton(this, onCheckedChanged)})
        chipsSecondary.add(ChipDao("입고알림"){ onCheckedChanged -> applyArrivalNotiButton(this, onCheckedChanged)})
        chipsSecondary
    }
    /**
     * This getter fills chipsQuaternary and deliveryAreaTestData fills chipsTertiary, so the list
     * names do not follow the order of the screen areas. Passing the constructor lists in a
     * different order moves chips to the wrong area without any error.
     */
    val itemInfoAreaTestData get() = if(chipsQuaternary.isNotEmpty()) chipsQuaternary else {
        chipsQuaternary.add(ChipDao("PriceInfo 데이터 셋팅"){ onCheckedChanged -> applyPriceInfo(this, onCheckedChanged)})
        chipsQuaternary.add(ChipDao("몰 미노출"){ onCheckedChanged -> updateSiteName(this, onCheckedChanged)})
        chipsQuaternary.add(ChipDao("브랜드 미노출"){ onCheckedChanged -> updateDeliveryNote(this, onCheckedChanged)})
        chipsQuaternary.add(ChipDao("공식수입"){ onCheckedChanged -> updateCertifyMark(this, onCheckedChanged)})
        chipsQuaternary.add(ChipDao("본사직영"){ onCheckedChanged -> updateExtraFlag(this, onCheckedChanged)})
        chipsQuaternary.add(ChipDao("가격영역 강제 미노출"){ onCheckedChanged -> updateDisplayPrice(this, onCheckedChanged)})
        chipsQuaternary.add(ChipDao("최초 출시가"){ onCheckedChanged -> updateEtcSellPrc(this, onCheckedChanged) })
        chipsQuaternary.add(ChipDao("최고 판매가"){ onCheckedChanged -> updateEtcSellPrcNm(this, onCheckedChanged)})
        chipsQuaternary.add(ChipDao("삭선가"){ onCheckedChanged -> updateStrikePrice(this, onCheckedChanged)})
        chipsQuaternary.add(ChipDao("할인율 - 에누리"){ onCheckedChanged -> applyDiscountRateEnuri(this, onCheckedChanged) })
        chipsQuaternary.add(ChipDao("할인율 - 일반"){ onCheckedChanged -> applyDiscountRateNormal(this, onCheckedChanged)})
        chipsQuaternary.add(ChipDao("할인율 - 쿠폰포함"){ onCheckedChanged -> applyDiscountRateCoupon(this, onCheckedChanged)})
        chipsQuaternary.add(ChipDao("딜상품"){ onCheckedChanged -> updateDealItemYn(this, onCheckedChanged)})
        chipsQuaternary.add(ChipDao("~표기"){ onCheckedChanged -> updateTildeDispYn(this, onCheckedChanged)})
        chipsQuaternary.add(ChipDao("단위 가격"){ onCheckedChanged -> updateSellUnitPrice(this, onCheckedChanged)})
        chipsQuaternary.add(ChipDao("월 이용 가격"){ onCheckedChanged -> applyMonthlyFee(this, onCheckedChanged)})


        chipsQuaternary.add(ChipDao("별점"){ onCheckedChanged -> applyRecompPoint(this, onCheckedChanged)})
        chipsQuaternary.add(ChipDao("컨텐츠 카피"){ onCheckedChanged -> applyContentNotice(this, onCheckedChanged)})
        // The benefit list also has chips with these same two labels, but there they call
        // updateOrderQuantity and updateItemOrdQty. A chip's label is therefore not unique across
        // areas, so look up the handler by list, not by text.
        chipsQuaternary.add(ChipDao("매진임박"){ onCheckedChanged -> applyRestrictedNotice(this, onCheckedChanged)})
        chipsQuaternary.add(ChipDao("남은 수량"){ onCheckedChanged -> applyItemOrdQtyNotice(this, onCheckedChanged)})
        chipsQuaternary
    }
    val deliveryAreaTestData get() = if(chipsTertiary.isNotEmpty()) chipsTertiary else {
        chipsTertiary.add(ChipDao("쓱설치 가능"){ onCheckedChanged -> applyInstallable(this, onCheckedChanged)})
        chipsTertiary.add(ChipDao("해외직구"){ onCheckedChanged -> applyOverseasDirect(this, onCheckedChanged)})
        chipsTertiary.add(ChipDao("모바일 쿠폰"){ onCheckedChanged -> applyMobileCoupon(this, onCheckedChanged)})
        chipsTertiary.add(ChipDao("매장픽업"){ onCheckedChanged -> toggleStorePickupBenefit(this, onCheckedChanged)})
        chipsTertiary.add(ChipDao("새벽/주간배송"){ onCheckedChanged -> toggle93Benefit(this, onCheckedChanged)})
        chipsTertiary.add(ChipDao("주간배송"){ onCheckedChanged -> toggleExtraBenefit5(this, onCheckedChanged)})
        chipsTertiary.add(ChipDao("트레이더스 배송"){ onCheckedChanged -> applyTraderBenefit(this, onCheckedChanged)})
        chipsTertiary.add(ChipDao("새벽배송"){ onCheckedChanged -> applyBenefitGrp2(this, onCheckedChanged)})
        chipsTertiary.add(ChipDao("스타배송"){ onCheckedChanged -> applyStoreDelivery(this, onCheckedChanged)})
        chipsTertiary.add(ChipDao("이마트 택배배송"){ onCheckedChanged -> applyEmartDelivery(this, onCheckedChanged)})
        chipsTertiary.add(ChipDao("트레이더스 택배배송"){ onCheckedChanged -> applyTraderDelivery(this, onCheckedChanged)})
        chipsTertiary.add(ChipDao("바로퀵"){ onCheckedChanged -> applyRocketPickup(this, onCheckedChanged)})
        chipsTertiary
    }
    val etcInfoAreaTestData get() = if(chipsSenary.isNotEmpty()) chipsSenary else {
        chipsSenary.add(ChipDao("리뷰 정보"){ onCheckedChanged -> applyReviewOnlyDisplay(this, onCheckedChanged)})
        chipsSenary.add(ChipDao("리뷰 혜택 (신몰)"){ onCheckedChanged -> updateReviewInfo(this, onCheckedChanged)})
        chipsSenary.add(ChipDao("칼라칩"){ onCheckedChanged -> updateColorChips(this, onCheckedChanged) })
        chipsSenary.add(ChipDao("쓱데이 - 누적판매 수량"){ onCheckedChanged -> updateOrderQtyType(this, onCheckedChanged)})
        chipsSenary.add(ChipDao("쓱데이 - 누적판매 금액"){ onCheckedChanged -> updateItemOrdAmt(this, onCheckedChanged)})
        chipsSenary.add(ChipDao("마케팅 구좌 메시지"){ onCheckedChanged -> updateDispPiconNotice(this, onCheckedChanged)})
        chipsSenary.add(ChipDao("MD톡 메시지"){ onCheckedChanged -> updateMdMsgCntt(this, onCheckedChanged)})
        chipsSenary.add(ChipDao("구성상품"){ onCheckedChanged -> updateDealItemList(this, onCheckedChanged)})
        chipsSenary
    }
    /**
     * This list adds its chips in a fixed order, which is the order the chips are added to
     * benefitItems.
     */
    val benefitTestData get() = if(benefitItems.isNotEmpty()) benefitItems else {
        benefitItems.add(ChipDao("SSG단독멤버십"){ onCheckedChanged -> updateExtraInfo(this, onCheckedChanged)})
        benefitItems.add(ChipDao("다다익선"){ onCheckedChanged -> applyTwoPieceDiscount(this, onCheckedChanged)})
        benefitItems.add(ChipDao("카드할인"){onCheckedChanged -> updateExtraData(this, onCheckedChanged)})
        benefitItems.add(ChipDao("SSG머니"){onCheckedChanged -> updateSsgMoneyBenefit(this, onCheckedChanged)})
        benefitItems.add(ChipDao("배송비 표기(레이어 O)"){onCheckedChanged -> updateShppcstInfo(this, onCheckedChanged)})
        benefitItems.add(ChipDao("배송비 표기(레이어 X)"){onCheckedChanged -> updateDealCmptItems(this, onCheckedChanged)})
        benefitItems.add(ChipDao("배송비 표기(데이터 X)"){ onCheckedChanged -> applyShippingNoDataBadge(this, onCheckedChanged)})
        benefitItems.add(ChipDao("SSG ONLY"){onCheckedChanged -> applySsgOnly(this, onCheckedChanged)})
        benefitItems.add(ChipDao("S-개런티"){ onCheckedChanged -> applySGuarantee(this, onCheckedChanged) })
        benefitItems.add(ChipDao("선물포장"){onCheckedChanged -> updateGiftPackType(this, onCheckedChanged)})
        benefitItems.add(ChipDao("중고"){onCheckedChanged -> updateOmItemStatus(this, onCheckedChanged)})
        benefitItems.add(ChipDao("타임딜"){onCheckedChanged -> toggleTimeDealBenefit(this, onCheckedChanged)})
        benefitItems.add(ChipDao("멤버십 전용 상품"){onCheckedChanged -> toggleExtraBenefit4(this, onCheckedChanged)})
        benefitItems.add(ChipDao("B2B 전용 상품"){onCheckedChanged -> applyB2bBenefit(this, onCheckedChanged)})
        benefitItems.add(ChipDao("신선보장"){ onCheckedChanged -> applyBenefitGrp0(this, onCheckedChanged)})
        benefitItems.add(ChipDao("품질보장"){ onCheckedChanged -> applyQualityGuarantee(this, onCheckedChanged)})
        benefitItems.add(ChipDao("최저가 보상"){onCheckedChanged -> toggleLowestPriceGuarantee(this, onCheckedChanged)})
        benefitItems.add(ChipDao("프리미엄 배송"){ onCheckedChanged -> applyPremiumDelivery(this, onCheckedChanged)})
        benefitItems.add(ChipDao("N+1"){onCheckedChanged -> applyThreePlusOne(this, onCheckedChanged)})
        benefitItems.add(ChipDao("사은품"){onCheckedChanged -> applyGiftBenefit(this, onCheckedChanged)})
        benefitItems.add(ChipDao("#회 구매한 상품"){onCheckedChanged -> updateOrderCount(this, onCheckedChanged)})
        benefitItems.add(ChipDao("매진임박"){onCheckedChanged -> updateOrderQuantity(this, onCheckedChanged)})
        benefitItems.add(ChipDao("남은 수량"){onCheckedChanged -> updateItemOrdQty(this, onCheckedChanged)})
        benefitItems.add(ChipDao("구매옵션"){ onCheckedChanged -> updateUitemOptnNm(this, onCheckedChanged)})
        benefitItems.add(ChipDao("SSG 푸드마켓"){ onCheckedChanged -> updateSpclMallItemStatus(this, onCheckedChanged)})
        benefitItems.add(ChipDao("오반장"){onCheckedChanged -> applyOhBanjang(this, onCheckedChanged)})
        benefitItems.add(ChipDao("해피바이러스"){onCheckedChanged -> toggleHappyBenefit(this, onCheckedChanged)})
        benefitItems.add(ChipDao("EOS"){onCheckedChanged -> toggleEosPickupBenefit(this, onCheckedChanged)})
        benefitItems.add(ChipDao("오늘출발"){ onCheckedChanged -> toggleExtraBenefit3(this, onCheckedChanged)})
        benefitItems.add(ChipDao("친환경 인증"){ onCheckedChanged -> applyItemBadge(this, onCheckedChanged)})

        benefitItems.add(ChipDao("검색 내취(내가 본 상품)"){ onCheckedChanged -> applyTasteMy(this, onCheckedChanged)})
        benefitItems.add(ChipDao("검색 타취(리뷰BEST)"){ onCheckedChanged -> applyItemAddInfo(this, onCheckedChanged)})
        benefitItems.add(ChipDao("매장픽업 Type : 10"){ onCheckedChanged -> applyStorePickup(this, onCheckedChanged)})
        benefitItems.add(ChipDao("매장픽업 Type : 20"){ onCheckedChanged -> applyPickupType20(this, onCheckedChanged)})
        benefitItems.add(ChipDao("매장픽업 Type : 30"){ onCheckedChanged -> applyPickupType30(this, onCheckedChanged)})
        benefitItems.add(ChipDao("태그 정보"){ onCheckedChanged -> applyTagNameAndCount(this, onCheckedChanged)})



        benefitItems.add(ChipDao("다른 배송 가능 - 주간배송"){ onCheckedChanged -> applyExtraFlag(this, onCheckedChanged) })
        benefitItems.add(ChipDao("다른 배송 가능 - 새벽배송"){ onCheckedChanged -> updateDawnDelivery(this, onCheckedChanged) })
        benefitItems.add(ChipDao("다른 배송 가능 - 여러 배송"){ onCheckedChanged -> updateDeliveryBadges(this, onCheckedChanged) })
        benefitItems
    }

    fun onDestroyView() {
        // This writes back the value captured when this object was built, overwriting any change
        // made on the user info while the screen was open. If getUserInfo returns null, nothing is
        // written, and a null emPickupStoreYn is passed on as null.
        MainMenuRepository.getUserInfo()?.setEmPickuStrYn(emPickupStoreYn)
    }

    /**
     * Argument positions are fixed: siteNo goes second and text third, around constant "Y", "" and
     * URL values. For example, createShopData("6001", "label") yields BothShppData("Y", "6001",
     * "label", "", "Y", the fixed URL). Two String parameters in a row mean that swapping siteNo
     * and text still compiles.
     */
    fun createShopData(siteNo: String, text: String) = BothShppData("Y", siteNo, text, "", "Y", "http://m.shop.example")

    // Looks the field up on the class itself, then walks up the superclasses.
    fun <T> findField(clazz: Class<T>, fieldNm: String): Field? {
        // getDeclaredField sees only fields declared on this exact class, including private ones,
        // but never inherited ones, so a field from a parent class is found only through the
        // recursion below. The returned Field is not made accessible here, so a caller reading a
        // private field still has to call setAccessible itself.
        try {
            val field = clazz.getDeclaredField(fieldNm)
            return field
        } catch (e: NoSuchFieldException) {
            // Returning from inside let ends the whole function with the parent's result. When
            // superclass is null (Object, an interface or a primitive type), nothing is returned
            // here and control falls through to the final null. Recursion depth equals the depth
            // of the class hierarchy.
            clazz.superclass?.let { superClass -> return findField(superClass, fieldNm) }
        } catch (e: Exception) {
            // Any other failure, such as a SecurityException, is only printed. It does not
            // continue the search up the hierarchy, so the method ends in null even when a
            // superclass declares the field.
            e.printStackTrace()
        }

        return null
    }
}
