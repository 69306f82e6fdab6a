/*
 * Shows a rolling banner's items as a list inside a titled layer that the user can close.
 * newInstance builds the arguments bundle and calls bindData, which fills the item list and keeps
 * the banner data. getRecyclerAdapter hands that list to RollingBannerAdapter, so items bound
 * before the adapter is built are the ones it starts with. useTitle picks the adapter mode and, in
 * onViewCreated, the item decoration. The layer closes from the title's X button, which may send a
 * log first, or from a tap on the dim view.
 */
package com.minolio.base.presentation.template.holder.unit.rollingbanr.abcmm.layer

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import com.talmetec.reacting.dao.ReactingInfo
import com.minolio.base.infrastructure.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.common.layer.recycler.RecyclerTitleLayerFragment

import unnamed.BaseItem
import unnamed.DecorationUtils
import kr.co.minolio.R
import unnamed.LayerButtonCallback
import com.talmetec.reacting.dao.UnitTextInfo as ReactingParam
import unnamed.ReactingLogger as ReactingSender
import unnamed.RecyclerAdapter
import unnamed.RollingBannerAdapter
import unnamed.RollingBannerData

class RollingBannerLayerFragment : RecyclerTitleLayerFragment() {

    /**
     * Kept as one list object that bindData refills in place, so any holder of this reference sees
     * the new items.
     */
    private var baseItems = arrayListOf<BaseItem>()
    private var bannerData: RollingBannerData? = null

    private var useTitle = true

    fun bindData(rollingBannerData: RollingBannerData) {
        // Clearing before addAll makes a second bind replace the items instead of appending to
        // them.
        baseItems.clear()
        baseItems.addAll(rollingBannerData.baseItemList)
        bannerData = rollingBannerData
    }

    override fun getRecyclerAdapter(): RecyclerAdapter =
        RollingBannerAdapter(displayMall, useTitle).apply {
            setBaseItemList(baseItems)
        }

    /**
     * Nothing is fetched here; the list comes only from bindData.
     */
    override fun loadData() {}

    /**
     * Both getRecyclerAdapter and onViewCreated read this flag, so call this before they run for
     * it to apply to both.
     */
    fun setRollingBannerLayerUseTitle(useTitle: Boolean) {
        this.useTitle = useTitle
    }

    override fun initTitleView() {
        setTitle(R.string.all_show)
        mTitleLayout.addCallback(object : LayerButtonCallback {
            override fun onClickButton(buttonType: String, data: Any?) {
                // The log goes out only when banner data with non-null logData has been bound; the
                // layer closes either way.
                bannerData?.logData?.let {
                    ReactingSender.sendReacting(
                        "t00060",
                        it,
                        ReactingInfo(ReactingInfo.Element("text", "", "")),
                        ReactingParam("tarea_addt_val", "레이어_닫기")
                    )
                }
                onClose()
            }
        })
        mTitleLayout.addButton("X")
        // The dim view may be absent; when it exists, a tap on it closes the layer without sending
        // a log.
        mDimView?.setOnClickListener(::onCloseClick)

        // Restyles the title set above to 16sp bold, keeping its current typeface family.
        val tvTitle = mTitleLayout.findViewById<TextView>(R.id.tvTitle)
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        tvTitle.setTypeface(tvTitle.typeface, Typeface.BOLD)
    }

    private fun onCloseClick(view: View) {
        onClose()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleStyle(0)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // With a title, all decorations are removed; without one, a divider decoration from
        // DecorationUtils is set.
        if (useTitle) {
            mRecyclerLayout.removeAllItemDecoration()
        } else {
            mRecyclerLayout.setItemDecoration(DecorationUtils.getNLDecoration(view.context, 1, 1))
        }

        // Opens at the banner that was in focus, such as position 3 for the fourth item, or at the
        // top when no data is bound.
        mRecyclerLayout.recyclerView.scrollToPosition(bannerData?.focusPosition ?: 0)
    }

    companion object {
        fun newInstance(
            displayMall: DisplayMall,
            rollingBannerData: RollingBannerData
        ): RollingBannerLayerFragment = RollingBannerLayerFragment().apply {
            // Only displayMall goes into the bundle; the banner data is held in fields set by
            // bindData.
            arguments = BaseFragment.createBundle(displayMall)
            bindData(rollingBannerData)
        }
    }
}
