/*
 * Shows a collection popup layer in the talk-search round popup layout and adds a share-all button
 * that sends the whole current list out on the event bus. newInstance puts the mall, title and
 * first reacting depth into the arguments and sets collectionData straight on the new instance.
 * onViewCreated then reads that data, logs the click and posts a "TALK_SHARE_ALL" event with the
 * list before closing the layer.
 */
package com.minolio.base.presentation.ssgtalk.view.search.chat

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.search_old.data.entity.collection.BaseCollection
import com.minolio.feature.search_old.presentation.result.collection.BaseCollectionLayerFragment

import unnamed.CollectionImageHelper
import unnamed.EventBus
import com.melvetix.data.DisplayMall
import kr.co.minolio.R
import unnamed.RecyclerAdapter
import unnamed.TalkShareInfo
import unnamed.ReactingLogger
import unnamed.ViewIds

class TalkSearchCollectionLayerFragment :
    BaseCollectionLayerFragment() {
    override fun getRootLayoutResId(): Int {
        return R.layout.fragment_talk_search_round_popup
    }

    companion object {

        @JvmStatic
        fun newInstance(displayMall: DisplayMall, title: String?, dataList: BaseCollection<*>, reactingDepth : String?): TalkSearchCollectionLayerFragment {
            val bundle = BaseFragment.createBundle(displayMall)
            bundle.putString("title", title)
            bundle.putString("reactingDepth1", reactingDepth)
            return TalkSearchCollectionLayerFragment().apply {
                collectionData = dataList
                arguments = bundle
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val collectionType = collectionData!!.collectionType
        // Falls back to an empty string when there are no arguments or the stored value is
        // missing.
        val reactingDepth1 = arguments?.getString("reactingDepth1", "") ?: ""
        // The second depth joins the fixed prefix and the collection type's type string, e.g. a
        // type "A" gives "컬렉션_레이어_A".
        val reactingDepth2 = String.format("컬렉션_레이어_%s", collectionType.type)
        if (collectionData != null) {
            view.findViewById<RelativeLayout>(ViewIds.talk_share_all).setOnClickListener {
                ReactingLogger.sendReacting(reactingDepth1, reactingDepth2, "전체결과공유_클릭")
                val adapter = recyclerHelper.recyclerView.adapter
                // Only a RecyclerAdapter exposes baseItemList; with any other adapter, or none, an
                // empty list is shared.
                val targetItemList = if (adapter is RecyclerAdapter) adapter.baseItemList else ArrayList()
                EventBus.get()
                    .send("TALK_SHARE_ALL", TalkShareInfo(
                        CollectionImageHelper.getTalkLabel(collectionType),
                        collectionType.type,
                        targetItemList
                    )
                )
                // The layer closes only after the event has been sent.
                onClose()
            }
        }
    }

    override val viewType: Int
        get() = 1

}
