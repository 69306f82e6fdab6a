/*
 * Shows one banner at a time from a list of banners inside a list row: a video, two title texts,
 * an advert marker, a product list and a bottom button that moves to the next banner. currentIndex
 * picks the banner from currentData.uiDataList, and setData is the one render path, called when
 * new data arrives, when the bottom button is tapped and after a configuration change. The banner
 * button logs an event and opens the link of whichever banner currentIndex points at, so it always
 * follows the last rendered state.
 */
package unnamed

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import com.talmetec.reacting.dao.ReactingInfoHolder
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.template.presentation.unit.premium.together.refresh.SpanningLinearLayoutManager
import com.tool.viewgroup.ConfigureConstraintLayout
import unnamed.BaseUnitViewHolder as ReactingUnitHolder

class BannerViewHolder8(parent: ViewGroup, property: ReactingUnitHolder.ViewHolderProperty) :
    BaseViewHolder8<BannerBinding, RefreshUiData>(
        BannerBinding.inflate(getInflater(parent), parent, false), property
    ), ConfigureConstraintLayout.OnConfigurationChangedListener {

    /**
     * A single adapter serves every banner; setData swaps its items rather than creating a new
     * adapter per banner.
     */
    private val adapter = ProductAdapter(property)
    /**
     * Position in uiDataList of the visible banner. It is kept when new data arrives through
     * onDataChanged, unless that data has too few banners for it.
     */
    private var currentIndex = 0

    init {
        (binding.root as? ConfigureConstraintLayout)?.setCallback(this)
        binding.avvBanner.setVideoListener(property.videoListener)
        binding.btnBanner.setOnClickListener {
            currentData.let { uiData ->
                if (uiData != null) {
                    sendReacting("t00001")
                    // The link is read with ?. so nothing is dereferenced when safeGet returns no
                    // entry for currentIndex.
                    UrlOpener.openUrl(safeGet(uiData.uiDataList, currentIndex)?.banrItemLnkdUrl)
                }
            }
        }

        binding.rvProdItem.apply {
            layoutManager = SpanningLinearLayoutManager(context)
            addItemDecoration(SpacingItemDecoration2(4))
        }

        binding.bcBottomBtn.setOnClickListener {
            sendReacting(
                "t00060",
                ReactingInfoHolder(ReactingInfoHolder.DtlInfoHolder(ReactingLogData.DtlInfo("text"))),
                UnitTextInfo("tarea_addt_val", "새로고침")
            )
            // Stopping any fling before swapping data keeps the old scroll motion from carrying
            // over into the next banner's product list.
            binding.rvProdItem.stopScroll()

            currentData?.let {
                // Show the next banner, wrapping around after the last one
                currentIndex++
                if (currentIndex > it.uiDataList.size - 1) {
                    // Example: with 3 banners and currentIndex 2, the increment gives 3, which is
                    // above 2, so it wraps to 0.
                    currentIndex = 0
                }
                setData()
            }
        }
    }

    private fun setData() {
        binding.let { views ->
            currentData?.let { uiData ->
                views.bcBottomBtn.visibility = if (uiData.uiDataList.size > 1) View.VISIBLE else View.GONE
                safeGet(uiData.uiDataList, currentIndex)?.let { item ->
                    val holder = this
                    val unitLogData = logData

                    views.rvProdItem.apply {

                        adapter = holder.adapter
                    }

                    // Made visible on every render so a banner shown after a hidden one still
                    // displays its video view.
                    views.avvBanner.visibility = View.VISIBLE
                    views.avvBanner.setData(item.videoData, unitLogData)

                    views.advIcon.visibility = if (item.isAdvert) View.VISIBLE else View.GONE

                    views.tvMainTitleNm1.setTextWithVisibility(item.banrItemMainTitleNm1)
                    views.tvSubTitleNm1.setTextWithVisibility(item.banrItemSubTitleNm1)

                    // Screen readers get both titles followed by the button suffix.
                    AccessibilityUtils.setContentDescription(views.btnBanner, "${item.banrItemMainTitleNm1} ${item.banrItemSubTitleNm1}, 버튼")

                    holder.adapter.setData(item.itemList)

                    views.bcBottomBtn.text = uiData.bottomBtnTxt
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        val holder = this
        // Posting defers the re-render until the current configuration handling has finished and
        // the list can lay out with the new configuration.
        binding.rvProdItem.post {
            holder.setData()
        }
    }

    override fun onDataChanged(data: RefreshUiData, position: Int) {
        // Example: currentIndex 4 with new data of 3 banners resets to 0; with 5 banners the index
        // 4 is kept and the same position stays visible.
        if (currentIndex >= data.uiDataList.size) {
            currentIndex = 0
        }
        setData()
    }
}
