/*
 * Shows one quick-link tile with an image, a caption and a "new" marker, and opens the tile's link
 * when it is tapped. The click listener is registered once in init and reads the bound data only
 * when a tap arrives, so rebinding changes where a tap goes without registering a new listener.
 * onDataChanged switches the caption between a semibold and a base font depending on isNew.
 */
package unnamed

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.facebook.drawee.view.SimpleDraweeView
import unnamed.FontUtils as FontUtil
import unnamed.ProductImageBinder as StoreImageHelper

class QuickLinkViewHolder6(parent: ViewGroup, holderProperty: ViewHolderProperty) :
    ViewBindingDataHolder<QuickLinkBinding, TDeptQuickSwipeInnerUiData>(
        QuickLinkBinding.inflate(parent.inflater, parent, false),
        holderProperty) {

    override fun getAnimateSDView(): SimpleDraweeView {
        return binding.sdvImage
    }

    companion object {
        private fun onItemClick(holder: QuickLinkViewHolder6, v:View){
            // Taps that checkDoubleClick flags are dropped before any logging or navigation.
            if(checkDoubleClick()) return
            // A tap before any data is bound does nothing.
            holder.boundData?.also {
                holder.sendReacting("t00001")
                UrlOpener.openUrl(it.linkUrl)
            }
        }
    }

    init{
        itemView.setOnClickListener { onItemClick(this, it) }
    }

    override fun onDataChanged(data: TDeptQuickSwipeInnerUiData, position: Int) {
        binding.run {
            //new 는 gone일 수 있다.
            vNew.isVisible = data.isNew

            tvQuickLinkTxt.setTypeface(if(data.isNew) FontUtil.getFontTypeface("gothic_semibold") else FontUtil.getFontTypeface("gothic_base"), Typeface.NORMAL)
            tvQuickLinkTxt.text = data.dispTxt
            tvQuickLinkTxt.includeFontPadding = false
            with(StoreImageHelper) {
                // Passes 0 as the second argument, where the ranking holder passes 200.
                sdvImage.setStoreImageData(data.imageData, 0)
            }
        }
    }
}
