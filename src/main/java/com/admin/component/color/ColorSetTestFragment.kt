package com.admin.component.color

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.minolio.base.presentation.BaseFragment
import com.tool.drawable.dsystem.CouponPrimary02Drawable
import com.tool.drawable.dsystem.CouponSecondary02Drawable
import com.tool.drawable.dsystem.SsgBrandDrawable
import com.tool.drawable.dsystem.StarGradationDrawable
import com.tool.drawable.dsystem.UniversePrimary01Drawable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.ColorSetTestBinding
import unnamed.MallManager as DisplayMallUtils
import unnamed.KeyboardDetector
import unnamed.KeyboardUtils
import unnamed.LayoutIds
import unnamed.TitleBarCallback

/**
 * binding is built from requireView() on each access. It must not be touched before onCreateView has
 * returned the inflated layout, which is why setup waits for onViewCreated.
 */
class ColorSetTestFragment : BaseFragment() {

    /** 키보드 상태를 나타내는 상태 */
    data class KeyboardState(
            /** text 입력중 여부 */
        var textFocus: Boolean,

            /** 키보드 Open 여부 */
        var isShownKeyboard: Boolean
    )

    /** 바인딩 */
    private val binding get() = createBinding(this)

    /**
     * 키보드 디텍터
     */
    private val keyboardDetector by lazy { createKeyboardDetector(this) }

    /**
     * 키보드 상태에 대한 이벤트 전달을 위한 StateFlow
     */
    private val keyboardState = MutableStateFlow(KeyboardState(textFocus = false, isShownKeyboard = false))

