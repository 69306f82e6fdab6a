/*
 * Validates a product option bar before cart or purchase. checkValidation branches on the stock
 * service's product type and stops at the first failure with a toast and result 1, often reopening
 * the option bar or expanding the first unselected option group. It then checks user-input boxes,
 * mandatory ones first, and the hope-shipping-day selection, returning 2 when only an optional
 * input is empty and 0 otherwise. isGiftDataValid repeats similar checks silently as a Boolean,
 * requiring every input box to be filled, and checkOptionProdMinCheck checks only the option
 * minimum quantity. expandGroupDropDown and focusFirstUnselectedOption move focus to the first
 * group whose selectedIdx is -1.
 */
package unnamed

import unnamed.ProductOptionAction as ProdOptionListController
import unnamed.ProdType as PDItemOrdPsbYn
import android.text.TextUtils
import com.environs.SsgApplication
import com.minolio.feature.product.detail.presentation.optionbar.common.view.input.UserInputOptionBox
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.header.dropdown.ProdOptHeaderDropDownBox

/**
 * True only when the box has an order option whose mandatory flag is exactly "Y"; a null option or
 * any other value counts as optional.
 */
internal fun isUserInputMandatory(inputBox: UserInputOptionBox): Boolean {
    return inputBox.itemOrdOptn?.addOrdOptnMndtyYn == "Y"
}

fun expandGroupDropDown(selectBox: GroupOptionView) {
    // Only header drop-down boxes can be expanded; any other GroupOptionView type is ignored
    // without feedback.
    val dropDownBox = selectBox as? ProdOptHeaderDropDownBox ?: return

    // 이미 펼쳐져있으면 열 필요없음
    val uiData = dropDownBox.getGroupUiData() ?: return
    // The click intent is sent only to a collapsed group, so an already open group is not clicked
    // again.
    if (uiData.uiState.expand) return

    // 상품 옵션 드롭다운 펼치기
    dropDownBox.intent(SelectionAction.OptionGroupClick(uiData))
}

/**
 * 조합형 옵션 구매가능유무
 * 조합형 옵션인지 여부와 최소주문수량 보다 조합형 옵션 상품의 선택 수량이 커야하는 여부 체크
 */
fun checkOptionProdMinCheck(controller: ProdOptionListController?): Boolean {

    // A null controller is reported as not purchasable, without a toast.
    controller ?: return false

    // 옵션상품이고 사용자 선택 수가 1 이상일때
    if (controller.stockService.prodType == PDItemOrdPsbYn.OPTION &&
        controller.optionCountInUserOptionItem > 0
    ) {
        // -- 최소주문수량
        val minCount = controller.stockService.item?.qtyMin?.toIntOrNull() ?: 1
        // -- 총합이 최소수량 이상이어야 함
        if (controller.totalOptionItemOrderCountInUserOptionItem < minCount) {
            // Example: qtyMin "3" and a selected total of 2 shows the min-count toast formatted
            // with 3 and returns false; a missing or non-numeric qtyMin falls back to 1, and
            // non-option products or zero selections skip the check.
            ToastManager.show(
                SsgApplication.getContext()
                    .getString(R.string.product_detail_toast_limit_min_count).format(
                        minCount
                    )
            )
            return false
        }
    }

    return true
}

/**
 * 장바구니 / 구매하기
 * 각 상품 종류(pd type)에 따른 유효성검사
 *
 * @return 1 유효하지 않음 (안내 후 중단)
 * @return 0 유효함
 * @return 2 유효하나 비필수 사용자 입력이 비어 있음
 */
