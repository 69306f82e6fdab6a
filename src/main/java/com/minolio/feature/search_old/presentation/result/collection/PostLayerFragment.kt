/*
 * Post collection layer using view type 18. Its factory stores the mall, title, tarea code and
 * unit type as arguments and assigns the collection data directly to the new instance.
 */
package com.minolio.feature.search_old.presentation.result.collection

import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.search_old.data.entity.collection.BaseCollection
import com.melvetix.data.DisplayMall

class PostLayerFragment : BaseCollectionLayerFragment() {

    /**
     * setData passes this value to ItemCreator.create for every row in the layer.
     */
    override val viewType: Int
        get() = 18

    companion object {
        @JvmStatic
        fun newInstance(displayMall: DisplayMall, title: String, tareaCd: String?, unitType: String?,
                        dataList: BaseCollection<*>, reactingDepth1: String): PostLayerFragment {

            val args = BaseFragment.createBundle(displayMall)
            args.putString(PARAM_TITLE, title)
            args.putString(PARAM_TAREA_CD, tareaCd)
            args.putString(PARAM_UNIT_TYPE, unitType)
            return PostLayerFragment().apply {
                this.collectionData = dataList
                this.arguments = args
            }
        }
    }
}
