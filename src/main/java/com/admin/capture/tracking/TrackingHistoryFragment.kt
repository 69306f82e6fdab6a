/*
 * Full-screen dialog that lists tracking records held by TrackingHistoryManager, opening and
 * closing with a circular reveal centred on a point passed to newInstance. Callers build it
 * through newInstance, which sets the host activity, the dismiss callback and the reveal centre,
 * and then call show(). The list is filled from the manager when the fragment object is built and
 * again on refresh. Tapping a row opens the record as JSON in JsonEditorFragment or shows it in a
 * toast. dismiss() only starts the exit animation, and the animation's end runs the callback and
 * then the real dismissal.
 */
package com.admin.capture.tracking

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.admin.capture.tracking.util.TrackingHistoryManager
import com.minolio.net.capture.JsonEditorFragment

import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

import kr.co.minolio.R
import unnamed.TrackingParam as TrackingRecord
import unnamed.TrackingHistoryBinding
import unnamed.TrackingHistoryAdapter

class TrackingHistoryFragment : DialogFragment() {

    private lateinit var vBinding: TrackingHistoryBinding

    /**
     * Snapshot of the manager's data taken when the fragment object is built; later changes in the
     * manager appear only after refresh or clear.
     */
    private val adapter = TrackingHistoryAdapter(TrackingHistoryManager.getInstance().getData())

    /**
     * Set only by newInstance; while it is null, show() and the JSON editor do nothing.
     */
    private var activity: FragmentActivity? = null

