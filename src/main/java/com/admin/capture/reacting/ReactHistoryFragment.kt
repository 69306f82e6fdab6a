/*
 * Shows a full-screen dialog listing react history records from ReactHistoryManager, filtered by a
 * mode number and an ad-only flag that are kept in ReactingLogSettings. newInstance stores the
 * host activity and a reveal center, and show() attaches the fragment through that activity's
 * fragment manager. Once the dialog is shown, a circular reveal and a dim animation play together.
 * dismiss() and the back key play the same animation in reverse, then call the listener and really
 * dismiss. onCreateView builds the list and wires the filter sheets, clear, refresh and a
 * statistics overlay; tapping a row opens a JSON editor or shows a toast.
 */
package com.admin.capture.reacting

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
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

import com.admin.feature.log.reacting.util.ReactHistoryManager
import com.admin.feature.log.reacting.view.ReactHistoryActionFilterView
import com.admin.feature.log.reacting.view.ReactHistoryTypeFilterView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.minolio.net.capture.JsonEditorFragment

import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

import unnamed.ReactHistoryAdapter
import unnamed.FragmentReactHistoryBinding as ReactHistoryBinding
import unnamed.ReactingLogSettings
import kr.co.minolio.R
import unnamed.StringUtils

/**
 * Create instances through newInstance. With the plain constructor, activity stays null so show()
 * does nothing, and the reveal center falls back to 0,0.
 */
class ReactHistoryFragment(): DialogFragment() {
    /**
     * Set only by newInstance and read only by show() to reach supportFragmentManager.
     */
    private var activity : AppCompatActivity ?= null
    lateinit var rvReactHistory: RecyclerView
    lateinit var reactHistoryAdapter: ReactHistoryAdapter
    lateinit var rootView: ViewGroup
    /**
     * Invoked at the end of the exit animation, just before the real DialogFragment dismissal.
     */
    var dismissListener : (() ->Unit) ?= null
    /**
     * Both filters are read from ReactingLogSettings when the fragment is built; setAdOnly and
     * setMode keep the field and the stored setting in step.
     */
    private var adOnly = ReactingLogSettings.isNewReactingLogAdOnly()
    private var mode = ReactingLogSettings.getNewReactingLogMode()

    companion object {
        // centerX and centerY go into arguments under "X" and "Y", where createAnimator reads them
        // back as the center of the reveal circle.
        fun newInstance(activity: AppCompatActivity, centerX: Int, centerY: Int, dismissListener : () ->Unit): ReactHistoryFragment {
            return ReactHistoryFragment().apply {
                this.activity = activity
                this.dismissListener = dismissListener
                arguments = Bundle().apply {
                    putInt("X", centerX)
                    putInt("Y", centerY)
                }
            }
        }
    }

    /**
     * Only stores the flag and does not reload the list, so callers run refreshList afterwards.
     */
    fun setAdOnly(boolean: Boolean) {
        ReactingLogSettings.setNewReactingLogAdOnly(boolean)
        adOnly = boolean
    }

    fun setMode(mode: Int) {
        ReactingLogSettings.setNewReactingLogMode(mode)
        this.mode = mode
    }

    /**
     * Adds a full-size panel over rootView with scrollable text and a close button. It needs
     * rootView, which onCreateView assigns, so it can only run once the view exists.
     */
    private fun showOverlay(text: String) {
        val overlayLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(16, 16, 16, 16)
            setBackgroundColor(Color.WHITE)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // A clickable background takes the taps, so rows under the overlay do not receive
            // them.
            isClickable = true  // 하위 뷰 클릭 방지
            setBackgroundColor(Color.LTGRAY)
        }

