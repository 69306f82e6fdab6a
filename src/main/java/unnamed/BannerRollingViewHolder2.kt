/*
 * A view holder for an auto-rolling, infinitely scrolling banner pager with titles, a play/pause
 * toggle, a progress bar and an "all" button. onDataChanged sets the titles, corners and aspect
 * ratio from the UI data, then gives the banner list to the adapter. Page-selection callbacks keep
 * the titles in step with the visible banner and prefetch an image ahead. Title taps and the "all"
 * button read the pager's real current item. Pause and resume are passed on to the pager so that
 * rolling stops and restarts with the screen.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.api.banner.data.entity.BannerList
import com.minolio.feature.abcmm.presentation.banrcollection.screen.BannerCollectionFragment
import com.minolio.feature.template.presentation.unit.rollingbanner.abcmm.view.RollingPlayPauseView
import com.tool.viewpager2.GlobalRollingViewPager
import unnamed.BaseViewHolder8 as BaseViewHolder
import unnamed.TEmMainRollingBannerUiData as RollingBannerUiData

class BannerRollingViewHolder2(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty
) : BaseViewHolder<RollingBannerItemBinding4, RollingBannerUiData>(
    RollingBannerItemBinding4.inflate(getInflater(parent), parent, false),
    property
) {
    /**
     * One adapter instance is shared by the pager, the page callback and onDataChanged, so setData
     * there refreshes what the callbacks read.
     */
    private val adapter = BannerAdapter(property)

    init {
        with(binding.vpRollingPager) {
            // Infinite scroll makes pager positions differ from list indexes, which is why the
            // callbacks and click handlers map them to real positions.
            setUseInfiniteScroll(true)
            setRollingDuration(300)
            setRollingInterval(5000)
            setOffscreenPageLimit(1)
            setAdapter(this@BannerRollingViewHolder2.adapter, property.bridgeCallback)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Prefetches the image of the banner two pages past the selected one, mapped
                    // to a real index so that it wraps around the list end.
                    this@BannerRollingViewHolder2.adapter.getCurrentItemData(this@BannerRollingViewHolder2.adapter.getRealPosition(position + 2))?.origin?.let {
                        ProductImageBinder.prefetch(it.imgFileNm, 200)
                    }
                    // Titles follow the selected page, and they are cleared when no item resolves
                    // for it.
                    setTitles(this@BannerRollingViewHolder2.adapter.getCurrentItemData(getRealPosition(position))?.origin)
                }
            })
            // The icon shows the action on offer: PAUSE while rolling and PLAY once stopped.
            setRollingStatusChangeListener(object : GlobalRollingViewPager.RollingStatusListener() {
                override fun onStartRolling() {
                    binding.bcPlayPause.updateMediaIcon(RollingPlayPauseView.MediaState.PAUSE)
                }

                override fun onStopRolling() {
                    binding.bcPlayPause.updateMediaIcon(RollingPlayPauseView.MediaState.PLAY)
                }
            })
            ViewAccessibilityHelper.removeViewPagerAccessibility(viewPager)
            // Links the progress bar to the pager's scrolling.
            ScrollProgressBinder(binding.vpRollingPager, binding.pbRolling, false)
        }
        // The same button toggles on the pager's current isPlaying state.
        binding.bcPlayPause.setOnClickListener {
            if (!binding.vpRollingPager.isPlaying) {
                binding.vpRollingPager.onClickStartRolling()
            } else {
                binding.vpRollingPager.onClickStopRolling()
            }
        }
        binding.ivAll.setOnClickListener {
            // Does nothing before data is bound. Otherwise it opens the collection screen with the
            // full banner list, starting at the current real item.
            currentData?.run {
                FragmentStackManager2.addScreen(
                    bridgeCallback.fragmentActivity,
                    BannerCollectionFragment.newInstance(
                        BannerCollectionFragment.FragmentLauncher.ForwardingData(
                            originBannerList,
                            BannerListType.STORE_EM,
                            binding.vpRollingPager.getRealCurrentItem(),
                            this@BannerRollingViewHolder2.logData
                        )
                    )
                )
            }
        }
        binding.tvMainTitle1.setOnClickListener { openCurrentItemUrl() }
        binding.tvSubTitle1.setOnClickListener { openCurrentItemUrl() }
    }

    /**
     * Finds the item through itemView.tag rather than currentData, so nothing happens unless the
     * tag holds the UI data. The click is logged before the link opens.
     */
    fun openCurrentItemUrl() {
        (itemView.tag as? RollingBannerUiData)?.getItem(binding.vpRollingPager.getRealCurrentItem())?.let {
            AdvertiseManager.sendClick(it.origin, ClickType.VIEW, MallManager.getTopDisplayMall(), it.logData)
            UrlOpener.openUrl(it.origin.lnkdUrl)
        }
    }

    /**
     * A null banner clears both texts. Each title is important for accessibility only when its
     * text is valid.
     */
    fun setTitles(data: BannerList?) {
        with(binding) {
            tvMainTitle1.text = data?.maiTitleNm1
            tvMainTitle1.setImportantForAccessibility(StringUtils2.isValid(data?.maiTitleNm1))
            tvSubTitle1.text = data?.subtitlNm1
            tvSubTitle1.setImportantForAccessibility(StringUtils2.isValid(data?.subtitlNm1))
        }
    }

    override fun onPauseView() {
        super.onPauseView()
        binding.vpRollingPager.onPauseView()
    }

    override fun onResumeView() {
        super.onResumeView()
        binding.vpRollingPager.onResumeView()
    }

    override fun onDataChanged(data: RollingBannerUiData, position: Int) {
        with(binding) {
            // Shows the first banner's titles right away, before any page-selection callback runs.
            setTitles(data.getItem(0)?.origin)
            grTitle.visibility = if (data.isUseTitle) View.VISIBLE else View.GONE

            // Rounded style insets the banners by the edge dimension and rounds their corners. The
            // flat style has no margin, no rounding and a translucent black "all" button
            // background.
            if (data.isCornerRound) {
                binding.vpRollingPager.setBannerMargin(itemView.resources.getDimensionPixelOffset(DimensionIds.edge))
                binding.vpRollingPager.setRoundCorner(
                    itemView.resources.getDimension(DimensionIds.t_cmm_corner_radius)
                )
                ivAll.setBackgroundResource(DrawableRes2.shape_template_rolling_banner_contro_alll)
            } else {
                binding.vpRollingPager.setBannerMargin(0)
                binding.vpRollingPager.setRoundCorner(0f)
                ivAll.setBackgroundResource(R.color.black_alpha60)
            }

            binding.vpRollingPager.updateState(true)

            (vpRollingPager.layoutParams as ConstraintLayout.LayoutParams).run {
                // Writing the layout params back makes the view take the new ratio on the next
                // layout pass.
                dimensionRatio = data.ratio.toString()
                vpRollingPager.layoutParams = this
            }

            // The data is set last, after margins, corners and ratio are in place.
            adapter.setData(data.uiBannerList)
        }
    }
}
