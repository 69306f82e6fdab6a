/*
 * Handles the image load for the sub icon, and sizes or hides the icon once the image arrives. On
 * failure it hides the icon and passes the unchanged index to onComplete. On the first final
 * image, it derives the icon width from the image's aspect ratio and the title background height.
 * It keeps the icon only if that width fits after index inside the root's inner width. It then
 * recalculates the floating widths of the sub views and passes the result to onComplete. All view
 * work runs in event.scope.
 */
package com.velrovan

import android.graphics.drawable.Animatable
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.marginBottom
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.core.view.marginTop
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import unnamed.doFloatingCalculateWidth

/**
 * 再计算Sub宽度及其父View的所有子View的宽度，最后再调用下一个View配置
 */
class SubIconImageListener(
    val event: AppBarViewGroupEvent,
    val onComplete: (index: Int) -> Unit,
    val index: Int
) : BaseControllerListener<ImageInfo>() {
    /**
     * Only the first onFinalImageSet call on this listener is handled, so onComplete is not
     * triggered twice by it.
     */
    var controlFlag: Boolean = true
    override fun onFailure(id: String?, throwable: Throwable?) {
        event.scope.launch {
            event.binding.sdvSubIcon.isGone = true
            onComplete(index)
        }
    }

    override fun onFinalImageSet(
        id: String?,
        imageInfo: ImageInfo?,
        animatable: Animatable?
    ) {
        if (controlFlag) {
            controlFlag = false
            event.scope.launch {
                event.binding.apply {
                    val sdvSubIcon = this.sdvSubIcon
                    if (imageInfo != null && sdvSubIcon.isVisible) {
                        //计算Sub图的宽度
                        val imgRatio: Float = imageInfo.width.toFloat() / imageInfo.height
                        val imgHeight: Int = flTitleBg.height -
                                sdvSubIcon.marginTop -
                                sdvSubIcon.marginBottom
                        val imgWidth: Int =
                            (imgHeight * imgRatio).roundToInt() +
                                    sdvSubIcon.marginStart +
                                    sdvSubIcon.marginEnd
                        // index counts as width already used. With index 200, imgWidth 112 and
                        // containerWidth 300, the total of 312 does not fit, so the icon is
                        // hidden.
                        val containerWidth: Int =
                            root.width -
                                    root.marginStart -
                                    root.marginEnd

                        //是否可以容量SubIcon区域
                        if (index + imgWidth <= containerWidth) {
                            //根据高度计算比例宽度
                            sdvSubIcon.layoutParams = sdvSubIcon.layoutParams.apply {
                                // WRAP_CONTENT together with setAspectRatio lets the drawee derive
                                // its width from its height, replacing the 0 width set beforehand.
                                width = ViewGroup.LayoutParams.WRAP_CONTENT
                            }
                            sdvSubIcon.setAspectRatio(imgRatio)
                            sdvSubIcon.isVisible = true
                        } else {
                            // Even when the icon is hidden here, widths are still recalculated,
                            // and onComplete receives the calculated width instead of index.
                            sdvSubIcon.isGone = true
                        }

                        //重新计算宽度
                        doFloatingCalculateWidth(
                            event.scope,
                            root,
                            clContainer.paddingStart + clContainer.paddingEnd,
                            arrayOf(sdvSubIcon, tvSubTitle, tvSubAdvert, ivSubArrow),
                            { width, _, _ -> onComplete(width) }
                        )
                    } else {
                        // Missing image info, or an icon hidden in the meantime, reports the
                        // unchanged index.
                        sdvSubIcon.isGone = true
                        onComplete(index)
                    }
                }
            }
        }
    }
}
