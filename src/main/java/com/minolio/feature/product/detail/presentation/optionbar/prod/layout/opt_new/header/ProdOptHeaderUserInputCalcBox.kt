package com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.header

import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import unnamed.BR
import com.api.abcmm.GetCommonData
import com.environs.SsgApplication
import com.minolio.feature.product.detail.data.datastore.ReqCalcGetPrice
import com.minolio.feature.product.detail.data.entity.cmm.base.info.UitemOptnCac
import com.minolio.feature.product.detail.data.entity.detail.PDOptnCac
import com.tool.edittext.SsgEditText
import com.minolio.base.data.datastore.ApiRequest as BaseApiRequest
import kr.co.minolio.R
import unnamed.CustomAlertDialog
import unnamed.DensityUtils
import unnamed.DrawableRes2
import unnamed.KeyboardCallback
import unnamed.KeyboardDetector
import unnamed.LayoutHeaderUserInputCalcBoxBinding
import unnamed.LayoutIds
import unnamed.GroupOptionView as OptionView
import unnamed.PdOptHeaderListener
import unnamed.ProductOptionAction as ProdOptionListController
import unnamed.ProductDetailView
import unnamed.sendReacting
import unnamed.BaseApiRequest as SiteParams
import unnamed.StringResourceIds
import unnamed.StringUtils2
import unnamed.ToastManager
import unnamed.ViewIds
import unnamed.getDefaultDtlInfo
import unnamed.getPathNParameters

/**
 * 계산형 금액, 수량 입력 화면 레이아웃 클래스
 */
class ProdOptHeaderUserInputCalcBox : ConstraintLayout {
    /** 바인딩 객체 */
    val binding: LayoutHeaderUserInputCalcBoxBinding

    /** 사이트 번호 */
    private var siteNo: String? = ""

    /** 가격 조회용 단품 ID */
    private var uitemId: String? = ""

    /** 로깅 헬퍼 */
    var helper: ProductDetailView? = null

    /** 상품옵션 리스트 컨트롤러  */
    private var prodStockAction: ProdOptionListController? = null

    /** 현재 계산 타입의 옵션 cac 데이터  */
    private var cacData: UitemOptnCac? = null

    // 키보드 입력 감지부
    var keyboardDetector: KeyboardDetector? = null

    /** 리스너  */
    var onPdOptHeaderListener: PdOptHeaderListener? = null

    /**
     * @param keyboardDetector  키보드의 상태값을 알기 위함
     */
    constructor(
        context: Context,
        helper: ProductDetailView,
        prodStockAction: ProdOptionListController,
        siteNo: String,
        keyboardDetector: KeyboardDetector?,
        onPdOptHeaderListener: PdOptHeaderListener
    ) : this(context) {
        // Only this constructor sets the controller, listeners and site and calls initView. An
        // instance built through the view constructors alone has no bound data, no watchers, and a
        // null prodStockAction.
        this.helper = helper
        this.prodStockAction = prodStockAction

        // 사용자 입력 화면에 필요한 데이터 저장
        cacData = prodStockAction.stockService.uitemOptnCac

        // 키보드 객체 참조 저장
        this.keyboardDetector = keyboardDetector

        this.onPdOptHeaderListener = onPdOptHeaderListener

        this.siteNo = siteNo

        // 뷰 초기화
        initView()
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The view constructors only inflate the layout into this view. Binding variables and input
     * listeners are wired later by initView.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        this.binding = DataBindingUtil.inflate(
            LayoutInflater.from(getContext()),
            LayoutIds.layout_header_user_input_calc_box,
            this,
            true
        )
    }

    /**
     * 초기화 설정
     */
    private fun initView() {
        binding.setVariable(BR.data, cacData)
        // The layout binds against this instance, so public members such as clickSelect and
        // checkDescriptionVisible stay reachable from the XML.
        binding.setVariable(BR.viewModel, this)
        bindInputField(binding.edtCalcInputFirst, firstInputWatcher)
        bindInputField(binding.edtCalcInputSecond, secondInputWatcher)
    }

