/*
 * Collection layer whose rows are built with view type 1. Its factory stores the mall, title and
 * reacting depth1 as arguments and hands the data straight to the instance.
 */
package com.minolio.feature.search_old.presentation.result.collection

import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.search_old.data.entity.collection.BaseCollection
import com.melvetix.data.DisplayMall

class CollectionLayerFragment : BaseCollectionLayerFragment() {

    override val viewType: Int
        get() = 1

    companion object {
        @JvmStatic
        fun newInstance(displayMall: DisplayMall, title: String,
                        dataList: BaseCollection<*>, reactingDepth1: String): CollectionLayerFragment {

            val args = BaseFragment.createBundle(displayMall)
            // No tarea code or unit type is stored, so setData reads both as empty strings for the
            // impression logs.
            args.putString(BaseCollectionLayerFragment.PARAM_TITLE, title)
            args.putString(BaseCollectionLayerFragment.PARAM_REACTING_DEPTH1, reactingDepth1)
            return CollectionLayerFragment().apply {
                this.collectionData = dataList
                this.arguments = args
            }
        }
    }
}
