/*
 * Validates the user's deal option selections and then sends cart, direct purchase, gift or
 * restock alarm requests. checkValidation walks the selected option items and the input and
 * hope-shipping views registered for them. It stops at the first failing check, shows a toast or
 * dialog, and returns 1; it returns 0 only when every check passes. Cart save and direct purchase
 * then pass through a multi-purchase check, and purchase also through login, before requestAPI
 * builds the payload. setData must run first, since the manager and payload builder stay null
 * until then and every flow that needs them does nothing or fails validation.
 */
package com.minolio.feature.product.detail.presentation.optionbar.deal

import android.content.DialogInterface
import android.view.ViewGroup
import com.environs.SsgApplication
import com.google.gson.JsonObject
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.product.detail.data.entity.deal.DealCmptItemList
import com.minolio.feature.product.detail.presentation.optionbar.common.presenter.AbstractPDOptionBarPresenter
import com.minolio.feature.product.detail.presentation.optionbar.common.view.input.UserInputOptionBox
import com.minolio.feature.product.detail.presentation.optionbar.deal.layout.opt_new.selected.hope.DealSelectedOptHopeShppBox
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.ColorState
import unnamed.CustomAlertDialog
import unnamed.DealCartParamBuilder
import unnamed.DealOptionBarRepository
import unnamed.DealOptionBarUseCase
import unnamed.DealOptionGroupUiData
import unnamed.DealOptionManager
import unnamed.DealOptionRequester
import unnamed.DealSelectBoxOptionItem
import unnamed.FragmentState
import unnamed.LayerWebViewFragmentManager as LayerManager
import unnamed.LoginCallback3
import unnamed.LoginChecker
import unnamed.LoginHelper
import unnamed.OptionBarPresenterView
import unnamed.DealOptType as OptionType
import unnamed.StringResourceIds
import unnamed.ToastManager
import unnamed.addTimeStampParam
import unnamed.checkSharedCart
import unnamed.getDealOptionViewKey
import unnamed.getOrDefaultSafe

