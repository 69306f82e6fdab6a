/*
 * Binds a rolling image banner made of a ViewPager2-based pager, a page counter and a controller
 * that opens the full banner collection. onDataChanged configures the pager and hands the list to
 * one adapter. Click and window callbacks read the bound item back from itemView.tag. The pager
 * position is saved into that item on detach and restored from it on attach.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.viewpager2.widget.ViewPager2
import com.talmetec.reacting.dao.UnitTextInfo
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.melvetix.fragment.LayerContainerFragment
import com.minolio.feature.abcmm.presentation.banrcollection.screen.BannerCollectionFragment
import com.minolio.viewlib.swipecontainer.SwipeBackLayout
import com.tool.viewpager2.GlobalRollingViewPager

class RollingBannerHolder3(parent: ViewGroup, property: ViewHolderProperty) :
    BindingViewHolder2<RollingBannerBinding6, SimpleImgRollingBanrUiData>(
        RollingBannerBinding6.inflate(parent.getInflater(), parent, false), property
    ) {

    /**
     * One adapter is kept for the holder's lifetime, and onDataChanged only replaces its list.
     */
    private val adapter = AdvertiseAdapter2(property)

    init {
        val vPager = vBinding.vPager
        vPager.setRoundCorner(8.toPx())
        vPager.setAdapter(adapter, property.bridgeCallback)
        vPager.setRollingDuration(300)
        vPager.setRollingInterval(5000)
        vPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // With infinite scroll the pager position is not the list index, so
                // getRealPosition maps it back. Adding 1 turns the zero-based index into the
                // number shown; for example, real index 2 displays "3".
                vBinding.tvNow.text = "${adapter.getRealPosition(position) + 1}"
            }
        })

        vBinding.lyController.setOnClickListener {
            // If no item of the expected type is bound in the tag, the click is ignored.
            val uiData = itemView.tag as? SimpleImgRollingBanrUiData ?: return@setOnClickListener
            // tarea_addt_val >> 더보기
            sendReacting("t00060", UnitTextInfo("tarea_addt_val", "더보기"))

            // Opens the collection screen in a container dismissed by dragging from the top. It
            // passes the original list and the pager's real current index, so the collection
            // starts on the banner the user was viewing.
            FragmentStackManager2.addScreen(
                property.bridgeCallback.fragmentActivity, LayerContainerFragment.newInstance(
                    BannerCollectionFragment::class.java.name, BaseFragment.createBundle(DisplayMall(bridgeCallback.displayMall.siteNo)),
                    SwipeBackConfig.Builder().setDragDirection(SwipeBackLayout.DragDirection.TOP).setOffsetLeft(0).build(),
                    extraData = BannerCollectionFragment.FragmentLauncher.ForwardingData(
                        uiData.originList, BannerListType.IMG_ONLY, initPosition = vBinding.vPager.realCurrentItem, parentLogData = logData)
                )
            )
        }
    }

    override fun getGlobalRollingViewPager(): GlobalRollingViewPager = vBinding.vPager

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restores the page saved on detach, or the first page if none was saved, without
        // animating.
        vBinding.vPager.setCurrentItem((itemView.tag as? SimpleImgRollingBanrUiData)?.selectedPosition ?: 0, false)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (itemView.tag as? SimpleImgRollingBanrUiData)?.selectedPosition = vBinding.vPager.realCurrentItem
    }

    override fun onDataChanged(data: SimpleImgRollingBanrUiData, position: Int) {
        // The pager's height follows the data's aspect ratio through the ConstraintLayout
        // dimension ratio.
        vBinding.vPager.updateLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = data.pagerDimensionRatio
        }

        // With more than one banner the pager loops, accepts swipes and shows the counter
        // controller. With one banner or none, all three are turned off, since there is nothing to
        // roll through.
        if (data.dataList.size > 1) {
            vBinding.vPager.useInfiniteScroll = true
            vBinding.vPager.isUserInputEnabled = true
            vBinding.lyController.visibility = View.VISIBLE
        } else {
            vBinding.vPager.useInfiniteScroll = false
            vBinding.vPager.isUserInputEnabled = false
            vBinding.lyController.visibility = View.GONE
        }

        adapter.setData(data.dataList)
        vBinding.tvTotal.text = data.totalTxt
    }
}
