/*
 * An option-group view that exposes its selection and reacts to select-box choices.
 */
package unnamed

interface GroupOptionView : SelectBoxListener {
    val selectedIdx: Int
    val optionTxt: String
    fun updateView()
    override fun onSelectedSelectBox(position: Int, `object`: Any?)

    fun getGroupUiData(): OptionGroupUiData?
}
