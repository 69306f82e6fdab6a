/*
 * Shows the image history as a full-screen dialog that opens and closes with a circular reveal
 * centred on a point given to newInstance. newInstance keeps the host activity and a dismiss
 * callback, and show attaches the dialog through that activity's fragment manager. onCreateView
 * builds the list from HistoryStore's live data, and tapping a row copies that entry's src to the
 * clipboard. The back icon, the back key and dismiss all run the exit animation, which invokes the
 * callback and only then really dismisses.
 */
package com.admin.feature.image.history

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.environs.SsgApplication
import unnamed.ClipboardUtils
import unnamed.ImageHistoryAdapter
import unnamed.LayoutIds
import unnamed.ResourceIds

class ImageHistoryFragment : DialogFragment() {
    companion object {
        fun newInstance(activity: FragmentActivity,centerX: Int, centerY: Int,
                        onDismiss: () -> Unit): ImageHistoryFragment {
            val historyFragment = ImageHistoryFragment()
            historyFragment.activity = activity
            historyFragment.onDismiss = onDismiss
            val args = Bundle()
            // X and Y are the reveal centre, read back in createRevealAnimator relative to the
            // dialog's decor view.
            args.putInt("X", centerX)
            args.putInt("Y", centerY)
            historyFragment.arguments = args
            return historyFragment
        }
    }
    private lateinit var recyclerView: RecyclerView
    private lateinit var imageHistoryAdapter: ImageHistoryAdapter

    private var activity: FragmentActivity? = null
    private var onDismiss: (() -> Unit)? = null
    /**
     * Stops a second exit animation from starting while one runs; it is set back to false each
     * time the dialog is shown.
     */
    private var isDismissing = false

    override fun dismiss() {
       if (isDismissing) return
       isDismissing = true
       createRevealAnimator(enter = false).start()
    }

