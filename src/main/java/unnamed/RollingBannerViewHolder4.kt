/*
 * Binds a color rolling banner to a pager that can loop and roll on its own, with a play/pause
 * button, a current and total page counter and a button that opens the full banner collection.
 * onDataChanged sizes the pager, loads the adapter and shows the controls only when there is more
 * than one banner. RollingBannerPageCallback then keeps the current number in step and prefetches
 * the image two pages ahead. The rolling listener flips the play/pause icon, and
 * onConfigurationChanged reapplies the stored height after a configuration change.
 */
package unnamed

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.minolio.feature.abcmm.presentation.banrcollection.screen.BannerCollectionFragment
import com.minolio.feature.template.presentation.unit.rollingbanner.abcmm.view.RollingPlayPauseView
import com.tool.viewgroup.ConfigureConstraintLayout
import com.tool.viewpager2.GlobalRollingViewPager
import java.util.Locale
import unnamed.TColorRollingBannerInnerUiData as ColorRollingBannerInnerUiData
import unnamed.TColorRollingBannerUiData as ColorRollingBannerUiData

class RollingBannerViewHolder4(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseViewHolder7<RollingBannerBinding4, ColorRollingBannerUiData>(
    RollingBannerBinding4.inflate(parent.getInflater(), parent, false),
    property
), ConfigureConstraintLayout.OnConfigurationChangedListener {

    /**
     * Public so that RollingBannerPageCallback can read its list and items when a page is
     * selected.
     */
    val bannerAdapter = BannerAdapter3(property)

    init {
        // Registers this holder with the root layout so that configuration changes reach
        // onConfigurationChanged.
        vBinding.root.setCallback(this)
        vBinding.vpRollingPager.apply {
            // Keeps one page on each side of the visible one laid out, so the neighbours are ready
            // when the pager moves.
            offscreenPageLimit = 1
            setAdapter(bannerAdapter, property.bridgeCallback)
            registerOnPageChangeCallback(RollingBannerPageCallback(this, this@RollingBannerViewHolder4))
            // The icon shows the action the button will take: PAUSE while rolling, PLAY once
            // stopped.
            setRollingStatusChangeListener(object: GlobalRollingViewPager.RollingStatusChangeListener {
                override fun onStartRolling() {
                    vBinding.bcPlayPause.updateMediaIcon(RollingPlayPauseView.MediaState.PAUSE)
                }

                override fun onStopRolling() {
                    vBinding.bcPlayPause.updateMediaIcon(RollingPlayPauseView.MediaState.PLAY)
                }
            })
        }
        ViewAccessibilityHelper.removeViewPagerAccessibility(vBinding.vpRollingPager.viewPager)

        vBinding.bcPlayPause.setOnClickListener(::togglePlayPause)
        vBinding.bcShowAll.setOnClickListener(::openBannerCollection)
    }

    private fun togglePlayPause(v: View) {
        // The pager's isPlaying state alone picks start or stop, and this method never touches the
        // icon.
        if (vBinding.vpRollingPager.isPlaying.not()) {
            vBinding.vpRollingPager.onClickStartRolling()
        } else {
            vBinding.vpRollingPager.onClickStopRolling()
        }
    }

    private fun openBannerCollection(v: View) {
        // Does nothing when the holder has no bound data. Otherwise it passes the original banner
        // list, an image type derived from that list, the pager's realCurrentItem and the holder's
        // logData.
        getItemData()?.let { data ->
            FragmentStackManager2.addScreen(
                bridgeCallback.fragmentActivity,
                BannerCollectionFragment.newInstance(
                    BannerCollectionFragment.FragmentLauncher.ForwardingData(
                        data.originBannerList,
                        getBannerCollectionImageType(data.originBannerList),
                        vBinding.vpRollingPager.realCurrentItem,
                        logData
                    )
                )
            )
        }
    }

    override fun getGlobalRollingViewPager(): GlobalRollingViewPager = vBinding.vpRollingPager

    override fun onConfigurationChanged(newConfig: Configuration?) {
        if (newConfig == null) return
        // Acts only when itemView.tag holds a ColorRollingBannerUiData, and any other tag leaves
        // the height as it is. Reassigning layoutParams makes the view request a new layout with
        // the stored viewHeight.
        itemView.tag.let { it as? ColorRollingBannerUiData }?.let { data ->
            vBinding.vpRollingPager.apply {
                layoutParams = layoutParams.apply {
                    height = data.viewHeight
                }
            }
        }
    }

    override fun onDataChanged(data: ColorRollingBannerUiData, position: Int) {
        vBinding.vpRollingPager.apply {
            layoutParams = layoutParams.apply {
                height = data.viewHeight
            }
        }
        bannerAdapter.setData(data.uiBannerList)
        // More than one banner turns on looping and rolling, resets the icon to PAUSE and shows
        // the counter and controls. One banner or none hides them all and turns looping off.
        if (data.uiBannerList.size > 1) {
            vBinding.vpRollingPager.setUseInfiniteScroll(true)
            vBinding.vpRollingPager.updateState(true)
            // The %02d pattern pads to two digits, so 7 banners give "/07" and 12 give "/12". The
            // total comes from getRealItemCount, not from the size of currentList.
            vBinding.tvCountAll.text = "/%02d".format(Locale.getDefault(), bannerAdapter.getRealItemCount())
            vBinding.bcPlayPause.updateMediaIcon(RollingPlayPauseView.MediaState.PAUSE)
            vBinding.bcPlayPause.visibility = View.VISIBLE
            vBinding.tvCountAll.visibility = View.VISIBLE
            vBinding.tvCountCurrent.visibility = View.VISIBLE
            vBinding.gpController.visibility = View.VISIBLE
        } else {
            vBinding.bcPlayPause.visibility = View.GONE
            vBinding.vpRollingPager.setUseInfiniteScroll(false)
            vBinding.tvCountAll.visibility = View.GONE
            vBinding.tvCountCurrent.visibility = View.GONE
            vBinding.gpController.visibility = View.GONE
        }
    }

    class RollingBannerPageCallback(private val pager: GlobalRollingViewPager, private val holder: RollingBannerViewHolder4) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Maps the adapter position to its index in the banner list, then shows it one-based
            // and zero-padded, so index 0 shows "01".
            val currentPage = pager.getRealPosition(position)
            holder.vBinding.tvCountCurrent.text =  "%02d".format(Locale.getDefault(), currentPage + 1)

            // 롤링배너 노출 후 3번째 이미지부터 prefetch
            if (holder.bannerAdapter.currentList.size > 2 && holder.bannerAdapter.currentList.size > currentPage + 2) {
                // The size check above keeps currentPage + 2 in range. With 5 items, page 2
                // prefetches index 4, while page 3 skips because 5 is not greater than 5. Only an
                // item that has an origin is prefetched.
                val nextItem = holder.bannerAdapter.getCurrentItemData(currentPage + 2) as ColorRollingBannerInnerUiData?
                nextItem?.origin?.let { banner ->
                    ImageLoader.prefetch(banner.imgFileNm, 200)
                }
            }
        }
    }
}
