/*
 * Binds a service banner unit: an optional image banner and a grid of text banners shown through a
 * child adapter. The grid uses two columns on phones and four on tablets. The holder registers for
 * configuration changes on its root layout so it can recompute that count and respace the items.
 * Tapping the image logs a click and, when the custom property is a VerticalLnbProperty, posts a
 * refresh action to it. It then opens the banner link.
 */
package unnamed

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingInfoHolder
import com.environs.SsgApplication
import com.tool.viewgroup.ConfigureConstraintLayout
import kotlin.math.roundToInt
import unnamed.BaseUnitViewHolder.ViewHolderProperty

class ServiceBannerViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BindingViewHolder2<ServiceBannerBinding, BannerData2>(
    ServiceBannerBinding.inflate(parent.inflater, parent, false), property
), ConfigureConstraintLayout.OnConfigurationChangedListener {

    private val textBannerAdapter = BannerTextAdapter(property)

    init {
        // Registers this holder with the root layout so onConfigurationChanged can reset the
        // grid's span count.
        binding.root.setCallback(this)

        // banner image
        binding.sdServiceBanr.apply {
            hierarchy = FrescoImageLoader.getHierarchy(this)
            setOnClickListener {
                val viewHolder = this@ServiceBannerViewHolder
                // The bound data is read from itemView.tag; if the tag is not a BannerData2, the
                // click is ignored.
                val data = viewHolder.itemView.tag as? BannerData2 ?: return@setOnClickListener
                viewHolder.onBannerClicked(property, data.imgBanr)
            }
        }

        // banner text
        binding.rvServiceBanr.apply {
            // The span count is set here once and later changed only through
            // onConfigurationChanged.
            layoutManager = GridLayoutManager(context, spanCount(), RecyclerView.VERTICAL, false)
            adapter = textBannerAdapter
            addItemDecoration(
                GridSpacingItemDecoration(
                    30.toPx().roundToInt(),
                    24.toPx().roundToInt(),
                    0,
                )
            )
        }
    }

    private fun spanCount(): Int {
        // Tablet detection uses the application's stored activity context, not this view's
        // context.
        val col = if (TabletUtils.isTablet(SsgApplication.sActivityContext)) {
            4
        } else {
            2
        }
        return col
    }

    private fun onBannerClicked(property: ViewHolderProperty, data: Banner?) {
        // Nothing is logged or opened when there is no image banner.
        data ?: return
        // Logs the click with the banner id before the refresh action is set and the URL is
        // opened.
        sendReacting(
            "t00001",
            ReactingInfoHolder(ReactingInfoHolder.UnitInfoHolder("banr", data.banrId, null))
        )
        ((property.customProperty as? VerticalLnbProperty)?.unitAction)?.apply { value = UnitAction.RefreshUnitAction }
        UrlOpener.openUrl(data.linkUrl)
    }

    // 설정값 변경 시 column count 변경
    override fun onConfigurationChanged(newConfig: Configuration?) {
        (binding.rvServiceBanr.layoutManager as? GridLayoutManager)?.spanCount = spanCount()
        // Decorations are invalidated so the spacing is recomputed for the new span count.
        binding.rvServiceBanr.invalidateItemDecorations()
    }

    private fun bindImageBanner(data: BannerData2) {
        // With no image banner the view is hidden, so a recycled holder does not keep showing a
        // previous image.
        data.imgBanr?.let {
            binding.sdServiceBanr.visibility = View.VISIBLE
            FrescoImageLoader.loadImage(200, binding.sdServiceBanr, it.banrImgUrl, null)
            AccessibilityUtils.setContentDescription(binding.sdServiceBanr, it.banrRplcTxt)
        } ?: run {
            binding.sdServiceBanr.visibility = View.GONE
        }
    }

    private fun bindTextBanners(data: BannerData2) {
        // The adapter receives this holder's log data before any new list is set.
        textBannerAdapter.logData = logData
        // An empty list only hides the grid; the adapter keeps its previous items.
        if (data.txtBanrList.isNotEmpty()) {
            binding.rvServiceBanr.visibility = View.VISIBLE
            textBannerAdapter.setData(data.txtBanrList)
        } else {
            binding.rvServiceBanr.visibility = View.GONE
        }
    }

    override fun onDataChanged(data: BannerData2, position: Int) {
        bindImageBanner(data)
        bindTextBanners(data)
    }
}
