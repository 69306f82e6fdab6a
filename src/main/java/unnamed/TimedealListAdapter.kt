/*
 * Binds time-deal items into view holders for a banner-style list and routes item and cart taps to
 * ActionDispatcher. A sell-state change goes out from updateDimAt as a notifyItemChanged payload.
 * The payload-aware onBindViewHolder then updates only the bound item's state and redraws it. Any
 * other bind falls back to the base class bind. The mask spec sizes each item's height when its
 * holder is created.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.template.presentation.unit.kilrtimedeal.timer.TKilrTimedealHeaderView
import unnamed.TKilrTimedealInnerUiData as KilrTimedealInnerUiData
import unnamed.RollingViewPagerAdapter as BannerListUpdater

// Kilr Time Deal Adapter
// Extension of BannerListUpdater
class TimedealListAdapter(
    property: BaseUnitViewHolder.ViewHolderProperty,
    val uiMaskSpec: StoreUiMaskSpec
): BannerListUpdater<TimedealListAdapter.TimedealViewHolder, KilrTimedealInnerUiData>(property.bridgeCallback, property.videoListener) {
    /**
     * Each holder inflates its own item binding and wires its click listeners once, at creation,
     * not on every bind.
     */
    inner class TimedealViewHolder(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty):
        BaseViewHolder8<TimedealItemBinding, KilrTimedealInnerUiData>(
            TimedealItemBinding.inflate(getInflater(parent), parent, false),
            property
        ) {
        /**
         * One binder per holder, reused across binds.
         */
        val uiUpdater = KilrTimedealItemBinder(itemView.context)

        init {
            // Applied once at creation rather than per bind.
            binding.vTimedealItem.dummy.updateHeightWithMaskSpec(itemView, uiMaskSpec)
            // Listeners read currentData at tap time, so a recycled holder acts on whichever item
            // it currently shows.
            itemView.setOnClickListener { view -> onItemClick(this, view) }
            binding.vTimedealItem.btnCart.setOnClickListener { view -> onCartClick(this, view) }
        }
        val rootView: View
            get() = binding.vTimedealItem.root


        override fun onDataChanged(data: KilrTimedealInnerUiData, ip: Int) {
            // The trailing block binds delivery info; it is handed to setUi rather than called
            // here.
            uiUpdater.setUi(binding.vTimedealItem, bridgeCallback, data) {
                bindDeliveryInfos(this, data)
            }
        }

        /**
         * Changes the item's sellState in place, so the new state stays with that data object;
         * does nothing when no item is bound.
         */
        fun updateDim(state: TKilrTimedealHeaderView.Companion.SellState) {
            val itemD = currentData
            if (itemD != null) {
                itemD.sellState = state
                uiUpdater.updateUi(binding.vTimedealItem, itemD)
            }
        }


        //***********************************
        // [Event] ItemView Click
        //***********************************

        /**
         * a_t00107 : 타임딜 전체 상품 클릭
         */
        private fun onItemClick(itemHolder: TimedealViewHolder, view: View) {
            val itemD = itemHolder.currentData
            // Taps count only when the sell state reports a valid item; the reacting log is sent
            // after the dispatch.
            if (itemD != null && itemD.sellState.isValidItem) {
                ActionDispatcher.onActionClick(itemD, itemD.logData)
                sendReacting("t00107", arrayOf())
            }
        }

        /**
         * 장바구니 버튼 클릭
         */
        private fun onCartClick(itemHolder: TimedealViewHolder, view: View) {
            val itemD = itemHolder.currentData
            // Unlike item taps, cart taps are not gated on sell state.
            if (itemD != null) {
                ActionDispatcher.onActionCart(itemD, itemD.logData, bridgeCallback, itemHolder.binding.vTimedealItem.btnCart)
            }
        }


        //***********************************
        // [ETC]
        //***********************************

        /**
         * 배송정보를 세팅해준다.
         */
        private fun bindDeliveryInfos (itemHolder: TimedealViewHolder, itemD: KilrTimedealInnerUiData) {
            itemHolder.bindDeliveryData(itemD.deliveryInfos, false)
        }
    }

    // ------------------------------
    // Override Methods
    // ------------------------------

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): TimedealViewHolder
        = TimedealViewHolder(parent, property)

    /**
     * A null item leaves the holder showing its previous content.
     */
    override fun onBindViewHolder(holder: TimedealViewHolder, itemD: KilrTimedealInnerUiData?, ip: Int) {
        if (itemD != null) {
            holder.onDataChanged(itemD, ip)
        }
    }

    /**
     * Returns the log data of the item at ip, or null when there is no item there.
     */
    override fun getLogDataAt(holder: RecyclerView.ViewHolder, ip: Int): ReactingLogData? {
        val itemD = getItem(ip)
        return itemD?.logData
    }

    override fun onBindViewHolder(holder: TimedealViewHolder, position: Int, payloads: List<Any>) {
        // Only the last payload counts: payloads [SellState, other] or an empty list both fall
        // through to a full bind.
        val args = payloads.lastOrNull() as? TKilrTimedealHeaderView.Companion.SellState
        if (args != null) {
            holder.updateDim(args)
        }
        else {
            super.onBindViewHolder(holder, position)
        }
    }

    // ------------------------------
    // Public Call Methods
    // ------------------------------
    fun updateDimAt(adapterPosition: Int, params: TKilrTimedealHeaderView.Companion.SellState) {
        // Sending the state as the payload lets the payload-aware bind update the dim without a
        // full rebind.
        notifyItemChanged(adapterPosition, params)
    }
}