    /**
     * 입력 박스 테두리 색상 변경
     * @param isFirstInput: 첫 번째 입력창에 포커스가 있는지 여부
     */
    private fun setBorderHighlight(isFirstInput: Boolean) {
        if (isFirstInput) {
            // 첫 번째 입력창 포커스
            binding.layoutEdtFirst.setBackgroundResource(DrawableRes2.shape_pd_search_box_pd)
            binding.layoutEdtSecond.setBackgroundResource(DrawableRes2.shape_pd_search_box)
        } else {
            // 두 번째 입력창 포커스
            binding.layoutEdtFirst.setBackgroundResource(DrawableRes2.shape_pd_search_box)
            binding.layoutEdtSecond.setBackgroundResource(DrawableRes2.shape_pd_search_box_pd)
        }
    }

    /**
     * 설명 텍스트가 존재하는지와 그 유효성을 체크합니다.
     *
     *
     * 주어진 문자열이 null, 빈 문자열, 또는 기본 구매 수량("1")과 동일한지를 확인하여
     * 설명 문구가 실제로 의미 있는 정보를 담고 있는지 여부를 판단합니다.
     *
     * @param purchUnitQty 설명 문구로 사용될 가능성이 있는 상품 구매 단위 수량 문자열 ("1")
     * @return 설명 텍스트가 유효한 경우 `true`, 아닌 경우 `false`
     */
    fun checkDescriptionVisible(purchUnitQty: String?): Boolean {
        // Returns false for null, an empty string and "1", since a unit of 1 places no multiple
        // constraint worth describing. For example, "10" returns true.
        return (purchUnitQty != null && !purchUnitQty.isEmpty() && "1" != purchUnitQty)
    }

    /**
     * 선택 버튼 클릭
     */
    fun clickSelect() {
        helper?.run {
            sendReacting("t00060", getDefaultDtlInfo(unitTextValue = "계산형옵션_선택하기" ))
        }
        // Focus is taken from the activity, not from this view. The keyboard is hidden 250 ms
        // later, but submitIfValid runs right away.
        val focusedView = SsgApplication.sActivityContext.getCurrentFocus()
        if (focusedView != null && focusedView is SsgEditText) {
            Handler().postDelayed({
                focusedView.hideKeyboard()
            }, 250) // 0.25초 딜레이
        }
        submitIfValid()
    }

    /**
     * 계산형 설명 텍스트 가져오기
     * @param cacData CAC 데이터
     * @return 설명 텍스트
     */
    fun getDescriptionTxt(cacData: UitemOptnCac?): String {
        if (cacData == null) {
            return ""
        }

        return context.getString(
            StringResourceIds.pd_option_bar_calc_qty_description,
            cacData.eaitemOptnCacNm1,
            cacData.eaitemMinCacUnitVal1,
            cacData.eaitemMaxCacUnitVal1,
            cacData.eaitemOptnCacNm2,
            cacData.eaitemMinCacUnitVal2,
            cacData.eaitemMaxCacUnitVal2,
            cacData.purchUnitQty,
            cacData.cmakeMesurUnitNm1
        )
    }

    /**
     * 현재 시작해야 하는 입력 타입 반환
     * @return 시작해야 하는 입력 타입 (0: 첫번째 입력, 1: 두번째 입력, -1: 모두 입력완료)
     */
    val startInputType: Int
        get() {
            // The first field takes priority. If it is empty, the result is 0 even when the second
            // field is filled.
            if (binding.edtCalcInputFirst.getText().toString().length == 0) {
                return 0
            } else if (binding.edtCalcInputSecond.getText().toString().length == 0) {
                return 1
            } else {
                return -1
            }
        }

    /**
     * 버튼 입력 블록 여부
     * @return true: 버튼 입력 블록, false: 입력 가능
     */
    val isInputBlock: Boolean
        get() = binding.btnInputBlock.getVisibility() == View.VISIBLE

