/*
 * Binds a keyword-entry row made of an edit text, an add button and a delete-all button, with each
 * tap logged through sendReacting. While the user types, afterTextChanged turns newlines into
 * commas, drops blank entries and caps the text at 100 characters. Submitting clears the field and
 * hands the parsed keyword list to memoKeywordView. Rebinding shows the keyboard or clears focus
 * according to editTextFocus.
 */
package unnamed

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.appcompat.widget.AppCompatEditText

import com.talmetec.reacting.dao.UnitTextInfo
import unnamed.BaseViewHolder7 as BaseViewHolder
import unnamed.MemoNoteAddUiData as KeywordAddUiData

class KeywordAddViewHolder(parent: ViewGroup,property: ViewHolderProperty) : BaseViewHolder<AddItemBindingBase, KeywordAddUiData>(AddItemBindingBase.inflate(parent.getInflater(), parent, false),property), TextWatcher{

    init {
        with(binding) {
            etAdd.setupFilter()
            // Returning true consumes the done action; any other action returns false and keeps
            // its default handling.
            etAdd.setOnEditorActionListener { _, actionId, event -> if (actionId == EditorInfo.IME_ACTION_DONE) { submitKeyword(); return@setOnEditorActionListener true  } ; false }
            etAdd.addTextChangedListener(this@KeywordAddViewHolder)
            etAdd.setKeyboardDetector(keyboardDetector())
            tvAddBtn.setOnClickListener {
                // The first tap only focuses the field and opens the keyboard; a keyword is
                // submitted only when the keyboard is already shown.
                if(etAdd.isKeyboardShown.not()) {
                    etAdd.isFocusableInTouchMode = true
                    etAdd.setFocusAndShowKeyboard()
                } else {
                    sendTapLog("추가버튼")
                    submitKeyword()
                }
            }
            tvDelete.setOnClickListener {
                sendTapLog("전체삭제버튼")
                memoKeywordView()?.deleteAllKeyword()
            }
        }
    }

    private fun AppCompatEditText.setupFilter(){
        setRawInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
    }

    private fun sendTapLog(value: String) {
        // apply changes logData itself, so the added unit text stays on that object; a null
        // logData is sent as null.
        val logData = logData?.apply { tarea_dtl_info?.setUnitText(UnitTextInfo("tarea_addt_val", value)) }
        sendReacting("t00060", logData)
    }

    override fun onDataDuplicated(data: KeywordAddUiData, position: Int) = updateKeyboardFocus(data.editTextFocus)

    override fun onDataChanged(data: KeywordAddUiData, position: Int) = updateKeyboardFocus(data.editTextFocus)

    private fun updateKeyboardFocus(showKeyboard: Boolean?) {
        val etAdd = binding.etAdd
        // A null editTextFocus leaves focus as it is.
        if (showKeyboard == true) etAdd.setFocusAndShowKeyboard() else if (showKeyboard == false) etAdd.clearFocus()
    }

    // 배열값 빈값처리
    private fun String.parse(): ArrayList<String>? {
        if (isBlank()) return null
        // Example: " a, ,b " gives [a, b]; a blank string gives null, but ",," gives an empty
        // list.
        return split(",").map { it.trim() }.toMutableList().apply { removeIf { it.isBlank() } }.mapTo(ArrayList()) { it.trim() }
    }

    private fun joinKeywords(value: String): String {
        // Example: "a\n b,\n" becomes "a, b,,", the two blank pieces are dropped, and the result
        // joins to "a,b".
        val list = value.replace("\n",",")
            .split(",")
            .toMutableList()
            .apply {
                removeIf{ it.isBlank() }
            }
        return buildString {
            list.forEachIndexed { i, s ->
                append(if (i == 0) s.trim() else ",${s.trim()}")
            }
        }
    }

    override fun afterTextChanged(p0: Editable?) {
        val s = binding.etAdd.text.toString()
        if (s.isEmpty() || s.isBlank()) return
        // The rewritten text has no newline and at most 100 characters, so a re-entry into this
        // watcher changes nothing further.
        if (s.contains("\n")) {
            val editText = binding.etAdd
            val total = joinKeywords(editText.text.toString())
            editText.setTextAndFocusLastText(total.substring(0 until minOf(100, total.length)))
        } else if (s.length > 100) {
            val editText = binding.etAdd
            editText.setTextAndFocusLastText(s.substring(0 until 100))
        }
    }

    private fun submitKeyword() {
        val editText = binding.etAdd
        val text = editText.text.toString()
        // The text is read before the field is cleared, and the cleared field makes
        // afterTextChanged return early.
        editText.setText(null)
        memoKeywordView()?.addKeyword(text.parse())
    }

    /**
     * Only afterTextChanged reacts to edits; the other two callbacks do nothing.
     */
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
}
