/*
 * Shows the ad-pay log records held by the AdPayHistoryManager singleton as a full-screen dialog
 * list. The dialog opens and closes with a circular reveal centred on the X/Y arguments, fading
 * the window dim at the same time. Tapping a row sends that item's text to a JSON editor or a
 * toast. The total button adds up unit counts per area into a text overlay. Calls must follow this
 * order: newInstance sets the activity, the dismiss callback and X/Y; the show listener starts the
 * reveal; onCreateView assigns the binding before initView wires the controls.
 */
package com.admin.capture.adpay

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
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.admin.capture.adpay.util.AdPayHistoryManager
import com.minolio.net.capture.JsonEditorFragment

import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

import unnamed.AdPayHistoryAdapter
import unnamed.AdPayHistoryBinding
import unnamed.AdPayItem
import unnamed.AdPayLogType
import unnamed.R

class AdPayHistoryFragment : DialogFragment() {

    object Helpers {

        /**
         * Sorts keys in natural string order, so "10" comes before "9". Each entry becomes one
         * numbered, tab-indented line, e.g. {"b"=2, "a"=5} gives "\t1. a : 5" then "\t2. b : 2".
         * An empty map adds no lines.
         */
        fun appendCounts(list: ArrayList<String>, data: Map<String, Int>) {
            val sortData = data.toSortedMap { s1, s2 ->
                s1.compareTo(s2)
            }
            for ((index, entry) in sortData.entries.withIndex()) {
                val key = entry.key
                val value = entry.value
                list.add("\t${index + 1}. $key : $value")
            }
        }
    }

    /**
     * Turns single taps on the list into adapter positions using a GestureDetector. The other
     * touch callbacks do nothing, so scrolling is left to the RecyclerView.
     */
    class ItemTouchHandler(rv: RecyclerView, clickListener: OnItemClickListener?) :
        RecyclerView.OnItemTouchListener {

        interface OnItemClickListener {
            fun onClick(position: Int)
        }

        private val gestureDetector =
            GestureDetector(rv.context, GestureTapListener(rv, clickListener))

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            // The list intercepts only when the detector returns true. That happens on the up
            // event of a single tap, because onSingleTapUp returns true and the other
            // SimpleOnGestureListener callbacks return false by default.
            return gestureDetector.onTouchEvent(e)
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}


