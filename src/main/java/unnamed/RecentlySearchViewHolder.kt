/*
 * Shows recent trip searches from the item view model and redraws them when a bus event arrives.
 * The holder subscribes only while its view is attached.
 */
package unnamed

import unnamed.EventTag as EventSubscriber
import android.view.View
import android.view.ViewGroup
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripUnitBaseDiData

class RecentlySearchViewHolder(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty)
    : ItemViewHolder3<RecentlySearchUnitBinding, TripUnitBaseDiData>(
    RecentlySearchUnitBinding.inflate(parent.inflater, parent, false), property), AdminHost {



    init {
        // Clicks send a reacting log that carries a tag-area value.
        binding.vRecentlySearch.setClickLogData(object: UnitTextCallback {
            override fun execute(unitId: String?, unitTextValue: String?) {
                sendReacting("t00060",
                    UnitTextInfo("tarea_addt_val", "히스토리")
                )
            }
        })


        // Ties bus registration to window attachment, so a detached or recycled holder stops
        // getting update events.
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener{
            override fun onViewAttachedToWindow(v: View) {
                EventBus.get().register(this@RecentlySearchViewHolder)
            }

            override fun onViewDetachedFromWindow(v: View) {
                EventBus.get().unRegister(this@RecentlySearchViewHolder)
            }
        })

    }



    @EventSubscriber(eventTag = "TRIP_RECENTLY_SEARCH_UPDATE")
    fun updateRecentlySearchUpdate(index: Any) {
        val position = ((index as? Int)?.let { if (it < 0) 0 else it } ?: return)

        binding.vRecentlySearch.setData(getIvm()?.recentlySearchData, position)
    }



    /**
     * A fresh bind always starts the list at position 0.
     */
    override fun onDataChanged(data: TripUnitBaseDiData, position: Int) {
        binding.vRecentlySearch.setData(getIvm()?.recentlySearchData, 0)
    }

    /**
     * Uses the identity hash, so two holders never compare equal by content here.
     */
    override fun getHashCode() = System.identityHashCode(this)

    override fun getObject(): Any = this
}
