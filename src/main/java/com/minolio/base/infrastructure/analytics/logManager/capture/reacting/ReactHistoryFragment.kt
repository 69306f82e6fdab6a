/*
 * Shows the captured react history as a full-screen dialog that opens and closes with a circular
 * reveal centred on the X/Y point given to newInstance. Rows come from
 * ReactHistoryManager.getData(mode, adOnly). The two filters start from ReactingLogPrefs, are
 * changed through bottom-sheet filter views, saved back to the prefs, and then used to reload the
 * adapter. Taps on rows are turned into positions by RecyclerTouchListener and handled by
 * onClickItem, which opens a JSON editor for JSON text and shows a toast otherwise. dismiss is
 * overridden so the back icon and back key run the closing animation before the real dismiss.
 */
package com.minolio.base.infrastructure.analytics.logManager.capture.reacting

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
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.minolio.base.infrastructure.analytics.logManager.capture.reacting.util.ReactHistoryManager
import com.minolio.base.infrastructure.analytics.logManager.capture.reacting.view.ReactHistoryActionFilterView
import com.minolio.base.infrastructure.analytics.logManager.capture.reacting.view.ReactHistoryTypeFilterView
import com.minolio.net.capture.JsonEditorFragment
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import kr.co.minolio.R
import unnamed.ReactHistoryAdapter
import unnamed.BaseDisplayArea as ReactHistoryItem
import unnamed.ReactingLogSettings as ReactingLogPrefs

internal class ReactHistoryFragment : DialogFragment() {


    private lateinit var rvReactHistory: RecyclerView
    private lateinit var reactHistoryAdapter: ReactHistoryAdapter

    /**
     * Set only by newInstance; show() does nothing while it is null.
     */
    private var hostActivity: AppCompatActivity? = null
    /**
     * Called when the closing animation ends, just before the fragment is really dismissed.
     */
    private var onDismiss: (() -> Unit)? = null

    /**
     * Both filters start from the saved prefs, and updateAdOnly and updateMode keep these fields
     * and the prefs in step.
     */
    private var adOnly = ReactingLogPrefs.isNewReactingLogAdOnly()
    private var mode = ReactingLogPrefs.getNewReactingLogMode()

    override fun dismiss() {
        buildRevealAnimator(false).start()
    }

    fun initView(view: View) {
        // The third argument reverses the layout, so items are laid out starting from the bottom
        // of the list.
        val linearLayoutManager = LinearLayoutManager(context as Activity,
            LinearLayoutManager.VERTICAL, true)

        val reactLogs = ReactHistoryManager.getInstance().getData(mode, adOnly)
        reactHistoryAdapter = ReactHistoryAdapter(reactLogs)
        // Starts at the last adapter position, for example position 4 when there are 5 logs.
        linearLayoutManager.scrollToPosition(reactHistoryAdapter.itemCount - 1)

        view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = linearLayoutManager
            adapter = reactHistoryAdapter
        }.also { rvReactHistory = it }

