/*
 * A dialog fragment that shows a JSON string in a viewer, with keyword search and a font-size
 * slider, and lets the user edit and apply the data back when an EditableData is supplied. The
 * companion factories put the host activity, title, JSON text, editable and Options straight into
 * private fields of a new instance, and show() adds it to that activity's fragment manager.
 * onCreateView inflates the binding and wires every listener through initView, then onViewCreated
 * fills in the title and JSON. onActivityCreated sizes and places the window. When the dialog
 * shows, the host's soft-input mode is saved and replaced, and onDismiss puts it back.
 */
package com.minolio.net.capture

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.SeekBar
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import unnamed.EditableData
import unnamed.JsonEditorBinding
import unnamed.JsonEditorSearchHelper
import kotlin.math.roundToInt

/**
 * JSON 편집/표시, 검색 기능 제공 프래그먼트 뷰
 */
class JsonEditorFragment<T> : DialogFragment() {

    companion object {
        /**
         * The returned fragment is not yet shown; the caller still has to call show() on it.
         */
        fun <T> create(
            activity: FragmentActivity,
            title: String,
            jsonData: String,
            iJsonEditable: EditableData<T>?,
            option: Options
        ): JsonEditorFragment<T> {
            val fragment = JsonEditorFragment<T>()
            fragment.activity = activity
            fragment.title = title
            fragment.jsonData = jsonData
            fragment.editable = iJsonEditable
            fragment.option = option
            return fragment
        }

        /**
         * JsonObject 를 Editable 클래스로 감싼 타입으로부터 생성
         * @param iJsonEditable        Editable클래스
         * @param option               표시 옵션
         * @return JsonEditorFragment 인스턴스
         */
        @JvmOverloads
        fun <T> newInstance(
            activity: FragmentActivity,
            iJsonEditable: EditableData<T>,
            option: Options = Options.Builder().build()
        ): JsonEditorFragment<T> {
            // The title is the simple name from getClassInfo(), and the text is Gson's
            // serialization of getData().
            val title = iJsonEditable.getClassInfo().simpleName
            val jsonData = Gson().toJson(iJsonEditable.getData())
            return create(activity, title, jsonData, iJsonEditable, option)
        }

        /**
         * object 를 JsonObject 로 변환(Gson으로)하여 표시 화면 생성
         * @param data               변환할 기본 객체
         * @param option             표시 옵션
         * @return JsonEditorFragment 인스턴스
         */
        @JvmOverloads
        fun newInstance(
            activity: FragmentActivity,
            data: Any,
            option: Options = Options.Builder().build()
        ): JsonEditorFragment<Any> {
            // KClass.simpleName is null for anonymous classes, so the title is empty for them;
            // with no editable, the edit button stays hidden.
            return create(activity, data::class.simpleName ?: "", Gson().toJson(data), null, option)
        }

        /**
         * 타이틀, json 문자열로 직접 생성
         * @param title             제목
         * @param jsonData          json 데이터 내용
         * @param option            표시 옵션
         * @return JsonEditorFragment 인스턴스
         */
        @JvmOverloads
        fun newInstance(
            activity: FragmentActivity,
            title: String,
            jsonData: String,
            option: Options = Options.Builder().build()
        ): JsonEditorFragment<Any> {
            // The string is passed on as given, without parsing or checking here.
            return create(activity, title, jsonData, null, option)
        }
    }

    /**
     * 옵션 클래스
     */
    class Options(
        val isSkipEmptyFields: Boolean,
        val isMinimized: Boolean,
        val highlightKeys: Map<String, Int>
    ) {
        /**
         * With no setter called, build() gives Options with both flags false and no highlighted
         * keys.
         */
        class Builder {
            private var skipEmptyFields = false
            private var minimized = false
            private val highlightKeys = mutableMapOf<String, Int>()
            fun build(): Options {
                return Options(skipEmptyFields, minimized, highlightKeys)
            }

            /**
             * 하이라이트 할 키를 지정함
             */
            fun setHighlightKey(key: String, @ColorInt color: Int): Builder {
                // Setting the same key twice keeps only the later color.
                highlightKeys[key] = color
                return this
            }

            /**
             * 다이얼로그를 최소 크기로 표시할지 여부
             * @param isMinimized
             */
            fun setMinimized(isMinimized: Boolean): Builder {
                minimized = isMinimized
                return this
            }

            /**
             * JSON 표시 시 값이 비어있는 필드는 무시할지 여부
             */
            fun setSkipEmptyFields(isSkipEmptyFields: Boolean): Builder {
                this.skipEmptyFields = isSkipEmptyFields
                return this
            }
        }
    }

