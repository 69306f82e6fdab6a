/*
 * Item animator that slides rows sideways by the root view's width. A removed row animates its
 * translationX to that width, moving off to the right. An added row is first shifted right by the
 * same width and then animates back to 0. For example, with a 1080px root an added row starts at
 * 1080 and ends at 0. Duration, start delay and interpolator come from the base animator.
 */
package unnamed

import android.view.animation.Interpolator
import androidx.recyclerview.widget.RecyclerView

open class SwipeItemAnimator : BaseItemAnimator {
    constructor() : super()

    /**
     * The no-argument super constructor runs implicitly here, and then the given interpolator
     * replaces the default.
     */
    constructor(interpolator: Interpolator) {
        setInterpolator(interpolator)
    }

    override fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        val animation = holder.itemView.animate()
        animation.translationX(holder.itemView.getRootView().getWidth().toFloat()).setDuration(removeDuration)
            .setInterpolator(interpolator)
            .setListener(RemoveAnimatorListener(holder)).setStartDelay(removeStartDelay(holder))
            .start()
    }

    override fun setInitialTranslation(holder: RecyclerView.ViewHolder) {
        holder.itemView.setTranslationX(holder.itemView.getRootView().getWidth().toFloat())
        //x축(가로) 기준 화면 너비만큼 오른쪽으로 밀어둔 상태로(translationX)
    }

    override fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        val animation = holder.itemView.animate()
        animation.translationX(0f).setDuration(addDuration)
            .setInterpolator(interpolator)
            .setListener(AddAnimatorListener(holder)).setStartDelay(addStartDelay(holder)).start()
        //기본 위치(translationX=0)로 돌아가도록 애니메이션
    }
}
