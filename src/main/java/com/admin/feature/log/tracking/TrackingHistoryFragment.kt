/*
 * Shows the entries held in DataQueue as a full-screen dialog with a RecyclerView, opened and
 * closed by a circular reveal centred on a point given at creation. newInstance stores the
 * activity, the dismiss callback and the centre, and show() then uses that activity's fragment
 * manager. Once the dialog is shown, the reveal and a dim fade run. Back, the back icon and
 * outside calls all go through the overridden dismiss(), which plays the reverse animation and
 * only at its end runs the callback and the real dismissal. Tapping a row opens it in
 * JsonEditorFragment when its JSON form is an object or array, and otherwise shows it in a toast.
 */
package com.admin.feature.log.tracking

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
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
import com.minolio.net.capture.JsonEditorFragment
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import unnamed.DataQueue
import unnamed.StringResourceIds
import unnamed.TrackingHistoryAdapter
import unnamed.TrackingHistoryBinding

class TrackingHistoryFragment : DialogFragment() {

    private lateinit var vBinding: TrackingHistoryBinding
    /**
     * Starts from whatever DataQueue.instance.data holds when the fragment is built; refresh and
     * clear resync it later.
     */
    private val adapter = TrackingHistoryAdapter(DataQueue.instance.data)
    private var onDismiss: (() -> Unit)? = null
    /**
     * Set by the first dismiss() so that repeated back presses or taps during the hide animation
     * start no second animation. It is cleared again when the dialog is shown.
     */
    private var isDismissing = false
    /**
     * Set only by newInstance; while it is null, show() and showJsonEditor() do nothing.
     */
    private var activity: FragmentActivity? = null

