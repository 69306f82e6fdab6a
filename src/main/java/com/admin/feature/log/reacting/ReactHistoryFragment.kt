/*
 * Shows a full-screen dialog that lists entries from ProductQueue, filtered by a mode and an
 * ad-only flag that are read from ReactingLogPreferences when the instance is constructed and
 * written back when the user changes them. newInstance stores the host activity, a dismiss
 * callback and a reveal center, and show() attaches the fragment to that activity's fragment
 * manager. onCreateDialog starts a circular-reveal entry animation, and onCreateView builds the
 * list and wires the toolbar. The filter bottom sheets change mode or adOnly and then reload the
 * adapter. Item taps reach onItemClick through TouchListener, and dismiss plays a reverse reveal
 * that closes the dialog only when it ends.
 */
package com.admin.feature.log.reacting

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

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.admin.feature.log.reacting.view.ReactHistoryActionFilterView
import com.admin.feature.log.reacting.view.ReactHistoryTypeFilterView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.minolio.net.capture.JsonEditorFragment

import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

import unnamed.FragmentReactHistoryBinding
import unnamed.ProductQueue
import unnamed.ReactHistoryAdapter
import unnamed.ReactingLogSettings as ReactingLogPreferences
import unnamed.StringResourceIds
import unnamed.StringUtils2

class ReactHistoryFragment : DialogFragment() {

    private lateinit var rvReactHistory: RecyclerView
    /**
     * Set only by newInstance and read only by show(); it is not put in arguments, so an instance
     * recreated by the system has it null and show() does nothing.
     */
    private var activity: FragmentActivity? = null
    /**
     * Invoked at the end of the exit animation, just before the dialog is actually dismissed.
     */
    private var onDismiss: (() -> Unit)? = null
    /**
     * Blocks repeated dismiss calls while the exit animation runs; the show listener resets it so
     * a shown dialog can be closed again.
     */
    private var isDismissing = false
    private lateinit var reactHistoryAdapter: ReactHistoryAdapter
    /**
     * Both filters are read from preferences when the fragment is constructed, so a new instance
     * starts with the last persisted choice.
     */
    private var adOnly = ReactingLogPreferences.isNewReactingLogAdOnly()
    private var mode = ReactingLogPreferences.getNewReactingLogMode()
    /**
     * Assigned in onCreateView; the overlay helpers add to and remove from it, so they depend on
     * the view already existing.
     */
    private lateinit var rootView: ViewGroup

    companion object {
        /**
         * centerX and centerY are stored under "X" and "Y", which createRevealAnimator reads as
         * the reveal center and treats as 0 when arguments are missing.
         */
        fun newInstance(
            activity: FragmentActivity,
            centerX: Int,
            centerY: Int,
            onDismiss: () -> Unit
        ): ReactHistoryFragment {
            return ReactHistoryFragment().apply {
                this.activity = activity
                this.onDismiss = onDismiss
                arguments = Bundle().apply {
                    putInt("X", centerX)
                    putInt("Y", centerY)
                }
            }
        }
    }

    //  JSON 여부 확인
    private fun isJsonString(jsonStr: String): Boolean {
        // Only an object or an array counts as JSON; a bare number or quoted string parses but
        // yields false, and any parse exception also yields false.
        return try {
            val json = JSONTokener(jsonStr).nextValue()
            json is JSONObject || json is JSONArray
        } catch (e: Exception) {
            false
        }
    }

