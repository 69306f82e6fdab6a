/*
 * Binds a rolling banner block: a looping pager of banners, left and right arrows, a play/pause
 * toggle, and current/total page counters. onDataChanged chooses the title image, fills the
 * adapter from banrList and resets the counter to 01. RollingPageChangeCallback calls
 * showCurrentPosition whenever a page is selected. The toggle flips the item's isPlayBtnFlag and
 * changes the icon, accessibility text and pager rolling state together so they stay consistent.
 */
package unnamed

import android.view.ViewGroup
import com.talmetec.reacting.dao.UnitTextInfo
import com.environs.SsgApplication
import com.tool.viewpager2.GlobalRollingViewPager
import kr.co.minolio.R.drawable
import unnamed.TripRollingBannerBinding as RollingBannerBinding
import unnamed.BaseTEmViewHolder as BaseDataBindingHolder

class RollingBannerHolder(parent: ViewGroup, property: ViewHolderProperty):
    BaseDataBindingHolder<RollingBannerBinding, MainBannerUiData>(
        RollingBannerBinding.inflate(parent.getInflater(), parent, false), property
    )
{
    /**
     * The adapter is public because RollingPageChangeCallback reads its currentList to prefetch
     * images ahead.
     */
    val adapter: BannerAdapter = BannerAdapter(property)

    override fun getGlobalRollingViewPager(): GlobalRollingViewPager = binding.vpRollingPager

    init {
        binding.let { gg ->
            gg.vpRollingPager.apply {
                setUseInfiniteScroll(true)
                setRollingDuration(300)
                setOffscreenPageLimit(1)
                setAdapter(this@RollingBannerHolder.adapter, property.bridgeCallback)
                // The callback gets the pager to map raw positions to real ones, and gets this
                // holder to update the counter and reach the adapter.
                registerOnPageChangeCallback(RollingPageChangeCallback(this, this@RollingBannerHolder))
            }

            gg.ivRollingRight.setOnClickListener {
                // Both arrows send the same reacting code and text before they move the pager, so
                // the left and right taps are not told apart in that event.
                sendReacting("t00060", UnitTextInfo("tarea_addt_val", "좌우클릭"))
                gg.vpRollingPager.onClickNext()
            }

            gg.ivRollingLeft.setOnClickListener {
                sendReacting("t00060", UnitTextInfo("tarea_addt_val", "좌우클릭"))
                gg.vpRollingPager.onClickPrev()
            }

            gg.ivRollingControl.setOnClickListener {
                // With no bound item the tap does nothing, because the rolling state is kept on
                // the item.
                item?.let { bannerData ->
                    if (bannerData.isPlayBtnFlag) {
                        // A true flag means rolling was on: the tap stops it and shows the play
                        // icon and description. The else branch does the reverse.
                        bannerData.isPlayBtnFlag = false
                        gg.ivRollingControl.setImageResource(drawable.tr_bt_slideplay)
                        AccessibilityUtils.setContentDescription(
                            gg.ivRollingControl,
                            SsgApplication.getContext().getString(StringResourceIds.accessibility_play_button)
                        )
                        binding.vpRollingPager.onClickStopRolling()
                    } else {
                        bannerData.isPlayBtnFlag = true
                        gg.ivRollingControl.setImageResource(drawable.tr_bt_slidenext)
                        AccessibilityUtils.setContentDescription(
                            gg.ivRollingControl,
                            SsgApplication.getContext().getString(StringResourceIds.accessibility_pause_button)
                        )
                        binding.vpRollingPager.onClickStartRolling()
                    }
                }
            }

            // The control starts with the pause description, which matches the state where
            // isPlayBtnFlag is true.
            setAccessibilityDescriptions()
        }
    }

    private fun setAccessibilityDescriptions() {
        binding.run {
            AccessibilityUtils.setContentDescription(
                ivRollingRight,
                SsgApplication.getContext().getString(StringResourceIds.accessibility_next_button)
            )
            AccessibilityUtils.setContentDescription(
                ivRollingLeft,
                SsgApplication.getContext().getString(StringResourceIds.accessibility_prev_button)
            )
            AccessibilityUtils.setContentDescription(
                ivRollingControl,
                SsgApplication.getContext().getString(StringResourceIds.accessibility_pause_button)
            )
        }
    }

    fun showCurrentPosition(curPos: Int) {
        // Zero-padded to two digits: 3 shows "03", and 12 stays "12".
        binding.tvCurrentPosition.setText(String.format("%02d", curPos))
    }

    override fun onDataChanged(data: MainBannerUiData, position: Int) {
        binding.apply {
            if (data.isScreenTypePackage) {
                ivPagerTitle.setImageResource(drawable.tr_tx_trpkg)
            } else {
                ivPagerTitle.setImageResource(drawable.tr_tx_tratt)
            }
            // Each banrList entry is wrapped in a RollingBannerItem, and the list is handed to the
            // adapter together with logData.
            adapter.setData(data.banrList.mapTo(ArrayList<RollingBannerItem>()) { RollingBannerItem(it) }, logData)
            tvTotalCount.setText(String.format("%02d", data.banrList.size))

            // After new data the counter shows 01, without moving the pager here.
            showCurrentPosition(1)
        }
    }
}