    companion object {
        fun newInstance(
            activity: FragmentActivity,
            centerX: Int,
            centerY: Int,
            onDismiss: () -> Unit
        ): TrackingHistoryFragment {
            val dialog = TrackingHistoryFragment()
            dialog.activity = activity
            dialog.onDismiss = onDismiss
            val bundle = Bundle()
            // Read back in createDialogAnimator as the reveal centre, falling back to 0 when
            // absent.
            bundle.putInt("X", centerX)
            bundle.putInt("Y", centerY)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        vBinding = TrackingHistoryBinding.inflate(inflater, container, false)
        initView()
        return vBinding.root
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after the dialog exists so its window can be stretched to fill the screen with no
        // margins. Copying the current attributes first keeps the other window settings.
        dialog?.apply {
            val params = WindowManager.LayoutParams().apply {
                copyFrom(dialog?.window?.attributes)
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
                verticalMargin = 0f
                horizontalMargin = 0f
            }
            window?.attributes = params
        }
    }

    fun initView() = with(vBinding) {
        // reverseLayout is true, so position 0 sits at the bottom and this scroll brings the
        // highest-index entry into view.
        val layoutManager = LinearLayoutManager(context as Activity, RecyclerView.VERTICAL, true)
        layoutManager.scrollToPosition(adapter.itemCount - 1)
        rvTracking.apply {
            this.layoutManager = layoutManager
            adapter = this@TrackingHistoryFragment.adapter
            addOnItemTouchListener(
                RecyclerTouchHandler(
                    this,
                    object : RecyclerTouchHandler.ItemClickListener {
                        override fun onClick(position: Int) {
                            onItemClicked(position)
                        }
                    })
            )
        }
        ivBack.setOnClickListener { onBackClicked(it) }
        ivClear.setOnClickListener { onClearClicked(it) }
        ivRefresh.setOnClickListener {
            onRefreshClicked(it)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = object : Dialog(requireContext()) {
            @Deprecated("Deprecated in Java")
            override fun onBackPressed() {
                // Back goes through the overridden dismiss() so the hide animation plays instead
                // of the dialog closing at once.
                this@TrackingHistoryFragment.dismiss()
            }
        }

        // The reveal waits until the dialog is shown because a circular reveal needs its view
        // attached to a window.
        dialog.setOnShowListener { di ->
            onDialogShown(di)
        }
        return dialog
    }

    private fun onItemClicked(position: Int) {
        val data = adapter.dataList[position]
        // An entry whose text form is empty only shows the no-info message.
        if (TextUtils.isEmpty(data.toString())) {
            Toast.makeText(requireContext(), context?.getString(StringResourceIds.no_info), Toast.LENGTH_SHORT).show()
            return
        }

        val dlg = isJsonString(data.toJson())
        if (dlg) {
            // siteNo becomes the editor title, or an empty title when it is null.
            showJsonEditor(data.siteNo ?: "", data.toJson())
        } else {
            Toast.makeText(requireContext(), "$data", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Accepts only text whose first JSON value is an object or array. For example, {} or [1] give
     * true, a bare number such as 42 gives false, and malformed text throws and gives false.
     */
    private fun isJsonString(jsonStr: String): Boolean {
        return try {
            val json = JSONTokener(jsonStr).nextValue()
            json is JSONObject || json is JSONArray
        } catch (ex: Exception) {
            false
        }
    }

    private fun onClearClicked(v: View) {
        // Empties the shared queue as well as the list, so a later refresh does not bring the
        // entries back.
        DataQueue.instance.clear()
        adapter.clearData()
    }

    private fun onRefreshClicked(v: View) {
        // rotationBy adds to the current angle, so each press turns the icon another half turn
        // before the list is reloaded from the queue.
        v.animate()
            .rotationBy(180f)
            .start()
        val list = DataQueue.instance.data
        adapter.updateData(list)
    }

    private fun onBackClicked(v: View) {
        this@TrackingHistoryFragment.dismiss()
    }

    private fun onDialogShown(di: DialogInterface) {
        isDismissing = false
        createDialogAnimator(true).start()
    }

    fun show() {
        activity?.supportFragmentManager?.let { fm ->
            show(fm, fm.javaClass.simpleName)
        }
    }

    override fun dismiss() {
        // While the hide animation runs, further calls return here.
        if (isDismissing) return
        isDismissing = true
        createDialogAnimator(false).start()
    }

    private fun showJsonEditor(title: String, jsonData: String?) {
        // Null or empty JSON only shows a toast.
        if (jsonData.isNullOrEmpty()) {
            Toast.makeText(context, "Data is null", Toast.LENGTH_SHORT)
                .show()
            return
        }

        activity?.let {
            JsonEditorFragment.newInstance(it, title, jsonData).show()
        }
    }

    /**
     * Both directions share one centre and radius. Opening grows the reveal from 0 to the decor
     * view's height while the dim rises from 0 to 0.7, and closing runs both in reverse. For a
     * 2000-pixel-tall window centred at (540, 1200), the radius goes from 0 to 2000. With no decor
     * view, the radius falls back to 10000.
     */
    private fun createDialogAnimator(isShowing: Boolean): Animator {
        lateinit var animator: Animator

        if (isShowing) {
            animator = AnimatorSet().apply {
                playTogether(
                    ViewAnimationUtils.createCircularReveal(
                        dialog?.window?.decorView,
                        arguments?.getInt("X") ?: 0,
                        arguments?.getInt("Y") ?: 0,
                        0f,
                        (dialog?.window?.decorView?.height ?: 10000).toFloat(),
                    ), ValueAnimator.ofFloat(0f, 0.7f).apply {
                        addUpdateListener {
                            dialog?.window?.setDimAmount(it.animatedValue as Float)
                        }
                    }
                )
            }
        } else {
            animator = AnimatorSet().apply {
                playTogether(
                    ViewAnimationUtils.createCircularReveal(
                        dialog?.window?.decorView,
                        arguments?.getInt("X") ?: 0,
                        arguments?.getInt("Y") ?: 0,
                        (dialog?.window?.decorView?.height ?: 10000).toFloat(),
                        0f,
                    ), ValueAnimator.ofFloat(0.7f, 0f).apply {
                        addUpdateListener {
                            dialog?.window?.setDimAmount(it.animatedValue as Float)
                        }
                    }
                )
                // Only the closing animator gets this listener. When it finishes, the callback
                // runs and then DialogFragment's own dismiss removes the dialog, bypassing the
                // isDismissing check.
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        onDismiss?.invoke()
                        super@TrackingHistoryFragment.dismiss()
                    }
                })
            }
        }

        return animator
    }

    /**
     * Turns raw touches on the list into row taps through a GestureDetector. It never handles
     * touches itself and only decides whether to intercept them.
     */
    class RecyclerTouchHandler(
        rv: RecyclerView,
        clickListener: ItemClickListener?
    ) :
        RecyclerView.OnItemTouchListener {
        interface ItemClickListener {
            fun onClick(position: Int)
        }

        private val gestureDetector: GestureDetector

        class TapGestureListener(
            private val recyclerView: RecyclerView,
            private val clickListener: ItemClickListener?
        ) : GestureDetector.SimpleOnGestureListener() {
            /**
             * Returning true makes onInterceptTouchEvent report true for the up event of a tap, so
             * the RecyclerView intercepts it.
             */
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                val child = recyclerView.findChildViewUnder(e.x, e.y)
                if (child != null && clickListener != null) {
                    val position = recyclerView.getChildAdapterPosition(child)
                    // Rows without an adapter position, such as one being removed, are not
                    // reported.
                    if (position != RecyclerView.NO_POSITION) {
                        clickListener.onClick(position)
                    }
                }
                return true
            }
        }

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            return gestureDetector.onTouchEvent(e)
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

        init {
            gestureDetector =
                GestureDetector(rv.context, TapGestureListener(rv, clickListener))
        }
    }
}
