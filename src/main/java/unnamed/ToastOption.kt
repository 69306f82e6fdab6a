/*
 * Each data object resolves its message once, on first access, and keeps it. SelectCmptOption
 * resolves a new formatted string for each instance, inserting salesStrNm.
 */
package unnamed

/**
 * 토스트 메시지 출력을 위한 옵션을 정의한다.
 */
sealed class ToastOption(val string: String) {

    data object ChangeDay: ToastOption(ResourceUtil.getString(StringResourceIds.option_toast_select_no_holiday))

    data object SelectOption: ToastOption(ResourceUtil.getString(StringResourceIds.option_toast_select_first_option))

    data class SelectCmptOption(val salesStrNm: String): ToastOption(ResourceUtil.getString(StringResourceIds.option_toast_first_option_second_cmpt, salesStrNm))

    data object SelectPrevStepOption: ToastOption(ResourceUtil.getString(StringResourceIds.option_toast_select_step_by_step_option))

    data object SoldOutOption: ToastOption(ResourceUtil.getString(StringResourceIds.uitem_soldout))
}
