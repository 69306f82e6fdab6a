/*
 * Shows a balloon notice row that the user can dismiss. A bind with a visible item restores full
 * height and alpha, then applies text, colours and arrow placement; a hidden item just has its
 * group set to GONE. Tapping close marks the item hidden, saves that to NoticePrefs, and runs a
 * 500 ms fade together with a height collapse. When the collapse finishes, or if it is cancelled,
 * the group is hidden and the host view model is asked to remove the holder. The two listeners
 * together make sure that removal happens once.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import kotlin.math.roundToInt
import unnamed.BalloonNoticeUiData as BalloonNoticeUi

class NoticeViewHolder3(
    parent : ViewGroup,
    property : ViewHolderProperty
) : BindingViewHolder2<NoticeBinding, BalloonNoticeUi>(parent.inflater.let { inflater -> NoticeBinding.inflate(inflater, parent, false) }, property) {
    // The height is read from the inflated layout once, so a recycled holder that collapsed to 0
    // can be restored on its next bind.
    private val defaultHeight = itemView.layoutParams.height

    init {
        binding.icClose.setOnClickListener { view -> hideNotice(property,view) }
    }

    class HideNoticeEndListener(private val holder : NoticeViewHolder3,
                                private val property : ViewHolderProperty) : Animator.AnimatorListener{
        /**
         * A cancelled set still reports its end afterwards. This flag makes that end a no-op,
         * because the cancel listener has already removed the holder.
         */
        private var canceled = false

        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
            if (canceled) return
            holder.binding.gpNotice.visibility = View.GONE
            (property.customProperty as? ViewModelHost)?.iVM?.onRemoveHolder(holder.requireIndexInfo())
        }

        override fun onAnimationCancel(animation: Animator) {
            canceled = true
        }

        override fun onAnimationRepeat(animation: Animator) {

        }

    }

    class HideNoticeCancelListener(private val holder: NoticeViewHolder3,
                                   private val property: ViewHolderProperty) : Animator.AnimatorListener{
        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
        }

        /**
         * This runs before the end listener's check, so a cancelled hide still removes the holder,
         * and only once.
         */
        override fun onAnimationCancel(animation: Animator) {
            holder.binding.gpNotice.visibility = View.GONE
            (property.customProperty as? ViewModelHost)?.iVM?.onRemoveHolder(holder.requireIndexInfo())
        }

        override fun onAnimationRepeat(animation: Animator) {

        }

    }

    // Fades the notice out while collapsing its height, then removes the holder
    private fun hideNotice(property: ViewHolderProperty,v : View) {
        // The item's data is read from itemView.tag; if the tag is missing or of another type, the
        // close tap is ignored.
        val dispData = itemView.tag as? BalloonNoticeUi ?: return
        // Visibility is changed and saved before the animation, so the dismissal holds even if the
        // animation never finishes.
        dispData.isVisible = false
        NoticePrefs.setSavedNoticeVisible(dispData.type, false)
        val animatorSet = AnimatorSet()
        val noticeOut = ObjectAnimator.ofFloat(itemView, View.ALPHA, 0f)
        // Collapses from the current laid-out height to 0, while the fade goes from the current
        // alpha to 0.
        val itemHeightAni = ValueAnimator.ofInt(itemView.height, 0)
        itemHeightAni.addUpdateListener { updateHeight(it) }

        animatorSet.run {
            playTogether(noticeOut, itemHeightAni)
            addListener(HideNoticeCancelListener(this@NoticeViewHolder3,  property))
            addListener(HideNoticeEndListener(this@NoticeViewHolder3, property))
            // Setting the duration on the set gives both child animators the same 500 ms.
            duration = 500L
            start()
        }
    }

    private fun updateHeight(it: ValueAnimator) {
        itemView.updateLayoutParams<ViewGroup.LayoutParams> {
            // animatedValue is an Int because the animator was made with ofInt.
            height = it.animatedValue as Int
        }
    }

    override fun onDataChanged(data: BalloonNoticeUi, position: Int) {
        if (data.isVisible) {
            // A recycled holder may still be faded and collapsed from an earlier dismissal, so
            // alpha and height are reset first.
            itemView.alpha = 1f
            itemView.updateLayoutParams<ViewGroup.LayoutParams> {
                height = defaultHeight
            }
            with(binding) {
                gpNotice.visibility = View.VISIBLE
                gpNotice.alpha = 1f
                tvTutorial.text = data.dispTxt
                tvTutorial.setTextColor(data.txtColor)
                icClose.setIconTintColor(data.btnColor)
                lyBalloon.setBackgroundColor(data.bgColor)
                ivArrow.imageTintList = ColorStateList.valueOf(data.bgColor)

                ivArrow.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    // Both margins are cleared first, so a margin left from an earlier arrow type
                    // does not stay on a new bind.
                    leftMargin = 0
                    rightMargin = 0
                    when(data.arrowType){
                        "left"->{
                            // "left" pins the arrow to the start with a 49 margin passed through
                            // toPx. "center" centres it with no margin. Any other value, null
                            // included, pins it to the end with a 20 margin.
                            horizontalBias = 0.0f
                            leftMargin = 49.toPx().roundToInt()
                        }
                        "center"->{
                            horizontalBias = 0.5f
                        }
                        else->{
                            horizontalBias = 1.0f
                            rightMargin = 20.toPx().roundToInt()
                        }
                    }

                }
            }
        } else {
            // Only the group is hidden; the row's height and alpha stay as they were.
            binding.gpNotice.visibility = View.GONE
        }
    }
}