fun checkValidation(
    controller: ProdOptionListController?,
    view: ProdOptionBarViewHelper?,
) : Int {
    // A missing controller or view is invalid (1) with no toast and no UI change.
    controller ?: return 1
    view ?: return 1
    // 최소 주문수량(min count) 구하기
    val minCount = controller.stockService.item?.qtyMin?.toIntOrNull() ?: 1
    // 상품유형별 유효성검사
    when (controller.stockService.prodType) {

        // 포장상품: 구성상품 개수가 판매단위수량 이상인가
        PDItemOrdPsbYn.PACK_ITEM -> {
            val pkgItemCount = controller.totalPackItemOrderCount
            // The sell-unit quantity defaults to 0 when absent or non-numeric, which leaves only
            // the zero-count check able to fail.
            val pkgItemImpact = controller.stockService.item?.plnpckSellUnitQty?.toIntOrNull() ?: 0

            // Zero components shows the required unit; otherwise, for example, a unit of 5 with 2
            // components shows the second toast formatted with the shortfall 3.
            if (pkgItemCount == 0) {
                ToastManager.show(
                    SsgApplication.getContext()
                        .getString(R.string.toast_pack_item_validation_01)
                        .format(pkgItemImpact)
                )
                // The option bar is reopened so the user can add the missing components right
                // away.
                view.openOptionBar()// keep open
                return 1
            } else if (pkgItemCount < pkgItemImpact) {
                ToastManager.show(
                    SsgApplication.getContext()
                        .getString(R.string.toast_pack_item_validation_02)
                        .format(pkgItemImpact - pkgItemCount)
                )
                view.openOptionBar()// keep open
                return 1
            }

            // 첫 구성상품 수량이 최소주문수량보다 작으면 안내
            val counter = controller.packItemContorlViewList.getOrNull(0)
            // Only the first pack counter is compared with minCount. An empty counter list counts
            // as 0, so any minCount of 1 or more fails.
            if ((counter?.count ?: 0) < minCount) {
                ToastManager.show(
                    SsgApplication.getContext()
                        .getString(R.string.product_detail_toast_limit_min_count)
                        .format(
                            minCount
                        )
                )
                return 1
            }

        }

        // 옵션 더 필요한지 체크
        PDItemOrdPsbYn.OPTION -> {
            // 사용자 선택된게 0 이면 uiState expand resolve
            if (controller.optionCountInUserOptionItem == 0) {
                ToastManager.show(
                    SsgApplication.getContext()
                        .getString(R.string.toast_option_item_validation_02)
                )
                // 선택하지 않은 첫 옵션을 펼치거나 옵션바를 연다
                focusFirstUnselectedOption(controller, view)
                return 1
            }

            // This is the summed order quantity across the selected option items, not the number
            // of items.
            val userCount = controller.totalOptionItemOrderCountInUserOptionItem
            // 선택 수량 합이 최소주문수량보다 작다면 안내
            if (userCount < minCount) {
                ToastManager.show(
                    SsgApplication.getContext()
                        .getString(R.string.product_detail_toast_limit_min_count)
                        .format(
                            minCount
                        )
                )
                return 1
            }
        }
        // 계산형 상품
        PDItemOrdPsbYn.CALCULATE_ITEM -> {
            // 사용자 선택된 아이템이 없는 경우 판정
            if (controller.optionCountInUserOptionItem == 0) {
                // A group with selectedIdx -1 has nothing selected; the first one found gets the
                // toast and is expanded.
                val expandGroupBox = controller.optionViewList.firstOrNull { item ->
                    item.selectedIdx == -1
                }
                if (expandGroupBox != null) {
                    ToastManager.show(
                        SsgApplication.getContext()
                            .getString(R.string.toast_option_item_validation_02)
                    )
                    // 아이템이 있는 경우만 표현
                    expandGroupDropDown(expandGroupBox)
                } else {
                    // 계산 옵션 자체에 입력이 있는 상품이면 그곳으로 포커싱을 이동시킨다.
                    val calcBoxLayout = controller.calcBoxLayout
                    // With no unselected group and no toast, focus goes to the calc layout's first
                    // input unless startInputType is -1; without a calc layout, the option bar
                    // opens.
                    if (calcBoxLayout != null) {
                        val firstInputPoint = calcBoxLayout.startInputType
                        if (firstInputPoint != -1) {
                            calcBoxLayout.showUserInputView(firstInputPoint, true)
                        }
                    } else {
                        view.openOptionBar()
                    }
                }

                // Every path of the no-selection case ends here as invalid.
                return 1
            }

            val userCount = controller.totalOptionItemOrderCountInUserOptionItem
            // 선택 수량 합이 최소주문수량보다 작다면 안내
            if (userCount < minCount) {
                // 사용자에게 메시지를 보여준다
                ToastManager.show(
                    SsgApplication.getContext()
                        .getString(R.string.product_detail_toast_limit_min_count)
                        .format(
                            minCount
                        )
                )
                return 1
            }
        }
        else -> {}
    }

    // 사용자 입력 목록 검사: 필수 입력 항목을 먼저 검사한다
    var refCase = 0
    // The input boxes are held in the pair's second element.
    val userInputView = controller.userInputView
    if (userInputView != null) {
        // Mandatory boxes are placed before optional ones, each group keeping its order, so a
        // missing mandatory field is reported before an over-length optional one.
        val sortedBoxes = ArrayList<UserInputOptionBox>(userInputView.second.size)
        val mandatoryBoxes = ArrayList<UserInputOptionBox>()
        val optionalBoxes = ArrayList<UserInputOptionBox>()
        for (item in userInputView.second) {
            if (isUserInputMandatory(item)) {
                mandatoryBoxes.add(item)
                continue
            }
            optionalBoxes.add(item)
        }
        sortedBoxes.addAll(mandatoryBoxes)
        sortedBoxes.addAll(optionalBoxes)

        for (item in sortedBoxes) {
            // 필수면 필수값 검증
            if (isUserInputMandatory(item)) {
                // Trimming removes every character at or below a space, so whitespace-only text
                // counts as empty.
                if (TextUtils.isEmpty(item.textValue.trim { it <= ' ' }.toString())) {
                    ToastManager.show(
                        "${item.hintValue}${
                            SsgApplication.getContext()
                                .getString(R.string.toast_need_user_input_txt)
                        }")

                    view.openOptionBar()
                    return 1
                }
                // The 30-character limit is measured on the untrimmed text, so surrounding spaces
                // count toward it.
                if (item.textValue.length > 30) {
                    ToastManager.show(
                        "${item.hintValue}${
                            SsgApplication.getContext()
                                .getString(R.string.toast_max_count_user_input_txt)
                        }")

                    view.openOptionBar()
                    return 1
                }
                continue
            }
            // 비필수 입력이 비어 있으면 결과만 2로 표시
            if (TextUtils.isEmpty(item.textValue.trim { it <= ' ' }.toString())) {
                // Marking 2 does not stop the loop: later boxes can still fail with 1, and the
                // hope-shipping check still runs. Example: a mandatory box holding "abc", one
                // empty optional box and no hope-day view returns 2.
                refCase = 2
            } else if (item.textValue.length > 30) {
                ToastManager.show(
                    "${item.hintValue}${
                        SsgApplication.getContext()
                            .getString(R.string.toast_max_count_user_input_txt)
                    }")

                view.openOptionBar()
                return 1
            }
        }
    }

    // 희망발송일
    val hopeShppBox = controller.hopeShppDayView?.second
    // A missing hope-day view skips the check; an empty selected value fails it.
    if (hopeShppBox != null && TextUtils.isEmpty(hopeShppBox.getSelectedValue())) {
        ToastManager.show(
            SsgApplication.getContext().getString(R.string.toast_hopeshpp)
        )

        view.openOptionBar()
        return 1
    }
    // Reaching here means every check passed, so the result is 0, or 2 when an optional input was
    // empty.
    return refCase
}

