/*
 * Shows a rolling banner carousel row. The constructor links a rolling pager to an advertising
 * item adapter, ties the play/pause controller to the pager's rolling state, and opens a banner
 * collection screen from "show all". onDataChanged applies the aspect ratio, margins, scroll mode
 * and controller page count, then hands the list to the adapter. PageChangeListener turns each
 * selected position into a real index, updates the controller, prefetches a banner two pages ahead
 * and refreshes the spoken index. The show-all click and the spoken index read the bound data from
 * itemView.tag, so both do nothing when the tag is not a MainRollingBannerUiData.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import android.view.ViewGroup
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.abcmm.presentation.banrcollection.screen.BannerCollectionFragment
import com.tool.viewpager2.GlobalRollingViewPager
import kotlin.math.roundToInt
import unnamed.MainRollingBannerBinding as RollingBannerBinding

@StabilityInferred(parameters = 0)
class RollingBannerViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder7<RollingBannerBinding, MainRollingBannerUiData>(
        RollingBannerBinding.inflate(parent.getInflater(), parent, false),
        property
    ) {

    override fun getGlobalRollingViewPager(): GlobalRollingViewPager = vBinding.vpRollingPager

    private val adapter = AdvertiseItemAdapter(property)

    /**
     * Rounded to whole pixels once per holder and reused on every bind.
     */
    private val marginPx = itemView.resources.getDimension(DimensionIds.edge).roundToInt()
    private val topMarginPx = itemView.context.dpToPx(10)

    init {
        with(vBinding.vpRollingPager) {
            setAdapter(this@RollingBannerViewHolder.adapter, property.bridgeCallback)
            setRollingDuration(300)
            setOffscreenPageLimit(1)
            // The listener gets the holder as well as the pager so it can read the holder's
            // adapter list and controller.
            registerOnPageChangeCallback(PageChangeListener(this, this@RollingBannerViewHolder))
        }

        vBinding.rcController.apply {
            // The controller listens to the pager's rolling status so its play/pause display
            // follows the pager.
            vBinding.vpRollingPager.setRollingStatusChangeListener(this)
        }
        // Accessibility is stripped from the inner pager, and the controller carries the "page x
        // of n" description set in onPageSelected.
        ViewAccessibilityHelper.removeViewPagerAccessibility(vBinding.vpRollingPager.viewPager)

        vBinding.rcController.apply {
            setPlayPauseButtonClickEvent { isPlaying ->
                sendReacting(
                    "t00060",
                    arrayOf(UnitTextInfo("tarea_addt_val", "정지_재생"))
                )
                // The click is logged before rolling changes; isPlaying true starts rolling and
                // false stops it.
                if (isPlaying) vBinding.vpRollingPager.onClickStartRolling() else vBinding.vpRollingPager.onClickStopRolling()
            }
            // The controller starts in the playing state.
            initPlayingState(true)
            setOnShowAllClicked {
                // Without bound data in the tag, the click is ignored.
                val uiData = itemView.tag as? MainRollingBannerUiData ?: return@setOnShowAllClicked
                // initPosition takes realCurrentItem so the collection opens at the banner now
                // shown.
                FragmentStackManager2.addScreen(
                    bridgeCallback.getFragmentActivity(),
                    BannerCollectionFragment.newInstance(
                        BannerCollectionFragment.FragmentLauncher.ForwardingData(
                            dataList = uiData.originList,
                            displayType = getBannerCollectionImageType(
                                uiData.originList,
                                uiData.uiOptions.useTitle
                            ),
                            initPosition = vBinding.vpRollingPager.realCurrentItem,
                            parentLogData = this.logData,
                            onFragmentAttached = uiData.onAttachBannerCollectionFragment?.let { it::invoke }
                        )
                    )
                )
            }
        }
    }

    override fun onDataChanged(data: MainRollingBannerUiData, position: Int) {
        (vBinding.sAnchor.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Changing the anchor's ratio changes the height the carousel is laid out against.
            // Assigning layoutParams back makes the view lay out again.
            this.dimensionRatio = data.ratio.toString()
        }.run {
            vBinding.sAnchor.layoutParams = this
        }
        vBinding.rcController.setReactingLogData(logData)
        // The controller goes back to the first page each bind, sized to the new list.
        vBinding.rcController.setPage(0, data.dataList.size)

        // A single banner (or none) neither loops nor swipes, while two or more loop and accept
        // swipes.
        if (data.dataList.size > 1) {
            vBinding.vpRollingPager.setUseInfiniteScroll(true)
            vBinding.vpRollingPager.setUserInputEnabled(true)
        } else {
            vBinding.vpRollingPager.setUseInfiniteScroll(false)
            vBinding.vpRollingPager.setUserInputEnabled(false)
        }

        vBinding.vpRollingPager.updateState(true)

        vBinding.vpRollingPager.apply {
            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                // All three margins drop to zero when hasMargin is false.
                leftMargin = if (data.uiOptions.hasMargin) marginPx else 0
                rightMargin = if (data.uiOptions.hasMargin) marginPx else 0
                topMargin = if (data.uiOptions.hasMargin) topMarginPx else 0
            }.run { layoutParams = this }
        }
        // Data goes to the adapter only after the pager and controller are configured.
        adapter.setData(data.dataList)
    }

    class PageChangeListener(
        private val pager: GlobalRollingViewPager,
        private val holder: RollingBannerViewHolder
    ) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // The returned index is used both as the controller page and as an index into the
            // adapter's currentList.
            pager.getRealPosition(position).run {
                holder.vBinding.rcController.setCurrentPage(this)

                // Prefetch the image of the banner two pages ahead
                if (holder.adapter.currentList.size > 2 && holder.adapter.currentList.size > this + 2) {
                    (holder.adapter.getCurrentItemData(this + 2) as BannerUiData?)?.apply {
                        origin?.apply {
                            ProductImageBinder.prefetch(imgFileNm, 200)
                        }
                    }
                }

                (holder.itemView.tag as? MainRollingBannerUiData)?.let { uiData ->
                    AccessibilityUtils.setContentDescription(
                        holder.vBinding.rcController,
                        holder.itemView.context.getString(
                            R.string.accessibility_rolling_banner_index,
                            uiData.dataList.size,
                            this + 1
                        )
                    )
                }
            }
        }
    }
}