    /**
     * 가격 조회 요청 전송
     */
    private fun requestPrice() {
        val cac = cacData
        // The request is skipped silently when there is no listener, no cac data, or no valid
        // price URL.
        if (onPdOptHeaderListener == null || cac == null || !StringUtils2.isValid(cac.uitemOptnCacUrl)) {
            return
        }

        // 계산형 옵션 가격 조회 url과 파라미터 분리
        val pair = getPathNParameters(cac.uitemOptnCacUrl)
        val url = pair.first
        val params = pair.second

        // api 파라미터에 맞게 uitemId 세팅
        if (params != null) {
            // uitemId comes from showUserInputView, which sets it to "0" when no item is selected.
            // The entered values are sent as the raw field text.
            params.put("uitemId", uitemId)
        }
        if (params != null) {
            params.put("eaitemCacUnitVal1", binding.edtCalcInputFirst.getText().toString())
        }
        if (params != null) {
            params.put("eaitemCacUnitVal2", binding.edtCalcInputSecond.getText().toString())
        }

        val inputFirst = binding.edtCalcInputFirst.getText().toString()
        val inputSecond = binding.edtCalcInputSecond.getText().toString()

        // Request 생성
        if (url != null && url.length > 0) {
            ReqCalcGetPrice(url).send(
                SiteParams.ViewSiteParam(siteNo), params,
                object : BaseApiRequest.RequestCallback<ReqCalcGetPrice, GetCommonData<PDOptnCac>>() {
                    // The values passed to the listener are the ones read from the fields when the
                    // request was sent. The fields are cleared only after the listener has been called.
                    override fun onResultSuccess(bCacheData: Boolean, request: ReqCalcGetPrice?, response: GetCommonData<PDOptnCac>?) {
                        // When the response or its data is null, nothing is reported and the
                        // entered values stay in place.
                        if (response == null) {
                            return
                        }
                        val entity = response.data
                        if (entity == null) {
                            return
                        }
                        onPdOptHeaderListener?.onSelectedOptionItemByInputCalc(
                            cacData, inputFirst,
                            inputSecond, entity.uitemOptnCac?.bestAmt
                        )
                        resetUserInputView()
                    }
                })
        }
    }

    /**
     * 현재 포커스된 입력창 유효성 검사
     */
    private fun validateFocusedInput(): Boolean {
        // findFocus only searches this view. When focus is outside it, or on a non-SsgEditText,
        // the result is true.
        val focusedView = findFocus()
        val cac = cacData

        if (cac == null || focusedView == null || focusedView !is SsgEditText) {
            return true
        }

        when (focusedView.getId()) {
            ViewIds.edt_calc_input_first -> // 첫번째 입력값 체크
                return validateInput(focusedView, cac, 0)

            ViewIds.edt_calc_input_second -> // 두번째 입력값 체크
                return validateInput(focusedView, cac, 1)
        }

        return true
    }

    /**
     * 입력값 유효성 검사 후 가격 조회 요청
     * @return true: 두 입력값이 유효하여 가격 조회를 요청함, false: 요청하지 않음
     */
    private fun submitIfValid(): Boolean {
        val cac = this.cacData
        // If either field is empty, this returns false without any dialog or request.
        if (cac == null ||
            binding.edtCalcInputFirst.getText().toString().length <= 0 ||
            binding.edtCalcInputSecond.getText().toString().length <= 0
        ) {
            return false
        }

        // 2. 첫 번째 입력값 검증
        if (!validateInput(binding.edtCalcInputFirst, cac, 0)) {
            return false
        }

        // 3. 두 번째 입력값 검증
        if (!validateInput(binding.edtCalcInputSecond, cac, 1)) {
            return false
        }

        // 4. 모든 검증이 통과되면 가격 요청
        requestPrice()
        return true
    }

