/*
 * Shows the ad pay history kept by AdPayHistoryManager as a full-screen dialog that opens and
 * closes with a circular reveal centered on a point the caller gives. newInstance stores that
 * point in the arguments, and the host activity and dismiss callback in fields. show() attaches
 * the dialog, and the dialog's show listener starts the enter animation. The back key, the back
 * icon and dismiss() all run the exit animation, whose end calls onDismiss and then the real
 * DialogFragment dismiss. Tapping a row opens its text in JsonEditorFragment when it parses as a
 * JSON object or array, or shows it in a toast otherwise.
 */
package com.minolio.base.infrastructure.analytics.logManager.capture.adpay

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
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.infrastructure.analytics.logManager.capture.adpay.util.AdPayHistoryManager
import com.minolio.base.infrastructure.analytics.logManager.capture.reacting.util.ReactHistoryManager
import com.minolio.net.capture.JsonEditorFragment
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import unnamed.AdPayHistoryAdapter
import unnamed.FragmentAdPayHistoryBinding
import unnamed.StringResources

class AdPayHistoryFragment : DialogFragment() {
    /**
     * Built at construction from the manager's current data; clear and refresh later push new data
     * in through updateData.
     */
    val adapter: AdPayHistoryAdapter = AdPayHistoryAdapter(AdPayHistoryManager.instance.data)
    lateinit var vBinding: FragmentAdPayHistoryBinding
    /**
     * Held only in a field, unlike X and Y, which go into the arguments bundle; show() does
     * nothing while this is null, and openJsonEditor needs it too.
     */
    var hostActivity: AppCompatActivity? = null
    /**
     * Called once the exit animation ends, just before the dialog is removed.
     */
    var onDismiss: (() -> Unit)? = null

