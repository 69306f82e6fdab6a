/*
 * Provides an overlay for searching again within search results, with a text field, include and
 * exclude radios, and close, search and clear buttons. Clicks and the keyboard's search action
 * call either submitSearch or hideLayer. submitSearch logs the query, passes the keyword and the
 * exclusion flag to the listener, and then closes the layer. showLayer and hideLayer switch the
 * keyboard and the visibility. research and closeLayer reach the host only after setListener has
 * been called.
 */
package com.minolio.feature.search_old.presentation.result.layout

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.constraintlayout.widget.ConstraintLayout

import com.environs.SsgApplication

import unnamed.AnalyticsLogger
import unnamed.KeyboardUtils
import unnamed.ResearchLayerBinding
import unnamed.SearchParam
import unnamed.ViewIds

class ResearchLayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Inflates the layout and attaches it to this view, then registers every click and text
     * listener when the view is constructed.
     */
    private val binding: ResearchLayerBinding =
        ResearchLayerBinding.inflate(LayoutInflater.from(context), this, true).also { binding ->
            binding.btnResearchClose.setOnClickListener(this)
            binding.layoutInputResearch.setOnClickListener(this)
            binding.btnResearch.setOnClickListener(this)
            binding.btnDeleteWord.setOnClickListener(this)
            binding.radioInclude.setOnClickListener(this)
            binding.radioExclude.setOnClickListener(this)
            // Only the search action submits. Other actions return false, so the default handling
            // still runs.
            binding.editResearch.setOnEditorActionListener { _, id, _ ->
                if (id == EditorInfo.IME_ACTION_SEARCH) {
                    submitSearch()
                    return@setOnEditorActionListener true
                }
                false
            }
            binding.editResearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
                override fun afterTextChanged(editable: Editable?) {
                    // Shows the clear button only while there is text. INVISIBLE keeps the
                    // button's space in the layout.
                    binding.btnDeleteWord.visibility = if (editable?.isNotEmpty() == true) View.VISIBLE else View.INVISIBLE
                }
            })
        }
    /**
     * Stays null until setListener is called, and calls made before then do nothing.
     */
    private var listener: ResearchListener? = null

    interface ResearchListener {
        fun research(keyword: String, exclusion: Boolean)
        fun closeLayer()
    }

    /**
     * Hides the keyboard and notifies the listener before the layer becomes GONE.
     */
    fun hideLayer() {
        KeyboardUtils.hide(SsgApplication.sActivityContext)
        listener?.closeLayer()
        visibility = View.GONE
    }

    fun checkIncludeRadio() {
        binding.radioInclude.isChecked = true
        binding.radioExclude.isChecked = false
    }

    /**
     * A null or blank query does nothing, and the layer stays open.
     */
    fun submitSearch() {
        binding.editResearch.text?.toString()?.let { query ->
            if (query.isBlank()) return

            // Typing "shoes" with the exclude radio checked calls research("shoes", true).
            val isExclusion: Boolean = binding.radioExclude.isChecked
            AnalyticsLogger.send(String.format("검색결과|결과내_재검색_레이어|검색_클릭|%s", query), SearchParam().apply { this.query = query })
            listener?.research(query, isExclusion)
            hideLayer()
        }
    }

    override fun onClick(v: View?) {
        v?.let { view ->
            when (view.id) {
                // A tap on the input layout closes the layer just as the close button does.
                ViewIds.btn_research_close, ViewIds.layoutInputResearch -> {
                    AnalyticsLogger.send("검색결과|결과내_재검색_레이어|닫기_클릭", SearchParam().apply { this.query = binding.editResearch.text?.toString() })
                    hideLayer()
                }

                ViewIds.btn_research -> { submitSearch() }
                ViewIds.btn_delete_word -> {
                    binding.btnDeleteWord.visibility = View.INVISIBLE
                    // Setting empty text also fires afterTextChanged, which hides the button
                    // again.
                    binding.editResearch.setText("")
                }

                ViewIds.radio_include, ViewIds.radio_exclude -> {
                    // Logs only the chosen filter. The checked state itself is left to the radio
                    // widgets.
                    val deduction = if (view.id == ViewIds.radio_include) "포함" else "제외"
                    AnalyticsLogger.send(String.format("검색결과|결과내_재검색_레이어|필터_선택|%s", deduction), SearchParam().apply { this.query = binding.editResearch.text?.toString() })
                }
            }
        }
    }

    /**
     * Clears the input and resets the radios to include, without changing visibility or the
     * listener.
     */
    fun reset() {
        checkIncludeRadio()
        binding.editResearch.setText("")
        binding.btnDeleteWord.visibility = View.INVISIBLE
    }

    fun setListener(listener: ResearchListener) {
        this.listener = listener
    }

    fun showLayer() {
        KeyboardUtils.show(SsgApplication.sActivityContext)
        visibility = View.VISIBLE
        // Focus is requested after the layer becomes visible.
        binding.editResearch.requestFocus()
    }
}