    /**
     * 입력값 유효성 검사
     * @param inputView 검사할 입력 view
     * @param cac CAC 데이터
     * @param flag 검사할 입력값 번호
     * @return true: 유효한 값, false: 유효하지 않은 값
     */
    private fun validateInput(inputView: SsgEditText, cac: UitemOptnCac, flag: Int): Boolean {
        // An empty field counts as valid here. Callers that need both values check emptiness
        // themselves, as submitIfValid does.
        if (inputView.getText().isNullOrEmpty()) {
            return true
        }

        val title = if (flag == 0) cac.eaitemOptnCacNm1 else cac.eaitemOptnCacNm2
        val min = if (flag == 0) cac.eaitemMinCacUnitVal1 else cac.eaitemMinCacUnitVal2
        val max = if (flag == 0) cac.eaitemMaxCacUnitVal1 else cac.eaitemMaxCacUnitVal2

        // 1. 최소/최대 값 검증
        if (StringUtils2.toIntDef(min, 0) > StringUtils2.toIntDef(inputView.getText().toString(), 0) ||
            StringUtils2.toIntDef(inputView.getText().toString(), 0) > StringUtils2.toLongDef(max, 0L)
        ) {
            val desc = context.getString(
                StringResourceIds.pd_option_bar_calc_text_validation, title, min, max
            )
            showValidationError(inputView, desc)
            return false
        }

        // 2. 구매단위(배수) 검증 (구매단위가 없으면 생략)
        val purchUnit = StringUtils2.toIntDef(cac.purchUnitQty, 0)
        // This is the multiple check. With purchUnitQty "5", an input of "12" fails (12 % 5 = 2)
        // and "15" passes. A unit of 0, or one that can't be parsed, skips the check, so there is
        // never a modulo by zero.
        if (purchUnit != 0 && StringUtils2.toIntDef(inputView.getText().toString(), 0) % purchUnit != 0) {
            val desc = context.getString(
                StringResourceIds.pd_option_bar_calc_qty_description_popup,
                title, cac.purchUnitQty
            )
            showValidationError(inputView, desc)
            return false
        }

        return true
    }

    /**
     * 유효성 검사 실패 시 에러 메시지 표시 및 입력값 초기화
     *
     * @param inputView 오류가 발생한 입력 필드
     * @param contents 안내 메시지 내용
     */
    private fun showValidationError(inputView: SsgEditText, contents: String) {
        CustomAlertDialog.Builder(getContext())
            .setMessage(contents)
            .setPositiveButton(StringResourceIds.confirm, { dialog: DialogInterface?, which: Int ->
                dialog?.dismiss()
                // 입력 필드 초기화
                inputView.setText("")
                inputView.postDelayed({ inputView.showKeyboard() }, 250)
            })
            .show()
    }

    /**
    * 입력 view 클릭
    */
    fun onClickUserInput() {
        // 1. 이전 옵션 선택 체크
        // prodStockAction is non-null only when the full constructor was used.
        val optionViewList = prodStockAction!!.optionViewList
        if (optionViewList != null && optionViewList.size > 0) {
            val preOptionView: OptionView? = optionViewList.get(optionViewList.size - 1)
            // A selectedIdx of -1 on the last option view means that step is still unselected. The
            // toast is shown and input stays blocked.
            if (preOptionView != null && preOptionView.selectedIdx == -1) {
                ToastManager.show(context.getString(StringResourceIds.option_toast_select_step_by_step_option))
                return
            }
        }

        // 2. 입력창 활성화
        showUserInputView(autoClickType = false)
    }

    /**
     * 입력 필드 바인딩
     * @param editText 입력 field
     */
    private fun bindInputField(editText: SsgEditText, textWatcher: TextWatcher) {
        editText.setKeyboardDetector(keyboardDetector)
        editText.setKeyboardCallback(object : KeyboardCallback {
            override fun onKeyboardHeightChanged(shown: Boolean, height: Int, orientation: Int) {
                val location = IntArray(2)
                binding.rootLayout.getLocationOnScreen(location)
                if (shown) {
                    // For example, a display height of 2400 and a keyboard height of 900 give
                    // appHeight 1500. A root view at y 1200 with height 500 ends at 1700, so
                    // marginDiff is 200.
                    val appHeight = DensityUtils.getDisplayHeight(getContext()) - height
                    val marginDiff: Int
                    if (location[1] + binding.rootLayout.getMeasuredHeight() > appHeight) {
                        marginDiff = location[1] + binding.rootLayout.getMeasuredHeight() - appHeight
                    } else {
                        marginDiff = 0
                    }
                    onPdOptHeaderListener?.onShowKeyboard(-1, marginDiff)
                    editText.setCursorVisible(true)
                } else if (height <= 0) {
                    Handler().postDelayed(Runnable {
                        // 키보드 레이아웃 숨김 처리
                        binding.layoutKeyboardArea.setVisibility(GONE)
                        onPdOptHeaderListener?.onHideKeyboard()
                        editText.setCursorVisible(false)
                        binding.layoutEdtSecond.setBackgroundResource(DrawableRes2.shape_pd_search_box)
                        binding.layoutEdtFirst.setBackgroundResource(DrawableRes2.shape_pd_search_box)
                    }, 200)
                }
            }
        })

        // TextWatcher 등록
        editText.addTextChangedListener(textWatcher)
        editText.setOnEditorActionListener(editorActionListener)
        editText.setOnFocusChangeListener { view: View?, hasFocus: Boolean ->
            if (hasFocus && view is SsgEditText) {

                val cac = cacData
                if (cac != null) {
                    // The option name is used as the logging key, falling back to "" when the name
                    // is null.
                    val eventKey = if (view.getId() == ViewIds.edt_calc_input_first) cac.eaitemOptnCacNm1 ?: "" else cac.eaitemOptnCacNm2 ?: ""

                    // 포커스가 첫번째 입력위치인 경우에 대해, 두번째 입력필드에 값이 있다면 유효성 검사
                    if (view.getId() == ViewIds.edt_calc_input_first) {//첫번째 입력인 경우
                        setBorderHighlight(true)
                        // Focusing one field validates the other one. An empty other field passes
                        // without a dialog.
                        validateInput(binding.edtCalcInputSecond, cac, 1)
                    } else {//두번째 입력인 경우
                        setBorderHighlight(false)
                        validateInput(binding.edtCalcInputFirst, cac, 0)
                    }

                    helper?.run {
                        sendReacting(
                            "t00094",
                            getDefaultDtlInfo("text",  eventKey)
                        )
                    }
                }
            }
        }
    }
    
