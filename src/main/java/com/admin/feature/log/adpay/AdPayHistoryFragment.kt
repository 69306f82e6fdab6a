/*
 * Shows the ad log list from ReactingLogQueue as a full-screen dialog, filtered by a log mode kept
 * in AdvertiseTrackingPrefs. The dialog opens and closes with a circular reveal centred on the
 * point passed to newInstance, with the window dim fading alongside it. onCreateView inflates the
 * binding and calls initView, which wires the list, a tap handler and the toolbar buttons for
 * back, clear, refresh, per-area totals and a filter sheet. The activity and dismiss callback are
 * plain fields set in newInstance, so the fragment must be built there. dismiss only starts the
 * exit animation, and the real dismissal runs when that animation ends.
 */
package com.admin.feature.log.adpay

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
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
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.admin.capture.adpay.view.AdPayHistoryActionFilterView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.minolio.net.capture.JsonEditorFragment

import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

import unnamed.AdPayHistoryAdapter
import unnamed.AdType as AdvertiseLogType
import unnamed.AdvertiseTrackingPrefs
import unnamed.FragmentAdPayHistoryBinding
import unnamed.ReactingLogQueue
import unnamed.StringResourceIds
import unnamed.toStringDef

class AdPayHistoryFragment : DialogFragment() {
    lateinit var rvAdPayHistory: RecyclerView

    /**
     * Set in newInstance and used by show() and openJsonEditor. While it is null, both of those do
     * nothing.
     */
    private var activity: FragmentActivity? = null

    private var mOnDismiss: (() -> Unit)? = null
    /**
     * Stops a second back press or tap from starting another exit animation while one is running.
     * It is cleared again in the dialog's show listener.
     */
    private var isDismissing = false

    lateinit var vBinding: FragmentAdPayHistoryBinding

    lateinit var adapter: AdPayHistoryAdapter

    /**
     * Read once when the fragment is constructed. The filter button shows as selected for any
     * non-zero mode, and the totals popup always reads mode 0 whatever this value is.
     */
    private var logMode: Int = AdvertiseTrackingPrefs.getShowAdvertiseTrackingLogMode()