        val scrollView = ScrollView(context).apply {
            setBackgroundColor(Color.LTGRAY)
            isFillViewport = true
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                weight = 1f  // 남은 공간 채우기
            }
        }

        val textView = TextView(scrollView.context).apply {
            this.text = text
            textSize = 15f
            setBackgroundColor(Color.WHITE)
            setPadding(20, 20, 20, 20)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        val button = Button(context).apply {
            this.text = "닫기"
            textSize = 18f
            // Height is in pixels, so the button's real size changes with screen density.
            height = 130
            setBackgroundColor(Color.GREEN)
            setOnClickListener {
                closeOverlay(overlayLayout, this@ReactHistoryFragment.rootView)
            }
        }

        scrollView.addView(textView)
        overlayLayout.addView(scrollView)
        overlayLayout.addView(button)

        // The panel starts at 10% opacity and 10% scale and grows to full size in 200 ms.
        overlayLayout.alpha = 0.1f
        overlayLayout.scaleX = 0.1f
        overlayLayout.scaleY = 0.1f
        overlayLayout.animate()
            .setDuration(200)
            .alpha(1f)
            .scaleX(1f)
            .scaleY(1f)
            .start()
        rootView.addView(overlayLayout)
    }

    /**
     * The view is removed in the end action, so it stays in the hierarchy until the
     * shrink-and-fade animation has finished.
     */
    private fun closeOverlay(overlayLayout: LinearLayout, parentLayout: ViewGroup) {
        overlayLayout.animate()
            .setDuration(200)
            .alpha(0f)
            .scaleX(0f)
            .scaleY(0f)
            .withEndAction {
                parentLayout.removeView(overlayLayout)
            }
            .start()
    }

    private fun openJsonEditor(title: String, jsonData: String?) {
        // Null and empty data stop here with a toast; requireActivity below throws if the fragment
        // is not attached.
        if (jsonData.isNullOrEmpty()) {
            Toast.makeText(context, "Data is null", Toast.LENGTH_SHORT).show()
            return
        }
        requireActivity().let { activity ->
            JsonEditorFragment.newInstance(activity, title, jsonData)
                .show()
        }
    }

    /**
     * Does not close the dialog at once. The exit animation's end listener calls super.dismiss, so
     * the dialog closes only after the animation.
     */
    override fun dismiss() {
        createAnimator(isEnter = false).start()
    }

    @SuppressLint("SetTextI18n")
    private fun initView(binding: ReactHistoryBinding) {
        // With reverseLayout true, position 0 is drawn at the bottom, so scrolling to itemCount -
        // 1 brings the last item into view at the top. For example, with 5 items, position 4 is
        // the top row.
        val linearLayoutManager = LinearLayoutManager(context as Activity, LinearLayoutManager.VERTICAL, true)
        reactHistoryAdapter = ReactHistoryAdapter(ReactHistoryManager.getInstance().getData(mode, adOnly))
        linearLayoutManager.scrollToPosition(reactHistoryAdapter.itemCount - 1)
        rvReactHistory = binding.recyclerView.apply {
            layoutManager = linearLayoutManager
            adapter = reactHistoryAdapter
        }
        // Row taps come from a touch listener on the RecyclerView rather than from the adapter,
        // and they resolve the adapter position of the view under the finger.
        rvReactHistory.addOnItemTouchListener(
            RecyclerClickListener(rvReactHistory, object: RecyclerClickListener.ItemClickListener {
                override fun onClick(position: Int) {
                    onItemClick(position)
                }
            })
        )

        // 닫기
        binding.ivBack.setOnClickListener {
            dismiss()
        }

        // 광고 필터
        binding.btnTypeFilter.apply {
            // The label shows the ad-only state read at startup, and the callback below changes
            // it.
            text = if (adOnly) "광고 Only" else "전체"
            setOnClickListener { clickedView ->
                val bottomSheetDialog = BottomSheetDialog(clickedView.context).apply {
                    val view = ReactHistoryTypeFilterView(clickedView.context)
                    view.setCallback(object: ReactHistoryTypeFilterView.AdOnlyListener {
                        override fun onCheckChanged(isAdOnly: Boolean) {
                            setAdOnly(isAdOnly)
                            // text resolves to the filter button, because BottomSheetDialog has no
                            // text property; dismiss() resolves to the bottom sheet, the nearer
                            // apply receiver, so it closes only the sheet and not this fragment.
                            text = if (isAdOnly) "광고 Only" else "전체"
                            dismiss()
                            refreshList()
                        }
                    })
                    setContentView(view)
                }
                bottomSheetDialog.show()
            }
        }

        // list 필터
        binding.btnActionFilter.apply {
            // Any mode other than 0 shows the button as selected, and the callback updates this
            // state when the filter changes.
            isSelected = mode != 0
            setOnClickListener { clickedView ->
                val bottomSheetDialog = BottomSheetDialog(clickedView.context).apply {
                    val view = ReactHistoryActionFilterView(clickedView.context)
                    view.setCallback(object: ReactHistoryActionFilterView.ModeListener {
                        override fun onCheckChanged(filter: Int) {
                            clickedView.isSelected = filter != 0
                            setMode(filter)
                            dismiss()
                            refreshList()
                        }
                    })
                    setContentView(view)
                }
                bottomSheetDialog.show()
            }
        }

        binding.ivClear.setOnClickListener {
            // Clears the stored history, then reloads with the current filters. Unlike
            // refreshList, it does not scroll.
            ReactHistoryManager.getInstance().clear()
            reactHistoryAdapter.updateData(ReactHistoryManager.getInstance().getData(mode, adOnly))
        }

        binding.ivRefresh.setOnClickListener {
            // The rotation adds up: each tap turns the icon a further 180 degrees.
            it.animate().rotationBy(180f).start()
            reactHistoryAdapter.updateData(ReactHistoryManager.getInstance().getData(mode, adOnly))
        }

        // Builds statistics over all records, fetched with mode 0 and adOnly false whatever the
        // current filters are. Each record is grouped by tareaDtlCd: "t00000", "t10000", or any
        // other value, including null, in the click group. It is counted by tareaCd, with "null"
        // as the toStringDef fallback. For example, records A/t00000, A/t00000 and B/x give t00000
        // {A=2} and click {B=1}.
        binding.tvTotal.setOnClickListener {
            val t00000Map = mutableMapOf<String, Int>()
            val t10000Map = mutableMapOf<String, Int>()
            val clickMap = mutableMapOf<String, Int>()

            ReactHistoryManager.getInstance().getData(0, false).forEach {
                val key = StringUtils.toStringDef(it.tareaCd, "null")
                if (it.tareaDtlCd == "t00000") {
                    t00000Map[key] = (t00000Map[key] ?: 0) + 1
                } else if (it.tareaDtlCd == "t10000") {
                    t10000Map[key] = (t10000Map[key] ?: 0) + 1
                } else {
                    clickMap[key] = (clickMap[key] ?: 0) + 1
                }
            }

            // Each section is sorted by key with toSortedMap and numbered from 1. removeSuffix
            // drops the final newline, and sb is already a String after toString.
            val sb = StringBuilder()
                .append("\t\t *** " + "통계" + " ***\n")
                .append("\n\t ------------ T00000 ------------\n")
                .apply {
                    t00000Map.toSortedMap().entries.forEachIndexed { index, it ->
                        append("\t${index + 1}. ${it.key} : ${it.value}\n")
                    }
                }

                .append("\n\t ------------ T10000 ------------\n")
                .apply {
                    t10000Map.toSortedMap().entries.forEachIndexed { index, it ->
                        append("\t${index + 1}. ${it.key} : ${it.value}\n")
                    }
                }

                .append("\n\t ------------ CLICK -------------\n")
                .apply {
                    clickMap.toSortedMap().entries.forEachIndexed { index, it ->
                        append("\t${index + 1}. ${it.key} : ${it.value}\n")
                    }
                }
                .toString()
                .removeSuffix("\n")

            showOverlay("$sb")
        }
    }

    /**
     * Reloads with the current filters and scrolls to the last index. For an empty list, lastIndex
     * is -1 and the scroll is skipped.
     */
    fun refreshList() {
        reactHistoryAdapter.updateData(ReactHistoryManager.getInstance().getData(mode, adOnly))
        val lastIndex = reactHistoryAdapter.itemCount - 1
        if(lastIndex > -1)
            rvReactHistory.scrollToPosition(lastIndex)
    }

    /**
     * Builds the enter or exit animation from the same pieces. The radius is the decor view's
     * height, or 10000f when there is no dialog or window. Enter grows the circle from 0 to that
     * radius while the dim goes from 0 to 0.7; exit reverses both.
     */
    private fun createAnimator(isEnter: Boolean): Animator {
        val view = dialog?.window?.decorView
        val centerX = arguments?.getInt("X", 0) ?: 0
        val centerY = arguments?.getInt("Y", 0) ?: 0
        val startRadius = dialog?.window?.decorView?.height?.toFloat() ?: 10000f
        val circleAnimator = if (isEnter) ViewAnimationUtils.createCircularReveal(view, centerX, centerY, 0f, startRadius)
        else ViewAnimationUtils.createCircularReveal(view, centerX, centerY, startRadius, 0f)
        val dimAnimator = if (isEnter) ValueAnimator.ofFloat(0f, 0.7f).apply {
                addUpdateListener {
                    dialog?.window?.setDimAmount(it.animatedValue as Float)
                }
            }
            else ValueAnimator.ofFloat(0.7f, 0f).apply {
                addUpdateListener {
                    dialog?.window?.setDimAmount(it.animatedValue as Float)
                }
            }
        return AnimatorSet().apply {
            playTogether(circleAnimator, dimAnimator)
            // Only the exit animation finishes the dialog. It calls super.dismiss rather than the
            // overridden dismiss, which would start another exit animation.
            if (!isEnter) {
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        dismissListener?.invoke()
                        super@ReactHistoryFragment.dismiss()
                    }
                })
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Copies the current window attributes and forces MATCH_PARENT size and zero margins, so
        // the dialog covers the whole screen for the reveal.
        dialog?.window?.let {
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
        return object: Dialog(requireContext()) {
            /**
             * super.onBackPressed is skipped because it would close the dialog at once; back
             * instead goes through the animated dismiss.
             */
            @SuppressLint("MissingSuperCall")
            override fun onBackPressed() = this@ReactHistoryFragment.dismiss()

        }.apply {
            // The reveal starts on show, when the decor view is attached and has the height used
            // as the radius.
            setOnShowListener {
                createAnimator(isEnter = true).start()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // initView runs before rootView is assigned. This order holds because rootView is only
        // read later, from the statistics overlay and its close button.
        val binding = ReactHistoryBinding.inflate(inflater, container, false)
        initView(binding)
        rootView = binding.root
        return rootView
    }

    /**
     * Does nothing when activity is null. The tag is the fragment manager's simple class name.
     */
    fun show() {
        activity?.supportFragmentManager?.let { supportFragmentManager ->
            super.show(supportFragmentManager, supportFragmentManager.javaClass.simpleName)
        }

    }

    /**
     * Returns true only when the first value parsed is a JSON object or array. Plain values such
     * as "123" and any parse error give false. Only the first value is read, so text after it is
     * not checked.
     */
    private fun isJsonString(jsonStr: String): Boolean {
        return try {
            val value = JSONTokener(jsonStr).nextValue()
            value is JSONObject || value is JSONArray
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The record's toString() is used both for the empty check and as the editor content, and
     * tareaCd, or an empty string, becomes the editor title.
     */
    private fun onItemClick(position: Int) {
        val data = reactHistoryAdapter.dataList[position]
        if (TextUtils.isEmpty(data.toString())) {
            Toast.makeText(requireContext(), context?.getString(R.string.no_info), Toast.LENGTH_SHORT).show()
            return
        }

        if (isJsonString(data.toString())) {
            openJsonEditor(data.tareaCd ?: "", data.toString())
        } else {
            Toast.makeText(requireContext(), data.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Every intercepted touch is fed to a GestureDetector, and its result decides interception.
     * When it returns true, the rest of the gesture goes to onTouchEvent, which ignores it.
     */
    class RecyclerClickListener(recyclerView: RecyclerView, listener: ItemClickListener?) : RecyclerView.OnItemTouchListener {
        interface ItemClickListener { fun onClick(position: Int) }
        private val gestureDetector = GestureDetector(recyclerView.context, TapDetector(recyclerView, listener))

        class TapDetector(private val recyclerView: RecyclerView, private val listener: ItemClickListener?) : GestureDetector.SimpleOnGestureListener() {
            // Taps on empty space, with no child under the point, notify nothing; the method
            // returns true in both cases.
            override fun onSingleTapUp(e: MotionEvent) : Boolean {
                recyclerView.findChildViewUnder(e.x, e.y)?.let {
                    listener?.onClick(recyclerView.getChildAdapterPosition(it))
                }
                return true
            }
        }

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent) = gestureDetector.onTouchEvent(e)
        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
    }
}