    /**
     * 입력값 초기화
     */
    fun resetUserInputView() {
        // 1. 입력창 비활성화
        val highlightDisabledResId = DrawableRes2.shape_pd_search_box
        binding.layoutEdtFirst.setBackgroundResource(highlightDisabledResId)
        binding.layoutEdtSecond.setBackgroundResource(highlightDisabledResId)
        setHighlightDisabled(binding.layoutEdtFirst, binding.edtCalcInputFirst, binding.tvCalcMeasurUnit01)
        setHighlightDisabled(binding.layoutEdtSecond, binding.edtCalcInputSecond, binding.tvCalcMeasurUnit02)
        // btnSelect is passed as both the container and the text view. Because the button branch
        // is chosen by container id, only its background changes.
        setHighlightDisabled(binding.btnSelect, binding.btnSelect, null)

        // 2. 입력값 초기화
        binding.edtCalcInputFirst.setText("")
        binding.edtCalcInputSecond.setText("")

        // 3. 입력창 비활성화
        binding.btnInputBlock.setVisibility(VISIBLE)
    }

    /**
     * 입력 view 하이라이트 설정
     * @param container 배경 layout
     * @param tvInput 입력 textView
     * @param tvDesc 설명 textView
     */
    private fun setHighlightSelected(container: View, tvInput: TextView, tvDesc: TextView?) {
        // For the select button, only the background changes and text colors are left alone.
        if (container.getId() == ViewIds.btn_select) {
            container.setBackgroundResource(DrawableRes2.shape_round05_pd_calc_gray700)
        } else {
            tvInput.setTextColor(ContextCompat.getColor(context, R.color.gray900))
            if (tvDesc != null) {
                tvDesc.setTextColor(ContextCompat.getColor(context, R.color.gray900))
            }
        }
    }

    /**
     * 입력 view 하이라이트 비활성화
     * @param container 배경 layout
     * @param tvInput 입력 TextView
     * @param tvDesc 설명 textView
     */
    private fun setHighlightDisabled(container: View, tvInput: TextView, tvDesc: TextView?) {
        if (container.getId() == ViewIds.btn_select) {
            container.setBackgroundResource(DrawableRes2.shape_round05_pd_calc_c9c9c9)
        } else {
            tvInput.setTextColor(ContextCompat.getColor(context, R.color.gray400))
            if (tvDesc != null) {
                tvDesc.setTextColor(ContextCompat.getColor(context, R.color.gray400))
            }
        }
    }

