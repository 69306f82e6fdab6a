/*
 * A RecyclerView row for one selected deal option. It shows the option's name, quantity and price,
 * the quantity and delete controls, and optional promotion, purchase-profit and user-input areas.
 * setData is the single entry point per bind: bindItem first loads the shared option item from
 * DealOptionManager and resets per-row state, and every later bind step reads that state. Quantity
 * changes go through updateCount, then checkCountLimit, then onCountChanged, which notifies
 * SalestrOptionListener to refresh totals. User-input and hope-shipping views are cached in
 * DealOptionManager maps by option key, so they survive rebinding and are re-parented into this
 * row.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.product.detail.data.entity.cmm.optionbar.OptnBarInfo
import com.minolio.feature.product.detail.presentation.optionbar.common.view.input.UserInputOptionBox
import com.minolio.feature.product.detail.presentation.optionbar.deal.layout.opt_new.selected.hope.DealSelectedOptHopeShppBox

class DealOptionViewHolder(
    val binding: DealOptionRowBinding
    , val helper: ProductDetailView
    , private val dealStockAction: DealOptionManager
    , private val keyboardDetector: KeyboardDetector?
    , private val dealOptHeaderFooterEventListener: DealOptionCallback
    , private val recyclerViewEventListener: SalestrOptionListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Assigned only in bindItem; updateCount, getSelectedOptionPrice and updatePurchProfitText
     * read it, so they must not run before the first setData.
     */
    lateinit var dealOptListItem: DealOptListItem
    /**
     * Null when DealOptionManager has no base item for the row; updateCount then ignores clicks,
     * and name and price fall back to empty and "0".
     */
    var dealUserItem: PurchaseOptionBase? = null
    var optnBarInfo: OptnBarInfo? = null
    /**
     * True only when the first promInfoTxtList entry has type "purchProfit"; it switches the row
     * from promotion text to the purchase-profit display.
     */
    private var isPurchProfitMode: Boolean = false
    /**
     * Kept from the last setData so the delete animation's end callback reports the row the holder
     * was bound to.
     */
    private var position: Int = 0
    private var isLastItem: Boolean = false

    /**
     * Click listeners are attached once per holder, not per bind, because they read the current
     * fields at click time.
     */
    init {
        binding.down.setOnClickListener { countDownClick() }
        binding.up.setOnClickListener { countUpClick() }
        binding.del.setOnClickListener { deleteSelectedOption() }
    }

    private fun countDownClick() {
        updateCount(false)
    }

    private fun countUpClick() {
        updateCount(true)
    }

    /** 삭제 버튼 클릭 시 애니메이션 처리 */
    private fun deleteSelectedOption() {
        // Disabled for the whole animation so repeated taps cannot start overlapping removals; it
        // is re-enabled in onAnimationEnd.
        binding.del.isEnabled = false
        // Slides the row right by its own width while fading it out; both run together as the
        // first stage.
        val mTranslateX: ObjectAnimator = ObjectAnimator.ofFloat(binding.root, View.TRANSLATION_X, binding.root.width.toFloat())
        val mAlpha: ObjectAnimator = ObjectAnimator.ofFloat(binding.root, View.ALPHA, 0f)
        val mAnimatorTranslateAndAlphaSet = AnimatorSet()
        mAnimatorTranslateAndAlphaSet.playTogether(mTranslateX, mAlpha)

        // Second stage collapses the height from its current value down to the top padding, so
        // rows below close the gap gradually.
        val mAnimatorHeightSet: ValueAnimator = ValueAnimator.ofInt(binding.root.height, binding.root.paddingTop)
        mAnimatorHeightSet.addUpdateListener {
            binding.root.layoutParams.height = it.animatedValue as Int
            binding.root.requestLayout()
        }

        val mAnimatorSet = AnimatorSet()
        mAnimatorSet.interpolator = AccelerateDecelerateInterpolator()
        mAnimatorSet.playSequentially(mAnimatorTranslateAndAlphaSet, mAnimatorHeightSet)
        // AnimatorSet.setDuration applies to each child, so each stage lasts ANIMATION_TIME and
        // the full removal takes about twice that.
        mAnimatorSet.duration = ANIMATION_TIME
        mAnimatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: Animator?) {
                // NO-OP
            }

            override fun onAnimationEnd(p0: Animator?) {
                // The holder is recycled, so alpha, translation and the fixed height are restored
                // here; otherwise a reused row would appear invisible or collapsed.
                binding.root.alpha = 1f
                binding.root.translationX = 0f
                binding.root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                binding.root.requestLayout()
                binding.del.isEnabled = true

                // Removal of the item is left to the listener and happens only after the visual
                // collapse finishes.
                recyclerViewEventListener.onDeleteItem(position, isLastItem)
            }

            override fun onAnimationCancel(p0: Animator?) {
                // NO-OP
            }

            override fun onAnimationStart(p0: Animator?) {
                // NO-OP
            }
        })
        mAnimatorSet.start()
    }

    /**
     * Steps by mltSellQty in both directions. For example, with a step of 2 and a count of 4, up
     * gives 6 and down gives 2, if limits allow.
     */
    private fun updateCount(isCountUp: Boolean) {
        if (null == dealUserItem) {
            return
        }

        if (isCountUp) {
            // The increment is checked, not the resulting count. For example, with
            // maxOnetOrdPsblQty 5, an option-wide total of 4 and a step of 2, 4+2=6 exceeds 5,
            // giving CNT_INVALID_MAX_ORDER and a toast with no change.
            val checkCountLimit = checkCountLimit(dealUserItem!!.mltSellQty);
            when (checkCountLimit) {
                CNT_VALID_PASS -> {
                    dealOptListItem.count += dealUserItem!!.mltSellQty
                    onCountChanged(dealOptListItem.count)
                }
                CNT_INVALID_MAX_ORDER -> {
                    if (dealUserItem!!.mltSellQty > 1) {
                        ToastManager.show(itemView.context.getString(R.string.option_toast_limit_max_count_option, dealUserItem!!.maxOnetOrdPsblQty, dealUserItem!!.mltSellQty));
                    } else {
                        ToastManager.show(itemView.context.getString(R.string.deal_option_toast_limit_max_count_option, dealUserItem!!.maxOnetOrdPsblQty));
                    }
                }
                CNT_INVALID_NO_STOCK -> {
                    if (dealUserItem!!.mltSellQty > 1) {
                        ToastManager.show(itemView.context.getString(R.string.option_toast_limit_usablinvqty, dealUserItem!!.usablInvQty, dealUserItem!!.mltSellQty));
                    } else {
                        ToastManager.show(itemView.context.getString(R.string.deal_option_toast_limit_usablinvqty, dealUserItem!!.usablInvQty));
                    }
                }
            }
        } else {
            val count = dealOptListItem.count - dealUserItem!!.mltSellQty;
            // Going below minCount leaves the count unchanged. A toast appears only when minCount
            // is above 1, so with minCount 1 a tap at count 1 does nothing visible.
            if (count < dealUserItem!!.minCount) {
                // '최소주문수량 N개 이상' 토스트 메세지 호출
                if (dealUserItem!!.minCount > 1) {
                    if (dealUserItem!!.mltSellQty > 1) {
                        ToastManager.show(
                                String.format(itemView.context.getString(R.string.option_toast_limit_min_count), dealUserItem!!.minCount, dealUserItem!!.mltSellQty));
                    } else {
                        ToastManager.show(
                        String.format(itemView.context.getString(R.string.product_detail_toast_limit_min_count), dealUserItem!!.minCount));
                    }
                }
            } else {
                // The new count is written back into the shared list item before onCountChanged
                // refreshes the text and totals.
                dealOptListItem.count = count;
                onCountChanged(dealOptListItem.count);
            }
        }
    }

    /** 선택한 옵션명 **/
    fun getSelectedOptItemName(): String {
        return dealUserItem?.selectedOptionItemName ?: ""
    }

    /** 현재 갯수에의한 금액 **/
    fun getSelectedOptionPrice(): String {
        // The price comes from the option item's getTotalPrice for the current count and is
        // comma-formatted.
        return dealUserItem?.let {
            StringUtils.getCommaFormat(it.getTotalPrice(dealOptListItem.count));
        } ?: "0"
    }

    /** 주문 가능한 최대 수량을 검사한다.
     @return (CNT_VALID_PASS = 0, 주문 개수 유효함)
    (CNT_INVALID_MAX_ORDER = 1, 여기서 최대주문가능 수량이 초과됨~)
    (CNT_INVALID_NO_STOCK = 2) 구매가능 재고가 없음!
     */
    fun checkCountLimit(count: Int): Int {
        // The max-order limit is tested first against the option-wide total, so when both limits
        // are exceeded the max-order result wins.
        if (null != dealUserItem) {
            // 개별 주문 가능 최대 수량 체크~!!
            if ((getUserOptionTotalCount() + count) > dealUserItem!!.maxOnetOrdPsblQty)
                return CNT_INVALID_MAX_ORDER;
            else if (dealOptListItem.count + count > dealUserItem!!.usablInvQty) // 총 재고가 현재선택된 옵션수량보다 작으면 막음~!!
                // The stock limit compares only this row's own count plus the increment with
                // usablInvQty.
                return CNT_INVALID_NO_STOCK;
        }
        return CNT_VALID_PASS;
    }

    /** 동일한 옵션의 수량을 모두 합산하여 총합을 반환한다. **/
    fun getUserOptionTotalCount(): Int {
        return dealStockAction.getCmptTotalCountInUserOptionItem(dealUserItem?.itemId ?: "")
    }

    /** 프로모션 문구를 보여주는 함수
     * 보여지는 문구 = preInfoTxt,infoTxt 순서로 표시됨
     * */
    fun bindPromotionText() {
        // Only the first promInfoTxtList entry is shown. The area stays hidden in purchase-profit
        // mode or when there is no item, bar info or entry.
        if (!isPurchProfitMode) {
            if (dealUserItem != null && dealUserItem!!.optnBarInfo != null && dealUserItem!!.optnBarInfo?.promInfoTxtList != null) {
                if (dealUserItem!!.optnBarInfo?.promInfoTxtList!!.isNotEmpty()) {
                    val promTextInfo = dealUserItem!!.optnBarInfo?.promInfoTxtList!![0]
                    binding.layoutAdditional.visibility = View.VISIBLE
                    binding.tvAdditionalTxt.text = itemView.context.getString(R.string.deal_option_promotion, promTextInfo.preInfoTxt, promTextInfo.infoTxt)
                } else {
                    binding.layoutAdditional.visibility = View.GONE
                }
            } else {
                binding.layoutAdditional.visibility = View.GONE
            }
        } else {
            binding.layoutAdditional.visibility = View.GONE
        }
    }

    /** 마지막 아이템일 때 빨간색 배경으로 표시하는 함수 **/
    fun setLastItemBackground(isLastItem: Boolean) {
        if (isLastItem) {
            binding.aPdBoxLayout.setBackgroundResource(R.drawable.shape_bg_selected_opt_red)
        } else {
            binding.aPdBoxLayout.setBackgroundResource(R.drawable.shape_bg_selected_opt)
        }
    }

    /** 옵션 수량 증가 감소 버튼 바인드 함수 **/
    fun bindRepeatButtons() {
        // Called on every bind, handing the down/up buttons and updateCount to a new
        // LongPressCounter.
        LongPressCounter(binding.root, binding.down, binding.up, ::updateCount, null)
    }

    /** 구매 이익금 관련 처리 **/
    fun bindPurchProfitInfo(data : DealOptListItem) {
        // 구매 이익금 처리
        if (isPurchProfitMode) {
            // minCritnVal "1" selects the single-text layout. Any other value is parsed as the set
            // size that the progress bar fills toward.
            val min = optnBarInfo?.purchProfitInfo?.minCritnVal
            if (min != null && min.isNotEmpty()) {
                if ("1" == min) { // 1일 경우
                    binding.layoutPurchProfitInfoSingle.visibility = View.VISIBLE
                    binding.layoutPurchProfitInfo.visibility = View.GONE
                    binding.tvPurchProfitSingleTxt.text = itemView.context.getString(R.string.purch_profit_single, data.count)

                } else {
                    binding.layoutPurchProfitInfoSingle.visibility = View.GONE
                    binding.layoutPurchProfitInfo.visibility = View.VISIBLE

                    // A non-numeric value becomes 0, and the next check then hides the layout.
                    val infoMax = try {
                        min.toInt()
                    } catch (e: Exception) {
                        0
                    }
                    if (infoMax == 0) {
                        binding.layoutPurchProfitInfo.visibility = View.GONE
                    } else {
                        binding.progressHorizontal.max = infoMax
                        // For example, with a set size of 3 and a count of 7, progress is capped
                        // at 3, completeCnt is 2, and the complete text shows 7 and 2. With a
                        // count of 2, completeCnt is 0 and the text shows 3-2=1 still needed.
                        binding.progressHorizontal.progress = Math.min(data.count, infoMax)

                        val completeCnt = data.count / infoMax // 채워진 세트수
                        val notCompleteCnt = data.count % infoMax // 남은 장수 (최소구매장수로 떨어지지 않는수)

                        binding.tvPurchProfitInfoTxt.text = if (completeCnt > 0) {
                            // 완성된 경우
                            itemView.context.getString(R.string.purch_profit_complete, data.count, completeCnt)
                        } else {
                            // 완성되지 않은 경우
                            itemView.context.getString(R.string.purch_profit_not_complete, infoMax - notCompleteCnt, 1)
                        }
                    }
                }
            } else {
                binding.layoutPurchProfitInfoSingle.visibility = View.GONE
                binding.layoutPurchProfitInfo.visibility = View.GONE
            }
        } else {
            binding.layoutPurchProfitInfoSingle.visibility = View.GONE
            binding.layoutPurchProfitInfo.visibility = View.GONE
        }
    }

    /** 희망배송일 추가 함수, 데이터 새로고침 함수 **/
    fun bindHopeShippingBox(data: DealOptListItem) {
        // Runs only when hopeShppList has entries; otherwise the container keeps the GONE state
        // set by refreshUserInputViews.
        if (data.dealSelectBoxOptionItem != null && data.dealSelectBoxOptionItem!!.dealItemOptionFrebieList != null &&
                data.dealSelectBoxOptionItem!!.dealItemOptionFrebieList!!.hopeShppList.isNullOrEmpty().not()) {

            // 데이터 새로고침하는 경우 사용되는 데이터
            val dealOptionViewKey =  getDealOptionViewKey(data)

            when {
                dealStockAction.hopeShppDayViewMap.containsKey(dealOptionViewKey) -> {
                    // A view can have only one parent, so the cached box is detached from the row
                    // it was last shown in before being added here.
                    dealStockAction.hopeShppDayViewMap[dealOptionViewKey]?.run {
                        // Parent가 있을 때 From Parent 이후 재붙힙
                        (this.parent as? ViewGroup)?.removeView(this)

                        binding.layoutUserInput.addView(this)
                    }
                }
                else -> {
                    // The box is created once per option key and stored in hopeShppDayViewMap, so
                    // later binds reuse it and keep what it holds.
                    val userInputOptionBoxWrapper = DealSelectedOptHopeShppBox(itemView.context)

                    userInputOptionBoxWrapper.setData(helper, data.dealSelectBoxOptionItem!!.dealItemOptionFrebieList!!,
                            dealOptHeaderFooterEventListener, position, data.dealSelectBoxOptionItem!!.cmptOptionName)

                    binding.layoutUserInput.addView(userInputOptionBoxWrapper)
                    dealStockAction.hopeShppDayViewMap[getDealOptionViewKey(data)] = userInputOptionBoxWrapper
                }
            }
            // 데이터가 있으므로 볼 수 있게 설정
            binding.layoutUserInput.visibility = View.VISIBLE
        }
    }

    /** 사용자 입력 처리 추가 함수, 데이터 새로고침 함수 **/
    fun bindUserInputBoxes(data: DealOptListItem) {
        // Unlike the hope-shipping box, this shows the container even when itemOrdOptnList is
        // present but empty.
        if (data.dealSelectBoxOptionItem != null &&
            data.dealSelectBoxOptionItem!!.dealItemOptionFrebieList != null && data.dealSelectBoxOptionItem!!.dealItemOptionFrebieList!!.itemOrdOptnList != null) {

            // 데이터 새로고침하는 경우 사용되는 데이터
            val dealOptionViewKey =  getDealOptionViewKey(data)

            when {
                dealStockAction.userInputViewMap.containsKey(dealOptionViewKey) -> {
                    dealStockAction.userInputViewMap[dealOptionViewKey]?.run {
                        // Each cached box is moved from its previous parent in list order, keeping
                        // the same order as when it was built.
                        forEach {
                            // Parent가 있을 때 From Parent 이후 재붙힙
                            (it.parent as? ViewGroup)?.removeView(it)

                            binding.layoutUserInput.addView(it)
                        }
                    }
                }
                else -> {
                    // One UserInputOptionBox per itemOrdOptnList entry, with its index, all cached
                    // together under the option key.
                    val needInputList = ArrayList<UserInputOptionBox>()
                    data.dealSelectBoxOptionItem!!.dealItemOptionFrebieList!!.itemOrdOptnList!!.forEachIndexed { index, pdItemOrdOptnList ->
                        val userInputOptionBoxWrapper = UserInputOptionBox(itemView.context, index, helper, pdItemOrdOptnList, keyboardDetector, dealOptHeaderFooterEventListener,
                                dealOptionViewKey, data.dealSelectBoxOptionItem!!.cmptOptionName?:"")
                        userInputOptionBoxWrapper.setSpaceBottom(false) // 하단 여백 미포함
                        binding.layoutUserInput.addView(userInputOptionBoxWrapper)

                        needInputList.add(userInputOptionBoxWrapper)
                    }

                    dealStockAction.userInputViewMap[dealOptionViewKey] = needInputList
                }
            }
            // 데이터가 있으므로 볼 수 있게 설정
            binding.layoutUserInput.visibility = View.VISIBLE
        }
    }

    /** 사용자 데이터 정보 RemoveViews 함수 **/
    fun refreshUserInputViews(data: DealOptListItem) {
        // Clearing first means repeated binds never stack duplicate views. Visibility is turned
        // back on only by a bind step that finds data.
        binding.layoutUserInput.removeAllViews()
        binding.layoutUserInput.visibility = View.GONE

        // This order places the user-input boxes above the hope-shipping box in the container.
        bindUserInputBoxes(data)
        bindHopeShippingBox(data)
    }

    /** Product 리스트에 데이터를 바인딩하는 곳 **/
    fun bindItem(data: DealOptListItem) {
        // Reset on every bind because a recycled holder may still carry the mode from another
        // option.
        isPurchProfitMode = false

        dealOptListItem = data
        dealUserItem = dealStockAction.getBaseDealUserItem(dealOptListItem)

        // 추가 문구정보
        optnBarInfo = dealUserItem?.optnBarInfo
        optnBarInfo?.promInfoTxtList?.let {
            if(it.size>0){
                if("purchProfit" == it[0].type){
                    isPurchProfitMode=true
                }
            }
        }

        // The count is raised to at least minCount, or 1 with no item, and written into the shared
        // data. For example, minCount 3 and a stored count of 1 give 3.
        dealOptListItem.count = Math.max(dealUserItem?.minCount ?: 1, dealOptListItem.count)
        binding.tvName.text = getSelectedOptItemName()
        binding.count.text = dealOptListItem.count.toString()
        binding.price.text = getSelectedOptionPrice()
    }

    fun onCountChanged(countClicked: Int) {
        // 구매 이익금 처리
        if (isPurchProfitMode) {
            val infoMin = optnBarInfo?.purchProfitInfo?.minCritnVal
            if(!infoMin.isNullOrEmpty()){
                if ("1" == infoMin) {
                    binding.tvPurchProfitSingleTxt.text = itemView.context.getString(R.string.purch_profit_single, dealOptListItem.count)
                } else {
                    // ProgressBar clamps progress to its max, so counts above the set size show a
                    // full bar while the text still reports full sets.
                    binding.progressHorizontal.progress = countClicked

                    if (optnBarInfo != null) {
                        updatePurchProfitText()
                    }
                }
            }
        }
        // A tracking event is sent on every accepted quantity change, before the row and the
        // totals are refreshed.
        helper.sendReacting("t00060", getDefaultDtlInfo(unitTextValue = "수량선택"))
        binding.count.text = countClicked.toString()
        binding.price.text = getSelectedOptionPrice()

        // Totals across all rows are recomputed by the listener after this row's text is updated.
        recyclerViewEventListener.onUpdateSumView()
    }


    /** 기존 수량만 변경 시 구매 이익금 Text 업데이트
     *  ( 구매수량에 대해서만 바인드 된다. )
     */
    fun updatePurchProfitText() {
        // Uses progressHorizontal.max as the set size, so it depends on the max that
        // bindPurchProfitInfo set on the current bind.
        val count = dealOptListItem.count
        val completeCnt = count / binding.progressHorizontal.max
        val notCompleteCnt = count % binding.progressHorizontal.max

        binding.tvPurchProfitInfoTxt.text = if (completeCnt > 0) {
            // 완성된 경우
            itemView.context.getString(R.string.purch_profit_complete, count, completeCnt)
        } else {
            // 완성되지 않은 경우
            itemView.context.getString(R.string.purch_profit_not_complete, binding.progressHorizontal.max - notCompleteCnt, 1)
        }
    }

    /** UI 데이터 설정 **/
    fun setData(data: DealOptListItem, position: Int, isLastItem : Boolean) {
        // bindItem must run first because the later steps read dealUserItem, optnBarInfo and
        // isPurchProfitMode, which it sets.
        bindItem(data)
        bindRepeatButtons()
        bindPurchProfitInfo(data)
        bindPromotionText()

        // onDelete 호출을 사용할 때에 위치 값이 효력을 지닐 수 있다.
        this.position = position
        this.isLastItem = isLastItem

        // 마지막 아이템의 경우 배경을 붉게 표시한다.
        setLastItemBackground(isLastItem)
        // Runs after position is stored, because a newly created hope-shipping box receives
        // position at creation.
        refreshUserInputViews(data)
    }

    companion object {
        /** 주문 가능한 총수량을 체크 하기 위한 상수값 **/
        const val CNT_VALID_PASS = 0
        /**
         * Return codes of checkCountLimit; updateCount picks the toast from them.
         */
        const val CNT_INVALID_MAX_ORDER = 1
        const val CNT_INVALID_NO_STOCK = 2

        /** 애니메이션 시간 **/
        const val ANIMATION_TIME = 220L
    }
}
