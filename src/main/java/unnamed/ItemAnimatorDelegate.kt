/*
 * Contract for add and remove animations of RecyclerView holders: the pre methods take a holder
 * before its animation, and the animate methods also receive an Animator listener.
 */
package unnamed

import android.animation.Animator
import androidx.recyclerview.widget.RecyclerView

interface ItemAnimatorDelegate {

    fun preAnimateRemoveImpl(holder: RecyclerView.ViewHolder)

    fun preAnimateAddImpl(holder: RecyclerView.ViewHolder)

    fun animateRemoveImpl(
        holder: RecyclerView.ViewHolder,
        listener: Animator.AnimatorListener
    )

    fun animateAddImpl(
        holder: RecyclerView.ViewHolder,
        listener: Animator.AnimatorListener
    )
}
