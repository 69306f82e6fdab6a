/*
 * Search screen that takes a keyword, either typed or tapped from a recommended tag list, then
 * logs it, closes itself and hands the keyword to a listener. The hint, title and tag list are
 * read once in initView during onCreateView, so their setters only take effect when called before
 * the view is created. A keyboard detector is registered in onAttach and driven by the resume,
 * pause and destroy callbacks. It shows the keyword list's close button while the keyboard is
 * open. Every search path goes through performSearch, which rejects an empty keyword with a dialog
 * before addScreen finishes the search.
 */
package com.minolio.base.presentation.killermall

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.annotation.StringRes

import com.environs.SsgApplication
import com.minolio.base.data.entity.outlet.OutletBrandList
import com.minolio.base.presentation.BaseFragment

import java.util.Locale

import unnamed.CustomAlertDialog.Builder as AlertDialogBuilder
import com.melvetix.data.DisplayMall
import unnamed.FragmentUtils
import unnamed.KeyboardDetector
import unnamed.KillerMallSearchBinding
import unnamed.ReactingLogger
import kr.co.minolio.R

/**
 * 킬러몰 검색 화면
 */
class KillerMallSearchFragment(displayMall: DisplayMall? = null) : BaseFragment() {

    /**
     * Created on first use, which happens in onAttach when the visibility callback is registered.
     * The same instance is later handed to the input view in initView.
     */
    val keyboardDetector: KeyboardDetector by lazy { KeyboardDetector(fragmentActivity, this) }
    private var hintText = ""
    private var titleName = ""
    private var tagList: ArrayList<String>? = null
    private var listener: SearchResultListener? = null

    /**
     * First level of the reaction log sent in addScreen. It stays empty unless a caller assigns
     * it.
     */
    var reactingDepth1 = ""

    init {
        // Passes the display mall to BaseFragment.createBundle and uses the result as this
        // fragment's arguments.
        arguments = BaseFragment.createBundle(displayMall)
    }

    private lateinit var binding: KillerMallSearchBinding

    fun handleBackClick(view: View) {
        binding.viewInput.hideKeyboard()
        FragmentUtils.back(SsgApplication.sActivityContext)
    }

    fun onKeyboardVisibilityChanged(opened: Boolean, left: Int, bottom: Int) {
        if (opened)
            binding.viewKeywordList.setCloseBtnVisible(View.VISIBLE)
        else
            binding.viewKeywordList.setCloseBtnVisible(View.GONE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = KillerMallSearchBinding.inflate(inflater, container, false)

        initView()

        return binding.root
    }

    fun initView() {
        val binding1 = binding.viewInput
        binding1.dokeyboardOnCreate(activity, keyboardDetector)
        binding1.setCallBack(object : KillerMallSearchInputView.SearchCallback {
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}

            // Unlike the editor action below, this callback forwards the text without trimming it,
            // so a keyword made only of spaces is not treated as empty here.
            override fun onSearchText(text: String) {
                performSearch(
                    text,
                    "검색창_레이어",
                    "검색어_적용"
                )
            }

            override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?) {
                // Only the search IME action triggers a search. Characters at or below a space are
                // trimmed first, so a blank entry reaches performSearch as an empty string and
                // shows the empty-keyword dialog.
                if (android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH == actionId) {
                    performSearch(
                        view.text.toString().trim { it <= ' ' },
                        "검색창_레이어",
                        "검색어_적용"
                    )
                }
            }

            override fun onKeyboardHide() {
                binding.viewKeywordList.setCloseBtnVisible(View.GONE)
            }

            override fun onKeyboardShow() {
                binding.viewKeywordList.setCloseBtnVisible(View.VISIBLE)
            }

            override fun onClickReset(view: View) {}
        })
        binding1.setKeyboardDetector(keyboardDetector)
        binding1.setHint(hintText)

        // title
        val binding2 = binding.viewTitle
        binding2.setCallBack { view: View ->
            handleBackClick(view)
        }
        binding2.setTitle(titleName)

        // keyword
        val binding3 = binding.viewKeywordList
        binding3.setActivity(fragmentActivity)
        binding3.setCallBack(object : KillerMallSearchKeyWordView.KeywordClickListener {
            override fun onClick(keyword: String) {
                performSearch(
                    keyword,
                    "검색창_레이어",
                    "추천_검색어_클릭"
                )
            }

            override fun onClickEditTextClose(view: View) {
                binding.viewInput.hideKeyboard()
            }

            override fun onClick(item: OutletBrandList) {}

        })

        // 고정값
        binding3.setKeywordTitle(fragmentActivity.resources.getString(R.string.killer_mall_review_recomm_search_title))
        // Uses whatever setTagList stored before the view was created, which may be null.
        binding3.setKeywordList(tagList)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        keyboardDetector.addCallback { opened: Boolean, left: Int, bottom: Int ->
            onKeyboardVisibilityChanged(
                opened,
                left,
                bottom
            )
        }
    }

    override fun onDestroyView() {
        keyboardDetector.stop()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        keyboardDetector.resume()
    }

    override fun onPause() {
        super.onPause()
        keyboardDetector.pause()
    }

    fun performSearch(keyword: String, reactionDepth2: String, reactionDepth3: String) {
        // 키워드 입력창 포커스 해제
        binding.viewInput.hideKeyboard()
        // Lowercased only for the emptiness check. The keyword passed to addScreen keeps its
        // original case.
        val _keyword = keyword.lowercase(Locale.ROOT)
        if (TextUtils.isEmpty(_keyword)) {
            // 빈 값 떄
            showMessageDialog(R.string.outlet_brand_layer_search_empty)
            return
        }
        addScreen(keyword, reactionDepth2, reactionDepth3)
    }

    fun showMessageDialog(@StringRes resId: Int) {
        val alertDialog = AlertDialogBuilder(SsgApplication.sActivityContext)
            .setMessage(resId)
            .setPositiveButton(R.string.ok) { dialogInterface: DialogInterface, i: Int ->
                dismissDialog(
                    dialogInterface,
                    i
                )
            }
            .create()
        // Keeps the soft keyboard hidden while the dialog is up. The builder uses the activity
        // context held by the application rather than this fragment's own context.
        alertDialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        alertDialog.show()
    }

    fun dismissDialog(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
    }

    fun addScreen(keyword: String, reactionDepth2: String, reactionDepth3: String) {
        ReactingLogger.sendReacting(
            reactingDepth1,
            reactionDepth2,
            reactionDepth3, keyword
        )

        // The screen is popped before the listener receives the keyword. A null listener means the
        // search is logged and the screen closes, but no result is delivered.
        FragmentUtils.back(SsgApplication.sActivityContext)
        listener?.updateResult(keyword)
        // Hides the keyboard again after navigating back, even though performSearch already hid it
        // once.
        binding.viewInput.hideKeyboard()
    }

    fun setHintText(hintText: String?) {
        // A null hint leaves the previous hint, empty by default, in place.
        if (hintText != null) {
            this.hintText = hintText
        }
    }

    fun setListener(listener: SearchResultListener?) {
        this.listener = listener
    }

    fun setTagList(tagList: ArrayList<String>?) {
        this.tagList = tagList
    }

    fun setTitleName(titleName: String) {
        this.titleName = titleName
    }

    /** Receives the keyword the user searched for once this screen has closed. */
    fun interface SearchResultListener {
        fun updateResult(keyword: String)
    }
}