        rvReactHistory.addOnItemTouchListener(RecyclerTouchListener(
            rvReactHistory, object : RecyclerTouchListener.OnItemClickListener {
                override fun onClick(position: Int) {
                    onClickItem(position)
                }
            }))
        view.findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackClick()
        }

        val btnTypeFilter = view.findViewById<TextView>(R.id.btnTypeFilter)
        // Shows one of two fixed labels depending on adOnly; showTypeFilter writes the same labels
        // after a change.
        btnTypeFilter.text = if (adOnly) "광고 Only" else "전체"
        btnTypeFilter.setOnClickListener {
            showTypeFilter(btnTypeFilter)
        }

        val btnActionFilter = view.findViewById<View>(R.id.btnActionFilter)
        // Any mode other than 0 counts as an active action filter and highlights the button.
        btnActionFilter.isSelected = mode != 0
        btnActionFilter.setOnClickListener {
            showActionFilter(btnActionFilter)
        }

        view.findViewById<ImageView>(R.id.ivClear).setOnClickListener {
            onClearClick()
        }

        view.findViewById<ImageView>(R.id.ivRefresh).setOnClickListener {
            // The icon itself is passed so onRefreshClick can rotate it.
            onRefreshClick(it)
        }
    }

    /**
     * Builds the open or close animation: a circular reveal of the dialog's decor view around the
     * X/Y arguments (0 when absent), played together with a fade of the window's dim amount
     * between 0 and 0.7.
     */
    private fun buildRevealAnimator(show: Boolean): Animator {
        return if (show) {
            // The radius grows from 0 to the decor view's height, or to 10000 when the window or
            // decor view is null.
            val revealAnimator = ViewAnimationUtils.createCircularReveal(
                dialog?.window?.decorView,
                arguments?.getInt("X", 0) ?: 0,
                arguments?.getInt("Y", 0) ?: 0,
                0f,
                dialog?.window?.decorView?.height?.toFloat() ?: 10000f
            )

            val alphaAnimator = ValueAnimator.ofFloat(0f, 0.7f)
            alphaAnimator.addUpdateListener {
                dialog?.window?.setDimAmount(it.animatedValue as Float)
            }
            AnimatorSet().apply {
                playTogether(revealAnimator, alphaAnimator)
            }
        } else {
            // Mirror of the opening branch: the radius shrinks from the height to 0 while the dim
            // goes from 0.7 to 0.
            val revealAnimator = ViewAnimationUtils.createCircularReveal(
                dialog?.window?.decorView,
                arguments?.getInt("X", 0) ?: 0,
                arguments?.getInt("Y", 0) ?: 0,
                dialog?.window?.decorView?.height?.toFloat() ?: 10000f,
                0f
            )

            val alphaAnimator = ValueAnimator.ofFloat(0.7f, 0f)
            alphaAnimator.addUpdateListener {
                dialog?.window?.setDimAmount(it.animatedValue as Float)
            }
            AnimatorSet().apply {
                playTogether(revealAnimator, alphaAnimator)
                // The dialog is only really dismissed once the closing animation has finished
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        onDismiss?.invoke()
                        // super is needed because this class's own dismiss only starts a closing
                        // animation, so calling it here would start the animation again instead of
                        // closing.
                        super@ReactHistoryFragment.dismiss()
                    }
                })
            }
        }
    }

    private fun onBackClick() {
        dismiss()
    }

    private fun showTypeFilter(typeAnchor: View) {
        // Picking an option in the sheet saves the filter, updates the button label, closes the
        // sheet and reloads the list.
        val bottomSheetDialog = BottomSheetDialog(typeAnchor.context)
        bottomSheetDialog.setContentView(ReactHistoryTypeFilterView(typeAnchor.context)
            .apply {
                setCallback(object : ReactHistoryTypeFilterView.TypeCheckListener {
                    override fun onCheckChanged(adOnly: Boolean) {
                        this@ReactHistoryFragment.updateAdOnly(adOnly)
                        (typeAnchor as TextView).text = if (adOnly) "광고 Only" else "전체"
                        bottomSheetDialog.dismiss()
                        refreshData()
                    }
                })
            })
        bottomSheetDialog.show()
    }

    private fun showActionFilter(actionAnchor: View) {
        // Same flow as the type filter, but the chosen mode also sets the button's selected state.
        val bottomSheetDialog = BottomSheetDialog(actionAnchor.context)
        bottomSheetDialog.setContentView(ReactHistoryActionFilterView(actionAnchor.context)
            .apply {
                setCallback(object : ReactHistoryActionFilterView.ActionCheckListener {
                    override fun onCheckChanged(mode: Int) {
                        actionAnchor.isSelected = mode != 0
                        this@ReactHistoryFragment.updateMode(mode)
                        bottomSheetDialog.dismiss()
                        refreshData()
                    }
                })
            })
        bottomSheetDialog.show()
    }

    private fun onRefreshClick(view: View) {
        // Each tap turns the icon a further 180 degrees, then reloads with the current filters
        // without changing the scroll position.
        view.animate().rotationBy(180f).start()
        reactHistoryAdapter.updateData(ReactHistoryManager.getInstance().getData(mode, adOnly))
    }

    private fun onClearClick() {
        // After clearing, the reload shows whatever getData still returns for the current filters.
        ReactHistoryManager.getInstance().clear()
        reactHistoryAdapter.updateData(ReactHistoryManager.getInstance().getData(mode, adOnly))
    }

    private fun refreshData() {
        reactHistoryAdapter.updateData(ReactHistoryManager.getInstance().getData(mode, adOnly))
        // For an empty list this is -1 and the scroll is skipped; with 3 items it scrolls to
        // position 2.
        val lastItem = reactHistoryAdapter.itemCount - 1
        if (lastItem > -1) {
            rvReactHistory.scrollToPosition(lastItem)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Copies the current window attributes and overrides only size and margins, so the dialog
        // fills the screen while other attributes such as the dim amount are kept.
        dialog?.window?.apply {
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(dialog?.window?.attributes)
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.verticalMargin = 0f
            layoutParams.horizontalMargin = 0f
            attributes = layoutParams
        }
    }

    fun onClickItem(position: Int) {
        // The row's toString() is what is checked and shown: an empty string gives the no_info
        // toast, JSON text opens the editor titled with tareaCd (empty when null), and any other
        // text is shown in a toast.
        val item = reactHistoryAdapter.dataList[position] as ReactHistoryItem
        if (TextUtils.isEmpty(item.toString())) {
            Toast.makeText(requireContext(), getContext()?.getString(R.string.no_info), Toast.LENGTH_SHORT)
                .show()
        } else if (isJson(item.toString())) {
            openJsonEditor(item.tareaCd ?: "",item.toString())
        } else {
            Toast.makeText(requireContext(), item.toString(), Toast.LENGTH_SHORT).show()
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        object : Dialog(requireContext()) {
            override fun onBackPressed() {
                this@ReactHistoryFragment.dismiss()
            }
        }.apply {
            // The opening reveal starts only once the dialog is showing, not when it is built.
            setOnShowListener {
                buildRevealAnimator(true).start()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.fragment_react_history, container, false)
        .apply { initView(this) }

    private fun isJson(jsonStr: String): Boolean {
        try {
            // nextValue parses a single value: text like {"a":1} or [1] gives true, a bare word
            // comes back as a String and gives false, and malformed input throws and gives false.
            val obj = JSONTokener(jsonStr).nextValue()
            return obj is JSONObject || obj is JSONArray
        } catch (e: Exception) {
            return false
        }
    }

    fun show() {
        hostActivity?.supportFragmentManager?.let {
            // The tag is the simple class name of the fragment manager.
            show(it, it.javaClass.simpleName)
        }
    }

    /**
     * Turns single taps on the RecyclerView into adapter positions for OnItemClickListener.
     */
    internal class RecyclerTouchListener(recyclerView: RecyclerView, clickListener: OnItemClickListener?) : RecyclerView.OnItemTouchListener {

        interface OnItemClickListener {

            fun onClick(position: Int)
        }

        private val gestureDetector: GestureDetector

        init {

            gestureDetector =
                GestureDetector(recyclerView.context, object : GestureDetector.SimpleOnGestureListener() {
                    override fun onSingleTapUp(e: MotionEvent?): Boolean {
                        // A null event is treated as point (0,0); when no child lies under the
                        // point, no callback is made.
                        val childView = recyclerView.findChildViewUnder(e?.x ?: 0F, e?.y ?: 0F)
                        if (childView != null) {
                            clickListener?.onClick(recyclerView.getChildAdapterPosition(childView))
                        }

                        // Returning true marks the tap as handled, so the detector reports the up
                        // event as consumed.
                        return true
                    }
                })
        }

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            // When the detector consumes a recognised tap, this returns true and the RecyclerView
            // intercepts that event.
            return gestureDetector.onTouchEvent(e)
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
    }

    /**
     * Updates the field used by later getData calls and saves the choice for the next opening.
     */
    private fun updateAdOnly(adOnly: Boolean) {
        this@ReactHistoryFragment.adOnly = adOnly
        ReactingLogPrefs.setNewReactingLogAdOnly(adOnly)
    }

    /**
     * Same as updateAdOnly, for the action mode.
     */
    private fun updateMode(mode: Int) {
        this@ReactHistoryFragment.mode = mode
        ReactingLogPrefs.setNewReactingLogMode(mode)
    }

    private fun openJsonEditor(title: String, data: String) {
        // An empty string gets a toast instead of the editor.
        if (data.isEmpty()) {
            Toast.makeText(context, "Data is null", Toast.LENGTH_SHORT).show()
        } else {
            requireActivity().apply {
                JsonEditorFragment.newInstance(this, title, data)
                    .show()
            }
        }
    }

    companion object {
        /**
         * The activity and callback are stored as fields, and only the X/Y reveal centre goes into
         * the arguments bundle.
         */
        fun newInstance(activity: AppCompatActivity, x: Int, y: Int, onDismiss: () -> Unit): ReactHistoryFragment {
            val fragment = ReactHistoryFragment()
            fragment.hostActivity = activity
            fragment.onDismiss = onDismiss
            val bundle = Bundle().apply {
                putInt("X", x)
                putInt("Y", y)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
