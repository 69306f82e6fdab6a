/*
 * A vertical input panel for entering a URL, with the previously entered URLs listed beneath it.
 * The history comes from AdminPreferences: refreshHistory loads it into the list adapter, the
 * clear button saves an empty list, and detaching from the window puts the current input at the
 * front of the saved list. Tapping a history row copies that URL into the input field and hides
 * the keyboard. Callers read the result with getInputText and can react to the keyboard action
 * through setOnEditorActionListener.
 */
package com.admin.view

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
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.tool.component.ButtonComponent
import kotlin.math.roundToInt
import unnamed.AdminPreferences
import unnamed.DrawableRes2
import unnamed.KeyboardUtils
import unnamed.LayoutIds
import unnamed.ViewIds
import unnamed.safeGet
import unnamed.setRippleBackground

class AdminUrlLandingDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val inputField: AppCompatEditText
    private val historyList: RecyclerView
    private val clearButton: ButtonComponent

    init {
        // 레이아웃 XML 기반 뷰 inflate 및 뷰 아이디 가져오기
        inflate(context, LayoutIds.layout_admin_url_input, this)

        inputField = findViewById<AppCompatEditText>(ViewIds.etInput).apply {
            hint = "Url 또는 Custom Url을 입력하세요."
            setHintTextColor(Color.GRAY)
        }
        historyList = findViewById(ViewIds.rvRecent)
        clearButton = findViewById(ViewIds.btnClear)

        // rvRecent 설정
        historyList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The adapter must be attached before refreshHistory runs, because refreshHistory only
        // loads data when the current adapter is a UrlHistoryAdapter.
        historyList.adapter = UrlHistoryAdapter { url ->
            onHistoryItemClick(context, url)
        }
        refreshHistory()

        // 초기 세팅
        KeyboardUtils.show(context, inputField, null)
        // Clearing saves an empty list and then reloads it, so the adapter switches to the single
        // placeholder row.
        clearButton.setOnClickListener(::onClearClicked)

        // 뷰 스타일 세팅
        setupUI()
    }

    fun refreshHistory() {
        val adapter = historyList.adapter
        if (adapter is UrlHistoryAdapter) {
            adapter.setData(AdminPreferences.getUrlHistory())
        }
    }

    private fun onClearClicked(view: View) {
        AdminPreferences.setUrlHistory(arrayListOf())
        refreshHistory()
    }

    private fun onHistoryItemClick(
        context: Context,
        url: String
    ) {
        // The chosen URL replaces whatever was typed, and the keyboard is hidden because the entry
        // is treated as finished.
        inputField.setText(url)
        KeyboardUtils.hide(context, inputField, null)
    }

    fun getInputText(): String {
        return inputField.text?.toString() ?: ""
    }

    /**
     * The history is saved before the super call. The current text, even if empty, is inserted at
     * index 0, so the newest entry is listed first. add is called directly on the list that
     * getUrlHistory returns.
     */
    override fun onDetachedFromWindow() {
        AdminPreferences.getUrlHistory().let {
            it.add(0, getInputText())
            AdminPreferences.setUrlHistory(it)
        }
        super.onDetachedFromWindow()
    }

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) {
        inputField.setOnEditorActionListener(listener)
    }

    class UrlHistoryAdapter(
        val onClick: (String) -> Unit
    ) : RecyclerView.Adapter<ViewHolder>() {

        /**
         * Entries may be null. A null entry is bound to its row as null text.
         */
        private val items = ArrayList<String?>()

        fun setData(dataList: List<String?>) {
            items.clear()
            items.addAll(dataList)
            notifyDataSetChanged()
        }

        // 항목이 없거나 모두 null이면 빈 화면을 표시
        fun isEmpty(): Boolean {
            return items.isNullOrEmpty() || items.all { it == null }
        }

        /**
         * An empty or all-null list still reports one row, the placeholder. For example, [null,
         * null] gives a count of 1 with view type 0, and ["a", "b"] gives a count of 2 with view
         * type 1.
         */
        override fun getItemCount(): Int {
            return if (isEmpty()) 1 else items.size
        }

        /**
         * Every position gets the same type. 0 selects EmptyViewHolder and anything else selects
         * UrlHistoryViewHolder in onCreateViewHolder.
         */
        override fun getItemViewType(position: Int): Int {
            return if (isEmpty()) 0 else 1
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // EmptyViewHolder has no data to bind, so only URL rows are updated here.
            when (holder) {
                is UrlHistoryViewHolder -> {
                    holder.setData(items.safeGet(position))
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return when(viewType) {
                0 -> EmptyViewHolder(parent.context)
                else -> UrlHistoryViewHolder(parent, onClick)
            }
        }

        class EmptyViewHolder(context: Context) : ViewHolder(
            AppCompatTextView(context).apply {
                setTextColor(Color.BLACK)
                setCompoundDrawablesWithIntrinsicBounds(0, DrawableRes2.emoti_43, 0, 0)
                /**
                 * 15dp is converted to pixels for the vertical padding, and half of that is used
                 * as the gap below the icon. At a density of 2 this gives 30px of padding and a
                 * 15px gap.
                 */
                val padding = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 15f, resources.displayMetrics
                ).roundToInt()
                setPadding(0, padding, 0, padding)
                text = "최근 조회하신 Url이 없습니다."
                gravity = Gravity.CENTER
                compoundDrawablePadding = padding / 2
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        )

        class UrlHistoryViewHolder(
            parent: ViewGroup,
            val onItemClick: (String) -> Unit
        ) : ViewHolder(
            LayoutInflater.from(parent.context).inflate(LayoutIds.view_admin_recent_url, parent, false)
        ) {

            private val urlText = itemView.findViewById<TextView>(ViewIds.tvUrl)

            init {
                itemView.setRippleBackground()
                itemView.setOnClickListener(::onItemClicked)
            }

            fun setData(data: String?) {
                urlText.text = data
            }

            private fun onItemClicked(view: View) {
                // The URL passed on is the text currently shown in the row, not a separately
                // stored value.
                onItemClick.invoke(urlText.text.toString())
            }

        }


    }
    // UI 구성
    private fun setupUI() {
        // 10dp is converted to whole pixels and applied on all four sides of the panel.
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics
        ).roundToInt()

        setPadding(padding, padding, padding, padding)

        setBackgroundColor(Color.WHITE)

        // A vertical orientation stacks the inflated input field, list and button from top to
        // bottom.
        orientation = VERTICAL


    }
}