    /**
     * Color name을 통해 Dummy Component에 색상 스타일을 적용한다
     */
    @SuppressLint("SetTextI18n", "DiscouragedApi")
    private fun setupColorNameInput() {
        binding.etColorNm.apply {
            // 에디터 액션 설정
            setupEditorAction(this)

            // 텍스트 리스너 설정
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                @SuppressLint("SetTextI18n", "DiscouragedApi")
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                @SuppressLint("SetTextI18n", "DiscouragedApi")
                override fun afterTextChanged(s: Editable?) {
                    // Any failure while resolving or applying the style is only printed. The
                    // swatches then stay as they were before this edit.
                    try {
                        // 입력 받은 color style 명으로 ID를 얻는다.
                        val colorStyleIdx = s.toString()
                        // getIdentifier returns 0 when no style has this name, so takeIf turns 0
                        // into null and the swatches keep their previous state. The lookup runs
                        // again on every edit, so partial names typed on the way to a full one are
                        // simply ignored.
                        val styleID = resources.getIdentifier(colorStyleIdx, "style", context.packageName).takeIf { it != 0 }

                        // ID 가 유효한 경우
                        styleID?.let {
                            // 컴포넌트 type 별 처리
                            when {
                                // Button 인 경우 (btn_xxx)
                                colorStyleIdx.contains("btn_") -> {
                                    // The "btn_" check comes before "label_". A name containing
                                    // both substrings is therefore applied to dummyBc only.
                                    binding.dummyBc.apply { normalSetRes = it }.normalSet.run {
                                        // 채움 색상 처리
                                        fillColor?.let { fillColor ->
                                            binding.tvFill.setBackgroundColor(ColorStateList.valueOf(fillColor).defaultColor)
                                            // Clearing the text removes a "미지정" left over from a
                                            // previous style. Every branch below likewise sets
                                            // both the background and the text.
                                            binding.tvFill.text = ""
                                        } ?: fillColorGradient?.let { gradient ->
                                            val gradationDrawable: GradientDrawable? = when (gradient) {
                                                // The gradient codes 400 to 800 map to their
                                                // drawables; any other value is the style's gradient
                                                // drawable resource, shown as unspecified when it is
                                                // not a gradient.
                                                400 -> UniversePrimary01Drawable()
                                                500 -> SsgBrandDrawable()
                                                600 -> CouponSecondary02Drawable()
                                                700 -> CouponPrimary02Drawable()
                                                800 -> StarGradationDrawable()
                                                else -> ContextCompat.getDrawable(requireContext(), gradient) as? GradientDrawable
                                            }

                                            gradationDrawable?.let {
                                                binding.tvFill.setBackgroundDrawable(it)
                                                binding.tvFill.text = ""
                                            } ?: run {
                                                binding.tvFill.setBackgroundColor(Color.TRANSPARENT)
                                                binding.tvFill.text = "미지정"
                                            }
                                        } ?: run {
                                            // This is reached only when the style has neither
                                            // bgColor nor bgColorGradient.
                                            binding.tvFill.setBackgroundColor(Color.TRANSPARENT)
                                            binding.tvFill.text = "미지정"
                                        }

                                        //외곽선 색상 처리
                                        outlineColor?.let { borderColor ->
                                            binding.tvOutLine.setBackgroundColor(ColorStateList.valueOf(borderColor).defaultColor)
                                            binding.tvOutLine.text = ""
                                        } ?: run {
                                            binding.tvOutLine.setBackgroundColor(Color.TRANSPARENT)
                                            binding.tvOutLine.text = "미지정"
                                        }

                                        //텍스트 색상 처리
                                        textColor?.let { textColor ->
                                            binding.tvText.setBackgroundColor(ColorStateList.valueOf(textColor).defaultColor)
                                            binding.tvText.text = ""
                                        } ?: run {
                                            binding.tvText.setBackgroundColor(Color.TRANSPARENT)
                                            binding.tvText.text = "미지정"
                                        }

                                        //아이콘 색상 처리
                                        iconColor?.let { iconColor ->
                                            binding.tvIcon.setBackgroundColor(ColorStateList.valueOf(iconColor).defaultColor)
                                            binding.tvIcon.text = ""
                                        } ?: run {
                                            binding.tvIcon.setBackgroundColor(Color.TRANSPARENT)
                                            binding.tvIcon.text = "미지정"
                                        }
                                    }
                                }

                                // Label 인 경우 (label_xxx)
                                colorStyleIdx.contains("label_") -> {
                                    // Unlike the button branch, labels have no gradient fallback.
                                    // A label style with only a gradient shows the fill as "미지정".
                                    binding.dummyLc.apply { normalSetRes = it }.normalSet.run {
                                        // 채움 색상 처리
                                        fillColor?.let { fillColor ->
                                            binding.tvFill.setBackgroundColor(ColorStateList.valueOf(fillColor).defaultColor)
                                            binding.tvFill.text = ""
                                        } ?: run {
                                            binding.tvFill.setBackgroundColor(Color.TRANSPARENT)
                                            binding.tvFill.text = "미지정"
                                        }

                                        //외곽선 색상 처리
                                        outlineColor?.let { borderColor ->
                                            binding.tvOutLine.setBackgroundColor(ColorStateList.valueOf(borderColor).defaultColor)
                                            binding.tvOutLine.text= ""
                                        } ?: run {
                                            binding.tvOutLine.setBackgroundColor(Color.TRANSPARENT)
                                            binding.tvOutLine.text = "미지정"
                                        }

                                        //텍스트 색상 처리
                                        textColor?.let { textColor ->
                                            binding.tvText.setBackgroundColor(ColorStateList.valueOf(textColor).defaultColor)
                                            binding.tvText.text = ""
                                        } ?: run {
                                            binding.tvText.setBackgroundColor(Color.TRANSPARENT)
                                            binding.tvText.text = "미지정"
                                        }

                                        //아이콘 색상 처리
                                        iconColor?.let { iconColor ->
                                            binding.tvIcon.setBackgroundColor(ColorStateList.valueOf(iconColor).defaultColor)
                                            binding.tvIcon.text = ""
                                        } ?: run {
                                            binding.tvIcon.setBackgroundColor(Color.TRANSPARENT)
                                            binding.tvIcon.text = "미지정"
                                        }
                                    }
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            })
        }
    }

    /**
     * TitleBar 설정
     */
    private fun setupTitleBar() {
        binding.vTitleBar.addCallback(object: TitleBarCallback {
            /**
             * 버튼 클릭 시 호출
             * @param buttonType 버튼 타입
             * @param data 추가 데이터
             */
            override fun onClickButton(buttonType: String, data: Any?) {
                // Every title bar button, whatever buttonType it has, is treated as back.
                onBackPressed()
            }
        })

    }

    /**
     * KeyboardDetector 생성
     */
    private fun createKeyboardDetector(fragment: ColorSetTestFragment): KeyboardDetector
        = KeyboardDetector(fragment.fragmentActivity, fragment)

    /**
     * 키보드 감지 시 하단 여백과 키보드 상태 갱신
     */
    private fun updateKeyboardInset(fragment: ColorSetTestFragment, shownKeyboard: Boolean, keyboardInset: Int, insetOrigin: Int) {
        // The bottom margin follows the keyboard inset, so vBottomKeyboard stays above the
        // keyboard. With an inset of 0 when the keyboard closes, the margin returns to 0.
        fragment.binding.vBottomKeyboard.updateLayoutParams<ViewGroup.MarginLayoutParams> { setMargins(0, 0, 0, keyboardInset) }

        // 키보드 상태 요소 전달
        fragment.keyboardState.value = KeyboardState(textFocus = fragment.binding.etColorNm.isFocused, isShownKeyboard = shownKeyboard)
    }

    /**
     * 에디터 액션 설정
     */
    private fun setupEditorAction(editText: AppCompatEditText) {
        editText.setOnEditorActionListener { tv: TextView, actionId: Int, event: KeyEvent? ->
            hideKeyboardOnDone(editText, tv, actionId, event)
        }
    }

    /**
     * 입력 상태가 Done일 때 처리
     *
     * @param editText 텍스트 필드
     * @param tv 텍스트 뷰
     * @param actionId 에디터 액션 ID
     * @param event 키 이벤트
     * @return Done 액션을 처리했으면 true, 아니면 false
     */
    private fun hideKeyboardOnDone(editText: AppCompatEditText, tv: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                // Returning true consumes Done after hiding the keyboard. Other actions return
                // false so the default editor handling still runs.
                KeyboardUtils.hide(editText.context, editText, null)
                // 액션 처리됨
                true
            }
            // Nothing to do
            else -> false
        }
    }

    /**
     * 바인딩 생성
     *
     * @param fragment 프레그먼트
     * @return 바인딩 인스턴스
     */
    private fun createBinding(fragment: ColorSetTestFragment) = ColorSetTestBinding.bind(fragment.requireView())

    /**
     * 텍스트 박스에 스크롤
     *
     * @param fragment 프래그먼트
     */
    private fun scrollToInput(fragment: ColorSetTestFragment) {
        // The y value is the field's bottom edge in its parent's coordinates. The root scrolls so
        // that this offset sits at its top.
        fragment.binding.root.scrollTo(0, fragment.binding.etColorNm.bottom)
    }

    // ====================================================================================
    // Fragment
    // ====================================================================================
    /**
     * 생성
     *
     * @param savedInstanceState 복원용 번들
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The callback is registered once per fragment instance, not per view. This keeps repeated
        // view creation from adding duplicate callbacks.
        super.onCreate(savedInstanceState)

        // 키보드 감지 시 호출 될 콜백 동록
        keyboardDetector.addCallback { shown, inset, newInset ->
            updateKeyboardInset(fragment = this, shownKeyboard = shown, keyboardInset = inset, insetOrigin = newInset)
        }

        // repeatOnLifecycle calls start() on every move to STARTED and cancels the collection on
        // STOP. Because StateFlow drops values equal to the current one, repeating an identical
        // KeyboardState does not scroll again. Only a change, for example a focus or keyboard
        // flip, triggers a new scroll.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // 키보드 수신대기 시작
                keyboardDetector.start()

                // 키보드 상태 변경 수신 - 포커스가 텍스트에 가있고 키보드가 열린다면, 스크롤 처리를 한다.
                keyboardState.asStateFlow().collect { state -> if (state.textFocus && state.isShownKeyboard) {
                    // Posting defers the scroll until after the pending layout. This lets the new
                    // bottom margin and the field's position take effect before scrollTo reads
                    // them.
                    binding.root.post {
                        scrollToInput(fragment = this@ColorSetTestFragment)
                    }
                }}
            }
        }
    }

    /**
     * View 생성하기
     *
     * @param inflater    로컬인플레이터
     * @param container   컨테이너
     * @param savedInstanceState 복원용 번들
     * @return View
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(LayoutIds.admin_test_color_set, container, false)

    /**
     * View 파괴하기
     */
    override fun onDestroyView() {
        // 키보드 숨기기
        KeyboardUtils.hide(fragmentActivity)

        // KeyboardDetector 리시버 해제
        keyboardDetector.stop()
        // The keyboard is hidden and the detector stopped before super. The view and activity are
        // still available at this point.
        super.onDestroyView()
    }

    /**
     * 일시정지 Fragment
     */
    override fun onPauseFragment() {
        // pause() here is paired with resume() in onResumeFragment, so detection stops while the
        // fragment is not in front.
        super.onPauseFragment()

        // KeyboardDetector 수신 일시적 중단
        keyboardDetector.pause()
    }

    /**
     * 재시작 Fragment
     */
    override fun onResumeFragment() {
        super.onResumeFragment()

        // KeyboardDetector 수신 재개
        keyboardDetector.resume()
    }

    /**
     * View가 Create된 이후 호출
     *
     * @param view                 뷰
     * @param savedInstanceState 복원용 번들
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both setups use binding and so need the view that super has just been given.
        super.onViewCreated(view, savedInstanceState)

        // TitleBar 설정
        setupTitleBar()

        // 색상명 입력 설정
        setupColorNameInput()
    }

    //===========================================================================
    // 컴패니언 오브젝트
    // ===========================================================================

    companion object {
        /**
         * 인스턴스 생성
         *
         * @return 새로운 Fragment
         */
        fun newInstance(): ColorSetTestFragment {
            // The top display mall is captured once, at creation, into the arguments bundle.
            val bundle = BaseFragment.createBundle(DisplayMallUtils.getTopDisplayMall())
            return ColorSetTestFragment().apply {
                arguments = bundle
            }
        }
    }
}
