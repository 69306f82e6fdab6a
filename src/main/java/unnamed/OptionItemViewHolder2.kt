/*
 * Binds one selected-option row in a RecyclerView: it shows the option's name, count and price,
 * and lets the user change the count in steps of the option's sell quantity with the up and down
 * buttons. Deleting the row plays an animation and then notifies the listener. setData is the
 * entry point: it stores the position and flags and calls bindItem, which builds optionItem and
 * works out hasPurchProfit; then it sets the background, the delete button and the purchase-profit
 * views. A count increase goes through checkStock, which returns one of the CNT_ codes, and
 * updateCount turns that code into a toast or a count change. Counts are written straight back
 * into prodOptListItem, so the adapter's data follows every change.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.product.detail.data.entity.cmm.optionbar.OptnBarInfo
import com.minolio.feature.product.detail.data.entity.detail.base.PDCmptItem
import kotlin.math.max
import kotlin.math.min

/**
 * The holder is reused across binds, so every per-item field is reassigned in setData and bindItem
 * rather than in the constructor.
 */
class OptionItemViewHolder2(
    val binding: ListItemSelectedOptionBinding,
    val helper: ProductDetailView,
    val recyclerViewEventListener: SalestrOptionListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set in bindItem; any method that reads it before the first bind throws because it is
     * lateinit.
     */
    lateinit var prodOptListItem: PDOptionListItem
    /**
     * Null when the list item has no prodStockAction or no base stock item can be built; then
     * count changes, price and name fall back to no-ops or defaults.
     */
    var optionItem: BaseOptionItem? = null
    var stockService: ProductOptionManager? = null
    var optnBarInfo: OptnBarInfo? = null
    /**
     * Reset to false on every bind before optnBarInfo is checked, so a recycled holder never keeps
     * the previous row's value.
     */
    var hasPurchProfit: Boolean = false
    /**
     * Passed back to the listener in onDeleteItem once the delete animation ends.
     */
    var itemPosition: Int = 0
    var isLastItem: Boolean = false
    var isSalestr: Boolean = false

    companion object {
        /**
         * Set on the outer AnimatorSet, which applies it to each child; slide-and-fade and the
         * height collapse run one after another, so a delete takes about twice this long.
         */
        const val ANIMATION_TIME = 220L
        /**
         * Result codes of checkStock, validateStock and validateStockWithOtherStore, read only by
         * updateCount.
         */
        const val CNT_VALID_PASS = 0
        const val CNT_INVALID_MAX_ORDER = 1
        const val CNT_INVALID_NO_STOCK = 2
        /**
         * Means the count is left unchanged here, because the other-store path has already handed
         * an item to the listener.
         */
        const val CNT_VALID_IN_OTHER_STORE = 3
    }

    init {
        // Click listeners are attached once, since the binding stays with this holder through
        // every rebind.
        binding.del.setOnClickListener { deleteSelectedOption() }
        binding.up.setOnClickListener { countUpClick() }
        binding.down.setOnClickListener { countDownClick() }
    }

    /**
     * i is the amount to add. The store-aware check is used only when isSalestr was set in
     * setData; with no optionItem it reports a pass.
     */
    private fun checkStock(i: Int): Int {
        optionItem?.let {
            return if (isSalestr) {
                validateStockWithOtherStore(it, i)
            } else {
                validateStock(it, i)
            }
        }
        return CNT_VALID_PASS
    }

    /**
     * For ProdOptionInfo data the total comes from prodStockAction, or 0 if there is none; for
     * PDCmptItem only this row's count is used; any other type gives 0, so the max-order check
     * then compares only the increment.
     */
    private fun getOrderedCount(): Int {
        return when {
            prodOptListItem.data is ProdOptionInfo ->
                prodOptListItem.prodStockAction?.totalOptionItemOrderCountInUserOptionItem ?: 0

            prodOptListItem.data is PDCmptItem ->
                prodOptListItem.count

            else -> 0
        }
    }

    private fun updateBackground(isLastItem: Boolean) {
        if (isLastItem) {
            binding.aPdBoxLayout.setBackgroundResource(R.drawable.shape_bg_selected_opt_red)
        } else {
            binding.aPdBoxLayout.setBackgroundResource(R.drawable.shape_bg_selected_opt)
        }
    }

    /**
     * A new LongPressCounter is built on every setData with updateCount as its callback; the
     * instance is not kept by this holder.
     */
    private fun setupCountButtons() {
        LongPressCounter(
            binding.root,
            binding.down,
            binding.up,
            ::updateCount,
            null
        )
    }

    /**
     * Takes the new count and refreshes every view that depends on it. When the profit threshold
     * is "1" only the single-purchase text is refreshed; for other thresholds the progress bar
     * gets the raw count, with no min() clamp as in updatePurchProfitViews.
     */
    private fun updateCountViews(countClicked: Int) {
        if (hasPurchProfit) {
            val nowPurchaseCount = optnBarInfo
                ?.purchProfitInfo
                ?.minCritnVal
            if (!nowPurchaseCount.isNullOrEmpty()) {
                if ("1" == nowPurchaseCount) {
                    binding.tvPurchProfitSingleTxt.text = itemView.context.getString(
                        R.string.purch_profit_single,
                        prodOptListItem.count
                    )
                } else {
                    binding.progressHorizontal.progress = countClicked
                    optnBarInfo?.let { updatePurchProfitInfo() }
                }
            }
        }
        // Sends a reaction event on every count change, including clearCount.
        helper.sendReacting(
            "t00060",
            getDefaultDtlInfo(unitTextValue = "\uc218\ub7c9\uc120\ud0dd")
        )
        binding.count.text = countClicked.toString()
        binding.price.text = getSelectedOptionPrice()
        // Called last, so the listener recomputes totals after this row's price text is current.
        recyclerViewEventListener.onUpdateSumView()
    }

    /**
     * Uses the progress bar's max as the threshold that updatePurchProfitViews set. Example with
     * max 3: count 7 gives unit 2, so the complete text gets 7 and 2; count 2 gives unit 0 and
     * smallUnit 2, so the not-complete text gets 1.
     */
    private fun updatePurchProfitInfo() {
        val nowPurchaseCount = prodOptListItem.count
        val unit = nowPurchaseCount / binding.progressHorizontal.max
        val smallUnit = nowPurchaseCount % binding.progressHorizontal.max
        val profitInfo = if (unit > 0) {
            itemView.context.getString(
                R.string.purch_profit_complete,
                nowPurchaseCount,
                unit
            )
        } else {
            itemView.context.getString(
                R.string.purch_profit_not_complete,
                binding.progressHorizontal.max - smallUnit,
                1
            )
        }
        binding.tvPurchProfitInfoTxt.text = profitInfo
    }

    /**
     * isUp true adds one sell quantity, false removes one. Example: with mltSellQty 2 and count 4,
     * a pass on the way up makes 6, and a press down makes 2, provided 2 is not below minCount.
     */
    private fun updateCount(isUp: Boolean) {
        optionItem?.let {
            if (isUp) {
                // The check is made with the step size, so a limit only needs to be crossed by the
                // next step for the toast to appear.
                when (checkStock(it.mltSellQty)) {
                    CNT_INVALID_MAX_ORDER -> {
                        ToastHelper.show(
                            if (it.mltSellQty > 1) {
                                itemView.context.getString(
                                    R.string.option_toast_limit_max_count_option,
                                    it.maxOnetOrdPsblQty,
                                    it.mltSellQty
                                )
                            } else {
                                itemView.context.getString(
                                    R.string.product_detail_toast_limit_max_count_option,
                                    it.maxOnetOrdPsblQty
                                )
                            }
                        )
                    }
                    CNT_INVALID_NO_STOCK -> {
                        ToastHelper.show(
                            if (it.mltSellQty > 1) {
                                itemView.context.getString(
                                    R.string.option_toast_limit_usablinvqty,
                                    it.usablInvQty,
                                    it.mltSellQty
                                )
                            } else {
                                itemView.context.getString(
                                    R.string.product_detail_toast_limit_usablinvqty,
                                    it.usablInvQty
                                )
                            }
                        )
                    }
                    // Returns without updateCountViews; the listener callback from
                    // validateStockWithOtherStore handles the follow-up.
                    CNT_VALID_IN_OTHER_STORE -> {
                        return
                    }
                    else -> {
                        this.prodOptListItem.count += it.mltSellQty
                        updateCountViews(prodOptListItem.count)
                    }
                }
            } else {
                val newCount = prodOptListItem.count - it.mltSellQty
                // Example: minCount 2, mltSellQty 2, count 2 gives newCount 0, which is below the
                // minimum, so the count stays at 2.
                if (newCount < it.minCount) {
                    // At a minimum of 1 the press is ignored silently; the toast shows only for
                    // larger minimums.
                    if (it.minCount > 1) {
                        ToastHelper.show(
                            if (it.mltSellQty > 1) {
                                String.format(
                                    itemView.context.getString(R.string.option_toast_limit_min_count),
                                    it.minCount,
                                    it.mltSellQty
                                )
                            } else {
                                String.format(
                                    itemView.context.getString(R.string.product_detail_toast_limit_min_count),
                                    it.minCount
                                )
                            }
                        )
                    }
                    return
                }
                prodOptListItem.count = newCount
                updateCountViews(prodOptListItem.count)
            }
        }
    }

    /**
     * Resets to the option's minimum, or to 1 when there is no option, and refreshes the views and
     * totals.
     */
    fun clearCount() {
        prodOptListItem.count = optionItem?.minCount ?: 1
        updateCountViews(prodOptListItem.count)
    }

    fun countDownClick() {
        updateCount(false)
    }

    fun countUpClick() {
        updateCount(true)
    }

    fun deleteSelectedOption() {
        // Stays disabled for the whole animation so repeated taps cannot start overlapping
        // deletes.
        binding.del.isEnabled = false
        val translationXAnim = ObjectAnimator.ofFloat(
            binding.root,
            View.TRANSLATION_X,
            binding.root.width.toFloat()
        )
        val alphaAnim = ObjectAnimator.ofFloat(binding.root, View.ALPHA, 0f)
        val animSet = AnimatorSet()
        animSet.playTogether(translationXAnim, alphaAnim)
        // Collapses the row from its current height to its top padding by writing
        // layoutParams.height on every frame and requesting layout.
        val heightAnim = ValueAnimator.ofInt(binding.root.height, binding.root.paddingTop)
        heightAnim.addUpdateListener { animation ->
            val layoutParams = binding.root.layoutParams
            layoutParams.height = animation.animatedValue as Int
            binding.root.requestLayout()
        }
        val animSet2 = AnimatorSet()
        animSet2.interpolator = AccelerateDecelerateInterpolator()
        animSet2.playSequentially(animSet, heightAnim)
        animSet2.duration = ANIMATION_TIME
        animSet2.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            // Restores alpha, translation and wrap-content height before telling the listener, so
            // the recycled view shows normally when it is bound again.
            override fun onAnimationEnd(animation: Animator) {
                binding.root.alpha = 1f
                binding.root.translationX = 0f
                binding.root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.root.requestLayout()
                binding.del.isEnabled = true
                recyclerViewEventListener.onDeleteItem(itemPosition, isLastItem)
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        animSet2.start()
    }

    /**
     * Has a side effect: it raises the stored count to minCount before returning it; it returns an
     * empty string when there is no option.
     */
    fun getSelectedOptItemCount(): String {
        val item = optionItem
        return when {
            item == null -> ""
            else -> {
                prodOptListItem.count =
                    max(
                        item.minCount,
                        prodOptListItem.count
                    )
                prodOptListItem.count.toString()
            }
        }
    }

    /**
     * Only component items get highlighting: the first occurrence of the add_cmpt_item text is
     * coloured with the primary colour. endIndex is computed before the check but used only when
     * the text is found.
     */
    fun getSelectedOptItemName(): Spanned {
        optionItem?.selectedOptionItemName?.let {
            if (optionItem is ComponentItemStockInfo) {
                val addCmptSrt = itemView.context.getString(
                    R.string.add_cmpt_item
                )
                val sp = SpannableStringBuilder(it)
                val startIndex = it.indexOf(addCmptSrt)
                val endIndex = startIndex + addCmptSrt.length
                if (startIndex != -1) {
                    sp.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.primary)),
                        startIndex,
                        endIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    return sp
                } else {
                    return SpannedString.valueOf(it)
                }
            } else {
                return SpannedString.valueOf(it)
            }
        }
        return SpannedString.valueOf("")
    }

    /**
     * The total comes from the option's getTotalPrice for the current count, formatted with
     * commas; "0" when there is no option.
     */
    fun getSelectedOptionPrice(): String {
        val item = optionItem
        return if (item == null) {
            "0"
        } else {
            StringUtils2.getCommaFormat(
                item.getTotalPrice(prodOptListItem.count)
            )
        }
    }

    /**
     * The max-order limit is checked before stock, so when both would be exceeded the max-order
     * code wins. Example: limit 10, ordered 9, cnt 2 gives 11, which is over 10, so
     * CNT_INVALID_MAX_ORDER.
     */
    fun validateStock(uItem: BaseOptionItem, cnt: Int): Int {
        return if (getOrderedCount() + cnt > uItem.maxOnetOrdPsblQty) {
            CNT_INVALID_MAX_ORDER
        } else if (prodOptListItem.count + cnt > uItem.usablInvQty) {
            CNT_INVALID_NO_STOCK
        } else {
            CNT_VALID_PASS
        }
    }

    fun validateStockWithOtherStore(uItem: BaseOptionItem, cnt: Int): Int {
        if (getOrderedCount() + cnt > uItem.maxOnetOrdPsblQty) {
            return CNT_INVALID_MAX_ORDER
        } else if ((uItem.type == 0 || uItem.type == 1) && uItem.isEnableDel) {
            prodOptListItem.prodStockAction?.let {
                // The check is given the count after the step and this store's usable stock; when
                // it returns false the listener may already have received an other-store item to
                // add.
                if (!it.validateOtherSalestrOptionItem(
                        prodOptListItem.count + cnt,
                        uItem.usablInvQty,
                        this.prodOptListItem.data as ProdOptionInfo,
                        false,
                        object : OtherSalestrItemListener {
                            override fun onAddOtherSalestrOptionItem(otherSalestrItem: ProdOptionInfo) {
                                recyclerViewEventListener.onAddOtherSalestrOptionItem(otherSalestrItem)
                            }
                        }
                    )
                ) {
                    return CNT_VALID_IN_OTHER_STORE
                }
            }
        }
        // Reached when no other-store decision was made, and falls back to the plain usable-stock
        // check.
        return if (prodOptListItem.count + cnt > uItem.usablInvQty) {
            CNT_INVALID_NO_STOCK
        } else {
            CNT_VALID_PASS
        }
    }

    private fun updateDeleteVisibility() {
        // With no optionItem the delete button keeps whatever visibility the previous bind left.
        optionItem?.let { option ->
            val salestrNo = stockService?.item?.salestrNo ?: ""
            // A type-0 option from the same store as the main item can't be deleted
            if (!(option.type == 0 && salestrNo == option.salestrNo) && option.isEnableDel) {
                binding.del.visibility = View.VISIBLE
            } else {
                binding.del.visibility = View.GONE
            }
        }
    }

    private fun createOptionItem(item: PDOptionListItem): BaseOptionItem? {
        // prodStockAction is both the receiver and an argument of getBaseStockItem.
        return item.prodStockAction?.getBaseStockItem(
            itemView.context,
            item.prodStockAction,
            item.data
        )
    }

    /**
     * Type 2 or no purch profit hides both profit layouts.
     */
    private fun updatePurchProfitViews() {
        // A minCritnVal of "1" shows the single-purchase text with the count; any other value is
        // parsed as the threshold for the progress bar.
        optionItem?.let {
            if (it.type == 2 || !hasPurchProfit) {
                binding.layoutPurchProfitInfoSingle.visibility = View.GONE
                binding.layoutPurchProfitInfo.visibility = View.GONE
            } else if (hasPurchProfit) {
                optnBarInfo?.let { optnBarInfo ->
                    val nowPurchaseCount = optnBarInfo
                        .purchProfitInfo?.minCritnVal
                    if (!nowPurchaseCount.isNullOrEmpty()) {
                        if ("1" == nowPurchaseCount) {
                            binding.layoutPurchProfitInfoSingle.visibility = View.VISIBLE
                            binding.layoutPurchProfitInfo.visibility = View.GONE
                            binding.tvPurchProfitSingleTxt.text = itemView.context.getString(
                                R.string.purch_profit_single,
                                prodOptListItem.count
                            )
                        } else {
                            binding.layoutPurchProfitInfoSingle.visibility = View.GONE
                            binding.layoutPurchProfitInfo.visibility = View.VISIBLE
                            var max = 0
                            try {
                                // A non-numeric value leaves max at 0, which the next check treats
                                // like a zero threshold and hides the layout.
                                max = Integer.parseInt(nowPurchaseCount)
                            } catch (ignored: Exception) {
                            }
                            if (max == 0) {
                                binding.layoutPurchProfitInfo.visibility = View.GONE
                                return
                            }
                            binding.progressHorizontal.max = max
                            // Example with threshold 3: count 5 gives progress 3, unit 1 and
                            // smallUnit 2, so the complete text gets 5 and 1; count 1 gives unit
                            // 0, so the not-complete text gets 2.
                            binding.progressHorizontal.progress = min(prodOptListItem.count, max)
                            val unit = prodOptListItem.count / max
                            val smallUnit = prodOptListItem.count % max
                            val profitInfo = if (unit > 0) {
                                itemView.context.getString(
                                    R.string.purch_profit_complete,
                                    prodOptListItem.count,
                                    unit
                                )
                            } else {
                                itemView.context.getString(
                                    R.string.purch_profit_not_complete,
                                    max - smallUnit,
                                    1
                                )
                            }
                            binding.tvPurchProfitInfoTxt.text = profitInfo
                        }
                    } else {
                        binding.layoutPurchProfitInfoSingle.visibility = View.GONE
                        binding.layoutPurchProfitInfo.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Must run before the other setData steps, because they read optionItem, optnBarInfo and
     * hasPurchProfit, which are set here.
     */
    fun bindItem(item: PDOptionListItem) {
        prodOptListItem = item
        optionItem = createOptionItem(item)
        stockService = prodOptListItem.prodStockAction?.stockService
        optnBarInfo = stockService?.optnBarInfo
        hasPurchProfit = false
        optnBarInfo?.let {
            val promInfoTxtList = it.promInfoTxtList
            // Only the first promotion entry is checked; the purchase-profit views turn on only
            // when its type is "purchProfit".
            if (promInfoTxtList != null && promInfoTxtList.size > 0) {
                val info: OptnBarInfo.PromInfoTxtItem = promInfoTxtList[0]
                if ("purchProfit" == info.type) {
                    hasPurchProfit = true
                }
            }
        }
        // Raises the stored count to the minimum before anything is shown, so a list item with
        // count 0 shows minCount, or 1 when there is no option.
        prodOptListItem.count = max(
            optionItem?.minCount ?: 1,
            prodOptListItem.count
        )
        binding.tvName.text = getSelectedOptItemName()
        // item is the same object as prodOptListItem, so this shows the clamped count.
        binding.count.text = item.count.toString()
        binding.price.text = getSelectedOptionPrice()
    }

    fun setData(
        data: PDOptionListItem,
        pos: Int,
        isLastItem: Boolean,
        isSalestr: Boolean
    ) {
        // The flags are stored before bindItem so that later count checks and the delete callback
        // use this row's values.
        this.isSalestr = isSalestr
        this.itemPosition = pos
        this.isLastItem = isLastItem
        bindItem(data)
        setupCountButtons()
        updateBackground(isLastItem)
        updateDeleteVisibility()
        updatePurchProfitViews()
    }
}