    private fun onItemClick(position: Int) {
        // The position comes from TouchListener, which never passes NO_POSITION, so it indexes the
        // adapter's current list.
        val item = reactHistoryAdapter.dataList.get(position)
        if (TextUtils.isEmpty(item.toString())) {
            Toast.makeText(requireContext(), context?.getString(StringResourceIds.no_info), Toast.LENGTH_SHORT).show()
            return
        }

        val itemName = item.toString()
        if (isJsonString(itemName)) {
            // A null tareaCd becomes an empty editor title; the item's string form is both the
            // JSON test and the payload.
            openJsonEditor(item.tareaCd ?: "", item.toString())
        } else {
            Toast.makeText(requireContext(), item.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Persists and stores the mode but does not reload the list; both filter callbacks call
     * refreshData right after.
     */
    fun setMode(value: Int) {
        ReactingLogPreferences.setNewReactingLogMode(value)
        this.mode = value
    }

    /**
     * JsonEditorFragment로 JSON 데이터를 보여주는 함수
     */
    private fun openJsonEditor(title: String, jsonData: String?) {

        if (jsonData.isNullOrEmpty()) {
            Toast.makeText(context, "Data is null", Toast.LENGTH_SHORT).show()
            return
        }

    val x = requireActivity().let {
        JsonEditorFragment.newInstance(
            it,
            title,
            jsonData
        )
    }
        x?.show()
    }

    fun refreshData() {
        reactHistoryAdapter.updateData(ProductQueue.getInstance().getData(this.mode, this.adOnly))
        // Picks the last index to scroll to; an empty list gives -1, and the check skips the
        // scroll.
        val pos = reactHistoryAdapter.itemCount - 1
        if (pos > -1) rvReactHistory.scrollToPosition(pos)
    }

    fun setAdOnly(value: Boolean) {
        ReactingLogPreferences.setNewReactingLogAdOnly(value)
        this.adOnly = value
    }

    /**
     * Closing is deferred to the exit animation's end listener, which calls the superclass
     * dismiss; back presses are routed here too.
     */
    override fun dismiss() {
        if (isDismissing) return
        isDismissing = true
        val anim = createRevealAnimator(false)
        anim.start()
    }

    fun initView(binding: FragmentReactHistoryBinding) {

        // Assumes the fragment's context is an Activity; the cast throws otherwise.
        val context = context as Activity
        // The third argument enables reverse layout, so adapter position 0 is drawn at the bottom
        // and higher positions stack upward.
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true)

        val data = ProductQueue.getInstance().getData(this.mode, this.adOnly)
        reactHistoryAdapter = ReactHistoryAdapter(data)

        layoutManager.scrollToPosition(reactHistoryAdapter.itemCount - 1)

        rvReactHistory = binding.recyclerView
        rvReactHistory.layoutManager = layoutManager
        rvReactHistory.adapter = reactHistoryAdapter

        /**
         * recyclerView 아이템 클릭 리스너
         */
        rvReactHistory.addOnItemTouchListener(
            TouchListener(
                rvReactHistory,
                object : TouchListener.OnItemClickListener {
                    override fun onClick(position: Int) {

                        onItemClick(position)
                    }
                }
            )
        )

        binding.ivBack.setOnClickListener { onCloseClick(it) }

        // type filter
        val btnTypeFilter = binding.btnTypeFilter
        // The label mirrors adOnly, and showTypeFilter updates it the same way when the flag
        // changes.
        btnTypeFilter.text = if (this.adOnly) "광고 Only" else "전체"
        btnTypeFilter.setOnClickListener {
            showTypeFilter(btnTypeFilter, it)
        }

        val btnActionFilter = binding.btnActionFilter
        // Selected state marks that any mode other than 0 is active; showActionFilter keeps it in
        // step.
        btnActionFilter.isSelected = this.mode != 0
        btnActionFilter.setOnClickListener { v ->
            showActionFilter(v)
        }
        // Clear empties the shared queue itself, not only this list, then reloads with the current
        // filters.
        binding.ivClear.setOnClickListener { clearHistory(it) }
        binding.ivRefresh.setOnClickListener { refreshHistory(it) }
        binding.tvTotal.setOnClickListener {
            showStatistics(it)
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun showStatistics(statisticsView : View) {

        val sb = ArrayList<String>()
        val timeline00s = mutableMapOf<String, Int>()
        val timeline10s = mutableMapOf<String, Int>()
        val click = mutableMapOf<String, Int>()

        // Statistics always count every entry, with mode 0 and adOnly false, whatever filters the
        // list is using.
        ProductQueue.getInstance().getData(0, false).forEach {

            var k  = StringUtils2.toStringDef(it.tareaCd, "null")
            // Each entry lands in one bucket by tareaDtlCd and is keyed by tareaCd; for example
            // two "A" entries with "t00000" and one "A" entry with another code give "A : 2" under
            // T00000 and "A : 1" under CLICK.
            if(it.tareaDtlCd == "t00000") {
                timeline00s[k] = (timeline00s[k] ?: 0) + 1
            } else if(it.tareaDtlCd == "t10000") {
                timeline10s[k] = (timeline10s[k] ?: 0) + 1
            } else {
                click[k] = (click[k] ?: 0) + 1
            }
        }

        sb.add("\t\t *** 통계 ***")

        sb.add("\n\t ------------ T00000 ------------")
        appendCounts(sb, timeline00s)

        sb.add("\n\t ------------ T10000 ------------")
        appendCounts(sb, timeline10s)

        sb.add("\n\t ------------ CLICK -------------")
        appendCounts(sb, click)

        // The joined report is plain text; showJsonOverlay just puts it in a scrolling TextView.
        showJsonOverlay(sb.joinToString("\n"))
    }

    private fun appendCounts(sb: ArrayList<String>, map: Map<String, Int>) {
        // Keys are sorted in natural string order, and the numbering starts at 1 for each section.
        val sort = map.toSortedMap(
            Comparator<String> { t, t2 -> compareValues(t, t2) }
        )

        sort.onEachIndexed { index, entry ->
            sb.add("\t${index+1}. ${entry.key} : ${entry.value}")
        }
    }


    private fun showActionFilter(view: View) {

        // On a selection the sheet updates the button state, persists the mode, closes itself and
        // reloads the list.
        val bottom = BottomSheetDialog(view.context)
        val modeCall = object : ReactHistoryActionFilterView.ModeListener {
            override fun onCheckChanged(mode: Int) {
                view.isSelected = mode != 0
                setMode(mode)
                bottom.dismiss()
                refreshData()
            }
        }
        val actionFilterView = ReactHistoryActionFilterView(view.context)
        actionFilterView.setCallback(modeCall)

        bottom.setContentView(actionFilterView)
        bottom.show()
    }

    private fun clearHistory(view: View) {
        // Clearing is global: other readers of ProductQueue also see the empty queue.
        ProductQueue.getInstance().clear()
        reactHistoryAdapter.updateData(ProductQueue.getInstance().getData(this.mode, this.adOnly))
    }

    private fun refreshHistory(view: View) {
        // The rotation is only visual; this reload keeps the scroll position, unlike refreshData,
        // which jumps to the last item.
        view.animate().rotationBy(180F).start()
        reactHistoryAdapter.updateData(ProductQueue.getInstance().getData(this.mode, this.adOnly))
    }

    private fun showTypeFilter(btnTypeFilter: TextView, view: View) {

        val bottom = BottomSheetDialog(view.context)

        // On a change the flag is persisted, the button label is updated, the sheet is closed and
        // the list is reloaded.
        val listener = object : ReactHistoryTypeFilterView.AdOnlyListener {
            override fun onCheckChanged(adOnly: Boolean) {
                setAdOnly(adOnly)
                btnTypeFilter.text = if (adOnly) "광고 Only" else "전체"

                bottom.dismiss()
                refreshData()
            }
        }

        val actionFilterView = ReactHistoryTypeFilterView(view.context)
        actionFilterView.setCallback(listener)

        bottom.setContentView(actionFilterView)
        bottom.show()
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Widens the dialog window to fill the screen; copyFrom keeps the window's other existing
        // attributes.
        dialog?.window?.let { window ->
            val layoutParamsFilled = WindowManager.LayoutParams().apply {
                copyFrom(dialog?.window?.attributes)
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
                verticalMargin = 0f
                horizontalMargin = 0f
            }
            window.attributes = layoutParamsFilled
        }

    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The back key is sent to the fragment's dismiss so it gets the exit animation instead of
        // an immediate close.
        val dialog = object : Dialog(requireContext()) {
            @Deprecated("Deprecated in Java", ReplaceWith("this@ReactHistoryFragment.dismiss()"))
            override fun onBackPressed() {
                this@ReactHistoryFragment.dismiss()
            }
        }

        // 👉 Dialog가 등장할 때 애니메이션
        dialog.setOnShowListener { di ->
            isDismissing = false
            // Runs once the dialog is shown, so the decor view is attached and has a height to use
            // as the reveal radius.
            val anim = createRevealAnimator(true)
            anim.start()
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = FragmentReactHistoryBinding.inflate(inflater, container, false)
        // initView must run before rootView is assigned and returned, because it creates the
        // adapter and list that refreshData and the click handlers use.
        initView(binding)

        rootView = binding.root
        return rootView
    }

    /**
     * Uses a GestureDetector to turn single taps on the list into adapter positions.
     */
    class TouchListener(rv: RecyclerView, clickListener: OnItemClickListener?) :
        RecyclerView.OnItemTouchListener {
        private var gestureDetector: GestureDetector

        interface OnItemClickListener {
            fun onClick(position: Int)
        }

        init {
            gestureDetector = GestureDetector(rv.context, object :
                GestureDetector.SimpleOnGestureListener() {

                // Returning true makes GestureDetector report the tap's up event as handled, so
                // onInterceptTouchEvent claims it and the RecyclerView sends child views a cancel
                // instead.
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    val child = rv.findChildViewUnder(e.x, e.y)
                    if (child != null && clickListener != null) {
                        val position = rv.getChildAdapterPosition(child)
                        if (position != RecyclerView.NO_POSITION) {
                            clickListener?.onClick(position)
                        }
                    }
                    return true
                }
            })
        }

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            // Only the gesture detector's result decides interception; other events stay with the
            // list so scrolling still works.
            return gestureDetector.onTouchEvent(e)
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            // no-op
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            // no-op
        }
    }

    fun show() {
        activity?.let {
            val fm = it.supportFragmentManager
            // The tag is the fragment manager's class name, not a name tied to this fragment.
            show(fm, fm.javaClass.simpleName)
        }
    }

    /** Reveal 애니메이션 생성 */
    private fun createRevealAnimator(show: Boolean): Animator {
        return if (show) {
            // The circle grows from radius 0 to the decor view's height around the stored center;
            // for a center of (540, 1200) and a height of 2400 the radius goes from 0 to 2400.
            val animator = ViewAnimationUtils.createCircularReveal(
                dialog?.window?.decorView, (arguments?.getInt("X") ?: 0), (arguments?.getInt("Y") ?: 0), 0f, dialog?.window?.decorView?.height?.toFloat() ?: 10000f
            )

            // Background dim 채우기 (0 -> 0.7f)
            val bgAnimator = ValueAnimator.ofFloat(0f, 0.7f)
            bgAnimator.addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                dialog?.window?.setDimAmount(value)
            }

            // 여러개 합치기
            AnimatorSet().apply {
                playTogether(animator, bgAnimator) // 동시에 실행
            }
        } else {
            // Exit 애니메이션
            val animator = ViewAnimationUtils.createCircularReveal(
                dialog?.window?.decorView, arguments?.getInt("X") ?: 0, arguments?.getInt("Y") ?: 0,
                dialog?.window?.decorView?.height?.toFloat() ?: 10000f,
                0f
            )

            // The exit reverses both parts: the radius shrinks from the height to 0 while the dim
            // falls from 0.7 to 0.
            val bgAnimator = ValueAnimator.ofFloat(0.7f, 0f)
            bgAnimator.addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                dialog?.window?.setDimAmount(value)
            }

            // Exit: 원 + dim 동시, 끝나면 실제로 닫음
            AnimatorSet().apply {
                playTogether(animator, bgAnimator)
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        onDismiss?.invoke()
                        // Calls DialogFragment's dismiss directly, which skips the isDismissing
                        // guard in this class's override.
                        super@ReactHistoryFragment.dismiss()
                    }
                })
            }
        }
    }

    // 문자열을 오버레이로 보여주는 함수 --------------------//

    private fun showJsonOverlay(jsonStr: String) {

        // The overlay is built in code and placed on top of the list inside rootView, so it covers
        // the list until removed.
        val vaOverlay = createOverlayLayout()

        // 스크롤 영역 안의 텍스트 뷰
        val textView = TextView(context).apply {
            text = jsonStr
            textSize = 15f
            setBackgroundColor(Color.WHITE)
            setPadding(20, 20, 20, 20)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        val scrollView = ScrollView(context).apply {
            setBackgroundColor(Color.LTGRAY)
            // fillViewport stretches short text to the scroll area's full height.
            isFillViewport = true

            // ScrollView는 남은 공간을 채우도록 weight=1
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            ).also { it.weight = 1f }
        }
        scrollView.addView(textView)

        // 하단 닫기 버튼
        val btnConfirm = Button(context).apply {
            text = "닫기"
            textSize = 18f
            // Button.setHeight takes pixels, so the button's size changes with screen density.
            height = 130
            setBackgroundColor(Color.GREEN)
        }

        btnConfirm.setOnClickListener { v: View ->
            this.dismissOverlay(vaOverlay, v)
        }

        // --- 오버레이에 추가 ---
        vaOverlay.addView(scrollView)
        vaOverlay.addView(btnConfirm)

        // Starts nearly invisible and small, then grows to full size and opacity over 200 ms.
        vaOverlay.alpha = 0.1f
        vaOverlay.scaleX = 0.1f
        vaOverlay.scaleY = 0.1f

        vaOverlay.animate()
            .setDuration(200)
            .alpha(1f)
            .scaleX(1f)
            .scaleY(1f)
            .start()

        rootView.addView(vaOverlay)
    }

    private fun createOverlayLayout(): LinearLayout {
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(16, 16, 16, 16)
            setBackgroundColor(Color.WHITE)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Being clickable lets the overlay consume taps so they do not reach the list
            // underneath.
            isClickable = true
            setBackgroundColor(Color.LTGRAY)
        }
    }

    private fun dismissOverlay(overlay: View, v: View) {
        // Shrinks and fades the overlay to nothing, then removes it in the end action, so it stays
        // in the hierarchy until the animation finishes.
        overlay.animate()
            .setDuration(200)
            .alpha(0f)
            .scaleX(0f)
            .scaleY(0f)
            .withEndAction {
                removeOverlay(overlay)
            }
            .start()
    }

    /** 오버레이 제거 */
    private fun removeOverlay(overlay: View) {
        rootView.removeView(overlay)
    }
}
