/*
 * Sizes a coloured bar behind one of two title texts and pins it to the bottom of the title's
 * container. It waits for a layout pass so the TextView reports its real width and height, then
 * builds the bar from them. The first title uses the tv_title_01 views; the second uses the
 * tv_title_02 views and also adds the dot image's width.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

class TitleBgLayoutChangeListener(
    private val titleView: TextView,
    private val binder: TitleBinder,
    private val isFirstTitle: Boolean,
    private val place: TitleBinder.BannerPlace
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removed first so the listener runs only once, because setting layoutParams below starts
        // another layout pass.
        view.removeOnLayoutChangeListener(this)

        val textWidth = titleView.width
        val textHeight = titleView.height
        val extraWidth = 5

        // Adds 5dp to the text width; e.g. a 100px title at density 2 gives 110px.
        val paddedWidth = textWidth + DensityUtils.dpToPx(binder.itemView.context, extraWidth)
        val backgroundWidth = if (!isFirstTitle) {
            paddedWidth + binder.vBinding.imgDot.width
        } else {
            paddedWidth
        }
        // Background covers the lower half of the title text
        val backgroundHeight = (textHeight * 0.5).toInt()

        val layoutParams = ConstraintLayout.LayoutParams(backgroundWidth, backgroundHeight)
        val constraintSet = ConstraintSet()

        if (isFirstTitle) {
            binder.vBinding.tvTitle01Bg.layoutParams = layoutParams
            binder.vBinding.tvTitle01Bg.setBackgroundColor(binder.resolveBackgroundColor(place))

            // Cloning copies the layout's current constraints, so connect only adds the bottom
            // link and keeps the rest.
            constraintSet.clone(binder.vBinding.tvTitle01Layout)
            constraintSet.connect(
                ViewIds.tv_title_01_bg,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )
            constraintSet.applyTo(binder.vBinding.tvTitle01Layout)
        } else {
            binder.vBinding.tvTitle02Bg.layoutParams = layoutParams
            binder.vBinding.tvTitle02Bg.setBackgroundColor(binder.resolveBackgroundColor(place))

            constraintSet.clone(binder.vBinding.tvTitle02Layout)
            constraintSet.connect(
                ViewIds.tv_title_02_bg,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )
            constraintSet.applyTo(binder.vBinding.tvTitle02Layout)
        }
    }
}
