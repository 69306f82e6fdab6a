/*
 * Binds one video banner into a unit. The video layout takes the ratio and the video, and the
 * title and sub text are set with GONE as their hidden state. The link row shows only for a
 * non-empty linked URL, and the product list goes to a nested adapter. Taps on the video and on
 * the link run one handler, which reads the bound data back from the item view's tag, sends a
 * reacting log and opens the linked URL.
 */
package com.minolio.feature.abcmm.presentation.unit.planshopcontents

import android.view.View
import android.view.ViewGroup
import unnamed.BaseUnitViewHolder
import unnamed.BaseViewHolder7
import unnamed.ItemAdapter
import unnamed.ItemPlanshopContentsBinding
import unnamed.UrlOpener
import unnamed.VideoBannerData
import unnamed.getInflater
import unnamed.setTextWithVisibility

/**
 * Plan shop contents unit: the plan shop video with its title and sub text, and the plan shop's
 * products listed below it. Tapping the video or the link opens the plan shop.
 */
class PlanshopContentsHolder(
    parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty,
) : BaseViewHolder7<ItemPlanshopContentsBinding, VideoBannerData>(
    ItemPlanshopContentsBinding.inflate(parent.getInflater(), parent, false), property
) {

    /**
     * Made once per holder and set on the list in init; each bind only swaps its data.
     */
    private val itemAdapter = ItemAdapter(property)

    init {
        binding.rvItemList.apply {
            layoutManager = PlanshopContentsLayoutManager(context)
            isNestedScrollingEnabled = false
            // With no item animator, swapping the list on rebind shows no change animations.
            itemAnimator = null
            adapter = itemAdapter
        }
        binding.layoutVideo.apply {
            setVideoListener(property.videoListener)
            setClickCallback { openPlanshop() }
        }
        binding.tvLink.setOnClickListener { openPlanshop() }
    }

    /**
     * Does nothing until data is bound.
     */
    private fun openPlanshop() {
        val data = itemView.tag as? VideoBannerData ?: return
        // The reacting log is sent before the URL opens, so it goes out even when opening takes
        // the user away.
        sendReacting("t00026")
        UrlOpener.openUrl(data.origin.lnkdUrl)
    }

    override fun onDataChanged(data: VideoBannerData, position: Int) {
        binding.layoutVideo.setAspectRatio(data.ratio)
        binding.layoutVideo.setData(data.videoData, logData)
        binding.tvTitle.setTextWithVisibility(data.mainText, View.GONE)
        binding.tvSubTxt.setTextWithVisibility(data.subText, View.GONE)
        binding.grLink.visibility = if (data.origin.lnkdUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        itemAdapter.setData(data.itemList)
    }

    override fun getVideoView(): View = binding.layoutVideo
}