    /**
     * Filled in only by create; a fragment rebuilt by the system through the no-arg constructor
     * keeps it null.
     */
    private var activity: FragmentActivity? = null
    private var editable: EditableData<T>? = null
    private var title: String = ""
    private var jsonData: String = ""
    private lateinit var binding: JsonEditorBinding
    private var option: Options = Options.Builder().build()
    /**
     * Holds the host activity's soft-input mode captured in onDialogShown; the ADJUST_RESIZE
     * default is what onDismiss restores if that capture never ran.
     */
    private var softInputMode: Int = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

    private fun initView() {
        val util = JsonEditorSearchHelper.processingDelegates
        // The helper has to exist before any listener below fires, because they and onDismiss all
        // call into it.
        searchHelper = JsonEditorSearchHelper(binding)
        binding.tvTitle.isSelected = true
        // An empty query resets the search and consumes any editor action; a non-empty query with
        // an action other than search returns false, so the default handling goes ahead.
        binding.etSearchBox.setOnEditorActionListener { view, actionId, event ->
            if (view.text.toString().isEmpty()) {
                searchHelper.reset()
                Toast.makeText(context, "검색어를 입력하세요", Toast.LENGTH_SHORT).show()
                return@setOnEditorActionListener true
            } else if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding.etSearchBox.hideKeyboard()
                searchHelper.updateSearchKeyword(view.text.toString())
                return@setOnEditorActionListener true
            }
            false
        }
        binding.tvEdit.visibility = if (editable == null) View.GONE else View.VISIBLE
        binding.tvEdit.setOnClickListener { toggle ->
            toggle.isSelected = !toggle.isSelected
            binding.vJson.setEditable(toggle.isSelected)
            // The distance that puts the apply button fully below its resting place, for example a
            // 48 px height plus a 16 px bottom margin gives 64 px.
            val translationY =
                binding.tvApply.measuredHeight + (binding.tvApply.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
            // The padding is added when the slide-in starts and removed only after the slide-out
            // ends, so the bottom of the JSON view is not covered while the button is visible.
            if (toggle.isSelected) {
                binding.etSearchBox.showKeyboard()
                binding.tvApply.animate().translationY(0f).withStartAction {
                    binding.vJson.setPadding(0, 0, 0, translationY)
                }.start()
            } else {
                // If the search box is open, the keyboard stays up for it.
                if (false == binding.ivSearch.isSelected) {
                    binding.etSearchBox.hideKeyboard()
                }
                binding.tvApply.animate().translationY(translationY.toFloat())
                    .withEndAction {
                        binding.vJson.setPadding(0, 0, 0, 0)
                    }.start()
            }

        }
        binding.ivSearch.setOnClickListener { toggle ->
            toggle.isSelected = !toggle.isSelected
            if (toggle.isSelected) {
                // The old query is cleared before the box opens, so an earlier keyword is not
                // shown again.
                binding.etSearchBox.setText("")
                searchHelper.showSearchBox {
                    // 검색창이 열린 후 키보드를 표시함
                    binding.etSearchBox.showKeyboard()
                }
            } else {
                searchHelper.reset()
                searchHelper.hideSearchBox {
                    // 검색창이 닫힌 후 키보드 숨김
                    binding.etSearchBox.hideKeyboard()
                }
            }
        }
        // If toJsonObject returns null, nothing happens and the dialog stays open; otherwise the
        // callback receives the object and the dialog closes.
        binding.tvApply.setOnClickListener {
            editable?.let { editableData ->
                binding.vJson.toJsonObject(editableData.getClassInfo())?.let {
                    // 적용시 EditableData 인터페이스에서 오버라이드한 콜백 호출
                    editableData.onApplyEdition(it)
                    dismiss()
                }
            }
        }
        binding.sbFontSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?, progress: Int, fromUser:
                Boolean
            ) {
                if (fromUser) {
                    // Progress maps linearly onto the scale, for example 0 gives 1.0 and 50 gives
                    // 1.5. Changes that do not come from the user are ignored.
                    binding.vJson.setScaleFactor(1 + (progress / 100f))
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        binding.ivBack.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Declared as members so they can reach requireContext(), which throws when the fragment is
     * not attached.
     */
    fun EditText.hideKeyboard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(windowToken, 0, null)
    }

    fun EditText.showKeyboard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(this, 0, null)
    }

