/*
 * A ViewPager2 page transformer that moves the current page's image group at half speed and
 * crossfades between two blurred background views when a page settles. Each page must carry its
 * Int position as a tag under ViewIds.t_pager_position. binding.root.tag must hold a
 * TBlurRollingBannerUiData, and its blurToggle picks which background fades in next. In a
 * crossfade, the new background animates to alpha 1 over 300 ms, BlurSwapListener raises it and
 * flips blurToggle at the start, and BlurFadeOutListener hides the old one at the end.
 */
package unnamed

import android.animation.ObjectAnimator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.facebook.drawee.view.SimpleDraweeView

class BlurPageTransformer(
    val binding: BlurRollingBannerBinding,
    private val onScrollStopped: (SimpleDraweeView, Int) -> Unit,
) : ViewPager2.PageTransformer {

    /**
     * Only the page whose tagged position equals this value gets the shift and the lower
     * elevation; this class never writes it.
     */
    var transformerCurrentItem: Int = 0

    override fun transformPage(page: View, position: Float) {
        val pagerPosition = page.getTag(ViewIds.t_pager_position) as Int
        val imageGroup = page.findViewById<ConstraintLayout>(ViewIds.clImageGroup)
        when {
            position < -1f -> {
                imageGroup.translationX = 0f
                imageGroup.elevation = 0f
            }

            position in -1f..1f -> {
                // The current page sits at elevation 0 and its neighbours at 1, so a page that
                // slides in draws above the current one.
                page.elevation = if (transformerCurrentItem == pagerPosition) 0f else 1f
                // width / 2 is integer division. With width 1000 and position -0.4, translationX
                // is 0.4 * 500 = 200, so the group moves back against the page's slide.
                imageGroup.translationX = if (transformerCurrentItem == pagerPosition) {
                    (-position * (imageGroup.width / 2))
                } else {
                    0f
                }

                // Every call with position exactly 0 starts a new crossfade.
                if (position == 0f) {
                    crossfadeBlurBackground(pagerPosition)
                }
            }

            else -> {
                imageGroup.translationX = 0f
                imageGroup.elevation = 0f
            }
        }
    }

    // Fades in the idle blur background over the current one and swaps their roles.
    private fun crossfadeBlurBackground(position: Int) {
        val currentData = binding.root.tag as TBlurRollingBannerUiData
        val blurToggle = currentData.blurToggle
        val newBlurBackground = if (blurToggle) binding.sdvBlurBackground2 else binding.sdvBlurBackground1
        val oldBlurBackground = if (blurToggle) binding.sdvBlurBackground1 else binding.sdvBlurBackground2

        ObjectAnimator.ofFloat(newBlurBackground, View.ALPHA, 1f).apply {
            duration = 300L
            addListener(BlurSwapListener(newBlurBackground, oldBlurBackground, this@BlurPageTransformer, blurToggle))
            addListener(BlurFadeOutListener(oldBlurBackground))
            // Runs before start(), so the caller can load the image into the new background while
            // it is still fading in.
            onScrollStopped.invoke(newBlurBackground, position)
            start()
        }
    }
}
