/*
 * Binds a single time-deal item: an updater fills the item content and delivery data, and the
 * header view runs the countdown. When the timer reports a new sell state, the state is written
 * into the bound data and the item UI is redrawn. Pause and resume are passed on to the header,
 * and resume also passes the current data. Item clicks act only while the sell state is valid.
 * Cart clicks always dispatch, with the cart button as the source view.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

import com.minolio.feature.template.presentation.unit.kilrtimedeal.timer.TKilrTimedealHeaderView

import unnamed.BaseUnitViewHolder.ViewHolderProperty
import unnamed.TKilrTimedealInnerUiData as KilrTimedealInnerUiData

/**
 * KilrTimedeal Unit Item Row [타임딜 단품]
 */
class TimedealViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder7<ItemTKilrTimedealSingleBinding, KilrTimedealInnerUiData>(
        binding = ItemTKilrTimedealSingleBinding.inflate(parent.getInflater(), parent, false),
        property = property
    ) {

    /**
     * One updater per holder, reused for every item bound to it.
     */
    private val timedealUpdater = KilrTimedealItemBinder(itemView.context)

    init {
        // Registered once. The listener reads boundData when it fires, so it always acts on the item
        // bound at that moment.
        vBinding.headerTimedeal.setTimerListener(object : TKilrTimedealHeaderView.TimerListener {
            override fun onTimerChangeState(state: TKilrTimedealHeaderView.Companion.SellState) {
                boundData?.run {
                    // Changes the shared UI data itself, so later rebinds and clicks see the
                    // timer's state.
                    sellState = state
                    timedealUpdater.updateUi(vBinding.vTimedealItem, this)
                }
            }
        })

        itemView.setOnClickListener { onItemClicked(this, it) }
        vBinding.vTimedealItem.btnCart.setOnClickListener { onCartClicked(this, it) }


    }

    fun getContentView(): View = vBinding.vTimedealItem.root

    override fun onPauseView() {
        super.onPauseView()
        vBinding.headerTimedeal.onPauseView()
    }

    override fun onResumeView() {
        super.onResumeView()
        // If no data is bound, the header is not resumed.
        boundData?.also {
            vBinding.headerTimedeal.onResumeView(it)
        }
    }

    /**
     * Item content is set before the header refreshes. The lambda given to setUi rebinds the
     * delivery infos with false as the second argument.
     */
    override fun onDataChanged(data: KilrTimedealInnerUiData, position: Int) {
        timedealUpdater.setUi(vBinding.vTimedealItem, bridgeCallback, data) { onDeliveryInfoChanged(this, data) }
        vBinding.headerTimedeal.refresh(data)
    }

    private companion object {
        fun onItemClicked(holder: TimedealViewHolder, view: View) {
            holder.boundData?.run {
                // A click on an item whose sell state is not valid does nothing, and the reaction
                // is not sent.
                if (this@run.sellState.isValidItem) {
                    ActionDispatcher.onActionClick(this@run, this@run.logData)

                    holder.sendReacting("t00107")
                }
            }

        }

        fun onCartClicked(holder: TimedealViewHolder, view: View) {
            holder.boundData?.run {
                ActionDispatcher.onActionCart(
                    this@run, this@run.logData, holder.bridgeCallback, holder.vBinding.vTimedealItem.btnCart
                )
            }
        }

        fun onDeliveryInfoChanged(holder: TimedealViewHolder, data: KilrTimedealInnerUiData) {
            holder.bindDeliveryData(data.deliveryInfos, false)
        }
    }
}