    companion object {
        fun newInstance(
            activity: AppCompatActivity,
            x: Int,
            y: Int,
            onDismiss: () -> Unit
        ): AdPayHistoryFragment {
            val fragment = AdPayHistoryFragment()
            fragment.hostActivity = activity
            fragment.onDismiss = onDismiss
            val bundle = Bundle()
            // Read back in createAnimator as the reveal center in decor view pixels; missing
            // arguments fall back to 0.
            bundle.putInt("X", x)
            bundle.putInt("Y", y)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        vBinding = FragmentAdPayHistoryBinding.inflate(inflater, container, false)
        initView()
        return vBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Copies the current window attributes and sets them to match parent with no margins, so
        // the decor view, and with it the reveal radius, spans the whole screen.
        val dialog = dialog ?: return
        val window: Window = dialog.window ?: return
        val params = WindowManager.LayoutParams()
        params.copyFrom(dialog.window?.attributes)
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        params.verticalMargin = 0f
        params.horizontalMargin = 0f
        window.setAttributes(params)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The back key goes through the overridden dismiss, so it animates out instead of closing
        // at once.
        val dialog = object : Dialog(requireContext()) {
            override fun onBackPressed() {
                this@AdPayHistoryFragment.dismiss()
            }
        }
        // The enter animation starts here, once the window is shown and its decor view has a
        // height to use as the radius.
        dialog.setOnShowListener { onDialogShown() }
        return dialog
    }

    private fun onDialogShown() {
        createAnimator(true).start()
    }

    fun show() {
        hostActivity?.let {
            // The tag is the simple class name of the fragment manager, not of this fragment.
            super.show(it.supportFragmentManager, it.supportFragmentManager.javaClass.simpleName)
        }
    }

    override fun dismiss() {
        // Does not remove the dialog itself; the exit animator's end listener does that.
        createAnimator(false).start()
    }

    // Circular reveal from the (X, Y) point together with a dim fade; the exit variant dismisses when done.
    fun createAnimator(isShow: Boolean): Animator {
        val set = AnimatorSet()
        val window = dialog?.window
        val view = window?.decorView
        val x = arguments?.getInt("X") ?: 0
        val y = arguments?.getInt("Y") ?: 0
        // Falls back to 10000 when there is no window. Example: a height of 1920 with center (540,
        // 100) reveals from radius 0 to 1920.
        val maxRadius = dialog?.window?.decorView?.height ?: 10000

        if (isShow) {
            val anim = ViewAnimationUtils.createCircularReveal(view, x, y, 0f, maxRadius.toFloat())
            // Dim goes from 0 to 0.7 in step with the reveal; applyDimEnter writes each frame's
            // value to the window.
            val dimAnim = ValueAnimator.ofFloat(0f, 0.7f)
            dimAnim.addUpdateListener { applyDimEnter(it) }
            set.playTogether(anim, dimAnim)
        } else {
            val anim = ViewAnimationUtils.createCircularReveal(view, x, y, maxRadius.toFloat(), 0f)
            val dimAnim = ValueAnimator.ofFloat(0.7f, 0f)
            dimAnim.addUpdateListener { applyDimExit(it) }
            set.playTogether(anim, dimAnim)
            set.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    onDismiss?.invoke()
                    // Calls DialogFragment.dismiss directly, because the overridden dismiss would
                    // only start another exit animation and never close the dialog.
                    super@AdPayHistoryFragment.dismiss()
                }
            })
        }
        return set
    }

    private fun applyDimEnter(animation: ValueAnimator) {
        val window = dialog?.window ?: return
        window.setDimAmount(animation.animatedValue as Float)
    }

    private fun applyDimExit(animation: ValueAnimator) {
        val window = dialog?.window ?: return
        window.setDimAmount(animation.animatedValue as Float)
    }

    fun initView() {
        // Reverse layout puts index 0 at the bottom; scrolling to itemCount - 1 starts the view at
        // the highest index.
        val manager = LinearLayoutManager(context as Activity, LinearLayoutManager.VERTICAL, true).apply {
            scrollToPosition(adapter.itemCount - 1)
        }

        with(vBinding) {
            rvAdPay.layoutManager = manager
            rvAdPay.adapter = adapter

            rvAdPay.addOnItemTouchListener(
                RecyclerClickListener(rvAdPay, object : RecyclerClickListener.ItemClickListener {
                    override fun onClick(position: Int) {
                        onClickItem(position)
                    }
                })
            )

            ivBack.setOnClickListener { onBackClick() }
            ivClear.setOnClickListener { onClearClick() }
            ivRefresh.setOnClickListener { onRefreshClick(it) }
        }
    }

    private fun onBackClick() {
        dismiss()
    }

    private fun onClearClick() {
        // Clears the shared manager first, then hands the adapter the emptied data so the list
        // updates.
        AdPayHistoryManager.instance.clear()
        adapter.updateData(AdPayHistoryManager.instance.data)
    }

    private fun onRefreshClick(v: View) {
        // Turns the refresh icon half a turn on each tap, then reloads from the manager.
        v.animate().rotationBy(180f).start()
        adapter.updateData(AdPayHistoryManager.instance.data)
    }

    fun onClickItem(position: Int) {
        val historyItem = adapter.dataList[position]
        // The item's toString text decides: empty text shows the no_info message, a JSON object or
        // array opens the editor titled by tareaCd (empty when null), and anything else is shown
        // raw in a short toast.
        if (TextUtils.isEmpty(historyItem.toString())) {
            Toast.makeText(requireContext(), context?.getString(StringResources.no_info), Toast.LENGTH_SHORT).show()
        } else {
            if (isJson(historyItem.toString())) {
                openJsonEditor(historyItem.tareaCd.orEmpty(), historyItem.toString())
            } else {
                Toast.makeText(requireContext(), historyItem.toString(), Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun isJson(jsonStr: String): Boolean {
        return try {
            // Only the first value is parsed. A bare number or quoted string is not a container
            // and returns false, so "42" is false while "[1,2]" is true; malformed text throws and
            // lands in the catch.
            val json = JSONTokener(jsonStr).nextValue()
            json is JSONObject || json is JSONArray
        } catch (e: Exception) {
            false
        }
    }

    fun openJsonEditor(title: String, data: String?) {
        // Null or empty data shows a toast and stops; with no host activity nothing opens.
        if (data.isNullOrEmpty()) {
            Toast.makeText(context, "Data is null", Toast.LENGTH_SHORT).show()
            return
        }
        hostActivity?.let {
            val fragment = JsonEditorFragment.newInstance(it, title, data)
            fragment.show()
        }
    }

    class RecyclerClickListener(
        rv: RecyclerView,
        clickListener: ItemClickListener?
    ) : RecyclerView.OnItemTouchListener {

        /**
         * Every intercepted event is fed to a GestureDetector to recognize taps, so rows need no
         * click listeners of their own.
         */
        private val gestureDetector: GestureDetector = GestureDetector(
            rv.context,
            GestureListener(rv, clickListener)
        )

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            // Returns true only when the detector reports a handled gesture, such as the single
            // tap below, which makes the RecyclerView take that event from its children.
            return gestureDetector.onTouchEvent(e)
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

        override fun onRequestDisallowInterceptTouchEvent(disallow: Boolean) {}

        internal class GestureListener(
            private val rv: RecyclerView,
            private val clickListener: ItemClickListener?
        ) : GestureDetector.SimpleOnGestureListener() {

            override fun onSingleTapUp(e: MotionEvent?): Boolean {
                // Finds the row under the tap point, treating a null event as (0, 0); taps between
                // rows find no view and report no click.
                val view = rv.findChildViewUnder(e?.x ?: 0f, e?.y ?: 0f)
                if (view != null) {
                    clickListener?.onClick(rv.getChildAdapterPosition(view))
                }
                // Always true, so the detector reports every single tap up as handled.
                return true
            }
        }

        interface ItemClickListener {
            fun onClick(position: Int)
        }

    }
}
