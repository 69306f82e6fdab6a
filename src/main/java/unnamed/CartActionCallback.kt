package unnamed

/**
 * 장바구니 액션시 이벤트 핸들러
 */
interface CartActionCallback {
    /**
     * 장바구니 선물하기시
     */
    fun onPresent()

    /**
     * 장바구니 저장시
     */
    fun onCartSave()

    /**
     * 선물 장바구니 저장시
     */
    fun onGiftCartSave()

    /**
     * 바로 구매시
     * @param sendReacting 리액팅 전송 필요 여부
     * @param btnText 버튼 텍스트
     */
    fun onDirectPurchase(sendReacting: Boolean, btnText: String = "")

    /**
     * 재입고 알림 신청시
     */
    fun onApplyInStockAlarm()
}