/**
 * 안내 없이 상품 유형별 구매 유효성만 검사
 */
fun isGiftDataValid(controller: ProdOptionListController?): Boolean {

    // A null controller is invalid, and nothing is shown to the user.
    controller ?: return false

    // 상품유형별 유효성검사
    when (controller.stockService.prodType) {

        // 포장상품: 구성상품 개수가 판매단위수량 이상인가
        PDItemOrdPsbYn.PACK_ITEM -> {
            val pkgItemCount = controller.totalPackItemOrderCount
            // The sell-unit quantity falls back to 0 through toIntDef when it cannot be read.
            val pkgItemImpact =
                controller.stockService.item?.plnpckSellUnitQty.toIntDef(0)

            if (pkgItemCount == 0) {
                return false
            } else if (pkgItemCount < pkgItemImpact) {
                return false
            }
        }

        // 옵션 더 필요한지 체크
        PDItemOrdPsbYn.OPTION, PDItemOrdPsbYn.CALCULATE_ITEM -> {
            // Both types need only one selected option item here; unlike checkValidation, the
            // minimum order quantity is not checked.
            if (controller.optionCountInUserOptionItem == 0) {
                return false
            }
        }

        else -> {}
    }

    // 사용자 입력 목록 중 비었거나 30자를 넘는 항목이 있으면 유효하지 않음
    if (controller.userInputView?.second?.any { item ->
            TextUtils.isEmpty(item.textValue.trim { it <= ' ' }.toString()) || item.textValue.length > 30
        } == true) {
        // Here every input box, mandatory or not, must be non-empty after trimming and at most 30
        // characters.
        return false
    }
    // 희망발송일
    if (controller.hopeShppDayView?.second?.getSelectedValue()?.length == 0) {
        // Only a selected value of length 0 fails. A null value passes through the safe-call
        // chain, whereas TextUtils.isEmpty in checkValidation rejects null as well.
        return false
    }

    return true
}

fun focusFirstUnselectedOption(controller: ProdOptionListController?, view: ProdOptionBarViewHelper) {
    // Without a controller, nothing is focused and the option bar stays as it is.
    controller ?: return

    // 사용자가 선택하지 않은 첫번째 옵션
    val expandGroupBox = controller.optionViewList.firstOrNull { item ->
        item.selectedIdx == -1
    }
    // The first group with nothing selected is expanded; if every group has a selection, the whole
    // option bar opens instead.
    if (expandGroupBox != null) {
        expandGroupDropDown(expandGroupBox)
    } else view.openOptionBar()
}
