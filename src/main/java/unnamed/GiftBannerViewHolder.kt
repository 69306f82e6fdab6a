/*
 * Shows one gift-wrap option as a title, descriptions, a horizontal strip of gift images and an
 * info icon. onDataChanged fills the views and hands the image list to giftImageAdapter. Both
 * click handlers read the bound GiftPackUiData from itemView.tag, send a log event and then open
 * another screen. An image tap opens a full-screen media viewer. The icon opens a web layer for
 * the pack's url.
 */
package unnamed

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.UnitTextInfo
import com.environs.SsgApplication
import com.minolio.feature.product.detail.presentation.common.media.PDMediaFullScreenFragment
import kotlin.math.roundToInt

class GiftBannerViewHolder(parent: ViewGroup, property: ViewHolderProperty) : BaseViewHolder<ItemGiftBinding, GiftPackUiData, WebPageHost, ItemListener>(ItemGiftBinding.inflate(parent.getInflater(), parent, false), property) {

    /**
     * This is created once per holder in init, so rebinding only swaps its data.
     */
    val giftImageAdapter: ParentHandleAdapter

    init {
        // The adapter reports the tapped image's drawable and position, which are passed on to the
        // full-screen viewer.
        giftImageAdapter = ParentHandleAdapter(property) { drawable: Drawable, position: Int ->
            onGiftImageClicked(property, drawable, position)
        }
        binding.rvGiftImage.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // This divider only adds space: it is filtered to transparent and is 6 (converted by
            // toPx, then rounded) wide.
            addItemDecoration(DividerItemDecoration(context, RecyclerView.HORIZONTAL).apply {
                setDrawable(ShapeDrawable().apply {
                    colorFilter = PorterDuffColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC)
                    intrinsicWidth = 6.toPx().roundToInt()
                })
            })
            adapter = giftImageAdapter
        }
        binding.ivIcon.setOnClickListener {
            onInfoIconClicked(it)
        }
    }

    private fun onGiftImageClicked(property: ViewHolderProperty, drawable: Drawable, position: Int) {
        // The handler stops when the holder has no GiftPackUiData bound.
        val giftPackUiData = itemView.tag as? GiftPackUiData ?: return
        sendReacting("t00060", UnitTextInfo("tarea_addt_val", "선물포장이미지"))
        // The viewer opens only when the pack returns a non-null media list, which run passes in
        // as this.
        giftPackUiData.getPdComplexMediaList()?.run {
            SsgApplication.sActivityContext.addScreen(PDMediaFullScreenFragment.newInstance(property.bridgeCallback.displayMall, this, drawable, position, false, object : PDMediaFullScreenFragment.FullScreenCallback {
                override fun onDismiss() {
                }

                override fun onPageSelected(p: Int) {
                }

                // The viewer asks for the strip cell at a page's position, which is null when that
                // cell is not laid out.
                override fun getBackView(position: Int): View? {
                    return binding.rvGiftImage.findViewHolderForAdapterPosition(position)?.itemView
                }

                override fun onEnterAnimStart() {
                }
            }))
        }
    }

    private fun onInfoIconClicked(v: View) {
        val giftPackUiData = itemView.tag as? GiftPackUiData ?: return
        sendReacting("t00020", UnitTextInfo("text", "선물포장안내"))
        // The page opens for the bound url. The icon is visible only when that url is not empty.
        ProductWebLayerHelper.addFragment(giftPackUiData.url, displayMall)
    }

    override fun onDataChanged(data: GiftPackUiData, position: Int) {
        with(binding) {
            tvTitle.text = data.title // 타이틀
            tvDesc.text = data.desc
            tvDesc2.setTextWithVisibility(data.desc2)
            // The info icon is hidden when there is no url, so onInfoIconClicked cannot open an
            // empty link.
            ivIcon.isVisible = data.url.isNotEmpty()
            if (!data.giftImgList.isNullOrEmpty()) {
                // The adapter gets the parent's log data before its list is replaced.
                giftImageAdapter.parentLogData = logData
                giftImageAdapter.setData(data.giftImgList)
                rvGiftImage.isVisible = true
            } else {
                // When the list is null or empty, the strip is hidden and the adapter keeps its
                // previous data.
                rvGiftImage.isVisible = false
            }
        }
    }

}
