/*
 * Pauses and resumes the moving parts a view exposes: a rolling view pager, the view holders of an
 * inner RecyclerView, and one or more Fresco SimpleDraweeView animations. Implementers only return
 * those parts, or null where a part is absent. resumeActs and pauseActs walk the parts in the same
 * order: pager, recycler holders, single view, then array. Pausing also rewinds each
 * AnimatedDrawable2 to frame 0. The companion functions repeat the same steps for Java callers and
 * accept a null control.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.fresco.animation.drawable.AnimatedDrawable2
import com.tool.viewpager2.GlobalRollingViewPager

interface PauseResumeControl : PausableView {
    fun getGlobalRollingViewPager(): GlobalRollingViewPager?
    fun getControlInnerRecycler(): RecyclerView?
    fun getAnimateSDView(): SimpleDraweeView?
    fun getAnimateSDViews(): Array<SimpleDraweeView?>?


    override fun onPauseView()

    override fun onResumeView()

    /**
     * Null parts are skipped, so an implementer may return null for any part it lacks.
     */
    fun resumeActs() {
        getGlobalRollingViewPager()?.onResumeView()
        getControlInnerRecycler()?.apply {
            // childCount covers only the children the RecyclerView currently has attached, so
            // holders scrolled out of view are not reached here.
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                val childHolder = getChildViewHolder(child)
                // Only holders that implement PausableView are told; other holder types are left
                // alone.
                if (childHolder is PausableView) {
                    (childHolder as PausableView).onResumeView()
                }
            }
        }

        getAnimateSDView()?.apply {
            startAnimatable()
        }

        // Entries in the array may be null and are skipped one by one.
        getAnimateSDViews()?.apply {
            for (i in 0 until this.size) {
                val childView = this.get(i)
                childView?.apply {
                    startAnimatable()
                }
            }
        }

    }

    /**
     * Mirrors resumeActs part for part, but calls onPauseView and stops each animation instead.
     */
    fun pauseActs() {
        getGlobalRollingViewPager()?.onPauseView()
        getControlInnerRecycler()?.apply {
            // Child Holders
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                val childHolder = getChildViewHolder(child)
                if (childHolder is PausableView) {
                    (childHolder as PausableView).onPauseView()
                }
            }
        }

        getAnimateSDView()?.apply {
            // The block given to stopAnimatable takes the animatable from the view's controller
            // and, only if it is an AnimatedDrawable2, jumps it to frame 0.
            stopAnimatable {
                // Rewind the animation to its first frame
                (this@apply.controller?.animatable as? AnimatedDrawable2)?.jumpToFrame(0)
            }
        }

        getAnimateSDViews()?.apply {
            for (i in 0 until this.size) {
                val childView = this.get(i)
                childView?.apply {
                    stopAnimatable {
                        (this@apply.controller?.animatable as? AnimatedDrawable2)?.jumpToFrame(0)
                    }
                }
            }
        }
    }

    /**
     * Java-facing copies of pauseActs and resumeActs that take the control as an argument. Passing
     * null makes every step a no-op.
     */
    companion object {
        @JvmStatic
        fun pauseActsJvm(iControlRequired: PauseResumeControl?) {
            (iControlRequired?.getGlobalRollingViewPager())?.onPauseView()
            (iControlRequired?.getControlInnerRecycler())?.apply {
                // Child Holders
                for (i in 0 until childCount) {
                    val child = getChildAt(i)
                    val childHolder = getChildViewHolder(child)
                    if (childHolder is PausableView) {
                        (childHolder as PausableView).onPauseView()
                    }
                }
            }

            iControlRequired?.getAnimateSDView()?.apply {
                stopAnimatable {
                    // Rewind the animation to its first frame
                    (this@apply.controller?.animatable as? AnimatedDrawable2)?.jumpToFrame(0)
                }
            }

            iControlRequired?.getAnimateSDViews()?.apply {
                for (i in 0 until this.size) {
                    val childView = this.get(i)
                    childView?.apply {
                        stopAnimatable {
                            (this@apply.controller?.animatable as? AnimatedDrawable2)?.jumpToFrame(0)
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun resumeActsJvm(iControlRequired: PauseResumeControl?) {
            iControlRequired?.getGlobalRollingViewPager()?.onResumeView()
            iControlRequired?.getControlInnerRecycler()?.apply {
                for (i in 0 until childCount) {
                    val child = getChildAt(i)
                    val childHolder = getChildViewHolder(child)
                    if (childHolder is PausableView) {
                        (childHolder as PausableView).onResumeView()
                    }
                }
            }

            iControlRequired?.getAnimateSDView()?.apply {
                startAnimatable()
            }

            iControlRequired?.getAnimateSDViews()?.apply {
                for (i in 0 until this.size) {
                    val childView = this.get(i)
                    childView?.apply {
                        startAnimatable()
                    }
                }
            }

        }

    }

}
