/*
 * Event collection layer using view type 15. Its factory puts the mall, title, reacting depth1,
 * tarea code and unit type into the arguments and assigns the collection data straight to the new
 * instance.
 */
package com.minolio.feature.search_old.presentation.result.collection

import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.search_old.data.entity.collection.BaseCollection
import com.melvetix.data.DisplayMall

class EventLayerFragment : BaseCollectionLayerFragment() {

    override val viewType: Int
        get() = 15

    companion object {
        @JvmStatic
        fun newInstance(displayMall: DisplayMall, title: String, tareaCd: String?, unitType: String?,
                        dataList: BaseCollection<*>, reactingDepth1: String): EventLayerFragment {

            val args = BaseFragment.createBundle(displayMall)
            args.putString(PARAM_TITLE, title)
            args.putString(PARAM_REACTING_DEPTH1, reactingDepth1)
            // A null tareaCd or unitType is stored as null, and setData reads it back through
            // getString with an empty-string default.
            args.putString(PARAM_TAREA_CD, tareaCd)
            args.putString(PARAM_UNIT_TYPE, unitType)
            return EventLayerFragment().apply {
                this.collectionData = dataList
                this.arguments = args
            }
        }
    }
}
