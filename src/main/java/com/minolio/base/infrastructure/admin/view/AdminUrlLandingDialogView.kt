/*
 * Builds an admin panel where a URL is typed in and earlier entries are listed for reuse. The
 * first init inflates the layout, and the second wires a RecyclerView whose UrlHistoryAdapter is
 * filled from the shared UrlHistory.urlHistory. Tapping a row copies its text into the input and
 * hides the keyboard. The clear button empties that shared list and refreshes the rows, and
 * detaching from the window prepends the current input, so this view both reads and writes the
 * history. Host code reads the typed text through getInputText and reacts to IME actions through
 * setOnEditorActionListener.
 */
package com.minolio.base.infrastructure.admin.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.presentation.common.widget.component.ButtonComponent
import kotlin.math.roundToInt
import kr.co.minolio.R
import unnamed.KeyboardUtils
import unnamed.UrlHistory
import unnamed.safeGet
import unnamed.setRippleBackground

class AdminUrlLandingDialogView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
    LinearLayout(context, attr) {
    // The layout has to be inflated before the views below are looked up
    init {
        inflate(context, R.layout.layout_admin_url_input, this)
    }

    /**
     * Property initializers and init blocks run in source order, so these lookups run after the
     * inflate above; placed before it they would find no views and fail at construction.
     */
    private val inputEditText: AppCompatEditText = findViewById(R.id.etInput)
    private val recyclerView: RecyclerView = findViewById(R.id.rvRecent)
    private val clearButton: ButtonComponent = findViewById(R.id.btnClear)
    /**
     * Gives an empty string rather than null when the field has no text, so callers and
     * onDetachedFromWindow can test it with isNotEmpty.
     */
    fun getInputText() = inputEditText.text?.toString() ?: ""

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) {
        inputEditText.setOnEditorActionListener(listener)
    }

    init {
        inputEditText.hint = "Url 또는 Custom Url을 입력하세요."
        inputEditText.setHintTextColor(Color.GRAY)

        // VERTICAL here is the LinearLayout constant inherited by this class; it has the same
        // value as the RecyclerView orientation constant.
        recyclerView.layoutManager = LinearLayoutManager(context, VERTICAL, false)
        // A row click fills the input with that row's URL instead of submitting it, and then hides
        // the keyboard.
        recyclerView.adapter = UrlHistoryAdapter { url ->
            inputEditText.setText(url)
            KeyboardUtils.hide(context, inputEditText, null)
        }
        // Must come after the adapter is set, because refreshRecent does nothing when the adapter
        // is not a UrlHistoryAdapter.
        refreshRecent()

        KeyboardUtils.show(context, inputEditText, null)

        clearButton.setOnClickListener {
            clearHistory(it)
        }

        // Inside run the resources supply displayMetrics, while setPadding and setBackgroundColor
        // still apply to this view; for example, 10dp at density 2.0 becomes 20px on every side.
        context.resources.run {
            val padding =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, displayMetrics)
                    .roundToInt()
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(Color.WHITE)
        }
        orientation = VERTICAL
    }

    private fun clearHistory(view: View) {
        // Assigns a new empty list instead of clearing the old one, then refreshes, so the adapter
        // falls back to its single empty-state row.
        UrlHistory.urlHistory = arrayListOf()
        refreshRecent()
    }

    /**
     * The safe cast makes this a no-op if another adapter has been installed.
     */
    private fun refreshRecent() {
        (recyclerView.adapter as? UrlHistoryAdapter)?.let { adapter ->
            adapter.setData(UrlHistory.urlHistory)
        }
    }

    override fun onDetachedFromWindow() {
        // The current input is put at the front each time the view leaves the window, unless it
        // is an empty string. apply changes the current list in place and assigns that same
        // instance back.
        UrlHistory.urlHistory = UrlHistory.urlHistory.apply {
            val input = getInputText()
            if (input.isNotEmpty()) add(0, input)
        }
        super.onDetachedFromWindow()
    }

    /**
     * Shows either the URL rows or a single placeholder row when there is nothing to list; row
     * clicks are passed to onItemClick.
     */
    class UrlHistoryAdapter(private val onItemClick: (String) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val urlHistory = arrayListOf<String>()

        @SuppressLint("NotifyDataSetChanged")
        fun setData(dataList: List<String>) {
            // The adapter keeps its own copy, so later changes to the shared history appear only
            // after setData is called again.
            urlHistory.clear()
            urlHistory.addAll(dataList)
            notifyDataSetChanged()
        }

        /**
         * On an empty list all returns true, so no history counts as empty; with three URLs it
         * returns false.
         */
        private fun isEmptyHistory(): Boolean = urlHistory.all {
            it == null
        }

        /**
         * Worked case: with no history, the count is 1 and that one row is the placeholder; with
         * three URLs, the count is 3.
         */
        override fun getItemCount(): Int = if (isEmptyHistory()) 1 else urlHistory.size

        /**
         * Every position gets the same type, 0 for the placeholder and 1 for URL rows, matching
         * the branches in onCreateViewHolder.
         */
        override fun getItemViewType(position: Int): Int = if (isEmptyHistory()) 0 else 1

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The placeholder holder has fixed content, so only URL rows are bound here.
            if (holder is RecentUrlHolder) {
                val url = urlHistory.safeGet(position)
                holder.setData(url)
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder = when (viewType) {
            0 -> EmptyHistoryHolder(parent.context)
            else -> RecentUrlHolder(parent, onItemClick)
        }

        class RecentUrlHolder(parent: ViewGroup, private val onItemClick: (String) -> Unit) :
            RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_admin_recent_url, parent, false)
            ) {
            private val urlText = itemView.findViewById<TextView>(R.id.tvUrl)

            init {
                itemView.setRippleBackground()
                // The click passes along the text currently shown in the row, so it always matches
                // what the user sees after rebinding.
                itemView.setOnClickListener { onItemClick(urlText.text.toString()) }
            }

            fun setData(text: String?) {
                urlText.text = text
            }
        }

        /**
         * The view is built in a companion function because a superclass constructor argument
         * cannot use the instance being constructed.
         */
        class EmptyHistoryHolder(context: Context) : RecyclerView.ViewHolder(createView(context)) {

            companion object {
                private fun createView(context: Context): View {
                    val view = AppCompatTextView(context)
                    view.setTextColor(Color.BLACK)
                    view.setCompoundDrawablesWithIntrinsicBounds(
                        0, R.drawable.search_noresult_2, 0, 0
                    )
                    with(view) {
                        val padding = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 15f, resources.displayMetrics
                        ).roundToInt()
                        setPadding(0, padding, 0, padding)
                        text = "최근 조회하신 Url이 없습니다."
                        gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                        // Uses integer division of the vertical padding; for example, 15dp at
                        // density 3.0 gives 45px of padding and a 22px gap between icon and text.
                        compoundDrawablePadding = padding / 2
                        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                    return view
                }
            }
        }
    }
}
