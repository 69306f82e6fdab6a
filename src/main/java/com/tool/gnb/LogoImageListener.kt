/*
 * Listens for a tab's season logo load. On success it records the loaded item in the logo's tag
 * and sets its alt text. A load with no image info, or a failure, puts the holder back to its
 * untinted placeholder logo.
 */
package com.tool.gnb

import android.graphics.drawable.Animatable
import com.api.launch.abcmm.SeasonCornrDataInfoItemDiData
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo

class LogoImageListener(
    private val logo: SimpleDraweeView,
    private val seasonLogo: SeasonCornrDataInfoItemDiData,
    private val holder: GNBTabView.TabAdapter.MallTabViewHolder,
) : BaseControllerListener<ImageInfo>() {
    override fun onFinalImageSet(
        id: String?,
        imageInfo: ImageInfo?,
        animatable: Animatable?,
    ) {
        if (imageInfo != null) {
            // onSelected compares this tag by identity to skip reloading the same season logo.
            logo.tag = seasonLogo
            logo.contentDescription = seasonLogo.banrRplcText
        } else {
            holder.tintLogo(true)
        }
    }

    override fun onFailure(id: String?, throwable: Throwable?) {
        holder.tintLogo(true)
        super.onFailure(id, throwable)
    }
}
