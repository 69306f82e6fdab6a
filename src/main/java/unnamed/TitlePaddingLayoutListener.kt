package unnamed

import android.view.View
import androidx.core.view.marginEnd

// Sets the title's end padding once the ad label has been laid out.
internal class TitlePaddingLayoutListener(private val binding: TextBannerBinding, private val holder: GradationBannerHolder) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Removes itself first, so each registration sets the padding for one layout pass only.
        v.removeOnLayoutChangeListener(this)

        binding.tvTitle.setPadding(
            binding.tvTitle.paddingLeft, 0, holder.gradationPaddingRight + binding.ivAd.measuredWidth + binding.ivAd.marginEnd, 0
        )
    }
}