    /**
     * 입력 창 표시
     */
    fun showUserInputView(type: Int = 0, autoClickType: Boolean) {
        uitemId = prodStockAction?.selectedOptionItemByCalc?.uitemList?.uitemId
        // An empty or missing id becomes "0" and is sent as uitemId.
        if (uitemId == null || uitemId!!.length == 0) {
            uitemId = "0"
        }

        // 입력창 활성화
        binding.btnInputBlock.setVisibility(GONE)
        // With autoClickType set, the first field is focused after 400 ms. Otherwise type 0
        // focuses the first field and type 1 the second, both after 250 ms. Any other type only
        // removes the input block.
        if (autoClickType) {
            Handler().postDelayed({ showFirstInputKeyboard() }, 400)
        } else {
            when (type) {
                0 -> Handler().postDelayed({ showFirstInputKeyboardDelayed() }, 250)
                1 -> {
                    Handler().postDelayed({ showSecondInputKeyboard() }, 250)
                }
            }
        }
    }

    private fun showFirstInputKeyboard() {
        setBorderHighlight(true)
        binding.edtCalcInputFirst.showKeyboard()
    }

    private fun showFirstInputKeyboardDelayed() {
        setBorderHighlight(true)
        binding.edtCalcInputFirst.showKeyboard()
    }

    private fun showSecondInputKeyboard() {
        setBorderHighlight(false)
        binding.edtCalcInputSecond.showKeyboard()
    }

    // 첫번째, 두번째 입력창의 변경사항을 체크합니다.
    private val firstInputWatcher = FirstInputWatcher(this)
    /**
     * Kotlin runs property initializers before any secondary-constructor body, so both watchers
     * and editorActionListener already exist when the full constructor calls initView. Because
     * they are declared below initView, keep them as property initializers and don't move their
     * creation into a later step.
     */
    private val secondInputWatcher = SecondInputWatcher(this)

    /** 첫번째 입력 변화 체크 */
    class FirstInputWatcher(private val outer: ProdOptHeaderUserInputCalcBox) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            if (s.length == 0) {
                outer.setHighlightDisabled(outer.binding.layoutEdtFirst, outer.binding.edtCalcInputFirst, outer.binding.tvCalcMeasurUnit01)
                outer.setHighlightDisabled(outer.binding.btnSelect, outer.binding.btnSelect, null)
            } else if (s.length == 1 && "0" == s.toString()) {
                outer.validateFocusedInput()
                return
            } else {
                outer.setHighlightSelected(outer.binding.layoutEdtFirst, outer.binding.edtCalcInputFirst, outer.binding.tvCalcMeasurUnit01)
            }

            // The select button is highlighted only while both fields hold text.
            if (s.length > 0 && outer.binding.edtCalcInputSecond.getText().toString().length > 0) {
                outer.setHighlightSelected(outer.binding.btnSelect, outer.binding.btnSelect, null)
            }
        }
    }

    /** 두번째 입력 변화 체크 */
    class SecondInputWatcher(private val outer: ProdOptHeaderUserInputCalcBox) :
        TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            if (s.length == 0) {
                outer.setHighlightDisabled(outer.binding.layoutEdtSecond, outer.binding.edtCalcInputSecond, outer.binding.tvCalcMeasurUnit02)
                outer.setHighlightDisabled(outer.binding.btnSelect, outer.binding.btnSelect, null)
            } else if (s.length == 1 && "0" == s.toString()) {
                outer.validateFocusedInput()
                return
            } else {
                outer.setHighlightSelected(outer.binding.layoutEdtSecond, outer.binding.edtCalcInputSecond, outer.binding.tvCalcMeasurUnit02)
            }

            if (s.length > 0 && outer.binding.edtCalcInputFirst.getText().toString().length > 0) {
                outer.setHighlightSelected(outer.binding.btnSelect, outer.binding.btnSelect, null)
            }
        }
    }

    // 키보드 액션 리스너
    private val editorActionListener =
        TextView.OnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            when (actionId) {
                // NEXT is consumed, so the IME does not move focus on its own.
                EditorInfo.IME_ACTION_NEXT -> return@OnEditorActionListener true
                EditorInfo.IME_ACTION_DONE -> {
                    val focusedView = SsgApplication.sActivityContext.getCurrentFocus()
                    if (focusedView != null && focusedView is SsgEditText) {
                        Handler().postDelayed({
                            focusedView.hideKeyboard()
                        }, 250) // 0.25초 딜레이
                    }
                    // When nothing was submitted this returns false, which leaves DONE to default
                    // handling.
                    return@OnEditorActionListener submitIfValid()
                }
                else -> return@OnEditorActionListener false
            }
        }
}
