/*
 * Shows a titled recycler layer listing media items, with all data supplied through newInstance
 * rather than loaded. newInstance stores the reacting info, focus position and description flag on
 * the new instance, then converts the media list into mediaItems. getRecyclerAdapter hands that
 * list to a RollingMediaAdapter, and onViewCreated scrolls to the focus position and sets the
 * title.
 */
package com.minolio.base.presentation.common.rollingmedia.fragment

import android.os.Bundle
import android.view.View
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.common.layer.recycler.RecyclerTitleLayerFragment
import com.melvetix.data.DisplayMall
import unnamed.ListItem
import unnamed.OptionReacting
import unnamed.RecyclerAdapter
import unnamed.RollingMediaAdapter
import unnamed.RollingMediaData
import kr.co.minolio.R
import unnamed.ListItemBuilder

class RollingMediaLayerFragment : RecyclerTitleLayerFragment() {
    private val mediaItems = arrayListOf<ListItem>()
    private lateinit var iReacting: OptionReacting
    private var hasDesc: Boolean = false
    /**
     * Stays -1 unless newInstance sets it, and onViewCreated passes it to scrollToPosition
     * unchanged.
     */
    private var focusPosition: Int = -1

    companion object {

        fun newInstance(displayMall: DisplayMall, data: RollingMediaData, focusPosition: Int, iReacting: OptionReacting): RollingMediaLayerFragment {
            return RollingMediaLayerFragment().apply {
                arguments = BaseFragment.createBundle(displayMall)
                // iReacting must be assigned before setMediaItems runs, because that method reads
                // iReacting and the lateinit property would throw if still unset.
                this.iReacting = iReacting
                this.focusPosition = focusPosition
                this.hasDesc = data.hasDesc
                this.setMediaItems(data.mediaList)
            }
        }
    }

    override fun getRecyclerAdapter(): RecyclerAdapter {
        // hasDesc is read when the adapter is built, so it must already be set by newInstance.
        return RollingMediaAdapter(displayMall, hasDesc).apply {
            setBaseItemList(mediaItems)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleStyle(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val targetPos = focusPosition
        recyclerHelper.recyclerView.scrollToPosition(targetPos)

        this.setTitle(R.string.all_show)
    }

    /**
     * Left empty because every item is supplied through newInstance.
     */
    override fun loadData() {
    }

    /**
     * Clears mediaItems and then calls ListItemBuilder.setBaseItem once per input item with
     * mediaItems as the target. The label is reactingDepth1 followed by "_레이어", so a depth1 of "A"
     * gives "A_레이어".
     */
    private fun setMediaItems(list: ArrayList<ListItem>) {
        mediaItems.clear()
        for (item in list) {
            mediaItems.apply {
                ListItemBuilder.setBaseItem(
                    this,
                    item.viewType,
                    item.item,
                    String.format("%s_레이어", iReacting.reactingDepth1), iReacting.reactingDepth2)
            }
        }
    }
}