        private class GestureTapListener(
            private val rv: RecyclerView,
            private val clickListener: OnItemClickListener?
        ) : GestureDetector.SimpleOnGestureListener() {

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // A tap on empty space finds no child, and a child without a bound position gives
                // NO_POSITION. In both cases no click is reported, but the tap is still consumed.
                rv.findChildViewUnder(e.x, e.y)?.also { child ->
                    val position = rv.getChildAdapterPosition(child)
                    if (position != RecyclerView.NO_POSITION) {
                        clickListener?.onClick(position)
                    }
                }
                return true
            }
        }
    }

    /**
     * Built once, when the fragment is constructed, from the manager's data at that moment. Newer
     * records appear only after the refresh button is used.
     */
    private val adapter = AdPayHistoryAdapter(AdPayHistoryManager.getInstance().data)

    private lateinit var vBinding: AdPayHistoryBinding

    private var activity: AppCompatActivity? = null
    private var dismissListener: (() -> Unit)? = null
    /**
     * Stops a second close animation from starting, for example after a back press followed by a
     * tap on the back icon. It is never reset, so an instance closes only once.
     */
    private var isDismissing = false

    /** [DialogFragment.dismiss] 오버라이드 */
    override fun dismiss() {
        if (isDismissing) return
        isDismissing = true
        val animator = createRevealAnimator(false)
        animator.start()
    }

    /***
     * UI 초기화
     */
    private fun initView() {
        // With reverseLayout true, item 0 sits at the bottom. Scrolling to itemCount - 1 brings
        // the top end of the list into view.
        val layoutManager = LinearLayoutManager(context as Activity, RecyclerView.VERTICAL, true)
        layoutManager.scrollToPosition(adapter.itemCount - 1)

        vBinding.rvAdPay.also {
            it.layoutManager = layoutManager
            it.adapter = adapter
            it.addOnItemTouchListener(
                ItemTouchHandler(
                    it,
                    object : ItemTouchHandler.OnItemClickListener {
                        override fun onClick(position: Int) {
                            openItem(position)
                        }
                    })
            )
        }
        vBinding.ivBack.setOnClickListener { dismiss() }
        vBinding.ivClear.setOnClickListener {
            // The store and the adapter are cleared separately, so both must be called to keep
            // them in sync.
            AdPayHistoryManager.getInstance().clear()
            adapter.clearData()
        }
        vBinding.ivRefresh.setOnClickListener {
            // The rotation is only visual feedback. The list is refilled from the manager's
            // current data.
            it.animate().rotationBy(180f).start()
            adapter.updateData(AdPayHistoryManager.getInstance().data)
        }
        vBinding.tvTotal.setOnClickListener {
            // 영역별 노출(PV)/클릭 수 합계
            val pvCounts = LinkedHashMap<String, Int>()
            val clickCounts = LinkedHashMap<String, Int>()
            // Each record adds its unitinfolist size to its area's bucket, and any type other than
            // PV counts as a click. For example, two PV records for area 3 with 2 and 1 units give
            // pvCounts["3"] = 3.
            for (history in AdPayHistoryManager.getInstance().data) {
                val areaId = history.logData.areaid.toString()
                val count = history.logData.unitinfolist.size
                if (history.logData.type == AdPayLogType.PV) {
                    pvCounts[areaId] = (pvCounts[areaId] ?: 0) + count
                } else {
                    clickCounts[areaId] = (clickCounts[areaId] ?: 0) + count
                }
            }

            val values: ArrayList<String> = ArrayList()
            values.add("\t\t *** 통계 ***")
            values.add("\n\t ------------ PV ------------")
            Helpers.appendCounts(values, pvCounts)
            values.add("\n\t ---------- CLICK ----------")
            Helpers.appendCounts(values, clickCounts)

            // The lines joined with "\n" form a header, then the PV section, then the CLICK
            // section. Each section is sorted by area key.
            showResultPopup(values.joinToString("\n"))
        }
    }

    /** 원형 애니메이션 */
    private fun createRevealAnimator(show: Boolean): Animator {
        // show grows the reveal radius from 0 to the decor view height and raises the dim from 0
        // to 0.7. Hide runs both in reverse. If the height is not available, the radius falls back
        // to 10000.
        if (show) {
            return AnimatorSet().apply {
                playTogether(
                    ViewAnimationUtils.createCircularReveal(
                        dialog?.window?.decorView,
                        arguments?.getInt("X", 0) ?: 0,
                        arguments?.getInt("Y", 0) ?: 0,
                        0f,
                        dialog?.window?.decorView?.height?.toFloat() ?: 10000f
                    ),
                    ValueAnimator.ofFloat(0f, 0.7f).apply {
                        addUpdateListener { dialog?.window?.setDimAmount(it.animatedValue as Float) }
                    })
            }
        } else {
            return AnimatorSet().apply {
                playTogether(
                    ViewAnimationUtils.createCircularReveal(
                        dialog?.window?.decorView,
                        arguments?.getInt("X", 0) ?: 0,
                        arguments?.getInt("Y", 0) ?: 0,
                        dialog?.window?.decorView?.height?.toFloat() ?: 10000f,
                        0f
                    ),
                    ValueAnimator.ofFloat(0.7f, 0f).apply {
                        addUpdateListener { dialog?.window?.setDimAmount(it.animatedValue as Float) }
                    })

                // The real close waits until the shrink animation ends. The dismiss callback runs
                // first.
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        dismissListener?.invoke()
                        // This calls DialogFragment's own dismiss. A plain dismiss() would hit the
                        // override, which returns at once because isDismissing is already true.
                        super@AdPayHistoryFragment.dismiss()
                    }
                })
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Forces the dialog window to fill the screen with no margins. copyFrom keeps the other
        // window attributes that are already set.
        dialog?.window?.also {
            it.attributes = WindowManager.LayoutParams().apply {
                copyFrom(dialog?.window?.attributes)
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
                verticalMargin = 0f
                horizontalMargin = 0f
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // dialog (back pressed)
        return object : Dialog(requireContext()) {
            /**
             * Back presses go through the animated dismiss instead of the dialog's default cancel.
             */
            override fun onBackPressed() {
                this@AdPayHistoryFragment.dismiss()
            }
        }.apply {
            setOnShowListener {
                // The reveal starts only once the dialog is shown, when its decor view is attached
                // and has a height.
                val animator = createRevealAnimator(true)
                animator.start()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // vBinding must be assigned here, before initView reads it. It is a lateinit property.
        vBinding = AdPayHistoryBinding.inflate(inflater, container, false)
        initView()
        return vBinding.root
    }

    fun isJson(jsonStr: String): Boolean {
        return try {
            // nextValue reads only the first value. "{} x" counts as JSON, while a bare number or
            // quoted string does not, and a parse error returns false.
            val o = JSONTokener(jsonStr).nextValue()
            o is JSONObject || o is JSONArray
        } catch (e: Exception) {
            false
        }
    }

    private fun openItem(position: Int) {
        // The item's toString() is the content: empty shows a no-info toast, JSON opens the
        // editor, and anything else is shown as a toast.
        val item = (adapter.dataList[position]) as AdPayItem
        if (TextUtils.isEmpty(item.toString())) {
            Toast.makeText(requireContext(), getString(R.string.no_info), Toast.LENGTH_SHORT).show()
        } else if (isJson(item.toString())) {
            openJsonEditor(item.tareaCd ?: "", item.toString())
        } else Toast.makeText(requireContext(), item.toString(), Toast.LENGTH_SHORT).show()
    }

    fun show() {
        // Uses the activity stored by newInstance. Without it, nothing is shown. The tag is the
        // fragment manager's class simple name.
        activity?.supportFragmentManager?.also {
            show(it, it.javaClass.simpleName)
        }
    }

    /**
     * Builds an overlay in code: a vertical layout with a weighted ScrollView holding the text,
     * and a close button. It is added on top of the binding root and grows from 0.1 scale to full
     * over 200 ms.
     */
    fun showResultPopup(value: String) {
        // LinearLayout으로 화면을 잡음
        val rootLayout = LinearLayout(context).let {
            it.orientation = LinearLayout.VERTICAL
            it.setPadding(16,16,16,16)
            it.setBackgroundColor(Color.WHITE)

            val lp = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            it.layoutParams = lp
            // A clickable root consumes taps, so they do not reach the list underneath the
            // overlay.
            it.isClickable = true
            it.setBackgroundColor(Color.LTGRAY)
            it
        }

        val scrollView = ScrollView(context).let { scrollView: ScrollView ->
            scrollView.setBackgroundColor(Color.LTGRAY)
            scrollView.isFillViewport = true
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            // Weight 1 lets the scroll view take all the height the close button leaves free.
            lp.weight =1f
            scrollView.layoutParams = lp
            scrollView
        }

        TextView(scrollView.context).let {
            it.text = value
            it.textSize = 15f
            it.setBackgroundColor(Color.WHITE)
            it.setPadding(20, 20, 20, 20)
            it.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            scrollView.addView(it)
        }

        Button(context)
            .also {
                it.text = "닫기"
                it.textSize = 18f
                it.height = 130
                it.setBackgroundColor(Color.GREEN)
                it.setOnClickListener {
                    // Shrinks and fades the overlay over 200 ms, then removes it from the binding
                    // root. Several popups can be stacked, and each one removes only itself.
                    rootLayout.animate().setDuration(200).alpha(0f).scaleX(0f).scaleY(0f)
                        .withEndAction { vBinding.root.removeView(rootLayout) }
                        .start()
                }
            }
            .also {
                rootLayout.addView(scrollView)
                rootLayout.addView(it)
            }


        // The binding root is used as a ViewGroup. The overlay is added last, so it draws above
        // the existing children.
        val parent = vBinding.root

        rootLayout.alpha = 0.1f
        rootLayout.scaleX = 0.1F
        rootLayout.scaleY = 0.1F

        rootLayout.animate().setDuration(200).alpha(1f).scaleX(1f).scaleY(1f).start()
        parent.addView(rootLayout)
    }

    fun openJsonEditor(title: String, jsonData: String) {
        // An empty string stops here with a toast. Non-empty text opens the editor through the
        // stored activity, or the host activity if none was stored.
        if (jsonData.isEmpty()) {
            Toast.makeText(context, "Data is null", Toast.LENGTH_SHORT).show()
            return
        }
        (activity ?: getActivity() as? AppCompatActivity)?.also {
            val jsonEditor =
                JsonEditorFragment.newInstance(title, jsonData, it)
            jsonEditor.show(it.supportFragmentManager)
        }
    }

    companion object {

        /**
         * [AdPayHistoryFragment] 인스턴스 팩토리
         */
        fun newInstance(
            activity: AppCompatActivity,
            x: Int,
            y: Int,
            onDismiss: (() -> Unit)
        ) = AdPayHistoryFragment().apply {
            this@apply.activity = activity
            this@apply.dismissListener = onDismiss
            arguments = Bundle().also { bundle ->
                bundle.putInt("X", x)
                bundle.putInt("Y", y)
            }
        }
    }
}
