package com.minolio.feature.product.unit.view.component.pm

import android.graphics.drawable.Animatable
import unnamed.BaseImageControllerListener
import unnamed.ProdUnitEmMediaViewBinding as EmProductMediaBinding
import unnamed.ImageSizeInfo
import unnamed.PmItemSize
import unnamed.dpToPx

class FestaImageListener(
    private val binding: EmProductMediaBinding,
    private val view: EmProductMediaView,
    private val pmItemSize: PmItemSize?
) : BaseImageControllerListener<ImageSizeInfo>() {

    // 최초 이미지 세팅 완료 이벤트
    override fun onFinalImageSet(id: String?, imageInfo: ImageSizeInfo?, animatable: Animatable?) {
        // If imageInfo is null, the badge keeps its current size.
        imageInfo?.let { imgInfo ->
            binding.sdFesta.run {
                val lp = layoutParams
                // 1. 원본 비율을 유지하기 위해 기존 width 및 height 비율 계산
                val aspectRatio = imgInfo.width.toFloat() / imgInfo.height

                // 2. pmItemSize에 따른 width 계산
                // - 넓이기준 노출
                val width = (pmItemSize ?: PmItemSize.M).getFestaImgWidthDp()
                // A null pmItemSize falls back to size M.
                val widthPx = dpToPx(view.context, width)

                // 3. 새로운 노출 사이즈에 기반한 이미지 비율, 이미지 너비 설정: 비율 및 너비 기준으로 노출 -> 높이가 정해지면서 이미지 리사이즈
                lp.width = widthPx
                // Width is fixed and height follows the ratio. For example, a 300x100 image gives
                // a ratio of 3.0, so at 150px wide it shows 50px high.
                setAspectRatio(aspectRatio)
                layoutParams = lp
            }
        }
    }
}