    // Circular reveal around the (X, Y) arguments, combined with a fade of the window dim.
    private fun createRevealAnimator(enter: Boolean): Animator {
        val animatorSet = AnimatorSet()
        // Radius used only when the decor view's height cannot be read.
        val long = 10_000
        if (!enter) {
            // Exit shrinks the circle from a radius equal to the decor view's height down to 0,
            // while the window dim fades from 0.7 to 0 on each animation frame.
            animatorSet.playTogether(
                ViewAnimationUtils.createCircularReveal(
                    dialog?.window?.decorView, arguments?.getInt("X") ?: 0, arguments?.getInt("Y") ?: 0,
                    dialog?.window?.decorView?.height?.toFloat() ?: long.toFloat(), 0f
                ),
                ValueAnimator.ofFloat(0.7f, 0f)
                    .apply {
                        addUpdateListener {
                            dialog?.window?.setDimAmount(it.animatedValue as Float)
                        }
                    }
            )
            // The callback and the real dismiss run only after the animation ends; calling super
            // skips the overridden dismiss, which would return early because isDismissing is
            // already true.
            animatorSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onDismiss?.invoke()
                    super@ImageHistoryFragment.dismiss()
                }
            })
        } else {
            // Enter mirrors the exit: the radius grows from 0 to the decor height and the dim
            // rises from 0 to 0.7.
            animatorSet.playTogether(ViewAnimationUtils.createCircularReveal(
                dialog?.window?.decorView, arguments?.getInt("X") ?: 0, arguments?.getInt("Y") ?: 0,
                0f, dialog?.window?.decorView?.height?.toFloat() ?: long.toFloat()
            ), ValueAnimator.ofFloat(0f, 0.7f)
                .apply {
                    addUpdateListener {
                        dialog?.window?.setDimAmount(it.animatedValue as Float)
                    }
                }
            )
        }
        return animatorSet
    }
    fun initView(rootView: View) {
        val context = context as Activity
        // reverseLayout puts position 0 at the bottom, so with HistoryStore appending, the newest
        // entry is drawn at the top; scrolling to itemCount - 1 brings that entry into view.
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true)
        // The adapter receives HistoryStore's live list, not a copy.
        imageHistoryAdapter = ImageHistoryAdapter(HistoryStore.getInstance().getData())
        linearLayoutManager.scrollToPosition(imageHistoryAdapter.itemCount - 1)
        recyclerView = rootView.findViewById<RecyclerView>(ResourceIds.recycler_view).apply {
            layoutManager = linearLayoutManager
            adapter = imageHistoryAdapter
        }
        recyclerView.addOnItemTouchListener(GestureTouchListener(recyclerView, object : GestureTouchListener.OnItemClickListener{
            override fun onClick(position: Int) {
                copySrcAt(position)
            }
        }))
        rootView.findViewById<ImageView>(ResourceIds.ivBack).setOnClickListener {
            dismiss()
        }
        rootView.findViewById<ImageView>(ResourceIds.ivRefresh).setOnClickListener {
            // release empties the shared list in place, and the adapter is then given that same,
            // now empty list so it redraws.
            it.animate().rotationBy(180f).start()
            HistoryStore.getInstance().release()
            imageHistoryAdapter.updateData(HistoryStore.getInstance().getData())
        }
    }

    private fun copySrcAt(position: Int) {
       // position has already been checked against NO_POSITION by the gesture listener; a row
       // whose src is null is ignored with no toast.
       val item = imageHistoryAdapter.dataList[position]
        item.src?.let {
            ClipboardUtils.setClipBoardCopy(SsgApplication.getContext(), it)
            Toast.makeText(SsgApplication.getContext(), "ImageUrl Copy!", Toast.LENGTH_SHORT).show()
        }
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Stretches the dialog window to match the parent in both directions with no margins, so
        // the history list fills the window.
        this.dialog?.window?.let {
            val params = WindowManager.LayoutParams()
            params.copyFrom(dialog?.window?.attributes)
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            params.verticalMargin = 0f
            params.horizontalMargin = 0f
            it.attributes = params
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses go through the animated dismiss instead of the dialog's default cancel.
        val dialog = object : Dialog(requireContext()) {
            @Deprecated(
                "Deprecated in Java", ReplaceWith("this@ImageHistoryFragment.dismiss()")
            )
            @Suppress("DEPRECATION")
            override fun onBackPressed() {
                this@ImageHistoryFragment.dismiss()
            }
        }
        // The enter reveal waits for the show listener because a circular reveal can only start on
        // an attached view; resetting isDismissing lets a dialog that is shown again be dismissed.
        dialog.setOnShowListener {
            isDismissing = false
            createRevealAnimator(enter = true).start()
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val fragment = inflater.inflate(LayoutIds.fragment_image_history, container, false)
        initView(fragment)
        return fragment
    }

    fun show(){
        this.activity?.let {
            val fragmentManager = it.supportFragmentManager
            fragmentManager.let {
                // The fragment manager's simple class name serves as the fragment tag.
                super.show(fragmentManager, fragmentManager.javaClass.simpleName)
            }
        }
    }
    /**
     * Turns single taps on RecyclerView rows into adapter-position callbacks through a
     * GestureDetector, while other gestures stay with the RecyclerView.
     */
    class GestureTouchListener(
        rv: RecyclerView,
        clickListener: OnItemClickListener?
    ) :
        RecyclerView.OnItemTouchListener {
        interface OnItemClickListener {
            fun onClick(position: Int)
        }

        private class ClickGestureListener(
            private val rv: RecyclerView,
            private val clickListener: OnItemClickListener?
        ) :
            GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                val child = rv.findChildViewUnder(e.x, e.y)
                if (child != null) {
                    val position = rv.getChildAdapterPosition(child)
                    if (position != RecyclerView.NO_POSITION) {
                        clickListener?.onClick(position)
                    }
                }
                // Returns true for every single tap, even over empty space, so the up event that
                // ends a tap is always intercepted.
                return true
            }
        }
        private val gestureDetector: GestureDetector

        init {
            gestureDetector = GestureDetector(
                rv.context,
                ClickGestureListener(rv, clickListener)
            )
        }

        override fun onInterceptTouchEvent(
            rv: RecyclerView,
            event: MotionEvent
        ): Boolean {
            // Down and move events return false from the detector and pass through, so scrolling
            // and child views keep working; only the up event that completes a single tap is
            // intercepted.
            return gestureDetector.onTouchEvent(event)
        }

        /**
         * Empty because interception happens only on the tap's final up event, after which the
         * gesture needs no more handling.
         */
        override fun onTouchEvent(
            rv: RecyclerView,
            event: MotionEvent
        ) {
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }
}
