/*
 * Display values for a titled text input with one action button.
 */
package unnamed

data class UiData(
    val title: String = "",
    val editText: String = "",
    val editTextHint: String = "",
    val buttonName: String = "Action",
    val buttonType: ButtonIcon = ButtonIcon.BTN_DETAIL
)
