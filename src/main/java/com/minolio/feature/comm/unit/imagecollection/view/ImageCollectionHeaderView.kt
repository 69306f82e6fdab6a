/*
 * Shows up to four images of a collection as a header grid and picks the layout from the list
 * size. setData first hides every image view, then passes the list to a layout helper chosen by
 * its count. Each helper loads its images through loadImageInto. Afterwards the fourth image's
 * container takes on the fourth image's visibility. init sets the corner rounding from the bridge
 * callback, separately from data binding.
 */
package com.minolio.feature.comm.unit.imagecollection.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.facebook.drawee.view.SimpleDraweeView
import unnamed.AccessibilityUtils
import unnamed.BridgeCallback
import unnamed.BridgeSetHelper
import unnamed.DimenUtils
import unnamed.ImageLoader as GlideCache
import unnamed.ImageCollectionData
import unnamed.ImageCollectionHeaderBinding
import unnamed.LoadTag
import unnamed.getInflater

class ImageCollectionHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as its parent, so the header's image views sit inside it.
     */
    val binding = ImageCollectionHeaderBinding.inflate(getInflater(), this)

    private fun setAsDouble(images: ArrayList<String>) {
        loadImageInto(binding.sdImg01, images[0])
        loadImageInto(binding.sdImg03, images[1])
        loadImageInto(binding.sdImg04, null)

        // Set after loadImageInto, because that call resets every loaded view to a 1:1 ratio; the
        // first image then becomes twice as wide as it is tall.
        binding.sdImg01.setAspectRatio(2f)
    }

    private fun setAsQuad(images: ArrayList<String>) {
        loadImageInto(binding.sdImg01, images[0])
        loadImageInto(binding.sdImg02, images[1])
        loadImageInto(binding.sdImg03, images[2])
        loadImageInto(binding.sdImg04, images[3])
    }

    /**
     * Also covers sizes 0, 1 and more than 4. getOrNull keeps an empty list from throwing.
     */
    private fun setAsSingle(images: ArrayList<String>) {
        loadImageInto(binding.sdImg01, images.getOrNull(0))
    }

    private fun setAsTriple(images: ArrayList<String>) {
        loadImageInto(binding.sdImg01, images[0])
        loadImageInto(binding.sdImg03, images[1])
        loadImageInto(binding.sdImg04, images[2])
        binding.sdImg01.setAspectRatio(2f)
    }

    fun loadImageInto(view: SimpleDraweeView, url: String?) {
        view.visibility = VISIBLE
        view.setAspectRatio(1f)
        GlideCache.loadImage(LoadTag(ImageCollectionHeaderView::class.java, "loadImage"), 102, view, url ?: "", null)
    }

    fun init(bridgeCallback: BridgeCallback) {
        AccessibilityUtils.setRoundCorner(this, DimenUtils.toPx(if (BridgeSetHelper.isBasicSet(bridgeCallback)) 8 else 0))
    }

    fun setData(data: ImageCollectionData) {
        // Reset first so that views shown by earlier data stay hidden unless the chosen layout
        // loads them again.
        binding.sdImg01.visibility = GONE
        binding.sdImg02.visibility = GONE
        binding.sdImg03.visibility = GONE
        binding.sdImg04.visibility = GONE
        binding.lyImg04.visibility = GONE

        when (data.imgList.size) {
            2 -> setAsDouble(data.imgList)
            3 -> setAsTriple(data.imgList)
            4 -> setAsQuad(data.imgList)
            else -> setAsSingle(data.imgList)
        }

        // For example, two, three or four images leave sdImg04 visible, so its container shows; a
        // single image leaves it hidden.
        binding.lyImg04.visibility = if (binding.sdImg04.isVisible) VISIBLE else GONE
    }

}
