/*
 * Binds a card that shows up to four images and a title, and opens the card's link when tapped.
 * The layout binding is chosen once, at construction, from the unit set: NON_FOOD uses
 * RecomMoreBinding and any other value uses the default binding. onDataChanged fills the four
 * image views and stores the link URL as a view tag, which the shared click handler reads at tap
 * time.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import androidx.viewbinding.ViewBinding
import com.talmetec.reacting.dao.UnitTextInfo
import com.facebook.drawee.view.SimpleDraweeView
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet

/**
 * 더보기 상품 홀더
 */
class ImageGridHolder(view: View, property: ViewHolderProperty) :
    BaseViewHolder<ViewBinding, RecomMoreUiData, ItemListener, WebPageHost>(
        when (UnitSetResolver.getUnitSet(property.bridgeCallback)) {
            GlobalUnitSet.NON_FOOD -> RecomMoreBinding.bind(view)

            else -> RecomMoreDefaultBinding.bind(view)
        }, property
    ) {

    init {
        // The listener is registered once per holder, and the URL is read from the tag on each
        // tap, so rebinding changes the target without adding a new listener.
        itemView.setOnClickListener { openLinkOnClick(this, it) }
    }

    private fun loadImages(
        draweeViewList: ArrayList<SimpleDraweeView>, imgUrl: ArrayList<String>?
    ) {
        // Views and URLs are paired by position: with two URLs, views 3 and 4 load an empty
        // string, and any URLs past the fourth are ignored.
        var index = 0
        draweeViewList.forEach {
            FrescoImageLoader.loadImage(
                101, it, imgUrl?.getOrNull(index).orEmpty(), null
            )
            index ++
        }
    }

    override fun onDataChanged(data: RecomMoreUiData, position: Int) {
        when (val binding = vBinding) {
            is RecomMoreBinding -> {
                val draweeViewList = arrayListOf(
                    binding.sdImage1,
                    binding.sdImage2,
                    binding.sdImage3,
                    binding.sdImage4
                )

                loadImages(draweeViewList, data.imgList)

                binding.tvMoreTitle.text = data.title
            }

            is RecomMoreDefaultBinding -> {
                val draweeViewList = arrayListOf(
                    binding.sdImage1,
                    binding.sdImage2,
                    binding.sdImage3,
                    binding.sdImage4
                )

                loadImages(draweeViewList, data.imgList)

                binding.tvMoreTitle.text = data.title
            }
        }
        itemView.setTag(R.id.pd_url, data.linkUrl)
    }

    companion object {
        private fun openLinkOnClick(holder: ImageGridHolder, view: View) {
            when (val tag = view.getTag(R.id.pd_url)) {
                is String -> {

                    // A null, empty or non-String tag does nothing; otherwise the tap is logged
                    // first and the URL is opened after it.
                    if (!TextUtils.isEmpty(tag)) {
                        holder.sendReacting(
                            "t00060", UnitTextInfo("tarea_addt_val", "더보기")
                        )
                        UrlOpener.openUrl(tag)
                    }
                }

                else -> {}
            }
        }
    }

}
