package com.minolio.base.presentation.appbar.view

import android.graphics.drawable.Animatable
import android.view.ViewGroup

import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.isVisible

import com.minolio.base.data.entity.launch.ServiceFloatingInfo

import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import unnamed.AppBarViewBinding
import unnamed.BaseImageListener
import unnamed.FloatingWidthCalculator
import unnamed.ImageInfo
import unnamed.ImageLoadTag
import unnamed.ImageLoader

class AppBarViewServiceEvent {
    lateinit var scope: CoroutineScope
    lateinit var binding: AppBarViewBinding
        private set

    inner class SubAreaImageListener(
        val onDone: (Int) -> Unit,
        private val location: Int
    ) :
        BaseImageListener<ImageInfo>() {
        var controlFlag = true

        override fun onFailure(id: String?, throwable: Throwable?) {
            // On failure the icon is hidden and the location is passed on unchanged.
            scope.launch {
                binding.sdvSubIcon.isVisible = false
                onDone(location)
            }
        }

        override fun onFinalImageSet(
            id: String?,
            imageInfo: ImageInfo?,
            animatable: Animatable?
        ) {
            // Only the first final image is measured, so later onFinalImageSet calls on this
            // listener neither relayout the icon nor call onDone again.
            if (controlFlag) {
                controlFlag = false
                scope.launch {
                    if (imageInfo != null && binding.sdvSubIcon.isVisible) {
                        // Icon height is the title background height minus the icon's top and
                        // bottom margins, and the width keeps the image's aspect ratio. For
                        // example, 40 high with margins 4 and 4 gives 32, and a 200x100 image then
                        // needs 64.
                        val imageWidth =
                            (binding.flTitleBg.height - ((binding.sdvSubIcon.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) - ((binding.sdvSubIcon.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)) * (imageInfo.width.toFloat() / imageInfo.height)
                        val neededWidth =
                            imageWidth.roundToInt() + ((binding.sdvSubIcon.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                                MarginLayoutParamsCompat.getMarginStart(this)
                            } ?: 0) + ((binding.sdvSubIcon.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                                MarginLayoutParamsCompat.getMarginEnd(this)
                            } ?: 0)
                        // The root's start and end margins are taken off its width.
                        val availableWidth = (binding.root.width -
                                ((binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                                    MarginLayoutParamsCompat.getMarginStart(this)
                                } ?: 0) -
                                ((binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                                    MarginLayoutParamsCompat.getMarginEnd(this)
                                } ?: 0))

                        // Show the sub icon only when it still fits after the given location
                        if (location + neededWidth <= availableWidth) {
                            binding.sdvSubIcon.layoutParams =
                                binding.sdvSubIcon.layoutParams.apply {
                                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                                }
                            binding.sdvSubIcon.setAspectRatio((imageInfo.width.toFloat() / imageInfo.height))
                            binding.sdvSubIcon.isVisible = true
                        } else {
                            binding.sdvSubIcon.isVisible = false
                        }

                        // After the icon is shown or hidden, the sub views are measured again and
                        // onDone gets the resulting location instead of the original one.
                        FloatingWidthCalculator.doFloatingCalculateWidth(
                            scope,
                            binding.root,
                            binding.clContainer.paddingStart + binding.clContainer.paddingEnd,
                            arrayOf(
                                binding.sdvSubIcon,
                                binding.tvSubTitle,
                                binding.tvSubAdvert,
                                binding.ivSubArrow
                            )
                        ) { finishLocation ->
                            onDone(finishLocation)
                        }
                    } else {
                        binding.sdvSubIcon.isVisible = false
                        onDone(location)
                    }
                }
            }
        }
    }

    inner class SubAreaLoader(
        private val floatingInfo: ServiceFloatingInfo,
        private val onDone: (Int) -> Unit,
        private val showSubIcon: Boolean
    ) : (Int, Int, Boolean) -> Unit {
        override fun invoke(initialLocation: Int, textWidth: Int, showAreaLoad: Boolean) {
            if (showAreaLoad && showSubIcon) {
                // A hidden icon gets zero width, so it takes no space until the loaded image's
                // size is known.
                if (!binding.sdvSubIcon.isVisible) {
                    binding.sdvSubIcon.layoutParams = binding.sdvSubIcon.layoutParams.apply {
                        width = 0
                    }
                }
                // The icon must be visible while loading, because onFinalImageSet treats a hidden
                // icon as not shown and gives up.
                binding.sdvSubIcon.isVisible = true
                ImageLoader.loadImage(
                    ImageLoadTag(this@AppBarViewServiceEvent.javaClass, "setSubArea"),
                    0,
                    binding.sdvSubIcon,
                    floatingInfo.banrImgNm2 ?: "",
                    null,
                    SubAreaImageListener(onDone, initialLocation)
                )
            } else {
                // With no area load or no sub icon, the icon stays hidden and the starting
                // location passes through.
                binding.sdvSubIcon.isVisible = false
                onDone(initialLocation)
            }
        }
    }
}
