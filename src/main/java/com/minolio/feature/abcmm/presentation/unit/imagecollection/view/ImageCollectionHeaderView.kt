/*
 * Lays out up to four images in a header grid, picking a layout by list size. setData hides every
 * slot, then lets one setAs helper show and load the slots its layout uses. It then styles the
 * fourth slot's container and plus icon from the same size. Every load goes through loadImage,
 * which shows the view and resets its ratio first.
 */
package com.minolio.feature.abcmm.presentation.unit.imagecollection.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.facebook.drawee.view.SimpleDraweeView
import com.tool.component.constants.icon.IconSize
import kr.co.minolio.R
import unnamed.FrescoImageLoader
import unnamed.ImageCollectionUiData
import unnamed.ViewImageCollectionHeaderBinding
import unnamed.inflater
import unnamed.setIconSize

class ImageCollectionHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewImageCollectionHeaderBinding.inflate(inflater, this)

    fun setData(data: ImageCollectionUiData) {
        with(binding) {
            // Reset so that a reused view keeps no slots from an earlier call.
            sdImg01.isVisible = false
            sdImg02.isVisible = false
            sdImg03.isVisible = false
            sdImg04.isVisible = false
            lyImg04.isVisible = false
        }
        // Sizes above four fall back to the single layout, so only the first image is shown.
        when (data.imgList.size) {
            0, 1 -> setAsSingle(data.imgList)
            2 -> setAsDouble(data.imgList)
            3 -> setAsTriple(data.imgList)
            4 -> setAsQuad(data.imgList)
            else -> setAsSingle(data.imgList)
        }
        // The fourth slot's container follows the visibility of its image
        binding.lyImg04.isVisible = binding.sdImg04.isVisible
        // Two or three images leave an empty fourth slot with a gray background and a black plus.
        // Four images get a dark overlay and a white plus.
        binding.lyImg04.setBackgroundColor(
            if (data.imgList.size < 4) {
                ContextCompat.getColor(context, R.color.gray150)
            } else {
                ContextCompat.getColor(context, R.color.black_alpha45)
            }
        )
        binding.icPlus.setIconTintColor(
            if (data.imgList.size < 4) {
                Color.BLACK
            } else {
                Color.WHITE
            }
        )
    }

    fun setPlusIconSize(iconSize: IconSize) {
        val icPlus = binding.icPlus
        // The same size is passed for both dimensions.
        icPlus.setIconSize(icPlus.context, iconSize, iconSize)
    }

    private fun setAsSingle(
        imageList: List<String>,
    ) {
        // getOrNull keeps an empty list from throwing.
        binding.sdImg01.loadImage(imageList.getOrNull(0))
    }

    private fun setAsDouble(
        imageList: List<String>,
    ) {
        binding.sdImg01.loadImage(imageList[0])
        binding.sdImg03.loadImage(imageList[1])
        // Shows the fourth slot empty, which also makes its container visible in setData.
        binding.sdImg04.loadImage(null)
        // Must follow loadImage, which resets the ratio to 1.
        binding.sdImg01.setAspectRatio(2F)
    }

    private fun setAsTriple(
        imageList: List<String>,
    ) {
        binding.sdImg01.loadImage(imageList[0])
        binding.sdImg03.loadImage(imageList[1])
        binding.sdImg02.loadImage(imageList[2])
        binding.sdImg04.loadImage(null)
    }

    private fun setAsQuad(
        imageList: List<String>,
    ) {
        binding.sdImg01.loadImage(imageList[0])
        binding.sdImg03.loadImage(imageList[1])
        binding.sdImg02.loadImage(imageList[2])
        binding.sdImg04.loadImage(imageList[3])
    }

    /**
     * A null URL reaches the loader as an empty string.
     */
    private fun SimpleDraweeView.loadImage(imageUrl: String?) {
        visibility = View.VISIBLE
        setAspectRatio(1F)
        FrescoImageLoader.loadImage(
            201,
            this,
            imageUrl ?: "",
            null
        )
    }
}