class DealOptionBarPresenter(
    fragmentState: FragmentState,
) : AbstractPDOptionBarPresenter<OptionBarPresenterView>(fragmentState) {

    /**
     * Supplies the selected option items and the per-item view maps that validation reads; it is
     * assigned only through setData.
     */
    var dealStockAction: DealOptionManager? = null
        private set
    /**
     * Builds the cart, purchase and gift payloads; while it is null, requestAPI and the gift
     * request send nothing.
     */
    private var dealStockData: DealCartParamBuilder? = null
    private val useCase = DealOptionBarUseCase(DealOptionBarRepository(DealOptionRequester()))

    var cmptIndex = -1

    /**
     * Uses the option select view whenever its group data has an item list, and otherwise the
     * product select view. It then reopens that view's select box with a toast, or opens the plain
     * option bar when the group data is not DealOptionGroupUiData.
     */
    private fun checkSelectBoxOpenable() {
        var dealSelectView =
            dealStockAction?.optionSelectView?.takeIf { it.groupUiData?.itemList?.any { item -> item.state == ColorState.SELECTED } != null }
        if (dealSelectView == null) {
            dealSelectView = dealStockAction?.productSelectView
        }

        val data = dealSelectView?.groupUiData as? DealOptionGroupUiData
        if (data != null) {
            view?.openSelectBox(
                false,
                data.selectOptionIndex,
                data.optionType,
                data.optionList,
                dealSelectView
            )
            if (data.optionType == OptionType.CMPT) {
                ToastManager.show(StringResourceIds.toast_option_item_validation_01)
            } else {
                ToastManager.show(StringResourceIds.toast_option_item_validation_02)
            }
        } else {
            view?.openOptionBar()
        }
    }

    /**
     * Returns 0 only when all checks pass and 1 otherwise, including when dealStockAction is null.
     * reqType (0 cart save, 1 direct purchase) is used only by the continue button of the
     * optional-input dialog.
     */
    fun checkValidation(reqType: Int, extraData: Pair<String, Long>): Int {
        dealStockAction?.let { dealOptionStockAction ->
            if (dealOptionStockAction.userOptionItems.isEmpty()) {
                checkSelectBoxOpenable()
                return 1
            }
            // A non-empty message means a minimum-quantity rule failed; the same call is made
            // again to get the text for the toast.
            if (dealOptionStockAction.checkMinQtyInDealOptionItem().isNotEmpty()) {
                ToastManager.show(dealOptionStockAction.checkMinQtyInDealOptionItem())
                return 1
            }

            val txtView = ArrayList<ViewGroup>()
            val addPurchaseView = ArrayList<UserInputOptionBox>()

            // For each selected item, views stored under its key are split into two lists.
            // Mandatory inputs and hope-shipping boxes go to txtView and must be filled. Other
            // inputs go to addPurchaseView and may be left blank once the user confirms.
            dealOptionStockAction.userOptionItems.forEach {
                dealOptionStockAction.userInputViewMap.getOrDefaultSafe(
                    getDealOptionViewKey(it),
                    null
                )?.let { list ->
                /* 옵션 항목 텍스트 입력 유무 체크*/
                    list.forEach { view ->
                        if (isMustCheckInputOption(view)) {
                            txtView.add(view)
                        } else {
                            addPurchaseView.add(view)
                        }
                    }
                }

                dealStockAction?.hopeShppDayViewMap?.getOrDefaultSafe(
                    getDealOptionViewKey(it),
                    null
                )?.let{ view ->
                    txtView.add(view)
                }
            }
            // Checked in collection order, and the first failure ends the method. A blank value
            // fails, and so does text longer than 30 characters: 31 characters fail, 30 pass.
            txtView.forEach {
                if (it is UserInputOptionBox) {
                    if (it.textValue.trim().isEmpty()) {
                        // When the option has a name, it is shown on its own line above the
                        // message.
                        val dealOptionTitle =
                            if (it.getDealSelectedOptNm().isNotEmpty()) it.getDealSelectedOptNm() + "\n" else ""
                        ToastManager.show(
                            dealOptionTitle + it.hintValue + SsgApplication.getContext().getString(
                                StringResourceIds.toast_need_user_input_txt
                            )
                        )
                        view?.openOptionBar()
                        return 1
                    }
                    if (it.textValue.length > 30) {
                        ToastManager.show(
                            it.hintValue + SsgApplication.getContext().getString(
                                StringResourceIds.toast_max_count_user_input_txt
                            )
                        )
                        view?.openOptionBar()
                        return 1
                    }
                } else if (it is DealSelectedOptHopeShppBox) {
                    if (it.getSelectedValue().trim().isEmpty()) {
                        val dealOptionTitle =
                            if (it.getDealSelectedOptNm().isNotEmpty()) it.getDealSelectedOptNm() + "\n" else ""
                        ToastManager.show(
                            dealOptionTitle + SsgApplication.getContext().getString(
                                StringResourceIds.toast_hopeshpp
                            )
                        )
                        view?.openOptionBar()
                        return 1
                    }
                }
            }

            // Optional inputs are checked from the last collected to the first, and only the first
            // blank one raises a dialog because the method returns right after it.
            addPurchaseView.reverse()

            addPurchaseView.forEach {
                if (it.textValue.trim().isEmpty()) {
                    // Lets the user go on with a blank optional input. For cart save, continuing
                    // runs the multi-purchase check and then requestAPI; for direct purchase it
                    // goes through login. The method returns 1 straight away so the caller does
                    // not also submit.
                    CustomAlertDialog.Builder(SsgApplication.sActivityContext)
                        .setMessage(SsgApplication.getContext().getString(StringResourceIds.alert_add_ord_optn_mndty_msg))
                        .setPositiveButton(StringResourceIds.optionbar_popup_btn_txt_continue) { _, _ ->
                            when (reqType) {
                                0 -> {
                                    if (checkMultiPurchaseValidation(Runnable { requestAPI(reqType, extraData) }) == 0) {
                                        requestAPI(reqType, extraData)
                                    }
                                }

                                1 -> {
                                    requestWithLoginState(reqType, extraData)
                                }
                            }
                        }
                        .setNegativeButton(StringResourceIds.cancel) { _, _ ->
                            view?.openOptionBar()
                        }
                        .show()
                    return 1
                } else {
                    if (it.textValue.length > 30) {
                        ToastManager.show(
                            it.hintValue + SsgApplication.getContext().getString(
                                StringResourceIds.toast_max_count_user_input_txt
                            )
                        )
                        view?.openOptionBar()
                        return 1
                    }
                }
            }
            return 0
        }

        return 1
    }

    /**
     * An input counts as mandatory only when addOrdOptnMndtyYn is exactly "Y"; a null box or any
     * other value counts as optional.
     */
    private fun isMustCheckInputOption(inputBox: UserInputOptionBox?): Boolean {
        return "Y" == inputBox?.itemOrdOptn?.addOrdOptnMndtyYn
    }

    /**
     * Saves to the cart only when both checks return 0. When the multi-purchase check returns 2,
     * its dialog's OK button runs the same requestAPI call instead.
     */
    fun requestCartSave(extraData: Pair<String, Long>) {
        if (checkValidation(0, extraData) == 0 &&
            checkMultiPurchaseValidation(Runnable { requestAPI(0, extraData) }) == 0
        ) {
            requestAPI(0, extraData)
        }
    }

    fun requestDealOption(
        data: DealCmptItemList,
        dispSiteNo: String?,
        selectOption: DealSelectBoxOptionItem,
        updateView: (Boolean) -> Unit,
    ) {
        // Loads the chosen option through the use case in viewModelScope. The last callback
        // launches a coroutine that clears the view's deal select text box.
        useCase.getDealOption(
            viewModelScope,
            fragmentState.displayMall,
            data,
            dispSiteNo,
            selectOption,
            updateView,
            { viewModelScope.launch { view?.clearDealSelectTextBoxByCalc() } }
        )
    }


    fun requestDirectlyPurchase(extraData: Pair<String, Long>) {
        if (checkSharedCart(fragmentState)) {
            return
        }

        // Unlike cart save, the multi-purchase check here is deferred to requestAPI, so it runs
        // after login.
        if (checkValidation(1, extraData) == 0) {
            requestWithLoginState(1, extraData)
        }
    }

    fun requestInStockAlarm(alarmUrl: String?, closeAllOptionBar: () -> Unit) {
        // Does nothing while fragmentState.state is null. After a successful login, it closes the
        // option bars and opens the alarm URL as a layer web view for the current display mall.
        if (fragmentState.state != null) {
            LoginHelper.showLogin(loginCallback = object : LoginCallback3 {
                override fun finishLogin(loginSuccess: Boolean) {
                    if (loginSuccess) {
                        closeAllOptionBar()
                        LayerManager.addLayerWebViewFragment(
                            alarmUrl,
                            BaseFragment.createBundle(fragmentState.displayMall)
                        )
                    }
                }
            })
        }
    }

    fun requestSendGift() {
        val stockOption = dealStockAction?.userOptionItems
        // With no selected items, the select box is reopened as in empty validation. Otherwise
        // login comes first, and a gift request is sent only if the builder yields a payload.
        if (stockOption.isNullOrEmpty()) {
            checkSelectBoxOpenable()
        } else if (fragmentState.state != null) {
            LoginHelper.showLogin(loginCallback = object : LoginCallback3 {
                override fun finishLogin(loginSuccess: Boolean) {
                    if (loginSuccess) {
                        dealStockData?.getDataGift()?.let { requestGiftAPI(it) }
                    }
                }
            })
        }
    }

    /**
     * reqType 0 adds the timestamp parameters from extraData to the cart payload and sends it with
     * the cart item data. reqType 1 sends the purchase request after the multi-purchase check. Any
     * other value, or a null builder or payload, sends nothing.
     */
    private fun requestAPI(reqType: Int, extraData: Pair<String, Long>) {
        dealStockData?.let { dealStockData ->
            dealStockData.getDataCartSave()?.let { data ->
                when (reqType) {
                    0 -> {
                        addTimeStampParam(data, extraData.first, extraData.second)
                        requestCartAPI(data, reqType, this.dealStockData?.getCartItemData())
                    }

                    1 -> {
                        if (checkMultiPurchaseValidation(Runnable { requestPurchaseAPIQuavifen(data) }) == 0) {
                            addTimeStampParam(data, extraData.first, extraData.second)
                            requestPurchaseAPIQuavifen(data)
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing while fragmentState.state is null. On a failed login the request is dropped.
     */
    private fun requestWithLoginState(reqType: Int, extraData: Pair<String, Long>) {
        if (fragmentState.state != null) {
            LoginHelper.showLogin(loginCallback = object : LoginCallback3 {
                override fun finishLogin(loginSuccess: Boolean) {
                    if (loginSuccess) {
                        requestAPI(reqType, extraData)
                    }
                }
            })
        }
    }

    private fun requestGiftAPI(jsonObject: JsonObject) {
        // The gift request is sent only if the login check still passes when the callback runs.
        if (LoginChecker.isLogin()) {
            requestGiftSendReceiveAPIQuavifen(jsonObject)
        }
    }

    /**
     * Returns 1 when there is no manager. Returns 2 when the multi-purchase type check fails and a
     * confirm dialog is shown; there OK dismisses it and runs the runnable, and cancel does
     * nothing. Returns 0 when the check passes, and callers go ahead only on 0.
     */
    private fun checkMultiPurchaseValidation(runnable: Runnable?): Int {
        if (dealStockAction == null) {
            return 1
        }

        if (!dealStockAction!!.isPassMultiPurchType()) {
            CustomAlertDialog.Builder(SsgApplication.sActivityContext)
                .setMessage(StringResourceIds.deal_check_multi_purch)
                .setPositiveButton(StringResourceIds.ok) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    runnable?.run()
                }.setNegativeButton(StringResourceIds.cancel).show()
            return 2
        }
        return 0
    }

    /**
     * The builder is stored first. A non-null manager is pushed to the view before it is assigned,
     * so during updateViewData dealStockAction still holds the previous value. A null manager
     * clears the field without updating the view.
     */
    fun setData(stockAction: DealOptionManager?, stockData: DealCartParamBuilder?) {
        this.dealStockData = stockData

        stockAction?.let {
            view?.updateViewData(it)
        }

        this.dealStockAction = stockAction
    }

}