    private var onDismiss: (() -> Unit)? = null
    /**
     * Stops a second exit animation from starting when back and the back icon are both pressed; it
     * is reset to false each time the dialog is shown.
     */
    private var isDismissing = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Copies the current window attributes and widens them to match the parent on both axes
        // with no margins, so the reveal can cover the whole screen.
        dialog?.window?.apply {
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(dialog?.window?.attributes)
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.verticalMargin = 0.0f
            layoutParams.horizontalMargin = 0.0f
            this.attributes = layoutParams
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses go through the overridden dismiss, so they also play the exit reveal
        // instead of closing at once.
        val dialog = object : Dialog(requireContext()) {
            override fun onBackPressed() {
                this@TrackingHistoryFragment.dismiss()
            }
        }
        // The enter reveal starts only once the dialog is shown, when its decor view exists to be
        // revealed.
        dialog.setOnShowListener {
            isDismissing = false
            createRevealAnimator(true).start()
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        vBinding = TrackingHistoryBinding.inflate(inflater, container, false)
        initView()
        return vBinding.root
    }

    // Plays the closing reveal; the real dismiss happens when it ends.
    override fun dismiss() {
        // A second call while the exit animation runs is ignored; the flag stays set until the
        // dialog is shown again.
        if (isDismissing) return
        isDismissing = true
        val animator = createRevealAnimator(false)
        animator.start()
    }

    fun initView() {
        // Reverse layout puts position 0 at the bottom. Scrolling to the last index, for example 4
        // of 5 records, opens the list at the last record, which is drawn at the top.
        val layoutManager = LinearLayoutManager(context as Activity, RecyclerView.VERTICAL, true)
        layoutManager.scrollToPosition(adapter.itemCount - 1)
        vBinding.rvTracking.apply {
            setLayoutManager(layoutManager)
            adapter = this@TrackingHistoryFragment.adapter
            this.addOnItemTouchListener(
                ItemTouchListener(
                    this,
                    object : ItemTouchListener.OnItemClickListener {
                        override fun onClick(position: Int) {
                            showRecordDetail(position)
                        }
                    },
                )
            )
        }
        vBinding.ivBack.setOnClickListener {
            dismiss()
        }
        // Empties both the stored history and the adapter's list, so the two stay in step.
        vBinding.ivClear.setOnClickListener {
            TrackingHistoryManager.getInstance().clear()
            adapter.clearData()
        }
        vBinding.ivRefresh.setOnClickListener {
            // Each tap turns the icon a further half turn, then reloads the adapter from the
            // manager.
            it.animate().rotationBy(180.0f).start()
            adapter.updateData(TrackingHistoryManager.getInstance().getData())
        }
    }

    private fun showRecordDetail(position: Int) {
        // position comes from the touch listener, which drops NO_POSITION, so it indexes a row
        // currently bound.
        val item = adapter.dataList[position] as TrackingRecord
        // There are three outcomes. An empty string form shows the no_info toast. A toJson result
        // that parses as an object or array opens the editor, titled with the site number or
        // empty. Anything else is shown raw in a toast.
        if (TextUtils.isEmpty(item.toString())) {
            Toast.makeText(
                requireContext(),
                context?.getString(R.string.no_info),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            val content = item.toJson()
            if (isJsonString(content)) {
                showJsonEditor(item.getSiteNo() ?: "", item.toJson())
            } else {
                Toast.makeText(requireContext(), item.toString(), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun showJsonEditor(title: String, jsonData: String?) {
        if (jsonData == null || jsonData.isEmpty()) {
            Toast.makeText(context, "Data is null", Toast.LENGTH_SHORT).show()
        } else {
            // Needs the activity given to newInstance; without it nothing is shown.
            activity?.let { JsonEditorFragment.newInstance(it, title, jsonData).show() }
        }
    }

    private fun isJsonString(jsonStr: String): Boolean {
        return try {
            // nextValue reads only the first value. For example, "{\"a\":1}" gives a JSONObject
            // (true) and "42" gives a number (false). Empty or malformed input throws, which the
            // catch turns into false.
            val jsonElement: Any = JSONTokener(jsonStr).nextValue()
            jsonElement is JSONObject || jsonElement is JSONArray
        } catch (e: Exception) {
            false
        }
    }

    fun show() {
        // Inside apply, this is the FragmentManager, so the tag is the manager's class simple
        // name; with no activity set the call is skipped.
        activity?.supportFragmentManager?.apply {
            super.show(this, this.javaClass.simpleName)
        }
    }

    // Circular reveal from the given point together with a dim fade; the exit variant dismisses on end.
    private fun createRevealAnimator(isEnter: Boolean): Animator {
        // The enter and exit sets mirror each other. Both centre the reveal on the X and Y
        // arguments, which are 0 when absent, and use the decor view height as the full radius, or
        // 10000f with no window. For example, a 2000 px tall window grows from radius 0 to 2000
        // while the dim rises from 0 to 0.7, and the exit runs both in reverse.
        return if (isEnter) {
            AnimatorSet().apply {
                val x = dialog?.window?.decorView
                val left = arguments?.getInt("X", 0) ?: 0
                val top = arguments?.getInt("Y", 0) ?: 0
                val startRadius: Float = 0f
                val endRadius: Float = dialog?.window?.decorView?.run { height }?.toFloat() ?: 10000f
                val revealAnimator =
                    ViewAnimationUtils.createCircularReveal(x, left, top, startRadius, endRadius)
                val dimAnimator = ValueAnimator.ofFloat(0f, 0.7f).apply {
                    addUpdateListener {
                        // The dim amount is set on every frame, so the backdrop darkens in step
                        // with the reveal.
                        dialog?.window?.setDimAmount(it.animatedValue as Float)
                    }
                }
                playTogether(revealAnimator, dimAnimator)
            }

        } else {
            AnimatorSet().apply {
                val x = dialog?.window?.decorView
                val left = arguments?.getInt("X", 0) ?: 0
                val top = arguments?.getInt("Y", 0) ?: 0
                val startRadius: Float = dialog?.window?.decorView?.run { height }?.toFloat() ?: 10000f
                val endRadius: Float = 0f
                val revealAnimator =
                    ViewAnimationUtils.createCircularReveal(x, left, top, startRadius, endRadius)
                val dimAnimator = ValueAnimator.ofFloat(0.7f, 0f).apply {
                    addUpdateListener {
                        dialog?.window?.setDimAmount(it.animatedValue as Float)
                    }
                }

                playTogether(revealAnimator, dimAnimator)

                // Only the exit set has this listener. onDismiss runs first, then super.dismiss()
                // does the actual removal, bypassing the overridden dismiss and its guard.
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        onDismiss?.invoke()
                        super@TrackingHistoryFragment.dismiss()
                    }
                })

            }
        }
    }

    /**
     * Turns raw touches into row clicks. A GestureDetector sees every event offered for
     * interception and reports single taps by adapter position, leaving scrolls to the
     * RecyclerView.
     */
    class ItemTouchListener(rv: RecyclerView, clickListener: OnItemClickListener?) :
        RecyclerView.OnItemTouchListener {
        private val gestureDetector: GestureDetector

        class GestureListener : GestureDetector.SimpleOnGestureListener {

            private var recyclerView: RecyclerView
            private var listener: OnItemClickListener?

            constructor(rv: RecyclerView, clickListener: OnItemClickListener?) : super() {
                recyclerView = rv
                listener = clickListener
            }

            /**
             * Finds the row under the tap and reports its adapter position. Taps on empty space,
             * taps with no listener, and taps on a row without a position are dropped. It returns
             * true in every case.
             */
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                val child: View? = recyclerView.findChildViewUnder(e.x, e.y)
                if (child != null && listener != null) {
                    val position = recyclerView.getChildAdapterPosition(child)
                    if (position != RecyclerView.NO_POSITION) {
                        listener!!.onClick(position)
                    }
                }
                return true
            }
        }

        interface OnItemClickListener {
            fun onClick(position: Int)
        }

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            // The detector's result decides interception. A true result makes the RecyclerView
            // intercept that event, so the rest of the gesture goes to the empty onTouchEvent.
            return gestureDetector.onTouchEvent(e)
        }

        override fun onRequestDisallowInterceptTouchEvent(b: Boolean) {}
        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

        init {
            gestureDetector = GestureDetector(rv.context, GestureListener(rv, clickListener))
        }
    }

    companion object {
        /**
         * Stores the activity and callback directly on the instance and puts the reveal centre in
         * arguments under "X" and "Y", which createRevealAnimator reads back. The activity and
         * callback are plain fields, not arguments, so they are not restored if the system
         * recreates the fragment.
         */
        fun newInstance(
            activity: FragmentActivity,
            centerX: Int,
            centerY: Int,
            onDismiss: () -> Unit
        ): TrackingHistoryFragment {
            return TrackingHistoryFragment().apply {
                this.activity = activity
                this.onDismiss = onDismiss
                arguments = Bundle().apply {
                    putInt("X", centerX)
                    putInt("Y", centerY)
                }
            }
        }
    }

}
