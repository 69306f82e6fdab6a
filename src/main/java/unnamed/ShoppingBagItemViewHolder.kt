/*
 * Binds a shopping-bag row with a title, a word-broken HTML description, an optional rounded image
 * and an optional info icon. onDataChanged shows or hides the image and icon based on their URLs.
 * The click listeners, set once in init, read the current row data from itemView.tag. Tapping the
 * image logs an event and opens a full-screen media viewer. Tapping the icon logs an event and
 * opens the layer URL in a web layer.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.talmetec.reacting.dao.UnitTextInfo
import com.environs.SsgApplication
import com.minolio.feature.product.detail.presentation.common.media.PDMediaFullScreenFragment

class ShoppingBagItemViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder<ShoppingBagBinding, ShoppingBagUiData, WebPageHost, ItemListener>(
        getInflater(parent).let {
            /**
             * Passing false leaves the inflated view unattached to the parent.
             */
            ShoppingBagBinding.inflate(it, parent, false)
        }, property) {

    override fun onDataChanged(data: ShoppingBagUiData, position: Int) {
        vBinding.tvTitle.text = data.title
        vBinding.tvDesc.text = wordBreakHtmlText(data.desc)
        // When the URL is null or empty, the image is hidden and no content description is set.
        if (data.imageUrl.isNullOrEmpty()) {
            vBinding.sdvImage.visibility = View.GONE
        } else {
            FrescoImageLoader.loadImage(
                201,
                vBinding.sdvImage,
                data.imageUrl,
                null
            )
            vBinding.sdvImage.visibility = View.VISIBLE
            AccessibilityUtils.setContentDescription(
                vBinding.sdvImage,
                itemView.getContext().getString(
                    R.string.accessibility_itemdetail_shopping_bag_image,
                    data.title
                )
            )
        }
        // The icon is shown only when a layer URL exists.
        vBinding.ivIcon.visibility =
            if (data.layerUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    init {
        vBinding.sdvImage.setRoundCorner(UiFormatUtils.toPx(4))
        vBinding.sdvImage.setOnClickListener {
            // The data comes from the view tag rather than from onDataChanged, so a tap does
            // nothing unless the tag holds ShoppingBagUiData.
            val data = itemView.tag
                    as? ShoppingBagUiData ?: return@setOnClickListener
            sendReacting(
                "t00060",
                UnitTextInfo("tarea_addt_val", "백화점쇼핑백이미지")
            )
            // The viewer receives a one-item list built from the image URL, falling back to an
            // empty string when it is null.
            val images = arrayListOf<RecipeStepItem>(
                RecipeStepItem(
                    data.imageUrl.orEmpty(),
                    0
                )
            )
            FragmentStackManager2.addScreen(
                SsgApplication.sActivityContext,
                PDMediaFullScreenFragment.newInstance(
                    property.bridgeCallback.displayMall,
                    images,
                    vBinding.sdvImage.getDrawable().getCurrent(),
                    0,
                    false,
                    object : PDMediaFullScreenFragment.FullScreenCallback {
                        // Every position maps back to this same image view.
                        override fun getBackView(position: Int): View? {
                            return vBinding.sdvImage
                        }

                        override fun onPageSelected(position: Int) {}
                        override fun onEnterAnimStart() {}
                        override fun onDismiss() {}
                    })
            )
        }
        vBinding.ivIcon.setOnClickListener {
            val data = itemView.tag
                    as? ShoppingBagUiData ?: return@setOnClickListener
            sendReacting(
                "t00020",
                UnitTextInfo("text", "백화점쇼핑백안내")
            )
            ProductWebLayerHelper.addFragment(data.layerUrl, displayMall)
        }
    }
}