    private lateinit var searchHelper: JsonEditorSearchHelper

    @Deprecated("Deprecated in Java")
    @Suppress("deprecation")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The new parameters start as a copy of the current window attributes, so only the fields
        // set below change.
        dialog?.window?.let { win ->
            val params = WindowManager.LayoutParams()
            params.copyFrom(dialog?.window?.attributes)
            if (option.isMinimized) {
                // Minimized mode keeps full width and converts 400 dp to pixels, for example 800
                // px at a density of 2.0.
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.height =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        400f,
                        activity?.resources?.displayMetrics
                    ).roundToInt()
            } else {
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.height = WindowManager.LayoutParams.MATCH_PARENT
            }
            params.verticalMargin = 0.0f
            params.horizontalMargin = 0.0f
            // 소프트 키보드 표시 시 화면이 밀려 올라가도록(pan) 설정
            params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            win.attributes = params
        }
        // 최소화 모드에서는 하단에 배치하고 뒤 화면의 터치를 허용함
        if (option.isMinimized) {
            // FLAG_NOT_TOUCH_MODAL sends touches outside the window to the windows behind it.
            // Clearing the dim leaves the screen behind at full brightness.
            dialog?.window?.let { win ->
                win.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                )
                win.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                win.setGravity(Gravity.BOTTOM)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity, data and editable are set by create and can't be restored, so a dialog the
        // system rebuilds through the no-arg constructor closes.
        if (activity == null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
            .apply {
                // Back press and outside touches can close the dialog.
                setCancelable(true)
                setOnShowListener { onDialogShown() }
            }
    }

    /**
     * The host mode is read before it is overwritten, so onDismiss can put it back; with no
     * activity, nothing is changed or saved.
     */
    private fun onDialogShown() {
        activity?.let { activity ->
            softInputMode = activity.window.attributes.softInputMode
            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = JsonEditorBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Search state is released and the keyboard hidden before the host's soft-input mode is
        // restored, then the base class finishes the dismissal.
        searchHelper.onDestroyView()
        binding.etSearchBox.hideKeyboard()
        activity?.window?.setSoftInputMode(softInputMode)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text = title
        binding.tvEdit.visibility = if (editable == null) View.GONE else View.VISIBLE
        // The skip-empty flag and highlight map from Options decide how the viewer renders the
        // text.
        binding.vJson.setJsonText(jsonData, option.isSkipEmptyFields, option.highlightKeys)
    }

    /**
     * 프래그먼트 표시
     * @param singleTop true 이면 최상단의 JsonEditorFragment 를 먼저 닫음
     */
    fun show(singleTop: Boolean = false) {
        // With no activity, or when this fragment is already added, the call does nothing.
        activity?.let { activity ->
            val fragmentManager = activity.supportFragmentManager
            if (!this@JsonEditorFragment.isAdded) {
                // Only the last fragment in the manager is checked, and it is dismissed only if it
                // is a JsonEditorFragment.
                if (singleTop) {
                    (fragmentManager.fragments.lastOrNull() as? JsonEditorFragment<*>)?.dismiss()
                }
                // Every instance uses the same tag, the class's simple name.
                super.show(fragmentManager, JsonEditorFragment::class.java.simpleName)
            }
        }
    }
}