    companion object {

        // X and Y go into the arguments bundle, while the activity and the callback are only
        // stored in fields on this instance.
        fun newInstance(
            activity: FragmentActivity,
            centerX: Int,
            centerY: Int,
            onDismiss: (() -> Unit),
        ): AdPayHistoryFragment {
            val fragment = AdPayHistoryFragment().also {
                it.activity = activity
                it.mOnDismiss = onDismiss
            }
            val bundle = Bundle()
            bundle.putInt("X", centerX)
            bundle.putInt("Y", centerY)
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Saves the mode before updating the field, but does not reload the list. Callers such as the
     * filter sheet call refreshAndScroll afterwards.
     */
    fun setLogMode(mode: Int) {
        AdvertiseTrackingPrefs.setShowAdvertiseTrackingLogMode(mode)
        this.logMode = mode
    }

    /**
     * Adds one numbered line per key, in natural string order and starting at 1. For example,
     * {"b"=2, "a"=5} adds "\t1. a : 5" and then "\t2. b : 2". Because keys are compared as
     * strings, "10" sorts before "9". An empty map adds nothing.
     */
    private fun appendSortedEntries(builder: ArrayList<String>, dataMap: Map<String, Int>) {
        val t1Arr = dataMap.toSortedMap(compareBy {
            it
        })
        val entries = t1Arr.entries
        entries.forEachIndexed { index, entry ->
            builder.add("\t${index + 1}. ${entry.key} : ${entry.value}")
        }
    }

    /**
     * The item's toString() is what gets shown. An empty string gives a no-info toast, a JSON
     * object or array opens the editor titled with tareaCd (or an empty title), and any other text
     * is shown in a short toast.
     */
    private fun handleItemClick(position: Int) {
        val itemId = adapter.dataList[position]
        if (TextUtils.isEmpty(itemId.toString())) {
            Toast.makeText(
                requireContext(),
                context?.getString(StringResourceIds.no_info),
                Toast.LENGTH_SHORT
            ).show()
        } else if (isJsonString(itemId.toString())) {
            openJsonEditor(itemId.tareaCd.orEmpty(), itemId.toString())
        } else {
            Toast.makeText(requireContext(), itemId.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Only the first value is read from the tokenizer, so a bare number or string such as "123"
     * returns false. Any parse exception also returns false.
     */
    fun isJsonString(str: String): Boolean {
        try {
            // Check if string is a JSON object or array
            val jsonObject = JSONTokener(str).nextValue()
            return jsonObject is JSONObject || jsonObject is JSONArray
        } catch (e: Exception) {
            // If parsing fails, it's not a valid JSON string
            return false
        }
    }

    /**
     * Builds the overlay in code and adds it on top of the binding's root view, growing it from
     * 10% scale and alpha to full size over 200 ms.
     */
    fun showTextPopup(value: String) {

        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(16, 16, 16, 16)
            setBackgroundColor(Color.WHITE)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Being clickable makes the overlay take the taps, so they do not reach the list
            // underneath.
            isClickable = true
            setBackgroundColor(Color.LTGRAY)
        }

        val scrollView = ScrollView(context).apply {
            setBackgroundColor(Color.LTGRAY)
            isFillViewport = true
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
            ).apply {
                // A weight of 1 lets the scroll view take all the height left over above the close
                // button.
                weight = 1f
            }
        }

        val tv = TextView(scrollView.context).apply {
            text = value
            textSize = 15f
            setBackgroundColor(Color.WHITE)
            setPadding(20, 20, 20, 20)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        scrollView.addView(tv)

        val buttonOk = Button(context).apply {
            text = "닫기"
            textSize = 18f
            // setHeight takes a value in pixels, so the button's height changes with screen
            // density.
            height = 130
            setBackgroundColor(Color.GREEN)
            setOnClickListener {
                // Shrinks the overlay and removes it from the root only in the end action, so it
                // stays visible until the animation finishes.
                layout.animate().setDuration(200)
                    .alpha(0f).scaleX(0f).scaleY(0f).withEndAction {
                        vBinding.root.removeView(layout)
                    }.start()
            }
        }
        layout.addView(scrollView)
        layout.addView(buttonOk)

        val layoutAdd = vBinding.root

        layout.alpha = 0.1f
        layout.scaleX = 0.1f
        layout.scaleY = 0.1f
        layout.animate().setDuration(200).alpha(1f).scaleX(1f).scaleY(1f)
            .start()
        layoutAdd.addView(layout)

    }

    fun openJsonEditor(title: String, jsonData: String?) {

        // A null or empty payload shows a toast and returns without opening the editor.
        if (jsonData.isNullOrEmpty()) {
            Toast.makeText(
                context, "Data is null", Toast.LENGTH_SHORT
            ).show()
            return
        }
        activity?.let { JsonEditorFragment.newInstance(it, title, jsonData).show() }
    }

    /**
     * Plays the exit animation instead of closing at once. The superclass dismiss is called from
     * that animation's end listener.
     */
    override fun dismiss() {
        if (isDismissing) return
        isDismissing = true
        getAnimator(false).start()
    }

    fun initView() {

        // A reversed layout puts position 0 at the bottom edge, so scrolling to itemCount - 1
        // brings the highest position into view.
        val linearLayoutManager = LinearLayoutManager(context as Activity, LinearLayoutManager.VERTICAL, true)

        val dataList = ReactingLogQueue.getInstance().getData(logMode)

        adapter = AdPayHistoryAdapter(dataList)
        linearLayoutManager.scrollToPosition(adapter.itemCount - 1)
        vBinding.rvAdPay.layoutManager = linearLayoutManager
        vBinding.rvAdPay.adapter = adapter

        vBinding.rvAdPay
            .addOnItemTouchListener(
                RecyclerItemTouchListener(
                    vBinding.rvAdPay,
                    object : RecyclerItemTouchListener.OnItemClickListener {
                        override fun onClick(position: Int) {
                            handleItemClick(position)
                        }
                    })
            )

        rvAdPayHistory = vBinding.rvAdPay

        vBinding.ivBack.setOnClickListener {
            dismiss()
        }

        // Clears the shared queue as well as the adapter, so a later refresh does not bring the
        // removed entries back.
        vBinding.ivClear.setOnClickListener {
            ReactingLogQueue.getInstance().clear()
            adapter.clearData()
        }

        // Each tap turns the icon another 180 degrees and reloads the current mode, without
        // scrolling.
        vBinding.ivRefresh.setOnClickListener {
            it.animate().rotationBy(180f).start()
            adapter.updateData(ReactingLogQueue.getInstance().getData(logMode))
        }

        // Builds totals from all mode-0 entries, adding up unitinfolist sizes per areaid. Entries
        // of type PV go to the PV map and every other type to the click map. For example, two PV
        // entries for area 7 holding 3 and 2 units give "7 : 5" under PV.
        vBinding.tvTotal.setOnClickListener {
            val pvDataMap = mutableMapOf<String, Int>()
            val clickDataMap = mutableMapOf<String, Int>()

            for (logItem in ReactingLogQueue.getInstance().getData(0)) {
                val id = logItem.logData.areaid.toStringDef("null")
                val count = logItem.logData.unitinfolist.size
                if (logItem.logData.type == AdvertiseLogType.PV) {
                    pvDataMap[id] = (pvDataMap[id] ?: 0) + count
                } else {
                    clickDataMap[id] = (clickDataMap[id] ?: 0) + count
                }
            }

            val builder = ArrayList<String>()
            builder.add("\t\t *** 통계 ***")
            builder.add("\n\t ------------ PV ------------")
            appendSortedEntries(builder, pvDataMap)
            builder.add("\n\t ---------- CLICK ----------")
            appendSortedEntries(builder, clickDataMap)

            showTextPopup(builder.joinToString("\n"))
        }

        vBinding.btnActionFilter.apply {
            this.isSelected = logMode != 0
            setOnClickListener {
                val BottomSheetDialog = BottomSheetDialog(it.context)
                val view = AdPayHistoryActionFilterView(it.context)
                view.setCallback(object : AdPayHistoryActionFilterView.ModeChangeCallback {
                    // Updates the button's selected state, saves the mode, closes the sheet, then
                    // reloads and scrolls.
                    override fun onCheckChanged(state: Int) {
                        this@apply.isSelected = state != 0
                        setLogMode(state)
                        BottomSheetDialog.dismiss()
                        refreshAndScroll();
                    }
                })
                BottomSheetDialog.setContentView(view!!)
                BottomSheetDialog.show()
            }
        }
    }

    fun refreshAndScroll() {
        adapter.updateData(ReactingLogQueue.getInstance().getData(logMode))

        val lastPosition = adapter.getItemCount() - 1
        // An empty adapter gives lastPosition -1, so the scroll is skipped.
        if (lastPosition > -1) {
            rvAdPayHistory.scrollToPosition(lastPosition)
        }
    }


    // Circular reveal around the (X, Y) point with a dim fade; the exit animation dismisses at its end.
    private fun getAnimator(alpha: Boolean): Animator {
        val animator: Animator
        val animator2: Animator
        val animatorSet = AnimatorSet()
        val v: View? = dialog?.window?.decorView
        val x: Int = arguments?.getInt("X", 0) ?: 0
        val y: Int = arguments?.getInt("Y", 0) ?: 0
        // The reveal radius is the decor height, or 10000 when there is no dialog window.
        val allHeight = dialog?.window?.decorView?.height ?: 10000
        if (alpha) {
            animator = ViewAnimationUtils.createCircularReveal(v, x, y, 0.0f, allHeight.toFloat())
            animator2 = ValueAnimator.ofFloat(0.0f, 0.7f)
            animator2.addUpdateListener {
                // Sets the window dim on every frame, between 0 and 0.7.
                dialog?.window?.setDimAmount(it.animatedValue as Float)
            }
            animatorSet.playTogether(animator, animator2)
        } else {
            animator = ViewAnimationUtils.createCircularReveal(v, x, y, allHeight.toFloat(), 0.0f)
            animator2 = ValueAnimator.ofFloat(0.7f, 0.0f)
            animator2.addUpdateListener {
                dialog?.window?.setDimAmount(it.animatedValue as Float)
            }
            animatorSet.playTogether(animator, animator2)
            animatorSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    mOnDismiss?.invoke()
                    super@AdPayHistoryFragment.dismiss()

                }
            })
        }
        return animatorSet
    }


    /**
     * Copies the current window attributes and changes only the size to match parent and the
     * margins to zero, so the window covers the screen for the reveal.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val dialog: Dialog? = dialog
        if (dialog != null) {
            val dialogWindow: Window? = dialog.window
            if (dialogWindow != null) {

                val lp = WindowManager.LayoutParams()
                lp.copyFrom(this.dialog?.window?.attributes)
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.height = WindowManager.LayoutParams.MATCH_PARENT
                lp.verticalMargin = 0.0f
                lp.horizontalMargin = 0.0f

                dialogWindow.attributes = lp

            }
        }
    }


    /**
     * Routes the back key through the animated dismiss. The entry reveal starts in the show
     * listener because it needs the window's decor view to be attached and measured.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        return object : Dialog(requireContext()) {
            override fun onBackPressed() {
                this@AdPayHistoryFragment.dismiss()
            }
        }.apply {
            setOnShowListener {
                isDismissing = false
                getAnimator(true).start()
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // initView reads vBinding, so the binding must be inflated before it is called.
        vBinding = FragmentAdPayHistoryBinding.inflate(inflater, container, false)
        initView()
        return vBinding.root
    }

    /**
     * Uses the FragmentManager's class name as the tag. Nothing happens while the activity field
     * is null.
     */
    fun show() {
        activity?.supportFragmentManager?.let {
            super.show(it, it.javaClass.simpleName)
        }
    }

    /**
     * Turns single taps into adapter positions using a GestureDetector.
     */
    class RecyclerItemTouchListener(
        rv: RecyclerView,
        clickListener: OnItemClickListener?
    ) : RecyclerView.OnItemTouchListener {
        private val gestureDetector: GestureDetector
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            // onSingleTapUp returns true, so a tap's up event is intercepted and the list item's
            // own child views do not receive it.
            return gestureDetector.onTouchEvent(e)
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

        interface OnItemClickListener {
            fun onClick(position: Int)
        }

        init {
            gestureDetector = GestureDetector(
                rv.context,
                object : GestureDetector.SimpleOnGestureListener() {
                    override fun onSingleTapUp(e: MotionEvent): Boolean {
                        val child = rv.findChildViewUnder(e.x, e.y)
                        if (child != null && clickListener != null) {
                            val position = rv.getChildAdapterPosition(child)
                            // NO_POSITION is returned for a child that is being removed or whose
                            // position is not yet laid out. Such taps are ignored.
                            if (position != RecyclerView.NO_POSITION) {
                                clickListener.onClick(position)
                            }
                        }
                        return true
                    }
                })
        }
    }
}
